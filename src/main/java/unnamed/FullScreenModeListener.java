package unnamed;

/**
 * A screen that takes the web player full screen; setting one on the control view shows its full
 * screen buttons (WebStyledPlayerControlView.setOnFullScreenModeChangedListener).
 */
public interface FullScreenModeListener {
}
