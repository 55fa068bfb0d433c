/*
 * Single-method interface that returns a coroutine context from getSettings.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface SettingsProvider {
    CoroutineContext getSettings();
}
