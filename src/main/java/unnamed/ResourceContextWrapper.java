/*
 * Abstract ContextWrapper created with no base context, plus a static check on a context's
 * resources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ResourceContextWrapper extends ContextWrapper {
   public static final Object placeholder = null;

   public static void verifyResources(Context context) {
      if (!(context.getResources() instanceof NullContextResources)) {
         context.getResources();
         int resourceValue = ResourceState.value;
      }
   }

   protected ResourceContextWrapper() {
      // A null base means calls that ContextWrapper forwards to its base fail until a base context
      // is attached.
      super((Context)null);
   }
}
