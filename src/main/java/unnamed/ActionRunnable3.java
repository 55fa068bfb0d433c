/*
 * Defers one call on the factory of the owner's ItemSetManager, passing the index and request
 * packed in args plus the callback; mode picks which factory method runs.
 */
package unnamed;

import android.util.Pair;

public final class ActionRunnable3 implements Runnable {
   public final int mode;
   public final SyncHolder owner;
   public final Pair args;
   public final DownloadError callback;

   public ActionRunnable3(SyncHolder owner, Pair args, DownloadError callback, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.args = args;
      this.callback = callback;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      DownloadError callback = this.callback;
      Pair args = this.args;
      SyncHolder owner = this.owner;
      // Mode 0 calls handleItem and any other mode calls handleItemAt. Both read args.first as an
      // Integer index and args.second as a DownloadRequest.
      switch(mode) {
         case 0:
            ((ItemSetManager)owner.manager).factory.handleItem((Integer)args.first, (DownloadRequest)args.second, callback);
            return;
         default:
            ListPresenterActions actions = ((ItemSetManager)owner.manager).factory;
            int index = (Integer)args.first;
            DownloadRequest request = (DownloadRequest)args.second;
            // A null request throws NullPointerException here, before handleItemAt is reached.
            request.getClass();
            actions.handleItemAt(index, request, callback);
      }
   }
}
