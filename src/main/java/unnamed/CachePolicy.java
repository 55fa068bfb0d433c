package unnamed;

import com.bumptech.glide.load.DataSource;

/**
 * Decides which data sources may be written to the disk cache.
 */
public final class CachePolicy {
  /**
   * Caches no data.
   */
  public static final CachePolicy NONE =
      new CachePolicy(0);

  /**
   * Caches data unless it came from the disk or memory cache.
   */
  public static final CachePolicy DATA =
      new CachePolicy(1);

  /**
   * Caches no data.
   */
  public static final CachePolicy NOT_CACHED =
      new CachePolicy(2);

  /**
   * Caches only data fetched from a remote source.
   */
  public static final CachePolicy REMOTE =
      new CachePolicy(3);

  public final int strategy;

  public CachePolicy(int strategy) {
    this.strategy = strategy;
  }

  /**
   * Returns whether data from the given source may be cached.
   */
  public final boolean allows(DataSource data) {
    return strategy == 2 ? false : strategy == 1 ? (data != DataSource.DATA_DISK_CACHE && data != DataSource.MEMORY_CACHE) : strategy == 0 ? false : (data == DataSource.REMOTE);
  }
}
