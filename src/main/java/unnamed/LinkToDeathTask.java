/*
 * Completes a service connection: converts the received binder to the service interface, links the
 * manager's death recipient to it, clears the pending-binding flag, runs each task queued
 * meanwhile in iterator order and then empties the queue. A RemoteException from linkToDeath is
 * logged and the queued tasks still run.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Iterator;

public final class LinkToDeathTask extends ServiceTask {
    public final IBinder binder;
    public final ServiceBinding owner;

    public LinkToDeathTask(ServiceBinding serviceBinding, IBinder iBinder) {
        this.owner = serviceBinding;
        this.binder = iBinder;
    }

    @Override
    public final void doWork() {
        RemoteServiceManager manager = (RemoteServiceManager) this.owner.target;
        manager.service = (IInterface) manager.binderConverter.asInterface(this.binder);
        ServiceLogger logger = manager.logger;
        logger.info("linkToDeath");
        try {
            manager.service.asBinder().linkToDeath(manager.deathRecipient, 0);
        } catch (RemoteException e) {
            logger.error(e, "linkToDeath failed");
        }
        manager.bindingPending = false;
        // run the tasks queued while the service was connecting
        Iterator it = manager.pendingTasks.iterator();
        while (it.hasNext()) {
            ((Runnable) it.next()).run();
        }
        manager.pendingTasks.clear();
    }
}
