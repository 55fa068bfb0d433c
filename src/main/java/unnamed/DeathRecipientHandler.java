/*
 * Reacts to a remote binder dying, with kind choosing what the target is and how it cleans up.
 * Kind 0 detaches a download handler from its control interface and clears that reference. Kind 1
 * and any other value treat the target as a service connection manager: they fail every queued
 * task with a RemoteException naming the service, empty the queue and rebind while holding the
 * manager's lock.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public final class DeathRecipientHandler extends Object implements IBinder.DeathRecipient {
    public final Object target;
    public final int kind;
    public DeathRecipientHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
   @Override
   public final void binderDied() {
      switch (this.kind) {
         case 0:
            {
               DownloadHandler downloadHandler = (DownloadHandler) this.target;
               Log.d("DownloadHandler", downloadHandler.hashCode() + " binderDied: " + downloadHandler.downloadControl);
               // Unlinking and unregistering can throw once the remote side is gone, so any
               // failure is printed and ignored and the reference below is still cleared.
               if (downloadHandler.downloadControl != null) {
                  try {
                     IInterface control = downloadHandler.downloadControl;
                     IBinder binder = control.asBinder();
                     if (binder != null) {
                        binder.unlinkToDeath(downloadHandler.startCallback, 0);
                     }
                     downloadHandler.downloadControl.unregisterCallback(downloadHandler.connectionCallback);
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }

               downloadHandler.downloadControl = null;
               break;
            }
         case 1:
            {
               ServiceConnectionManager manager = (ServiceConnectionManager) this.target;
               manager.logger.log("reportBinderDeath");
               // Tasks are failed and the service rebound only when the stored binder reference is
               // already empty.
               if (manager.binderRef.get() == null) {
                  manager.logger.log("%s : Binder has died.", manager.serviceName);
                  for (TaskRunnable4 task : (ArrayList<TaskRunnable4>) manager.pendingTasks) {
                     String message = String.valueOf(manager.serviceName);
                     message = message.concat(" : Binder has died.");
                     task.fail(new RemoteException(message));
                  }

                  // Clearing the queue after the loop stops the same tasks from being failed again
                  // on a later death report.
                  manager.pendingTasks.clear();
                  Object lock = manager.lock;
                  synchronized(lock) {
                     // Rebinding runs under the manager's lock so it cannot overlap other code
                     // that synchronizes on that lock.
                     manager.rebind();
                  }
               } else {
                  ColorModeHelper.throwClassCast();
               }

               return;
            }
         default:
            {
               BinderServiceManager manager = (BinderServiceManager) this.target;
               manager.logger.log("reportBinderDeath");
               if (manager.binderRef.get() == null) {
                  manager.logger.log("%s : Binder has died.", manager.serviceName);
                  for (PendingTask task : (ArrayList<PendingTask>) manager.pendingTasks) {
                     String message = String.valueOf(manager.serviceName);
                     RemoteException exception = new RemoteException(message.concat(" : Binder has died."));
                     TaskCompletionSource taskCompletionSource = task.taskSource;
                     // A task without a completion source is skipped, and trySetException leaves
                     // an already completed task unchanged.
                     if (taskCompletionSource != null) {
                        taskCompletionSource.trySetException(exception);
                     }
                  }

                  manager.pendingTasks.clear();
                  Object lock = manager.lock;
                  synchronized(lock) {
                     manager.rebind();
                  }
               } else {
                  ColorModeHelper.throwClassCast();
               }
            }
      }
   }
}
