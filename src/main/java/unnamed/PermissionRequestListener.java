/*
 * Takes the dialog itself, so one listener can close it or keep it open for each button.
 */
package unnamed;

/**
 * A button of a ConfirmDialog was pressed: set as AlertDialogBuilder's positiveListener or
 * negativeListener, called with the dialog (the listener dismisses it when it should close).
 */
public interface PermissionRequestListener {
    void onConfirm(ConfirmDialog dialog);
}
