/*
 * Process-wide cache mapping each message class to one Schema, built on first request.
 * messageInfoFor checks the ConcurrentHashMap first; on a miss it asks the factory's delegate for
 * the class's RawMessageInfo2, builds a MessageSetSchema or a MessageSchema from it, and publishes
 * the result with putIfAbsent.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaCache {
    public static final SchemaCache INSTANCE = new SchemaCache();
    public final ConcurrentHashMap cache;
    public final SpringDebugger factory;

    public SchemaCache() {
        this.cache = new ConcurrentHashMap();
        this.factory = new SpringDebugger(1);
    }

    public final Schema messageInfoFor(Class cls) {
        ConcurrentHashMap concurrentHashMap = this.cache;
        Schema schema = (Schema) concurrentHashMap.get(cls);

        if (schema == null) {
            SpringDebugger fac = this.factory;
            fac.getClass();
            AppDataUtils ap = CodecDefaults.PRIMARY;

            if (!CacheConfig2.class.isAssignableFrom(cls)) {
                int i = RuntimeFlags.LITE;
            }

            // The factory's delegate must be an OpenHelderWrapper, otherwise this cast throws
            // ClassCastException.
            RawMessageInfo2 ks = ((OpenHelderWrapper) fac.delegate).getMessageInfo(cls);

            // Flag bit 2 selects the message-set layout instead of the reflective one
            if ((ks.flags & 2) == 2) {
                int i2 = RuntimeFlags.LITE;
                AppDataUtils ext = ExtensionDefaults.PRIMARY;

                schema = new MessageSetSchema(ap, ks.defaultInstance);
            } else {
                int i3 = RuntimeFlags.LITE;
                int i4 = InstanceFlags.DEFAULT_MODE;

                int i5 = ProtoConstants.DEFAULT_MODE;

                // Extension defaults are passed unless getSyntax() returns 2, in which case null
                // is given.
                AppDataUtils ext = ks.getSyntax() - 1 != 1 ? ExtensionDefaults.PRIMARY : null;

                int ia = Flags.DEFAULT_VALUE;

                schema = MessageSchema.newSchema(ks, ap, ext);
            }

            // Two threads may both build a schema for the same class; putIfAbsent keeps the first
            // stored one and the loser returns it, so every caller shares one schema per class.
            Schema existing = (Schema) concurrentHashMap.putIfAbsent(cls, schema);

            if (existing != null) {
                schema = existing;
            }
        }

        return schema;
    }
}
