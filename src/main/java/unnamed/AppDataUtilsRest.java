/*
 * Bundles several unrelated interface implementations into one abstract class. Where a method has
 * more than one case, it picks the case by the public int type field. The constructor fixes type
 * at 18, so transformResponse buffers an OkHttp body and provideValue returns the window-interval
 * flag. The DRM methods do nothing, return fixed values or throw, so only harmless queries such as
 * the session count succeed. Two static helpers handle protocol-buffer unknown fields:
 * getOrCreateUnknownFields gives a message its own writable store, and parseUnknownField reads one
 * tagged field into such a store, recursing into groups.
 */
package unnamed;

import android.media.MediaDrmException;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * The members of AppDataUtils that nothing calls and that lean on classes the build lacks (a
 * protocol-buffer runtime's unknown-field store and wire reader, library internals); kept here,
 * out of the build. Also the library-internal cases nothing calls through an AppDataUtils (a dummy
 * DRM, Retrofit's buffering/to-string converters, a Glide URL loader factory, a databinding weak
 * listener, Firebase measurement flags), with the interfaces only they implement.
 */
public abstract class AppDataUtilsRest implements Converter, MediaDrmApi, MessageListener, ComponentFactory2, BindingFactory, ElementFactory, ValueProvider {
    // The AppDataUtils type these members switch on.
    public int type;

    /**
     * The settings are ignored and type is fixed at 18, which takes the default branch in
     * transformResponse and provideValue.
     */
    public AppDataUtilsRest(ConverterSettings settings) {
        // Settings is never read, so instances built from different settings behave alike; type is
        // public, so only a later write to it reaches the other switch branches.
        this.type = 18;
    }

    @Override
    public void reset() {
    }

    @Override
    public Map queryKeyStatus(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public String getId() {
        // Returns null, so a caller that uses the id as a key or label must handle its absence.
        return null;
    }

    @Override
    public Object transformResponse(Object rawResponse) throws IOException {
        // Type 0 returns the object's text. Every other type reads the whole body into memory and
        // returns a copy that stays readable after the original is closed. The original is closed
        // even if reading fails.
        switch (this.type) {
            case 0:
                // Type 0 casts nothing, so any object is accepted here. The default branch
                // requires a ResponseBody and throws ClassCastException for anything else.
                return rawResponse.toString();
            default:
                ResponseBody responseBody = (ResponseBody) rawResponse;
                try {
                    Buffer buffer = new Buffer();
                    // The body's source is fully drained at this step, so the stream is already at
                    // its end when the finally block closes it.
                    responseBody.source().readAll(buffer);
                    // The copy reuses the original's content type and reported content length
                    // rather than the buffer's measured size.
                    return ResponseBody.create(buffer, responseBody.contentType(), responseBody.contentLength());
                } finally {
                    responseBody.close();
                }
        }
    }

    @Override
    public CryptoSettings cryptoConfig() {
        throw new IllegalStateException();
    }
    @Override
    public DrmSessionInfo getKeyRequest(byte[] bArr) {
        throw new IllegalStateException();
    }

    @Override
    public byte[] provideProvisionRequest() throws MediaDrmException {
        // Provisioning always fails with this exception; most other DRM calls throw
        // IllegalStateException.
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }
    @Override
    public Object create(ElementStack elementStack) {
        // Each call returns a new ElementEntry; the given stack is not read.
        return new ElementEntry();
    }
    @Override
    public void restoreKeys(byte[] sessionId, byte[] bArr2) {
        throw new IllegalStateException();
    }

    @Override
    public void closeSession(byte[] bArr) {
    }

    @Override
    public byte[] provideKeyResponse(byte[] bArr, byte[] bArr2) {
        throw new IllegalStateException();
    }

    @Override
    public BindingListener createBinding(androidx.databinding.ViewDataBinding binding, int i, ReferenceQueue referenceQueue) {
        // The holder exists only to produce its listener field, which is cast to BindingListener;
        // the holder itself is not kept here.
        return (BindingListener) new BindingListenerHolder(binding, i, referenceQueue).listener;
    }
    /**
     * Does nothing, so the given listener is never stored or called.
     */
    public void setOnEventListener(DefaultProvider2 onEventListener) {
    }

    @Override
    public void provideProvisionResponse(byte[] bArr) {
        throw new IllegalStateException();
    }

    @Override
    public DataBlob getKeyRequestWithParams(byte[] bArr, List list, int i, HashMap hashMap) {
        throw new IllegalStateException();
    }
    @Override
    public void release() {
    }

    @Override
    public int getMaxSessionCount() {
        // A fixed count of 1 is reported; nothing here tracks open sessions.
        return 1;
    }

    /**
     * Incoming messages are ignored.
     */
    @Override
    public void onMessage(long j, String str) {
    }

    @Override
    public b62 convert(ConvertInput input) {
        // Asks input.build for the o91-to-InputStream entry and wraps the result in bw3; input
        // itself is not stored.
        return new bw3(input.build(o91.class, InputStream.class));
    }

    @Override
    public boolean requiresSecureDecoder(String str, byte[] bArr) {
        throw new IllegalStateException();
    }
    @Override
    public Object provideValue() {
        // 26 returns the default value, 27 the upload URL and 28 the retry count. Any other type,
        // including 29, returns the window interval in ms (3600000 is one hour).
        switch (this.type) {
            case 26:
                List list = FlagRegistry.ENTRIES;
                DefaultConfigs defaults = (DefaultConfigs) DefaultsSingletonProvider.INSTANCE.supplier.value;
                return (String) DefaultConfigs.DEFAULT_FIRST.get();
            case 27:
                List list2 = FlagRegistry.ENTRIES;
                UploadFlagsHolder.SUPPLIER.get();
                // The flag is created anew on every call, with the same number, name and fallback
                // string each time.
                return (String) UploadFlags.FACTORY.createString(78, "measurement.upload.url", "https://app-measurement.com/a").get();
            case 28:
                List list3 = FlagRegistry.ENTRIES;
                UploadFlagsHolder.SUPPLIER.get();
                // The long is narrowed to int, so values beyond the int range would wrap.
                return (int) ((Long) UploadFlags.FACTORY.createLong(42, 10L, "measurement.sgtm.batch.retry_max_count").get()).longValue();
            default:
                List list4 = FlagRegistry.ENTRIES;
                UploadFlagsHolder.SUPPLIER.get();
                // Unlike case 28, the Long is returned boxed as it is, so this branch yields a
                // Long while case 28 yields an Integer. With the fallback value, a caller receives
                // 3600000L.
                return (Long) UploadFlags.FACTORY.createLong(79, 3600000L, "measurement.upload.window_interval").get();
        }
    }


    // Replaces the shared empty instance with a fresh one stored on the message.
    public static UnknownFieldStore getOrCreateUnknownFields(Object msg) {
        // The cast throws ClassCastException for anything but an xi4, so msg must be that message
        // type.
        xi4 message = (xi4) msg;
        UnknownFieldStore fields = message.zzc;
        // Identity check: the shared default is never written to, because writing to it would add
        // fields to every message that shares it.
        if (fields == UnknownFieldStore.DEFAULT_INSTANCE) {
            // The new store is written back to zzc before returning, so a second call on the same
            // message returns this instance instead of creating another.
            fields = UnknownFieldStore.create();
            message.zzc = fields;
        }
        return fields;
    }

    // Reads one field by its wire type into the given store; groups are read recursively.
    public static boolean parseUnknownField(int depth, WireReader reader, Object fields) throws IOException {
        ByteInput input = (ByteInput) reader.input;
        // The tag packs the field number and the wire type: tag 26 is field 3 (26 >>> 3) with wire
        // type 2 (26 & 7).
        int i = reader.tag;
        int i2 = i >>> 3;
        int i3 = i & 7;
        // Each branch stores the value under a rebuilt tag, (field number << 3) | wire type, which
        // equals the original tag. For tag 8 (field 1, varint) the key is 1 << 3 = 8.
        if (i3 == 0) {
            reader.requireWireType(0);
            // The varint is read as 64 bits and boxed as Long, so even a 32-bit field is stored as
            // a Long.
            long varint = input.readInt64();
            ((UnknownFieldStore) fields).storeField(i2 << 3, Long.valueOf(varint));
            return true;
        } else if (i3 == 1) {
            reader.requireWireType(1);
            long fixed64 = input.readFixed64();
            ((UnknownFieldStore) fields).storeField((i2 << 3) | 1, Long.valueOf(fixed64));
            return true;
        } else if (i3 == 2) {
            // Length-delimited data is kept as raw bytes without further parsing, so strings and
            // nested messages look alike in the store.
            nh4 bytes = reader.readBytes();
            ((UnknownFieldStore) fields).storeField((i2 << 3) | 2, bytes);
            return true;
        } else if (i3 == 3) {
            UnknownFieldStore group = UnknownFieldStore.create();
            // i4 is the field number moved back into tag position with wire type 0. For field 5,
            // i4 is 40, so the group is stored under 43 and its end tag must be 44.
            int i4 = i2 << 3;
            int i5 = depth + 1;
            // Group nesting is limited: depth + 1 must stay below 100, and deeper input is
            // reported as invalid.
            if (i5 < 100) {
                // Reads group members until the input ends or a call returns false, which a nested
                // end-group tag causes.
                while (reader.getFieldNumber() != Integer.MAX_VALUE && parseUnknownField(i5, reader, group)) {
                }
                // The end tag must carry the same field number: field 3 opens with tag 27 and must
                // close with tag 28.
                if ((4 | i4) == reader.tag) {
                    // The group is frozen before it is stored, so it is not changed after parsing.
                    if (group.isMutable) {
                        group.isMutable = false;
                    }
                    ((UnknownFieldStore) fields).storeField(i4 | 3, group);
                    return true;
                }
                NoSuchElementReporter.reportInvalidMessage("Protocol message end-group tag did not match expected tag.");
                // Returning false stops the caller's loop, and the group is not stored.
                return false;
            }
            NoSuchElementReporter.reportInvalidMessage("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            return false;
        } else if (i3 == 4) {
            // Inside a group an end tag only stops the loop; at depth 0 there is no open group, so
            // it is an error.
            if (depth != 0) {
                // This false return ends the enclosing group's loop. The caller then compares
                // reader.tag, which still holds this end tag, against the expected end tag.
                return false;
            }
            NoSuchElementReporter.reportInvalidMessage("Protocol message end-group tag did not match expected tag.");
            return false;
        } else if (i3 != 5) {
            // Wire types 6 and 7 land here, because the three low bits can hold 0 to 7 and only 0
            // to 5 are handled.
            NoSuchElementReporter.reportInvalidWireType();
            return false;
        } else {
            reader.requireWireType(5);
            // The 32-bit value is boxed as an Integer, unlike the Long used for the varint and
            // 64-bit cases.
            int x = input.readFixed32();
            ((UnknownFieldStore) fields).storeField((i2 << 3) | 5, Integer.valueOf(x));
            return true;
        }
    }
}
