/*
 * Plain holder pairing a SharedPreferences instance with a set of keys, both fixed at
 * construction.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class SharedPrefsEntry {
   public final SharedPreferences preferences;
   public final Set keys;

   public SharedPrefsEntry(SharedPreferences prefs, Set keys) {
      this.preferences = prefs;
      this.keys = keys;
   }
}
