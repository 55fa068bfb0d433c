/*
 * Contract for writing an object to a file with Glide options, returning a boolean.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface FileHandler {
    boolean writeToFile(final Object fileCacheForFile,
            final File file, final Options options);
}
