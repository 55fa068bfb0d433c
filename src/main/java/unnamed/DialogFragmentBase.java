/*
 * Dialog fragment that returns a dialog supplied from outside, or else builds one empty
 * AlertDialog and reuses it. It forwards cancel events to an optional listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragmentBase extends androidx.fragment.app.f {
    public AlertDialog alertDialog;
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;

    @Override // android.os.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // Cancel events are dropped when no listener has been set.
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override // androidx.fragment.app.f
    public final Dialog i(Bundle savedInstanceState) {
        // A dialog set from outside takes priority, and x is then left untouched.
        Dialog dialog2 = this.dialog;
        if (dialog2 != null) {
            return dialog2;
        }
        this.x = false;
        // The AlertDialog is built only once and then reused. Building it needs an attached
        // context, which checkNotNull enforces.
        if (this.alertDialog == null) {
            Context context = getContext();
            PreconditionUtils.checkNotNull(context);
            this.alertDialog = new AlertDialog.Builder(context).create();
        }
        return this.alertDialog;
    }
}
