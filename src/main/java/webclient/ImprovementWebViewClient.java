/*
 * Hides the fragment's loading view on every finished page load, reading the binding through the
 * fragment at call time. A null binding skips this step, so a load that finishes after the binding
 * is cleared doesn't throw.
 */
package webclient;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralsadex.browser.portal.home.databinding.FragmentImprovementBinding;
import com.ralsadex.browser.portal.home.fragment.ImprovementFragment;

/**
 * Web-view client of the improvement fragment: hides the fragment's loading view once the page
 * has loaded.
 */
public final class ImprovementWebViewClient extends WebViewClient {
    private final ImprovementFragment fragment;

    public ImprovementWebViewClient(ImprovementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        FragmentImprovementBinding binding = fragment.mBinding;
        if (binding != null) {
            binding.loadingView.setVisibility(View.GONE);
        }
    }
}
