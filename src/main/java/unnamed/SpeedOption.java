/*
 * Immutable panel entry; all three values are fixed at construction.
 */
package unnamed;

/**
 * A playback speed in the player's selection panel (written from SelectionPanelViewTv, which reads
 * its selected flag, and OptionsAdapter, which shows its label).
 */
public final class SpeedOption extends PanelOption {
    /**
     * The factor applied to playback, such as 1.5f, kept apart from its display label.
     */
    public final float speed;
    public final String label;
    public final boolean selected;

    public SpeedOption(float speed, String label, boolean selected) {
        this.speed = speed;
        this.label = label;
        this.selected = selected;
    }
}
