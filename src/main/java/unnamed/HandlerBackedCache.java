/*
 * Pairs a key with a LooperHandler on the given looper and a ViewContext of key and name; the name
 * is checked non-empty first.
 */
package unnamed;

import android.os.Looper;

public final class HandlerBackedCache {
   public volatile Object key;
   public final LooperHandler handler;
   public volatile ViewContext entry;

   public HandlerBackedCache(Looper looper, Object key, String name) {
      this.handler = new LooperHandler(looper);
      this.key = key;
      PreconditionUtils.checkNotEmpty(name);
      this.entry = new ViewContext(key, name);
   }
}
