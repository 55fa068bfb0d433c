/*
 * A protocol-buffer style message with a parse entry point and a dispatch hook. parseFrom makes a
 * fresh instance from the shared default, merges the stream's fields into it through the schema
 * for its class, freezes it, and checks initialization before returning it. dispatch answers
 * numbered requests from the base class with the initialization flag, layout info, a new instance,
 * a wrapper built on the default, the default itself, or a lazily created shared parser. The
 * static block creates the default and registers it with CacheConfig2 by class.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzafy;

import java.io.IOException;
import java.io.InputStream;

public final class ConfigMessage4 extends CacheConfig2 {
    private static final ConfigMessage4 defaultInstance;
    private static volatile ProtoParser parser;
    private int bitField;
    private int count;
    private boolean enabled;
    private ProtoList items;
    private boolean active;
    private String name;
    private boolean verified;
    private boolean locked;

    /**
     * Errors are normalized to zzaeh. A zzaeh with its flag a set is rewrapped in a new zzaeh. An
     * IOException or RuntimeException whose cause is a zzaeh rethrows that cause. Other
     * IOExceptions are wrapped. A zzafy is converted through its a() method.
     */
    public static ConfigMessage4 parseFrom(InputStream stream, ExtensionLookup registry) throws zzaeh {
        CacheConfig2 defaultMessage = ConfigMessage4.defaultInstance;
        CodedReader reader = CodedReader.fromStream(stream, 4096);
        CacheConfig2 parsed = defaultMessage.newInstance();
        try {
            ProtoSchema schema = SchemaCache.INSTANCE.schemaFor(parsed.getClass());
            // Reuses the reader's existing adapter when it has one, otherwise wraps the reader in
            // a new one.
            ReaderAdapter adapter = (ReaderAdapter) reader.adapter;
            schema.mergeFrom(parsed, adapter == null ? new ReaderAdapter(reader) : adapter, registry);
            schema.makeImmutable(parsed);
        } catch (zzaeh e) {
            if (e.a) {
                throw new zzaeh(e.getMessage(), e);
            }
            throw e;
        } catch (zzafy e) {
            throw e.a();
        } catch (IOException e) {
            if (e.getCause() instanceof zzaeh) {
                throw (zzaeh) e.getCause();
            }
            throw new zzaeh(e.getMessage(), e);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof zzaeh) {
                throw (zzaeh) e.getCause();
            }
            throw e;
        }
        CacheConfig2.checkInitialized(parsed);
        return (ConfigMessage4) parsed;
    }

    @Override
    public final Object dispatch(int type) {
        // Subtracting one maps type 1 to case 0; type 2, types of 8 or more, and types of 0 or
        // less fall to default.
        switch (type - 1) {
            case 0: return (byte) 1;
            case 2: return new RawMessageInfo2(
                    defaultInstance,
                    "",
                    new Object[]{
                            "", "", "", "", "", ValueVerifier.INSTANCE, "", "", ""
                    });
            case 3: return new ConfigMessage4();
            case 4: return new SavedStateViewModelWrapper(defaultInstance);
            case 5: return defaultInstance;
            case 6: {
                // The volatile field is read once into a local and checked again under the class
                // lock, so concurrent first callers share one parser.
                ProtoParser p = parser;
                if (p == null) {
                    synchronized (ConfigMessage4.class) {
                        p = parser;
                        if (p == null) {
                            p = new DefaultInstanceParser(defaultInstance);
                            parser = p;
                        }
                    }
                }
                return p;
            }
            default: throw null;
        }
    }

    static {
        defaultInstance = new ConfigMessage4();
        CacheConfig2.registerDefault(ConfigMessage4.class, defaultInstance);
    }

    /**
     * Starting with an empty name and the shared empty list means unset fields never read as null.
     */
    public ConfigMessage4() {
        name = "";
        items = ProtoArrayList.EMPTY;
    }

    public final String getName() {
        return name;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
