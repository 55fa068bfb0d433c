/*
 * Base for item animators that holds per-kind durations, a pending list and a MultiTypeHolder
 * whose target is the RecyclerView. Subclasses supply the change and remove animations and report
 * whether animations are running. endAnimation hands a finished holder's view back to that
 * RecyclerView, removing a hidden child and recycling its holder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class RecyclerItemAnimator {
    public MultiTypeHolder adapter;
    public ArrayList pending;

    public long removeDuration;
    public long addDuration;
    public long moveDuration;
    public long changeDuration;

    public abstract boolean animateChange(RecyclerItemHolder oldHolder, RecyclerItemHolder newHolder, ItemChangeInfo preInfo, ItemChangeInfo postInfo);

    public abstract void animateRemove(RecyclerItemHolder holder);

    /**
     * Queries the absolute adapter position only when the holder is valid and flag bit 4 is clear.
     */
    public static void recycleHolder(RecyclerItemHolder holder) {
        int flags = holder.flags;
        if (!holder.isInvalid() && (flags & 4) == 0) {
            holder.getAbsoluteAdapterPosition();
        }
    }

    public final void endAnimation(RecyclerItemHolder holder) {
        MultiTypeHolder multiTypeHolder = adapter;
        if (multiTypeHolder != null) {
            RecyclerView recyclerView = (RecyclerView) multiTypeHolder.target;
            // Stays true when the view is not a child at all, or is a hidden child that gets
            // removed; false means an ordinary visible child that is left in place.
            boolean removed = true;
            holder.setIsRecyclable(true);
            View view = holder.itemView;
            // The shadowed link is dropped only when no shadowing holder exists; the shadowing
            // link is then always cleared.
            if (holder.shadowedHolder != null && holder.shadowingHolder == null) {
                holder.shadowedHolder = null;
            }
            holder.shadowingHolder = null;
            // Holders with flag bit 16 set skip the view removal entirely.
            if ((holder.flags & 16) == 0) {
                RecyclerLayoutHelper recyclerLayoutHelper = recyclerView.b;
                recyclerView.k0();
                BackendDependencies dependencies = recyclerView.e;
                OffsetBitStream offsetBitStream = (OffsetBitStream) dependencies.bitSet;
                AdCallback callback = (AdCallback) dependencies.callback;
                int indexOfChild = ((RecyclerView) callback.recyclerView).indexOfChild(view);
                if (indexOfChild == -1) {
                    dependencies.unhideView(view);
                } else if (offsetBitStream.isSet(indexOfChild)) {
                    offsetBitStream.removeAt(indexOfChild);
                    dependencies.unhideView(view);
                    callback.removeViewAt(indexOfChild);
                } else {
                    removed = false;
                }
                if (removed) {
                    RecyclerItemHolder childHolder = RecyclerView.M(view);
                    recyclerLayoutHelper.unscrap(childHolder);
                    recyclerLayoutHelper.recycle(childHolder);
                }
                recyclerView.l0(!removed);
                // A view left in place but temporarily detached is removed as a detached view,
                // without animation.
                if (!removed && holder.isTmpDetached()) {
                    recyclerView.removeDetachedView(view, false);
                }
            }
        }
    }

    public abstract boolean isRunning();

    public abstract void runPendingAnimations();
}
