/*
 * View holder for one search-tip row. A click with prompt type 4 and a URL that yields a domain
 * opens that web video. Any other click with a prompt builds a search URL from the keyword and
 * opens the browse page. Focus changes swap the keyword colour, row background and icon.
 * mediaPrompt and promptType are set from outside when the row is bound.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.model.data.search.MediaPromptVO;

public final class SearchTipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener {

    public final TextView keywordView;
    public final ImageView iconView;
    /**
     * While null, clicks do nothing.
     */
    public MediaPromptVO mediaPrompt;
    /**
     * Only the value 4 takes the web-video path.
     */
    public int promptType;

    public SearchTipViewHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.iv_search_icon);
        keywordView = itemView.findViewById(R.id.tv_keyword);
        itemView.setOnClickListener(this);
        itemView.setOnFocusChangeListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (mediaPrompt != null) {
            // If the URL gives no domain, control falls through to the keyword search below; for
            // example, a type-4 prompt whose URL has no host searches its keyword instead.
            if (promptType == 4) {
                String domain = UrlUtils.getDomain(mediaPrompt.getUrl());
                if (!TextUtils.isEmpty(domain)) {
                    ((BrowseApi) ServiceLocator3.get(BrowseApi.class)).openWebVideo(mediaPrompt.getUrl(), mediaPrompt.getKeyWord(), 0, domain, "", "", "", false);
                    return;
                }
            }
            SearchEngineManager searchEngine = SearchEngineManager.getInstance();
            // Despite its name, keyWord holds the full search URL built from the prompt keyword.
            String keyWord = searchEngine.buildSearchUrl(mediaPrompt.getKeyWord());
            BrowsePageHelper.openBrowsePage(keyWord, "SearchForKeywordActivity", false);
        }
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            keywordView.setTextColor(ColorResolver.resolve(R.color.element_primary_black_90));
            itemView.setBackgroundResource(R.drawable.bg_search_tips_item_focus);
            iconView.setImageResource(R.drawable.ic_tip_keyword_focus);
        } else {
            keywordView.setTextColor(ColorResolver.resolve(R.color.element_text_color_normal));
            // Clears the background entirely rather than swapping to a normal drawable, unlike the
            // icon.
            itemView.setBackground(null);
            iconView.setImageResource(R.drawable.ic_tip_keyword_normal);
        }
    }
}
