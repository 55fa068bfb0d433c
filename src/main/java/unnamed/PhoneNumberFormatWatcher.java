/*
 * Adds a dash after six digits in the share-code field, but only while the user is typing rather
 * than deleting. onTextChanged records whether the last edit inserted or removed text, and
 * afterTextChanged uses that to decide.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ralsadex.browser.portal.home.fragment.ImportFragment;

public final class PhoneNumberFormatWatcher implements TextWatcher {

    public boolean allowDigitFormat;
    public boolean isFormatting;
    public final ImportFragment fragment;

    public PhoneNumberFormatWatcher(ImportFragment importFragment) {
        this.fragment = importFragment;
        allowDigitFormat = true;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (this.isFormatting || TextUtils.isEmpty(editable)) {
            return;
        }
        // setText below fires this watcher again; the flag makes that nested call return at once.
        this.isFormatting = true;
        String valueOf = String.valueOf(editable);
        // Appends a dash once six digits have been typed
        if (valueOf.length() == 6 && allowDigitFormat && TextUtils.isDigitsOnly(valueOf)) {
            String formatted = valueOf.concat("-");
            ImportFragment importFragment = this.fragment;
            importFragment.mBinding.etShareCode.setText(Editable.Factory.getInstance().newEditable(formatted));
            // Six digits plus the dash give length 7, so the cursor goes to the end.
            this.fragment.mBinding.etShareCode.setSelection(7);
        }
        this.isFormatting = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (i3 > 0) {
            allowDigitFormat = true;
        } else if (i2 > 0) {
            allowDigitFormat = false;
        }
    }
}
