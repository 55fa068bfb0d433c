/*
 * Fills a cache miss for an EES config. For an app id it makes sure the manager is initialized,
 * then reads the stored bytes from the database. It parses and stores them through the manager,
 * and returns the entry from a snapshot of the manager's config cache.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EesConfigCache extends Format {
    public final ConfigManager owner;

    public EesConfigCache(ConfigManager owner) {
        super(20);
        this.owner = owner;
    }

    @Override
    public final Object create(Object appId) {
        String id = (String) appId;
        PreconditionUtils.checkNotEmpty(id);
        ConfigManager manager = this.owner;
        manager.ensureInitialized();
        PreconditionUtils.checkNotEmpty(id);
        AppDatabase database = manager.component.database;
        ServiceContext.requireInitialized(database);
        PrimitiveSet stored = database.loadConfig(id);
        // With no stored row there is nothing to populate, so the miss resolves to null.
        if (stored == null) {
            return null;
        }
        ErrorLogger2 logger = ((ChunkErrorHandler) manager.host).logger;
        ChunkErrorHandler.checkComponent(logger);
        logger.debug.log(id, "Populate EES config from database on cache miss. appId");
        manager.storeConfig(id, manager.parseConfig(id, (byte[]) stored.value));
        Format cache = manager.configCache;
        LinkedHashMap map;
        // The cache map is copied while its lock is held, so the lookup reads one consistent
        // snapshot and not a map that other threads may be changing.
        synchronized (cache) {
            map = new LinkedHashMap<>((LinkedHashMap) cache.map);
        }
        return (EesConfig) map.get(id);
    }
}
