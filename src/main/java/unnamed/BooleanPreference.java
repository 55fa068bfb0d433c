/*
 * Wraps one boolean entry in the store's SharedPreferences under a non-empty key, and caches the
 * value after the first read.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Boolean preference value wrapper
 */
public final class BooleanPreference
{
  public final EventRecord store;
  public final String key;
  public final boolean defaultValue;
  public boolean value;
  public boolean loaded;

  public BooleanPreference( EventRecord store, String key, boolean defaultValue )
  {
    this.store = store;
    PreconditionUtils.checkNotEmpty( key );
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public boolean getValue()
  {
    // Only the first call reads the preferences; later calls return the cached value.
    if ( !loaded )
    {
      loaded = true;
      value = this.store.getPreferences().getBoolean( key, this.defaultValue );
    }
    return value;
  }

  public void setValue(boolean newValue)
  {
    // apply writes in the background. Because loaded is not set here, a getValue before any read
    // will still read the preferences again.
    SharedPreferences.Editor editor = store.getPreferences().edit();
    editor.putBoolean( key, newValue );
    editor.apply();
    this.value = newValue;
  }
}
