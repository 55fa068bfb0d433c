/*
 * Lets a player screen hear about play-list button presses, item clicks and selections by
 * position, and controller show or hide.
 */
package unnamed;

/**
 * A player screen told of its controller's play list and visibility: the play-list button was
 * pressed, an item of the play list was clicked or reached, the controller was shown or hidden.
 */
public interface PlayerVisibilityListener {
    void onPlayListButtonClicked();

    void onMediaItemClicked(int position);

    void onMediaItemSelected(int position);

    void onPlayerControllerVisibility(boolean visible);
}
