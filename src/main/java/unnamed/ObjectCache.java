/*
 * A single static concurrent map shared process-wide; no instance is needed to use it.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ObjectCache {
    // 静态对象Map，可用于缓存对象
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

}
