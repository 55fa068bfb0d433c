/*
 * Interface constant holding the application cache directory, read when the interface initializes.
 */
package unnamed;

import java.io.File;

public interface CacheDirs {
    File cacheDir = AppContext.getApplication().getCacheDir();
}
