/*
 * Runs a deferred call on a DashMediaSourceHolder chosen by action: 0 calls refresh(), and every
 * other value, negatives included, calls process(false).
 */
package unnamed;

public final class CallbackRunnable implements Runnable {

    public final int action;
    public final DashMediaSourceHolder target;

    public CallbackRunnable(DashMediaSourceHolder target, int action) {
    	this.action = action;
        this.target = target;
    }

	@Override
	public final void run() {
		int action = this.action;
		DashMediaSourceHolder target = this.target;
        switch (action) {
            case 0:
                target.refresh();
                break;
            default:
                target.process(false);
                break;
        }
	}
}
