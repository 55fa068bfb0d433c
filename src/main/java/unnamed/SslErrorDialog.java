/*
 * Builds a two-button confirm dialog. Both buttons and cancellation funnel into answer, which
 * hands the choice to onTrustClick, or simply dismisses when no action is attached.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.ralsadex.browser.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The browser page's warning on a page whose certificate failed: the page's address between the
 * warning texts (BrowseWebViewClient fills them in), a button to go on to the page and one to stay
 * off it; Back counts as staying off. The answer goes to onTrustClick. Written from its callers.
 */
public final class SslErrorDialog extends Dialog {
    /**
     * Kept from the context so callers can load the warning strings they put into titleView and
     * contentView.
     */
    public final Resources resources;
    public final TextView titleView;
    public final TextView contentView;
    /**
     * While null, either button just closes the dialog.
     */
    public Function1<Boolean, Unit> onTrustClick;

    public SslErrorDialog(Context context) {
        super(context);
        resources = context.getResources();
        setContentView(R.layout.dialog_confirm);
        titleView = findViewById(R.id.confirm_title);
        contentView = findViewById(R.id.confirm_message);
        TextView trust = findViewById(R.id.confirm_primary);
        trust.setText(R.string.portal_browser_ssl_trust);
        trust.setOnClickListener(v -> answer(true));
        TextView leave = findViewById(R.id.confirm_secondary);
        leave.setText(R.string.portal_browser_ssl_leave);
        leave.setOnClickListener(v -> answer(false));
        // Cancelling with Back or an outside touch is reported as false, just as the leave button
        // is.
        setOnCancelListener(dialog -> answer(false));
    }

    private void answer(boolean trusted) {
        // When an action is set, that action decides whether the dialog closes; SslErrorAction
        // dismisses it itself.
        Function1<Boolean, Unit> action = onTrustClick;
        if (action != null) {
            action.invoke(trusted);
        } else {
            dismiss();
        }
    }
}
