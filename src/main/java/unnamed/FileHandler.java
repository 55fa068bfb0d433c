package unnamed;

import java.io.File;

public interface FileHandler {
    boolean writeToFile(final Object fileCacheForFile,
            final File file, final Options options);
}
