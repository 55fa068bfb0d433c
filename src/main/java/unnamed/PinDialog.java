/*
 * A four-box PIN dialog with a keypad list. The constructor forces onCreate, which inflates the
 * layout, sizes the window and builds the binding only when all six views are found. showWithMode
 * clears the boxes, stores a normalised mode and picks a title, then shows the dialog.
 * checkPassword joins the four box texts and compares them with three passwords in the
 * "sp_setting" store, reporting the outcome to the listener. A failure also tints the boxes for
 * 200 ms before clearing them. binding stays null if a view is missing, so every view access first
 * checks it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.portal.home.view.PinModelDialog$initView$layoutManager$1;
import com.ralsadex.browser.R;
import com.ralsadex.common.databinding.DialogPinModelBinding;
import com.ralsadex.uicompat.TCLTextView;

/**
 * PIN 码输入弹窗
 */
public final class PinDialog extends Dialog {

    /**
     * Receives verifyPasswordSuccess or verifyPasswordFail from checkPassword; when null, only the
     * visual feedback happens.
     */
    public PasswordVerifyCallback listener;

    /**
     * Cached so a title set before the binding exists is applied when onCreate builds it.
     */
    public String title = "";

    /**
     * Stays -1 until showWithMode runs; afterwards it is always 0, 1 or 2.
     */
    public int mode = -1;

    public DialogPinModelBinding binding;

    public final String placeholder = ""; // 占位字符

    public PinDialog(Context context) {
        super(context);
        // Dialog.create() runs onCreate right away, so the binding exists (or has been reported
        // missing) before any other method is called.
        create();
    }

    /**
     * Works before and after onCreate: with no binding only the cached title changes.
     */
    public final void setTitle(String title) {
        if (binding != null) {
            ((TCLTextView) binding.pinTitle).setText(title);
        }
        this.title = title;
    }

    /**
     * 检查输入密码是否正确
     */
    public final void checkPassword() {
        CharSequence pin1 =  binding != null ? ((TCLTextView) binding.pinPassword1).getText() : null;
        CharSequence pin2 =  binding != null ? ((TCLTextView) binding.pinPassword2).getText() : null;
        CharSequence pin3 =  binding != null ? ((TCLTextView) binding.pinPassword3).getText() : null;
        CharSequence pin4 =  binding != null ? ((TCLTextView) binding.pinPassword4).getText() : null;
        // The four box texts are joined in order; boxes showing 1, 2, 3 and 4 give "1234".
        final String inputPassword = pin1+""+pin2+""+pin3+""+pin4;
        String pinLockPass = ConfigManager.get(getContext(), "sp_setting").getString("pin_lock_password");
        String approvePass = ConfigManager.getInstance("sp_setting").getString("approved_password");
        String blockPass = ConfigManager.getInstance("sp_setting").getString("block_password");
        // A match against any one of the three stored passwords counts as success.
        if (inputPassword.equals(pinLockPass) || inputPassword.equals(approvePass) || inputPassword.equals(blockPass)) {
            if (listener != null) {
                listener.verifyPasswordSuccess();
            }
        } else {
            if (listener != null) {
                listener.verifyPasswordFail();
            }
            // Each of the four boxes gets the error background at once; the normal look comes back
            // only in the delayed task below.
            if (binding != null) {
                ((TCLTextView) binding.pinPassword1).setBackgroundResource(R.drawable.bg_pin_model_password_error);
            }
            if (binding != null) {
                ((TCLTextView) binding.pinPassword2).setBackgroundResource(R.drawable.bg_pin_model_password_error);
            }
            if (binding != null) {
                ((TCLTextView) binding.pinPassword3).setBackgroundResource(R.drawable.bg_pin_model_password_error);
            }
            if (binding != null) {
                ((TCLTextView) binding.pinPassword4).setBackgroundResource(R.drawable.bg_pin_model_password_error);
            }
            if (binding != null) {
                View root = (ConstraintLayout) binding.getRoot();
                if (root != null) {
                    // Posted on the root view so the error tint stays visible for 200 ms before
                    // the boxes are restored and cleared.
                    root.postDelayed(() -> {
                        // The boxes get their normal background back, then the digits are cleared.
                        if (binding != null) {
                            ((TCLTextView) binding.pinPassword1).setBackgroundResource(R.drawable.bg_pin_model_password);
                            ((TCLTextView) binding.pinPassword2).setBackgroundResource(R.drawable.bg_pin_model_password);
                            ((TCLTextView) binding.pinPassword3).setBackgroundResource(R.drawable.bg_pin_model_password);
                            ((TCLTextView) binding.pinPassword4).setBackgroundResource(R.drawable.bg_pin_model_password);
                        }
                        resetPinDigits();
                    }, 200L);
                }
            }
        }
    }

    /**
     * Clear input in the 4 boxes(重置4个方格数字)
     */
    public final void resetPinDigits() {
        // Sets each box to placeholder; each write is guarded, so this does nothing when the
        // binding was never built.
        if (binding != null) {
            ((TCLTextView) binding.pinPassword1).setText(placeholder);
        }
        if (binding != null) {
            ((TCLTextView) binding.pinPassword2).setText(placeholder);
        }
        if (binding != null) {
            ((TCLTextView) binding.pinPassword3).setText(placeholder);
        }
        if (binding != null) {
            ((TCLTextView) binding.pinPassword4).setText(placeholder);
        }
    }

    public final void showWithMode(int mode) {
        // Clears old digits before the title changes, so each showing starts from empty boxes.
        resetPinDigits();
        // -1 and 0 both store mode 0 but use different titles: check versus create.
        if (mode == -1) {
            this.mode = 0;
            setTitle(getContext().getString(R.string.pin_model_title_check));
        } else if (mode == 0) {
            this.mode = 0;
            setTitle(getContext().getString(R.string.pin_model_title_create));
        } else if (mode == 1) {
            this.mode = 1;
            setTitle(getContext().getString(R.string.pin_model_title));
        } else if (mode == 2) {
            this.mode = 2;
            setTitle(getContext().getString(R.string.pin_model_title_confirm));
        } else if (mode == 3) {
            // Modes 3 and 4 are stored as 1 and differ only in title; for example showWithMode(4)
            // leaves mode at 1 with the blocked-site title. Any other value leaves mode and title
            // unchanged but still shows the dialog.
            this.mode = 1;
            setTitle(getContext().getString(R.string.setting_approved_site_dialog_title));
        } else if (mode == 4) {
            this.mode = 1;
            setTitle(getContext().getString(R.string.setting_blocked_site_dialog_title));
        }
        show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Android requires requestFeature before setContentView, so this must stay ahead of
            // the inflate-and-set step.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        final View layoutView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pin_model, null);
        setContentView(layoutView);
        // 基本样式
        final Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            // Fixed width and height from dimension resources, centred, with dimAmount 0 so the
            // screen behind is not darkened.
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_800);
            lp.height = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_890);
            lp.gravity = Gravity.CENTER;
            lp.dimAmount = 0.0f;
            window.setAttributes(lp);
        }
        // 查找布局中的各个控件，缺少任一控件时报告其 ID
        int missingId = R.id.pin_number;
        // missingId is moved forward before each lookup, so when a lookup returns null it names
        // exactly that view for the report at the end.
        RecyclerView pinNumber = (RecyclerView) ViewFinder.find(layoutView, R.id.pin_number);
        if (pinNumber != null) {
            missingId = R.id.pin_password1;
            TCLTextView pinPassword1 = (TCLTextView) ViewFinder.find(layoutView, R.id.pin_password1);
            if (pinPassword1 != null) {
                missingId = R.id.pin_password2;
                TCLTextView pinPassword2 = (TCLTextView) ViewFinder.find(layoutView, R.id.pin_password2);
                if (pinPassword2 != null) {
                    missingId = R.id.pin_password3;
                    TCLTextView pinPassword3 = (TCLTextView) ViewFinder.find(layoutView, R.id.pin_password3);
                    if (pinPassword3 != null) {
                        missingId = R.id.pin_password4;
                        TCLTextView pinPassword4 = (TCLTextView) ViewFinder.find(layoutView, R.id.pin_password4);
                        if (pinPassword4 != null) {
                            missingId = R.id.pin_title;
                            TCLTextView pinTitle = (TCLTextView) ViewFinder.find(layoutView, R.id.pin_title);
                            if (pinTitle != null) {
                                // Reached only when all six views exist; the cached title is
                                // applied right after.
                                binding = new DialogPinModelBinding((ConstraintLayout) layoutView, pinNumber, pinPassword1, pinPassword2, pinPassword3, pinPassword4, pinTitle);
                                pinTitle.setText(title);
                                getContext();
                                final PinModelDialog$initView$layoutManager$1 layoutManager = new PinModelDialog$initView$layoutManager$1(getContext());
                                if (binding != null) {
                                    RecyclerView recyclerView = (RecyclerView) binding.pinNumber;
                                    recyclerView.setLayoutManager(layoutManager);
                                    // The keypad adapter gets this dialog, so key presses can act
                                    // on its boxes and checks.
                                    recyclerView.setAdapter(new PinKeypadAdapter(this));
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a view is missing; binding then stays null and the dialog shows
        // without working boxes.
        BindingErrors.report("Missing required view with ID: ".concat(layoutView.getResources().getResourceName(missingId)));
    }
}
