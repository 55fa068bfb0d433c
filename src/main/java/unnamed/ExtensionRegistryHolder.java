/*
 * Lazily resolves one process-wide registry using double-checked locking. The first caller
 * reflectively calls a static getEmptyRegistry on the class held by FullRegistryClassHolder. It
 * falls back to EMPTY_REGISTRY when that class is null, the call throws, or the result is null.
 * The result is cached in the volatile instance field and returned to every later caller.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryHolder {
    public static volatile ExtensionRegistryHolder instance;
    public static final ExtensionRegistryHolder EMPTY_REGISTRY = new ExtensionRegistryHolder();
    public final Map extensions = Collections.EMPTY_MAP;

    public static ExtensionRegistryHolder getInstance() {
        SchemaCache schemaCache = SchemaCache.INSTANCE;
        ExtensionRegistryHolder current = instance;
        // The fast path reads the volatile field once. The lock is taken only while the field is
        // still null.
        if (current == null) {
            ExtensionRegistryHolder result;
            synchronized (ExtensionRegistryHolder.class) {
                // Re-reading under the lock means a thread that lost the race returns the value
                // the winner stored.
                result = instance;
                if (result == null) {
                    Class cls = FullRegistryClassHolder.fullRegistryClass;
                    result = null;
                    if (cls != null) {
                        try {
                            result = (ExtensionRegistryHolder) cls.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                        } catch (Exception unused) {
                            // Falls back to the empty registry below.
                        }
                    }
                    if (result == null) {
                        result = EMPTY_REGISTRY;
                    }
                    instance = result;
                }
            }
            return result;
        }
        return current;
    }
}
