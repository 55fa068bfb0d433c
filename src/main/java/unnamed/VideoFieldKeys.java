/*
 * Holds one shared SyncHolder built from five fixed short keys.
 */
package unnamed;

public abstract class VideoFieldKeys {
    public static final SyncHolder KEYS = SyncHolder.of("nm", "p", "s", "hd", "d");
}
