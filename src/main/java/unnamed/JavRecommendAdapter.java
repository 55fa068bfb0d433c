/*
 * RecyclerView adapter for recommended video items. It inflates one item layout and binds each
 * JavRecBean's number and cover image, loading covers with Glide through one of two lazily built
 * option sets. The constructor picks the set once from the sensitive-content setting. The items
 * list, sourceTag and one shared focus handler serve every bind. Each bound view is tagged, under
 * the load-more position key, with whether it is the last row. Holders that fail to recycle have
 * their image and bean cleared.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.web.JavRecBean;
import com.ralsadex.browser.nsfw.Nsfw;

import java.util.ArrayList;
import java.util.Objects;

import androidx.lifecycle.LifecycleOwner;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class JavRecommendAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One handler instance is set on every bound item view.
     */
    public final FocusChangeHandler focusListener;
    /**
     * Option sets are built only on first getValue, then reused.
     */
    public final Lazy portraitCoverLazy;
    public final Lazy landscapeCoverLazy;
    public final Lazy defaultCoverLazy;
    public final boolean sensitiveAllowed;
    public boolean isLoading;
    public String sourceTag;
    public CallbackSubscriber listener;
    public String lastKeyword;
    /**
     * Raw list; each entry is cast to JavRecBean when bound.
     */
    public ArrayList items = new ArrayList<>();

    public JavRecommendAdapter(LifecycleOwner lifecycleOwner) {
        OptionsInitializer portraitInitializer = new OptionsInitializer(18);
        this.portraitCoverLazy = LazyKt.lazy(portraitInitializer);
        OptionsInitializer landscapeInitializer = new OptionsInitializer(19);
        this.landscapeCoverLazy = LazyKt.lazy(landscapeInitializer);
        OptionsInitializer defaultInitializer = new OptionsInitializer(20);
        this.defaultCoverLazy = LazyKt.lazy(defaultInitializer);
        // sensitiveAllowed is fixed here, so setting changes made after construction do not reach
        // this adapter.
        boolean featureEnabled = ConfigManager.get(AppGlobals.getApplication(), "").getBoolean("");
        boolean sensitiveEnabled = ((SharedPreferences)ConfigManager.get(AppGlobals.getApplication(), "sp_setting").preferences).getBoolean("sensitive_content_setting", false);
        // All three must hold: both flags true and Nsfw already initialized.
        this.sensitiveAllowed = featureEnabled && sensitiveEnabled && Nsfw.INSTANCE.isInit();
        this.focusListener = new FocusChangeHandler(this, 2);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        JavRecViewHolder javRecViewHolder = (JavRecViewHolder)recyclerHolder;
        ImageView imageView = javRecViewHolder.recommendIcon;
        JavRecBean bean = (JavRecBean)this.items.get(position);
        javRecViewHolder.bean = bean;
        // The current sourceTag is copied onto the holder on every bind.
        javRecViewHolder.searchSite = this.sourceTag;
        javRecViewHolder.updateView(true);
        View itemView = javRecViewHolder.itemView;
        // True only for the final position: with 10 items, only position 9 is tagged true.
        itemView.setTag(R.id.recycle_load_more_position, Boolean.valueOf(position == this.items.size() - 1));
        itemView.setOnFocusChangeListener(this.focusListener);
        // A null bean skips the text and the cover load, leaving the holder's other state as set
        // above.
        if (bean != null) {
            javRecViewHolder.contentView.setText(bean.getNumber());
            String coverUrl = bean.getCoverUrl();
            // A null cover URL throws NullPointerException here, before Glide is called.
            Objects.requireNonNull(coverUrl);
            // Landscape options apply when sensitive content is allowed, portrait ones otherwise.
            // The load is resized to the two dimension resources, skips the disk cache, decodes as
            // RGB_565, reports through CoverLoadListener and is cleared when the view detaches.
            RequestOptions options = this.sensitiveAllowed ? (RequestOptions)this.landscapeCoverLazy.getValue() : (RequestOptions)this.portraitCoverLazy.getValue();
            ((RequestBuilder)((RequestBuilder)((RequestBuilder)Glide.with(imageView.getContext()).load(coverUrl)
                    .override(DimenResolver.pixelSize(R.dimen.dimen_372), DimenResolver.pixelSize(R.dimen.dimen_210))).diskCacheStrategy(DiskCacheStrategy.NONE)).format(DecodeFormat.PREFER_RGB_565)).apply(options)
                    .listener(new CoverLoadListener(javRecViewHolder, 0)).into(imageView).clearOnDetach();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.player_jav_recommend_item, viewGroup, false);
        // Throws if inflation returned null, rather than building a holder without a view.
        return new JavRecViewHolder(Objects.requireNonNull(view));
    }

    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder recyclerHolder) {
        JavRecViewHolder javRecViewHolder = (JavRecViewHolder)recyclerHolder;
        ImageView imageView = javRecViewHolder.recommendIcon;
        // Clears the image and the Glide request and drops the bean; returning false tells
        // RecyclerView not to reuse this holder.
        imageView.setImageDrawable(null);
        Glide.with(imageView.getContext()).clear(imageView);
        javRecViewHolder.bean = null;
        return false;
    }
}
