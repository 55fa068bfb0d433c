/*
 * Dialog fragment that returns a supplied Dialog when one is set. Otherwise it returns a lazily
 * built, empty AlertDialog for the host activity. Cancellation is forwarded to an optional
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogFragment extends DialogFragment {
	public DialogInterface.OnCancelListener cancelListener;
	public Dialog dialog;
	public AlertDialog alertDialog;

	public AlertDialogFragment() {
	}

	public final void onCancel(DialogInterface dialogInterface) {
		DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
		if (onCancelListener != null) {
			onCancelListener.onCancel(dialogInterface);
		}
	}

	public final Dialog onCreateDialog(Bundle bundle) {
		if (this.dialog == null) {
			// Reached only when no dialog was supplied; this turns off the fragment's own dialog
			// showing before the fallback is returned.
			setShowsDialog(false);
			if (this.alertDialog == null) {
				Activity activity = getActivity();
				PreconditionUtils.checkNotNull(activity);
				// Built once and cached, so later calls return the same instance.
				this.alertDialog = new AlertDialog.Builder(activity).create();
			}
			return this.alertDialog;
		}
		return this.dialog;
	}

	public AlertDialogFragment(int i) {
	}
}
