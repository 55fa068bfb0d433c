/*
 * A task that detaches from a BoundService in one of two ways, chosen by kind. Kind 0 unlinks the
 * death recipient from the service binder and marks the service unbound. Any other kind releases
 * one reference under the service's lock, and unbinds and runs cleanup once no other reference
 * remains.
 */
package unnamed;

public final class ServiceUnbindTask extends TaskRunnable4 {
    public final int kind;
    public final Object target;

    public ServiceUnbindTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void doWork() {
        switch (this.kind) {
            case 0: {
                // For kind 0, the target must be a ServiceRef whose holder is a BoundService.
                BoundService boundService = (BoundService) ((ServiceRef) this.target).holder;
                boundService.logger.log("unlinkToDeath");
                boundService.service.asBinder().unlinkToDeath(boundService.deathRecipient, 0);
                boundService.service = null;
                boundService.bound = false;
                return;
            }
            default: {
                synchronized (((BoundService) this.target).lock) {
                    // For example, a refCount of 2 drops to 1 and the connection stays open. A
                    // refCount of 1 drops to 0 and unbinds, and a refCount of 0 skips the
                    // decrement and also unbinds.
                    if (((BoundService) this.target).refCount.get() > 0 && ((BoundService) this.target).refCount.decrementAndGet() > 0) {
                        ((BoundService) this.target).logger.log("Leaving the connection open for other ongoing calls.");
                    } else {
                        BoundService boundService = (BoundService) this.target;
                        if (boundService.service != null) {
                            boundService.logger.log("Unbind from service.");
                            boundService.context.unbindService(boundService.connection);
                            boundService.bound = false;
                            boundService.service = null;
                            boundService.connection = null;
                        }
                        ((BoundService) this.target).cleanup();
                    }
                }
                return;
            }
        }
    }
}
