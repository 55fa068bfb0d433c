/*
 * Makes a span of text clickable. On click it asks the fragment's middleware API for the notice
 * URL and opens it through BrowsePageHelper with the tag LegalInfoFragment and true. The URL is
 * read at click time, not when the span is built.
 */
package unnamed;

import android.view.View;
import android.text.style.ClickableSpan;

import com.ralsadex.browser.portal.home.fragment.ShowTextFragment;

/**
 * The "Privacy Policy" link inside the do-not-sell text: opens the privacy notice in the browser
 * page, as the legal items do.
 */
public final class ShowTextFragmentLink extends ClickableSpan {
    private final ShowTextFragment fragment;

    public ShowTextFragmentLink(ShowTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        BrowsePageHelper.openBrowsePage(fragment.getMMiddleWareApi().getNoticeUrl(), "LegalInfoFragment", true);
    }
}
