/*
 * Dialog where the user types a bookmark code and either imports it or opens the details. It
 * builds a title-less 800×480 view, centered with no dimming, and wires the import button, the
 * details link and the keyboard's done key to onClick. A valid import closes the dialog and passes
 * the typed text to the WebPageFragment set in fragment. The details link closes the dialog and
 * asks that fragment to show details. If fragment is null, both actions only close the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.fragment.WebPageFragment;
import com.ralsadex.iptv.databinding.DialogEditBookMarkBinding;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

public final class BookmarkEditDialog extends Dialog implements View.OnClickListener, View.OnFocusChangeListener {
    public DialogEditBookMarkBinding binding;
    public WebPageFragment fragment;

    @Override
    public final void onClick(View view) {
        if (view != null) {
            int id = view.getId();
            // Import needs a non-empty code; empty input shows a short toast and leaves the dialog
            // open.
            if (id == R.id.btn_import) {
                if (this.binding == null) {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(getContext(), (int) R.string.bookmark_confirm_fail, 0).show();
                    return;
                } else if (this.binding.pinPassword1.getText() == null || this.binding.pinPassword1.getText().length() <= 0) {
                    Toast.makeText(getContext(), (int) R.string.bookmark_confirm_fail, 0).show();
                    return;
                } else {
                    // The dialog is dismissed before the fragment is notified, so any screen the
                    // fragment opens is not covered by this dialog.
                    dismiss();
                    LogUtil.logDebug("click, " + this.fragment);
                    FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_BOOKMARK_CODE_IMPORT_BTN");
                    if (this.fragment != null) {
                        // String.valueOf turns the Editable into plain text; binding is non-null
                        // here because the check above returned otherwise.
                        this.fragment.onCompleteListener(String.valueOf(this.binding != null ? this.binding.pinPassword1.getText() : null));
                        return;
                    }
                    return;
                }
            } else if (id == R.id.pin_details) {
                dismiss();
                if (this.fragment != null) {
                    this.fragment.onDetailsClickListener();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView
            // or the window throws.
            window.requestFeature(1);
        }
        // bind reports a view the layout lacks.
        this.binding = DialogEditBookMarkBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(this.binding.getRoot());
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams attributes = window2.getAttributes();
            attributes.width = DimenResolver.pixelSize(R.dimen.dimen_800);
            attributes.height = DimenResolver.pixelSize(R.dimen.dimen_480);
            // Gravity 17 is Gravity.CENTER, and a dimAmount of 0 leaves the screen behind
            // undimmed.
            attributes.gravity = 17;
            attributes.dimAmount = 0.0f;
            window2.setAttributes(attributes);
        }
        SpannableString spannableString = new SpannableString(getContext().getString(R.string.bookmark_enter_code_details));
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the underline covers the whole text without
        // growing at its edges.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 33);
        if (this.binding != null) {
            this.binding.pinDetails.setText(spannableString);
        }
        if (this.binding != null) {
            this.binding.btnImport.setOnClickListener(this);
        }
        if (this.binding != null) {
            this.binding.pinDetails.setOnClickListener(this);
        }
        if (this.binding != null) {
            this.binding.pinDetails.setOnFocusChangeListener(this);
        }
        if (this.binding != null) {
            // The keyboard's done key imports like the import button.
            this.binding.pinPassword1.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onClick(this.binding.btnImport);
                    return true;
                }
                // Other editor actions return false so the default handling still runs.
                return false;
            });
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Throws NullPointerException for a null view before the comparison.
        view.getClass();
        if (view.equals(this.binding != null ? this.binding.pinDetails : null)) {
            // The details link grows by 2% while focused and returns to full size when focus
            // leaves, giving a visible focus cue.
            if (hasFocus) {
                ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
                animator.scaleX(1.02f);
                animator.scaleY(1.02f);
                animator.start();
                return;
            }
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
            animator.scaleX(1.0f);
            animator.scaleY(1.0f);
            animator.start();
        }
    }

    /**
     * The fragment field is left unset here and must be set by the caller for import and details
     * to reach the fragment.
     */
    public BookmarkEditDialog(Context context) {
        super(context);
    }
}
