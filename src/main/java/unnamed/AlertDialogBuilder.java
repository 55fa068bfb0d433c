/*
 * Collects a dialog's texts and listeners in public fields, then create builds a ConfirmDialog
 * from them. With a message it inflates the confirm layout, stores its four views on the dialog,
 * fills them through setText and setButton, and sets the layout as the whole content. Each text
 * view or button is hidden when its text is null or empty, and each click either hands the dialog
 * to its listener or dismisses it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsadex.browser.R;

/**
 * Builds a ConfirmDialog. Without a message the dialog is bare (the caller sets its content);
 * with one it is a confirm box: the title and message, the positive button (focused first) and
 * the negative one, each shown only with its text and calling its listener with the dialog.
 */
public class AlertDialogBuilder {
    public final Context context;
    /** the dialog style: 2 is the full-screen, undimmed one every screen asks for */
    public final int style;
    public String title;
    public String message;
    public String positiveText;
    public PermissionRequestListener positiveListener;
    public String negativeText;
    public PermissionRequestListener negativeListener;

    public AlertDialogBuilder(Context context, int style) {
        this.context = context;
        this.style = style;
    }

    public ConfirmDialog create() {
        // Every dialog gets the same translucent, title-less full-screen theme, whether or not a
        // message is set.
        ConfirmDialog dialog = new ConfirmDialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // Without a message none of the dialog's view fields are assigned here, and no content
        // view is set, so the caller must provide the content.
        if (message == null) {
            return dialog;
        }
        // Inflated with a null parent, so the layout params come from the setContentView call
        // below, which makes the content fill the window in both directions.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null, false);
        dialog.rootLayout = root;
        dialog.titleView = root.findViewById(R.id.confirm_title);
        dialog.messageView = root.findViewById(R.id.confirm_message);
        dialog.primaryButton = root.findViewById(R.id.confirm_primary);
        dialog.secondaryButton = root.findViewById(R.id.confirm_secondary);
        setText(dialog.titleView, title);
        setText(dialog.messageView, message);
        setButton(dialog, dialog.primaryButton, positiveText, positiveListener);
        setButton(dialog, dialog.secondaryButton, negativeText, negativeListener);
        dialog.setContentView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This check relies on setButton having run: an empty positive text leaves the primary
        // button GONE, and then nothing is focused.
        if (dialog.primaryButton.getVisibility() == View.VISIBLE) {
            dialog.primaryButton.requestFocus();
        }
        return dialog;
    }

    /**
     * Same as create; each call builds a new dialog and inflates a new layout.
     */
    public ConfirmDialog build() {
        return create();
    }

    /**
     * Null or empty text hides the view as GONE, so it takes no space; the text is still set
     * first.
     */
    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private static void setButton(ConfirmDialog dialog, TextView button, String text,
                                  PermissionRequestListener listener) {
        setText(button, text);
        // The listener is captured when create runs, so changing positiveListener or
        // negativeListener afterwards does not affect this dialog. Without a listener the click
        // just dismisses; with one, dismissing is left to the listener.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(dialog);
            } else {
                dialog.dismiss();
            }
        });
    }
}
