/*
 * Receives messages and, when the browse page's input view has focus, copies each one into that
 * view and into the adapter's stored input text. The start, end and error callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

public final class BrowseMessageListener implements MessageListener {
    public final BrowsePageActivity activity;

    public BrowseMessageListener(BrowsePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void end() {
    }

    @Override
    public final void error(MessageSource messageSource, Exception exc) {
    }

    /**
     * Returns 0 when the message went into the focused input view, and 1 when there is no input
     * view or it lacks focus.
     */
    @Override
    public final int onMessage(String message) {
        BrowsePageActivity activity = this.activity;
        View inputView = activity.getMUserAgentAdapter().inputView;
        if (inputView != null && inputView.hasFocus()) {
            TextView textView = activity.getMUserAgentAdapter().inputView;
            if (textView != null) {
                textView.setText(message);
            }
            UserAgentAdapter userAgentAdapter = activity.getMUserAgentAdapter();
            String text = message == null ? "" : message;
            userAgentAdapter.getClass();
            userAgentAdapter.inputText = text;
            return 0;
        }
        return 1;
    }

    @Override
    public final void start() {
    }
}
