// Library-internal cases split off from ServiceHub (copies of Firebase sessions and measurement,
// protobuf, datastore and Glide internals); the app builds against the real library, so this copy stays out.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.datastore.core.CorruptionException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Set;

/**
 * One class serves many single-method interfaces. Only createComponent, convert and provideValue
 * switch on type; every other method behaves the same whatever type the instance was built with.
 */
public class ServiceHubLibraryCases implements CoroutineKey, Transformer, MessageInfoProvider, ValueChangeListener, BitmapPool, Converter, AsyncResult2, Decoder, ListFactory, Serializer, MemoryListener, BindingFactory, ComponentFactory2, ValueProvider {
    /**
     * Fixed by the constructor. A value with no case in a switch falls to that switch's default.
     */
    public final int type;

    public ServiceHubLibraryCases(int type) {
        this.type = type;
    }

    /**
     * These are built once when the class loads and shared by every user of these fields. Each
     * carries the type number it is named for.
     */
    public static final ServiceHub TYPE_4 = new ServiceHub(4);
    /**
     * getEmptyConfig returns this one object every time, so all five fields are null and reference
     * checks always see the same instance.
     */
    public static final SessionConfigs EMPTY_CONFIG = new SessionConfigs(null, null, null, null, null);
    public static ServiceHub cachedInstance = null;
    public static final ServiceHub TYPE_24 = new ServiceHub(24);
    public static final ServiceHub TYPE_25 = new ServiceHub(25);
    public static final ServiceHub TYPE_27 = new ServiceHub(27);
    public static final ServiceHub TYPE_28 = new ServiceHub(28);
    public static final ServiceHub TYPE_1 = new ServiceHub(1);
    public static final ServiceHub TYPE_2 = new ServiceHub(2);
    public static final ServiceHub TYPE_3 = new ServiceHub(3);


    /**
     * Peeks at the next 10 bytes without consuming them. With fewer than 10 left it returns a
     * plain hub of type 19. A matching signature yields SniffedHub instead.
     */
    public static ServiceHub sniffFormat(ByteReader in) {
        // Only the bytes between position and limit count. With exactly 10 left, the peek goes
        // ahead.
        if (in.limit - in.position < 10) {
            return new ServiceHub(19);
        } else {
            // Relative to the start, bytes 0–1 are skipped and bytes 2–5 are read and dropped.
            // Only the int at bytes 6–9 is compared.
            in.skip(2);
            in.readInt();
            int sig = in.readInt();
            // The rewind must equal the bytes read: 2 skipped + 4 + 4 = 10.
            in.position -= 10;
            // On either branch the reader ends where it started.
            if (sig == 1635148611) {
                return new SniffedHub(19);
            } else {
                return new ServiceHub(19);
            }
        }
    }


    @Override
    public void onStateChanged(FilterMenu menu, boolean enable) {
    }

    @Override
    public Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        // A new bitmap is made on every call and nothing is pooled; obtainDirtyBitmap does the
        // same.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public boolean canHandle(FilterMenu menu) {
        return false;
    }

    @Override
    public Object getEmptyConfig() {
        return EMPTY_CONFIG;
    }

    @Override
    public void releaseBitmap(Bitmap bitmap) {
        // Recycles at once, so callers must not touch the bitmap afterwards.
        bitmap.recycle();
    }

    @Override
    public RequestManager createRequestManager(Glide glide, LifecycleHost lifecycleHost, TreeNode treeNode, Context context) {
        return new RequestManager(glide, lifecycleHost, treeNode, context);
    }

    @Override
    public Bitmap obtainDirtyBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void encode(Object t, NonClosingFileStream os) throws IOException {
        SessionConfigs configs = (SessionConfigs)t;
        // The cast throws ClassCastException for anything but SessionConfigs. The JSON text
        // becomes UTF-8 bytes, the same encoding readFrom decodes.
        byte[] bytes = JsonFormat.INSTANCE.encodeToString(SessionConfigs.Companion.serializer(), configs).getBytes(CharsetConstants.UTF_8);
        // Called only for its effect: getClass on a null reference throws NullPointerException.
        bytes.getClass();
        os.fileStream.write(bytes);
    }

    @Override
    public void reset(Object object) {
    }

    @Override
    public Object create() {
        // Each call hands out a fresh PooledResource, and reset leaves returned objects as they
        // are.
        return new PooledResource();
    }

    /**
     * Consumes everything between position and limit. With nothing left, no read is made.
     */
    public void readRemaining(ByteReader in) {
        int amount = in.limit - in.position;
        // The array is local and not returned, so the only lasting effect is that the reader ends
        // at its limit.
        byte[] buf = new byte[amount];
        if (amount > 0) {
            in.readBytes(amount, buf);
        }

    }

    @Override
    public Object createComponent(ElementStack componentAttachingHolder) {
        // 24 builds the analytics connector, 26 wraps the set of Ip2Holder components, and every
        // other type yields a SingletonComponent.
        switch (this.type) {
            case 24:
                return AnalyticsConnectorRegistrar.zza(componentAttachingHolder);
            case 26:
                // Type 26 asks the holder for the set under the Ip2Holder key and hands that set
                // to the wrapper as it is.
                Set set = componentAttachingHolder.setOf(CacheKeyPart.of(Ip2Holder.class));
                return new OpenHelderWrapper(set);
            default:
                // Any type but 24 and 26, including 0 or negative values, takes this branch and
                // needs ComponentType in the holder.
                return new SingletonComponent(componentAttachingHolder.get(ComponentType.class));
        }
    }

    @Override
    public WeakBindingListener createBinding(androidx.databinding.ViewDataBinding db, int viewId, ReferenceQueue referenceQueue) {
        // Only the new entry's listener is returned to the caller.
        memoryEntry memoryentry = new memoryEntry(db, viewId, referenceQueue);
        return memoryentry.listener;
    }


    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        // Traces over 1024 frames keep the first 512 and last 512. For 3000 frames that keeps
        // 0–511 and 2488–2999.
        if (stackTrace.length <= 1024)
            return stackTrace;

        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(stackTrace, 0, trimmed, 0, 512);
        // The tail copy starts at length minus 512, so it always ends at the last frame. A trace
        // of exactly 1024 frames never reaches this copy.
        System.arraycopy(stackTrace, stackTrace.length - 512, trimmed, 512, 512);
        return trimmed;
    }

    @Override
    public void close() {
    }

    @Override
    public boolean isSupported(Class clazz) {
        // Only GeneratedMessage subclasses are supported. createInfo applies the same test.
        return GeneratedMessage.class.isAssignableFrom(clazz);
    }

    @Override
    public RawMessageInfo2 createInfo(Class messageType) {
        if (GeneratedMessage.class.isAssignableFrom(messageType)) {
            try {
                // Any exception from forClass, getInfo or the RawMessageInfo2 cast lands in the
                // catch below.
                return (RawMessageInfo2) GeneratedMessage.forClass(messageType.asSubclass(GeneratedMessage.class))
                        .getInfo(3);
            } catch (Exception e) {
                // Reflection failures are reported with the message class name.
                RuntimeErrors.rethrow("Unable to get message info for ".concat(messageType.getName()), e);
                return null;
            }
        }

        // A caller that checks isSupported first never reaches this failure.
        ArgumentChecks.fail("Unsupported message type: ".concat(messageType.getName()));
        return null;
    }

    @Override
    public Object readFrom(FileInputStream input) throws CorruptionException {
        // Every exception from reading or decoding becomes a CorruptionException, with the
        // original kept as its cause.
        try {
            JsonFormat jsonFormat = JsonFormat.INSTANCE;
            // The whole file is read before decoding. new String replaces malformed UTF-8 instead
            // of throwing, so bad bytes surface as a parse error.
            byte[] readBytes = Preconditions.readAllBytes(input);
            String instanceOrThrow = new String(readBytes, CharsetConstants.UTF_8);
            // A null-check call, as in encode.
            jsonFormat.getClass();
            return (Object) (SessionConfigs) jsonFormat.decodeFromString(SessionConfigs.Companion.serializer(), instanceOrThrow);
        } catch (Exception exception) {
            throw new CorruptionException("Cannot parse session configs", exception);
        }
    }

    @Override
    public void onTrimMemory(int i) {
    }

    @Override
    public Object parse(Uri uri, ResponseStream responseStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(responseStream));
        // Only the first line is parsed. An empty stream passes null to parseLine.
        String readLine = bufferedReader.readLine();
        // Any further lines in the stream are left unread.
        return BuildInfo.parseLine(readLine);
    }


    @Override
    public NodeFactory convert(ConvertInput glideContext2) {
        // Type 7 uses the file/object loader. Others delegate to the registered GlideUrl →
        // InputStream loader.
        switch (this.type) {
            case 7:
                // Type 7 builds its loader without looking at glideContext2.
                FileOrObjectLoader nodeLoader = new FileOrObjectLoader(1);
                return nodeLoader;
            default:
                // glideContext2.build is asked for the loader from GlideUrl to InputStream, and
                // the new NodeLoader wraps it.
                NodeLoader nodeLoader2 = new NodeLoader(glideContext2.build(GlideUrl.class, InputStream.class), 1);
                return nodeLoader2;
        }
    }

    @Override
    public Object provideValue() {
        // Defaults: 25 is "_f,_v,_cmp". 27 is 21600000 ms = 6 hours. Otherwise 43200000 ms = 12
        // hours.
        switch (this.type) {
            // Each branch returns a boxed value: a String for 25 and a Long otherwise, so the
            // caller's cast must match the type.
            case 25:
                List list = ConfigFlags.values;
                FlagsRegistry.INSTANCE.get();
                return (String) FlagDefaults.defaultSettings.getString(14, "measurement.edpb.events_cached_in_no_data_mode", "_f,_v,_cmp").get();
            case 27:
                List list2 = ConfigFlags.values;
                FlagsRegistry.INSTANCE.get();
                return (Long) FlagDefaults.defaultSettings.getLong(43, 21600000L, "measurement.sgtm.batch.retry_max_wait").get();
            default:
                List list3 = ConfigFlags.values;
                FlagsRegistry.INSTANCE.get();
                return (Long) FlagDefaults.defaultSettings.getLong(63, 43200000L, "measurement.upload.backoff_period").get();

        }
    }
}
