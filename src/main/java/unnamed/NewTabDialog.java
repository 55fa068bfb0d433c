/*
 * A themed dialog whose two buttons settle a waiting new-window request. Its layout is inflated in
 * onCreate. Continue closes the dialog first and then asks chromeClient to attach the new web
 * view, while Cancel only closes it. resultMessage and chromeClient are public fields set from
 * outside, and a null chromeClient makes Continue act just like Cancel.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;

import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.databinding.NewTabViewBinding;

/**
 * The browser page's new-window prompt (BrowserChromeClient.onCreateWindow): the page asked for a
 * window; Continue hands the waiting request (resultMessage) a web view that opens its address in
 * the page, Cancel drops it. One dialog is made per page and reused. Written from its callers.
 */
public final class NewTabDialog extends Dialog {
    /** The newest window request, answered on Continue. */
    public Message resultMessage;
    public BrowserChromeClient chromeClient;
    public NewTabViewBinding binding;

    public NewTabDialog(BrowsePageActivity activity) {
        super(activity, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewTabViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tbCancel.setOnClickListener(v -> dismiss());
        binding.tbContinue.setOnClickListener(v -> {
            dismiss();
            if (chromeClient != null) {
                chromeClient.attachNewTabWebView();
            }
        });
        // Continue starts focused, so pressing the confirm key without moving focus accepts the
        // request.
        binding.tbContinue.requestFocus();
    }
}
