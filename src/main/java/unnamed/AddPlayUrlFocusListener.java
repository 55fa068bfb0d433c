/*
 * A single focus-change listener class serves several views on the add-play-URL screen, and the
 * stored type picks the behaviour. Type 0 drives the edit dialog's focus indicator. Every other
 * type hides the soft keyboard when its view gains focus.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.iptv.activity.AddPlayUrlActivity;

public final class AddPlayUrlFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final AddPlayUrlActivity activity;

    public AddPlayUrlFocusListener(AddPlayUrlActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                // In Xtream mode the indicator stays hidden (4 is View.INVISIBLE) whatever the
                // focus. Otherwise it is shown (0 is View.VISIBLE) only while the view holds
                // focus.
                if (AddPlayUrlActivity.isXtreamType(this.activity)) {
                    AddPlayUrlActivity.getEditDialogBinding(this.activity).focusIndicator.setVisibility(4);
                    return;
                } else if (hasFocus) {
                    AddPlayUrlActivity.getEditDialogBinding(this.activity).focusIndicator.setVisibility(0);
                    return;
                } else {
                    AddPlayUrlActivity.getEditDialogBinding(this.activity).focusIndicator.setVisibility(4);
                    return;
                }
            case 1:
                if (hasFocus) {
                    // hideSoftInputFromWindow needs the focused view's window token. Losing focus
                    // leaves the keyboard as it is.
                    AddPlayUrlActivity.getInputMethodManager(this.activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return;
                }
                return;
            default:
                // Any type other than 0 or 1 behaves like type 1.
                if (hasFocus) {
                    AddPlayUrlActivity.getInputMethodManager(this.activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return;
                }
                return;
        }
    }
}
