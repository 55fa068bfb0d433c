/*
 * Binds one recommended-player card in a list. The constructor looks up its child views and wires
 * click, focus and key listeners, and the RecommendPlayerBean held in player supplies the title
 * and URL used later. Focus changes restyle the text and show the arrow, and showFallback toggles
 * a panel with the title and a placeholder image. A click logs an analytics event and opens the
 * card's URL either as a web video or as a website; with no bean bound, the title is null and a
 * default page opens.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralsadex.browser.R;
import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.model.data.web.RecommendPlayerBean;
import com.ralsadex.uicompat.TCLButton;

public final class PlayerRecommendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
    public final TCLButton complaintButton;
    public final TextView contentText;
    public final LinearLayout fallbackView;
    public final ImageView itemImage;
    public RecommendPlayerBean player;
    public final LinearLayout maskLayout;
    public final ImageView arrowIcon;
    public final TCLButton removeButton;
    public final TextView recommendTitle;
    public final ImageView thumbnail;

    public PlayerRecommendViewHolder(View view2) {
        super(view2);
        // Each getClass call forces a null check, so a layout missing any of these ids makes the
        // constructor throw NullPointerException.
        TextView textView = (TextView) view2.findViewById(R.id.tv_content);
        textView.getClass();
        this.contentText = textView;
        ImageView imageView = (ImageView) view2.findViewById(R.id.iv_recommend_item);
        imageView.getClass();
        this.itemImage = imageView;
        ImageView imageView2 = (ImageView) view2.findViewById(R.id.iv_icon_arrow);
        imageView2.getClass();
        this.arrowIcon = imageView2;
        LinearLayout linearLayout = (LinearLayout) view2.findViewById(R.id.bg_mask);
        linearLayout.getClass();
        this.maskLayout = linearLayout;
        TCLButton tCLButton = (TCLButton) view2.findViewById(R.id.btn_remove);
        tCLButton.getClass();
        this.removeButton = tCLButton;
        TCLButton tCLButton2 = (TCLButton) view2.findViewById(R.id.btn_complaint);
        tCLButton2.getClass();
        this.complaintButton = tCLButton2;
        LinearLayout linearLayout2 = (LinearLayout) view2.findViewById(R.id.ll_fallback_view);
        linearLayout2.getClass();
        this.fallbackView = linearLayout2;
        ImageView imageView3 = (ImageView) view2.findViewById(R.id.iv_thumbnail);
        imageView3.getClass();
        this.thumbnail = imageView3;
        TextView textView2 = (TextView) view2.findViewById(R.id.tv_recommend_title);
        textView2.getClass();
        this.recommendTitle = textView2;
        // The root handles clicks and focus, while the arrow and both buttons get key handlers
        // that also receive the root view.
        view2.setOnClickListener(this);
        view2.setOnFocusChangeListener(this);
        imageView2.setOnKeyListener(new ViewKeyHandler(view2, 4));
        removeButton.setOnKeyListener(new ButtonKeyHandler(0, this, view2));
        complaintButton.setOnKeyListener(new ButtonKeyHandler(1, this, view2));
    }

    public final void showFallback(final boolean bl, final Key signatureOptions) {
        // The signature key is required even when hiding, and a null key throws before visibility
        // changes.
        signatureOptions.getClass();
        if (bl) {
            this.fallbackView.setVisibility(View.VISIBLE);
            RecommendPlayerBean recommendPlayerBean = this.player;
            String mTitle = recommendPlayerBean != null ? recommendPlayerBean.getTitle() : null;
            this.recommendTitle.setText(mTitle);
            ImageView imageView = this.thumbnail;
            // The site-thumbnail service's address (the prefix of the card's host) is in no file, so the
            // fallback shows the placeholder.
            Glide.with(imageView.getContext()).load(R.drawable.small_player_placeholder).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .signature(signatureOptions).into(imageView);
            return;
        }
        // INVISIBLE rather than GONE keeps the panel's space in the layout, so the card keeps its
        // size when the fallback is toggled.
        this.fallbackView.setVisibility(View.INVISIBLE);
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view2, boolean bl) {
        TextView textView = this.contentText;
        ImageView imageView = this.arrowIcon;
        if (bl) {
            imageView.setImageResource(R.drawable.ic_player_arrow_down_normal);
            imageView.setVisibility(View.VISIBLE);
            // The mask's visibility is set only here; the focus-loss branch leaves it as it is.
            this.maskLayout.setVisibility(View.INVISIBLE);
            textView.setTextColor(ColorResolver.getColor(R.color.element_text_color_focus));
            textView.setSelected(true);
            return;
        }
        // When focus moves from the card to its arrow, the arrow keeps focus and stays visible;
        // otherwise it is hidden along with the card's focus.
        if (!imageView.hasFocus()) {
            imageView.setVisibility(View.INVISIBLE);
        }
        textView.setTextColor(ColorResolver.getColor(R.color.element_text_color_normal));
        textView.setSelected(false);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view2) {
        String str;
        RecommendPlayerBean recommendPlayerBean = this.player;
        String url = null;
        if (recommendPlayerBean != null) {
            str = recommendPlayerBean.getUrl();
        } else {
            str = null;
        }
        // A missing bean or an empty URL falls back to the default page, so the rest of the method
        // always has a non-empty URL.
        if (TextUtils.isEmpty(str)) {
            str = "https://www.google.com/";
        }
        Bundle bundle = new Bundle();
        bundle.putString("WebDomain", UrlUtils.getDomain(str));
        FirebaseAnalyticsHelper.getInstance().logEventWithParams("CLICK_PLAYER_PAUSED_POSTER", bundle);
        // A non-empty key from getVideoKey routes the URL to the video player; an empty key treats
        // it as an ordinary website.
        String a2 = UrlUtils.getVideoKey(str);
        if (TextUtils.isEmpty(a2)) {
            if (str != null) {
                BrowsePageHelper.guardWebsite(str);
            }
        } else {
            BrowseApi browseApi = (BrowseApi) ServiceLocator3.get(BrowseApi.class);
            RecommendPlayerBean recommendPlayerBean2 = this.player;
            if (recommendPlayerBean2 != null) {
                // The local named url carries the bean's title, which becomes the second argument
                // of openWebVideo; it stays null when no bean is bound.
                url = recommendPlayerBean2.getTitle();
            }
            browseApi.openWebVideo(str, url, 0, a2, "unknown", "", "", false);
        }
    }
}
