/*
 * Runs one action on an AsyncLoader chosen by kind: 0 starts loading, 1 hands the loader to its
 * holder, and any other value sets the stop flag.
 */
package unnamed;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final AsyncLoader target;

    public DelayedAction(AsyncLoader action, int kind) {
        this.kind = kind;
        this.target = action;
    }

    @Override
    public void run() {
        switch(kind) {
            case 0:
                target.startLoad();
                break;
            case 1:
                // The holder is not notified while loading is disabled.
                if(!target.loadingDisabled) {
                    LoaderHolder loader = target.loaderHolder;
                    loader.notifyLoad(target);
                }
                break;
            default:
                target.stopRequested = true;
        }
    }
}
