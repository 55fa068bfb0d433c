/*
 * A lookup key that wraps the Uri held in an AppExecutors value. Equality and hashing both rest on
 * that uri alone.
 */
package unnamed;

import android.net.Uri;

public final class UriKey {

  public final Uri uri;

  public UriKey(AppExecutors buildConfig) {
    // The stored value must be a Uri, or the cast throws. A null uri makes equals and hashCode
    // throw.
    uri = (Uri) buildConfig.value;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof UriKey)) {
      return false;
    }
    UriKey that = (UriKey) o;
    return uri.equals(that.uri) && BuildInfo.version == BuildInfo.version;
  }

  @Override
  public final int hashCode() {
    // Equal keys have equal uris and so equal hashes, which keeps hashCode consistent with equals.
    return uri.hashCode() * 31;
  }
}
