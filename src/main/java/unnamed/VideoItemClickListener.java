/*
 * Click handler bound to one row position. It updates the adapter's selected position, redraws all
 * rows, and updates the controller's resolution callback and label. It then closes the popup.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.ralsadex.browser.model.data.web.AnalysisWebVideoBean;
import com.ralsadex.browser.portal.browse.player.WebStyledPlayerControlView;

/**
 * A row of the web player's resolution list (VideoListAdapter, set on each bound row): another
 * resolution becomes the selected row and the screen (told of resolutions, and a PlayStateListener)
 * plays that entry of its play list; the list closes. Written from its caller.
 */
public final class VideoItemClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;
    public final AnalysisWebVideoBean video;

    public VideoItemClickListener(VideoListAdapter adapter, int position, AnalysisWebVideoBean video) {
        this.adapter = adapter;
        this.position = position;
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        WebStyledPlayerControlView controller = (WebStyledPlayerControlView) adapter.owner;
        // Clicking the row that is already selected skips every update and only closes the list.
        if (position != adapter.selectedPosition) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            // The callback is told only when it is a PlayStateListener; the label changes either
            // way.
            if (controller.currentResolutionCallback instanceof PlayStateListener) {
                ((PlayStateListener) controller.currentResolutionCallback).currentPlayPosition(position);
            }
            // The row's format string becomes the controller's resolution text.
            controller.setResolutionText(video.getFormat());
        }
        PopupWindow popup = controller.playlistPopupWindow;
        // The popup may be absent or already closed, so dismiss runs only while it is showing.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
