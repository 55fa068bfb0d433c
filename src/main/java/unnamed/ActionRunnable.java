/*
 * Runnable that runs one of two actions on a ControllerView, picked by kind: 0 calls update and
 * any other value calls hide.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final ControllerView target;

    public ActionRunnable(ControllerView controllerView, int i) {
        this.kind = i;
        this.target = controllerView;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ControllerView controllerView = this.target;
        switch (i) {
            case 0:
                controllerView.update();
                return;
            // Every kind other than 0 lands here, so 1 and 5 both hide.
            default:
                controllerView.hide();
                return;
        }
    }
}
