/*
 * Glide listener tied to a RecyclerView holder and adapter, with an int kind choosing its
 * behavior. Failures are always reported as handled, so Glide skips the target's own failure
 * handling. Successful loads return false, so Glide still delivers the drawable to the target,
 * after a non-zero kind has updated the holder's placeholder.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final int kind;
    public final RecyclerView.ViewHolder target;
    public final RecyclerView.Adapter adapter;

    public ImageLoadListener(RecyclerView.ViewHolder recyclerItemHolder, RecyclerView.Adapter recyclerAdapter, int i) {
        this.kind = i;
        this.target = recyclerItemHolder;
        this.adapter = recyclerAdapter;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> loadTarget, boolean z) {
        // Both branches return true, so the target's onLoadFailed is not called and no error
        // drawable is set through it.
        switch (this.kind) {
            case 0:
                return true;
            default:
                return true;
        }
    }

    @Override
    public final boolean onResourceReady(Drawable obj, Object obj2, Target<Drawable> loadTarget, DataSource dataSource, boolean z) {
        int i = this.kind;
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        RecyclerView.ViewHolder recyclerItemHolder = this.target;
        switch (i) {
            case 0:
                // Kind 0 served a browse list's holder (BrowseItemHolder of BrowseAdapter) that no
                // file holds and no caller passes.
                return false;
            // Any non-zero kind casts the holder to RecommendPlayerSmallViewHolder and the adapter
            // to SubscribeAdapter; other types throw ClassCastException. It then clears the
            // placeholder using the adapter's current portrait placeholder value.
            default:
                ((RecommendPlayerSmallViewHolder) recyclerItemHolder).bindPlaceholder(false, ((SubscribeAdapter) recyclerAdapter).getPortraitPlaceholder().getValue());
                return false;
        }
    }
}
