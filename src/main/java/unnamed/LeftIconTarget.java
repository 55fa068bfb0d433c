package unnamed;

import android.graphics.drawable.Drawable;

public final class LeftIconTarget extends LoadTarget
{
    public final int iconRes;
    public final StreamItemViewHolder holder;
    public final StreamListAdapter source;
    
    public LeftIconTarget(final StreamListAdapter source, final StreamItemViewHolder holder, final int iconRes) {
        super();
        this.source = source;
        this.holder = holder;
        this.iconRes = iconRes;
    }
    
    @Override
    public final void onLoadCleared(final Drawable drawable) {
        this.holder.entryView.setLeftIconDrawable(DrawableUtils.getDrawable(this.source.context, this.iconRes));
    }
    
    @Override
    public final void onResourceReady(final Object o, final DataSource2 dataSource2) {
        final Drawable drawable = (Drawable)o;
        this.holder.entryView.setLeftIconDrawable(drawable);
    }
}
