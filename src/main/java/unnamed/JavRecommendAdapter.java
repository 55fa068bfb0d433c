package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.web.JavRecBean;
import com.ralsadex.browser.nsfw.Nsfw;

import java.util.ArrayList;
import java.util.Objects;

public final class JavRecommendAdapter
extends RecyclerAdapter {
    public final FocusChangeHandler focusListener;
    public final LazyValue portraitCoverLazy;
    public final LazyValue landscapeCoverLazy;
    public final LazyValue defaultCoverLazy;
    public final boolean sensitiveAllowed;
    public boolean isLoading;
    public String sourceTag;
    public CallbackSubscriber listener;
    public String lastKeyword;
    public ArrayList items = new ArrayList<>();

    public JavRecommendAdapter(LifecycleOwner lifecycleOwner) {
        OptionsInitializer portraitInitializer = new OptionsInitializer(18);
        this.portraitCoverLazy = new LazyValue(portraitInitializer);
        OptionsInitializer landscapeInitializer = new OptionsInitializer(19);
        this.landscapeCoverLazy = new LazyValue(landscapeInitializer);
        OptionsInitializer defaultInitializer = new OptionsInitializer(20);
        this.defaultCoverLazy = new LazyValue(defaultInitializer);
        boolean featureEnabled = AppCore.getStore(AppGlobals.getApplication(), "").getBoolean("");
        boolean sensitiveEnabled = ((SharedPreferences)AppCore.getStore(AppGlobals.getApplication(), "sp_setting").preferences).getBoolean("sensitive_content_setting", false);
        this.sensitiveAllowed = featureEnabled && sensitiveEnabled && Nsfw.INSTANCE.isInit();
        this.focusListener = new FocusChangeHandler(this, 2);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder recyclerHolder, int position) {
        JavRecViewHolder javRecViewHolder = (JavRecViewHolder)recyclerHolder;
        ImageView imageView = javRecViewHolder.recommendIcon;
        JavRecBean bean = (JavRecBean)this.items.get(position);
        javRecViewHolder.bean = bean;
        javRecViewHolder.searchSite = this.sourceTag;
        javRecViewHolder.updateView(true);
        View itemView = javRecViewHolder.itemView;
        itemView.setTag(R.id.recycle_load_more_position, Boolean.valueOf(position == this.items.size() - 1));
        itemView.setOnFocusChangeListener(this.focusListener);
        if (bean != null) {
            javRecViewHolder.contentView.setText(bean.getNumber());
            String coverUrl = bean.getCoverUrl();
            Objects.requireNonNull(coverUrl);
            CacheKeySignature options = this.sensitiveAllowed ? (CacheKeySignature)this.landscapeCoverLazy.getValue() : (CacheKeySignature)this.portraitCoverLazy.getValue();
            ((RequestBuilder)((RequestBuilder)((RequestBuilder)Glide.d(imageView.getContext()).g(coverUrl)
                    .s(DimenResolver.getDimensionPixels(R.dimen.dimen_372), DimenResolver.getDimensionPixels(R.dimen.dimen_210))).e(CachePolicy.NOT_CACHED)).k(BitmapPreference.PREFER_RGB_565)).K_2(options)
                    .Q(new CoverLoadListener(javRecViewHolder, 0)).O(imageView).a();
        }
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = ErrorLogger4.inflate(viewGroup, R.layout.player_jav_recommend_item, viewGroup, false);
        return new JavRecViewHolder(Objects.requireNonNull(view));
    }

    @Override
    public final void onFailedToRecycleView(RecyclerHolder recyclerHolder) {
        JavRecViewHolder javRecViewHolder = (JavRecViewHolder)recyclerHolder;
        ImageView imageView = javRecViewHolder.recommendIcon;
        imageView.setImageDrawable(null);
        Glide.d(imageView.getContext()).e(imageView);
        javRecViewHolder.bean = null;
    }
}
