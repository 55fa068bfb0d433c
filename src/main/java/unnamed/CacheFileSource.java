/*
 * Keyed access to cache files: look up the file for a key, or write an entry for a key through an
 * action.
 */
package unnamed;

import java.io.File;

public interface CacheFileSource
{
    File getFile(final DigestUpdatable key);
    
    void writeTo(final DigestUpdatable key, final SslErrorAction action);
}
