/*
 * Runs one of two deferred steps on the web player's controls, chosen by kind, and any kind other
 * than 1 takes the refocus path. Both steps read the owner's fields when they run rather than when
 * they are posted, so they see the list as it is after the change.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.portal.browse.player.WebStyledPlayerControlView;

/**
 * Posted by the web player's control view: kind 0 after the card at value was removed (focus goes to
 * the card now at that place, or back to play/pause when the list is empty and hidden), kind 1 gives
 * the controls' root the height value once both recommendation lists have loaded. Written from its
 * callers.
 */
public final class RecommendHeightAction implements Runnable {
    public final WebStyledPlayerControlView owner;
    public final int value;
    public final int kind;

    public RecommendHeightAction(WebStyledPlayerControlView owner, int value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ViewGroup.LayoutParams params = owner.controllerRoot.getLayoutParams();
            if (params != null) {
                params.height = value;
                owner.controllerRoot.setLayoutParams(params);
            }
            return;
        }
        PlayerRecommendAdapter adapter = owner.recommendAdapter;
        // A missing adapter counts as an empty list, so the play/pause fallback covers that case
        // too.
        int count = adapter == null ? 0 : adapter.items.size();
        if (count == 0) {
            owner.playerRecommendLayout.setVisibility(View.GONE);
            if (owner.playPauseButton != null) {
                owner.playPauseButton.requestFocus();
            }
            return;
        }
        RecyclerView list = owner.recommendRecyclerView;
        // The value is clamped into the list: after removing the last of 3 cards (value 3), focus
        // goes to index 2, and a negative value focuses index 0.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(Math.min(Math.max(value, 0), count - 1));
        // The holder is null when that row is not laid out, and focus then stays where it is.
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }
}
