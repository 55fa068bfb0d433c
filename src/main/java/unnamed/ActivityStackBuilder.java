/*
 * Collects an ordered list of intents that form a back stack and launches them together.
 * addParentStack walks an activity's declared parent chain and inserts each ancestor at the index
 * where the walk began, so the furthest ancestor ends up first. startActivities then flags the
 * first intent to start a fresh task and passes the whole array to the starter.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityStackBuilder implements Iterable {
   public final ArrayList intents = new ArrayList();
   public final Context context;

   public ActivityStackBuilder(Context context) {
      this.context = context;
   }

   public final void addParentStack(ComponentName name) {
      int insertAt = this.intents.size();

      try {
         Context ctx = this.context;
         // Each pass asks for the parent of the previous parent's component, and the walk stops
         // when no parent is declared.
         for (Intent parent = BaseDataSource.parentIntent(ctx, name); parent != null; parent = BaseDataSource.parentIntent(ctx, parent.getComponent())) {
            this.intents.add(insertAt, parent);
         }
      } catch (PackageManager.NameNotFoundException e) {
         Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
         // An unresolvable component aborts the walk, but any parents inserted before it stay in
         // the list.
         throw new IllegalArgumentException(e);
      }
   }

   @Override
   public final Iterator iterator() {
      return this.intents.iterator();
   }

   public final void startActivities() {
      if (this.intents.isEmpty()) {
         BundleHelper.failWithMessage("No intents added to TaskStackBuilder; cannot startActivities");
      } else {
         Intent[] intentArray = (Intent[])this.intents.toArray(new Intent[this.intents.size()]);
         // NEW_TASK | CLEAR_TASK | TASK_ON_HOME
         intentArray[0] = (new Intent(intentArray[0])).addFlags(268484608);
         ActivityStarter.startActivities(this.context, intentArray, null);
      }
   }

}
