/*
 * Abstract base whose single store field changes role with kind: the int constructor creates a
 * case-insensitive TreeMap for 4, a HashMap for 5, a ConcurrentHashMap for 12, nothing for 8, and
 * a deque with initial capacity 20 for any other kind, while the other constructors take the store
 * from the caller. Each concrete method casts store to the type it needs, so it works only on an
 * instance whose kind set up that type; otherwise the cast fails. The map methods build values
 * through the abstract create and createValue, and the remaining abstract methods cover typed
 * memory access, cipher parameters and clearing.
 */
package unnamed;

import android.content.Context;

import com.ralsadex.ff.component.oversea.CmpConfigParams;
import com.ralsadex.ff.component.overseabase.base.util.BasicParameters;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseahttp.http.HttpRequester;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MemoryAccessor implements PolicyConfig, Converter, ValueSource, Accessor {

    public Object store;
    public final int kind;

    public MemoryAccessor(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.store = new HashMap();
                break;
            case 4:
                // Keys compare without regard to case, so getString("ACCEPT") finds a value put
                // under "accept".
                this.store = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
                break;
            case 8:
                break;
            case 12:
                this.store = new ConcurrentHashMap<>();
                break;
            default:
                // 20 is only the initial capacity; enqueue is what enforces the limit of 20
                // entries.
                this.store = new ArrayDeque<>(20);
        }
    }

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public VideoConverter getVideoConverter() {
        throw null;
    }

    @Override
    public ServiceHub getServiceHub() {
        throw null;
    }

    @Override
    public EnvironmentInfo getEnvironmentInfo() {
        throw null;
    }

    @Override
    public UploadQueue getUploadQueue() {
        throw null;
    }

    @Override
    public boolean isConstant() {
        List arr = (List) this.store;
        // The result is true for an empty list or for a list of exactly one constant entry; a list
        // with two or more entries is never constant.
        return arr.isEmpty() || arr.size() == 1 && ((Entry) arr.get(0)).isConstant();
    }

    @Override
    public BaseAdapterWrapper convert(ConvertInput convertRequest) {
        // The store must be a FileSource here; it is wrapped in a ModelSourceLoader of kind 2.
        return new ModelSourceLoader((FileSource) this.store, 2);
    }

    public MemoryAccessor(String name, HttpRequester requester) {
        this.kind = 9;
        this.store = requester;
    }

    public Map getEmptyMap() throws GeneralSecurityException {
        return Collections.EMPTY_MAP;
    }

    public abstract void putCipherParams(CipherParams cipher_params) throws GeneralSecurityException;

    public abstract Object createValue();

    public MemoryAccessor(ChunkErrorHandler queue) {
        this.kind = 10;
        PreconditionUtils.checkNotNull(queue);
        this.store = queue;
    }

    public MemoryAccessor(Object store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    public void close() {
        // The queue is detached from the handler before it is closed.
        UploadQueue queue = ((ChunkErrorHandler) store).queue;
        ChunkErrorHandler.detach(queue);
        queue.close();
    }

    public abstract void putByte(Object obj, long j, byte b);

    public abstract float getFloat(Object obj, long j);

    public abstract void putFloat(Object obj, long j, float f);

    public abstract double getDouble(Object obj, long j);

    public abstract void putDouble(Object obj, long j, double d);

    public abstract boolean getBoolean(Object obj, long j);

    public abstract void putBoolean(Object obj, long j, boolean z);

    @Override
    public List getEntries() {
        return (List) this.store;
    }

    public String getString(String str) {
        String str1 = (String) ((TreeMap) this.store).get(str);
        // A missing key, or one mapped to null, yields an empty string rather than null.
        return str1 == null ? "" : str1;
    }

    public void enqueue(PoolEntry entry) {
        ArrayDeque<PoolEntry> array = (ArrayDeque<PoolEntry>) this.store;
        // Once 20 entries are held, further entries are dropped without notice, which keeps the
        // pool bounded.
        if (array.size() < 20) {
            array.offer(entry);
        }
    }

    public void putString(String str, String str1) {
        ((TreeMap<String, String>) this.store).put(str, str1);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                    // For kind 1 the store is a list, and the output looks like values=[a, b], or
                    // is an empty string when the list is empty.
                    StringBuilder sb = new StringBuilder();
                    List values = (List) this.store;
                    if (!values.isEmpty()) {
                        sb.append("values=");
                        sb.append(Arrays.toString(values.toArray()));
                    }
                    return sb.toString();
            default:
                return super.toString();
        }
    }

    public abstract CipherParams transform(CipherParams cipher_params) throws InvalidAlgorithmParameterException, InvalidKeyException;

    public abstract CipherParams generate(ByteString2 byteString2);

    public abstract Object create(Object obj);

    public abstract void clear();

    public abstract void reset();

    public Object getOrCreate(Object key) {
        Object value;
        // Locking the map makes the check and the insert one step, so create runs at most once per
        // key on this instance, even with concurrent callers.
        synchronized ((HashMap) this.store) {
            // Using containsKey rather than a null check means a null value from create stays
            // cached instead of being created again.
            if (!((HashMap) this.store).containsKey(key)) {
                value = create(key);
                ((HashMap) this.store).put(key, value);
            } else {
                value = ((HashMap) this.store).get(key);
            }
        }
        return value;
    }

    public Object getOrCreateWith(CacheKey key, FlavorHelper flavor_helper) {
        Object value = ((ConcurrentHashMap) this.store).get(key);
        if (value != null) {
            return value;
        }
        Object new_value = createValue();
        // Two callers may both create a value; putIfAbsent keeps the first one, and the other
        // caller gets that stored value back while its own is discarded.
        Object old_value = ((ConcurrentHashMap) this.store).putIfAbsent(key, new_value);
        // Only the caller whose value was stored clears the cached-resource-not-available items
        // from the flavor helper.
        if (old_value == null) {
            int len = flavor_helper.getItemCount();
            for (int i = 0; i < len; i++) {
                if (FlavorNames.CACHED_RESOURCE_NOT_AVAILABLE.equals(flavor_helper.getItemAt(i))) {
                    flavor_helper.clearItemAt(i);
                }
            }
            return new_value;
        }
        return old_value;
    }

    public HashMap buildDeviceParams() {
        HashMap map = new HashMap();
        CmpConfigParams instance = (CmpConfigParams) store;
        // With a null store, each config entry is put with a null value rather than left out.
        map.put("deviceMaker", instance != null ? instance.getDeviceMake() : null);
        CmpConfigParams instance2 = (CmpConfigParams) store;
        map.put("deviceId", instance2 != null ? instance2.getDeviceId() : null);
        CmpConfigParams instance3 = (CmpConfigParams) store;
        map.put("zone", instance3 != null ? instance3.getZone() : null);
        CmpConfigParams instance4 = (CmpConfigParams) store;
        map.put("clientType", instance4 != null ? instance4.getClientType() : null);
        Context appContext = GlobalContext.getAppContext();
        String language;
        try {
            // Any failure while reading the locale falls back to an empty language.
            language = appContext.getResources().getConfiguration().locale.getLanguage();
        } catch (Exception e) {
            e.printStackTrace();
            language = "";
        }
        map.put("language", language);
        map.put("appbundle", BasicParameters.get().getPackageName());
        map.put("appMd5", BasicParameters.get().getSignature());
        map.put("sdkVersion", "2.9.06");
        map.put("appVersion", BasicParameters.get().getVersionName());
        return map;
    }
}
