/*
 * Handles one keypad key press against the dialog held by the adapter. It reads the four digit
 * boxes from the dialog's binding and acts by the key's text. "11" resets them, "10" blanks the
 * last filled box, and any other key fills the first empty box. Filling the fourth box completes
 * the PIN, which is then checked or handed on by the dialog's mode.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * A key press on the PIN keypad (case 6 of ViewClickDispatcher, for this dialog's fields): "11"
 * clears all digits, "10" clears the last filled one, a digit fills the first empty box; the
 * fourth digit checks the PIN (modes 1 and 2) or hands the new PIN on (mode 0).
 */
public final class PinKeyClickListener implements View.OnClickListener {
    public final PinKeypadAdapter adapter;
    public final String key;

    public PinKeyClickListener(PinKeypadAdapter adapter, String key) {
        this.adapter = adapter;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        PinDialog dialog = adapter.listener;
        // With no dialog or binding the press is dropped, since there are no boxes to change.
        if (dialog == null || dialog.binding == null) {
            return;
        }
        TextView[] digits = {
            dialog.binding.pinPassword1, dialog.binding.pinPassword2,
            dialog.binding.pinPassword3, dialog.binding.pinPassword4
        };
        if (key.equals("11")) {
            dialog.resetPinDigits();
            return;
        }
        // Scans from the fourth box back, so with "1","2","","" the second box gets the
        // placeholder; with all boxes empty nothing changes.
        if (key.equals("10")) {
            for (int i = digits.length - 1; i >= 0; i--) {
                CharSequence text = digits[i].getText();
                if (text != null && text.length() > 0) {
                    digits[i].setText(dialog.placeholder);
                    return;
                }
            }
            return;
        }
        // Only the first three boxes are filled here, because the fourth is special: filling it
        // finishes the PIN. With "7","","","" the key goes into the second box.
        for (int i = 0; i < digits.length - 1; i++) {
            CharSequence text = digits[i].getText();
            if (text != null && text.length() == 0) {
                digits[i].setText(key);
                return;
            }
        }
        CharSequence last = digits[3].getText();
        // A key pressed while the fourth digit is already filled is ignored, so a full PIN is
        // never submitted twice this way.
        if (last == null || last.length() != 0) {
            return;
        }
        digits[3].setText(key);
        // Modes 1 and 2 check the PIN. Mode 0 with a listener hands the four digits on. Any other
        // mode fills the box and stops.
        if (dialog.mode == 1 || dialog.mode == 2) {
            dialog.checkPassword();
        } else if (dialog.mode == 0 && dialog.listener != null) {
            // The leading "" makes the four CharSequences concatenate as text, so "1","2","3","4"
            // becomes "1234".
            dialog.listener.completeSetPassword(
                "" + digits[0].getText() + digits[1].getText() + digits[2].getText() + digits[3].getText());
        }
    }
}
