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
import android.widget.EditText;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.fragment.WebPageFragment;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

public final class BookmarkEditDialog extends Dialog implements View.OnClickListener, View.OnFocusChangeListener {
    public SslErrorAction binding;
    public WebPageFragment fragment;

    @Override
    public final void onClick(View view) {
        if (view != null) {
            int id = view.getId();
            if (id == R.id.btn_import) {
                if (this.binding == null) {
                    Toast.makeText(getContext(), (int) R.string.bookmark_confirm_fail, 0).show();
                    return;
                } else if (((EditText) this.binding.codeInput).getText() == null || ((EditText) this.binding.codeInput).getText().length() <= 0) {
                    Toast.makeText(getContext(), (int) R.string.bookmark_confirm_fail, 0).show();
                    return;
                } else {
                    dismiss();
                    LogUtil.logDebug("click, " + this.fragment);
                    FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_BOOKMARK_CODE_IMPORT_BTN");
                    if (this.fragment != null) {
                        this.fragment.onCompleteListener(String.valueOf(this.binding != null ? ((EditText) this.binding.codeInput).getText() : null));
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
            window.requestFeature(1);
        }
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_book_mark, null);
        setContentView(inflate);
        // Id of the view reported when a required child is missing from the layout
        int missingId = R.id.btn_import;
        TCLButton importButton = (TCLButton) ViewFinder.findChildViewById(inflate, R.id.btn_import);
        if (importButton != null) {
            missingId = R.id.pin_details;
            TCLTextView detailsView = (TCLTextView) ViewFinder.findChildViewById(inflate, R.id.pin_details);
            if (detailsView != null) {
                missingId = R.id.pin_password1;
                EditText codeInput = (EditText) ViewFinder.findChildViewById(inflate, R.id.pin_password1);
                if (codeInput != null) {
                    missingId = R.id.pin_title;
                    if ((TCLTextView) ViewFinder.findChildViewById(inflate, R.id.pin_title) != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        this.binding = new SslErrorAction(importButton, detailsView, codeInput, 26);
                        Window window2 = getWindow();
                        if (window2 != null) {
                            window2.setBackgroundDrawableResource(R.color.transparent);
                            WindowManager.LayoutParams attributes = window2.getAttributes();
                            attributes.width = Statics.resolve(R.dimen.dimen_800);
                            attributes.height = Statics.resolve(R.dimen.dimen_480);
                            attributes.gravity = 17;
                            attributes.dimAmount = 0.0f;
                            window2.setAttributes(attributes);
                        }
                        SpannableString spannableString = new SpannableString(getContext().getString(R.string.bookmark_enter_code_details));
                        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 33);
                        if (this.binding != null) {
                            ((TCLTextView) this.binding.detailsView).setText(spannableString);
                        }
                        if (this.binding != null) {
                            ((TCLButton) this.binding.importButton).setOnClickListener(this);
                        }
                        if (this.binding != null) {
                            ((TCLTextView) this.binding.detailsView).setOnClickListener(this);
                        }
                        if (this.binding != null) {
                            ((TCLTextView) this.binding.detailsView).setOnFocusChangeListener(this);
                        }
                        if (this.binding != null) {
                            ((EditText) this.binding.codeInput).setOnEditorActionListener(new BookmarkCodeActionListener(this));
                        }
                        return;
                    }
                }
            }
        }
        Checks.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        view.getClass();
        if (view.equals(this.binding != null ? (TCLTextView) this.binding.detailsView : null)) {
            if (hasFocus) {
                ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
                animator.setScaleX(1.02f);
                animator.setScaleY(1.02f);
                animator.start();
                return;
            }
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
            animator.setScaleX(1.0f);
            animator.setScaleY(1.0f);
            animator.start();
        }
    }

    public BookmarkEditDialog(Context context) {
        super(context);
    }
}
