package unnamed;

import com.bumptech.glide.load.engine.GlideException;

public final class ImageLoadListener implements ResourceLoadListener {
    public final int kind;
    public final RecyclerItemHolder target;
    public final RecyclerAdapter adapter;

    public ImageLoadListener(RecyclerItemHolder recyclerItemHolder, RecyclerAdapter recyclerAdapter, int i) {
        this.kind = i;
        this.target = recyclerItemHolder;
        this.adapter = recyclerAdapter;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object obj, LoadTarget loadTarget, boolean z) {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return true;
        }
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, LoadTarget loadTarget, LoadDataSource dataSource, boolean z) {
        int i = this.kind;
        RecyclerAdapter recyclerAdapter = this.adapter;
        RecyclerItemHolder recyclerItemHolder = this.target;
        switch (i) {
            case 0:
                ((BrowseItemHolder) recyclerItemHolder).onImageLoaded(false, (CacheKeySignature) ((BrowseAdapter) recyclerAdapter).cacheSignature.getValue());
                return false;
            default:
                ((SubscribeItemHolder) recyclerItemHolder).onImageLoaded(false, (CacheKeySignature) ((SubscribeAdapter) recyclerAdapter).cacheSignature.getValue());
                return false;
        }
    }
}
