package unnamed;

/**
 * One entry of the player's selection panel (SelectionPanelViewTv): a playback speed, a subtitle
 * language or a video definition. Written from its subclasses and the panel that lists them.
 */
public abstract class PanelOption {
}
