/*
 * Row holder for a search media hint that shows a poster, a name and a type. A click opens the
 * media detail page, and the poster grows while the row has focus. promptData is a public field
 * filled from outside; while it is null, clicks do nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.model.data.search.MediaPromptVO;

public final class MediaHintViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {
    public final ImageView posterView;
    public final TextView nameView;
    public final TextView typeView;
    public MediaPromptVO promptData;

    public MediaHintViewHolder(View itemView) {
        super(itemView);
        View posterById = itemView.findViewById(R.id.iv_poster);
        // getClass() acts as a null check: a layout lacking iv_poster, tv_media_name or
        // tv_media_type throws NullPointerException here.
        posterById.getClass();
        this.posterView = (ImageView) posterById;
        View nameById = itemView.findViewById(R.id.tv_media_name);
        nameById.getClass();
        this.nameView = (TextView) nameById;
        View typeById = itemView.findViewById(R.id.tv_media_type);
        typeById.getClass();
        this.typeView = (TextView) typeById;
        // The holder itself handles clicks and focus changes for the whole row.
        itemView.setOnClickListener(this);
        itemView.setOnFocusChangeListener(this);
    }


    @Override
    public final void onClick(View view) {
        MediaPromptVO mediaPromptVO = this.promptData;
        if (mediaPromptVO != null) {
            // Navigation needs both a type and a keyword. The tmdb id and the JSON form of the
            // recommendation list are passed along unchanged.
            if (!TextUtils.isEmpty(mediaPromptVO.getType()) && !TextUtils.isEmpty(mediaPromptVO.getKeyWord())) {
                String json = GsonHolder.gsonSerializeNulls.toJson(mediaPromptVO.getRecommendationMediaVOs());
                BrowseApi browseApi = (BrowseApi) ServiceLocator3.get(BrowseApi.class);
                String type = mediaPromptVO.getType();
                String keyWord = mediaPromptVO.getKeyWord();
                browseApi.openMediaDetailPageActivity(type, keyWord, mediaPromptVO.getTmdbId(), json);
            }
            // Logged for every click that has data, even when the detail page was not opened.
            FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_SEARCH_MEDIA_HINT");
        }
    }

    @Override
    public final void onFocusChange(View view, boolean focused) {
        if (focused) {
            this.nameView.setTextColor(ColorResolver.resolve(R.color.element_primary_black_90));
            this.typeView.setTextColor(ColorResolver.resolve(R.color.element_primary_black_70));
            this.itemView.setBackgroundResource(R.drawable.bg_search_tips_item_focus);
            ViewGroup.LayoutParams layoutParams = this.posterView.getLayoutParams();
            // The focused poster is twice the resting size. If dimen_60 and dimen_86 resolve to 60
            // and 86 px, it grows from 60 by 86 to 120 by 172.
            layoutParams.width = DimenResolver.pixelSize(R.dimen.dimen_60) * 2;
            layoutParams.height = DimenResolver.pixelSize(R.dimen.dimen_86) * 2;
            // setLayoutParams is needed so the view lays out again with the edited sizes.
            this.posterView.setLayoutParams(layoutParams);
            return;
        }
        this.nameView.setTextColor(ColorResolver.resolve(R.color.element_text_color_normal));
        // The resting type color depends on AccessibilityState.enabled, which is read on each
        // focus loss.
        if (AccessibilityState.enabled) {
            this.typeView.setTextColor(ColorResolver.resolve(R.color.talkback_white_90));
        } else {
            this.typeView.setTextColor(ColorResolver.resolve(R.color.element_text_color_weak));
        }
        // Clears the focus drawable so that only the focused row shows a background.
        this.itemView.setBackground(null);
        ViewGroup.LayoutParams layoutParams2 = this.posterView.getLayoutParams();
        layoutParams2.width = DimenResolver.pixelSize(R.dimen.dimen_60);
        layoutParams2.height = DimenResolver.pixelSize(R.dimen.dimen_86);
        this.posterView.setLayoutParams(layoutParams2);
    }
}
