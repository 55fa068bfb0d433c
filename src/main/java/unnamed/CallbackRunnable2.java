/*
 * Runnable that delivers a download callback later. It captures the resolver, an (Integer,
 * DownloadRequest) pair and a kind, and run() hands the pair to the factory of the resolver's
 * ItemSetManager.
 */
package unnamed;

import android.util.Pair;

public final class CallbackRunnable2 implements Runnable {
    public final int kind;
    public final BackendFactoryResolver owner;
    public final Pair payload;

    public CallbackRunnable2(BackendFactoryResolver backendFactoryResolver, Pair pair, int i) {
        this.kind = i;
        this.owner = backendFactoryResolver;
        this.payload = pair;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Pair payload = this.payload;
        BackendFactoryResolver owner = this.owner;
        // Kind 0 reports completion and kind 1 failure; every other value cancels. The pair's
        // first element must be an Integer and its second a DownloadRequest, or the casts throw
        // ClassCastException.
        switch (i) {
            case 0:
                ((ItemSetManager) owner.itemSetManager).factory.complete((Integer) payload.first, (DownloadRequest) payload.second);
                return;
            case 1:
                ((ItemSetManager) owner.itemSetManager).factory.fail((Integer) payload.first, (DownloadRequest) payload.second);
                return;
            default:
                ((ItemSetManager) owner.itemSetManager).factory.cancel((Integer) payload.first, (DownloadRequest) payload.second);
                return;
        }
    }
}
