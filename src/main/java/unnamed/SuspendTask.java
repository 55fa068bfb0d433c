/*
 * Fetches the advertising id, then reconciles it with the "device" store. A matching id only
 * rewrites the type, a different one replaces the stored id, and when no id is stored at all a
 * random one is written. It does its work in one call and returns Unit without suspending.
 */
package unnamed;

import android.text.TextUtils;

import com.ralsadex.browser.portal.home.activity.HomePageActivity;

import java.io.IOException;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The launch screen's device-id job: the advertising id becomes the device id when there is one
 * (type "1" same as stored, "3" replaced), else a random id is made once (type "2").
 */
public final class SuspendTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Shared holder: its previous value survives a failed lookup and is then used as the
     * advertising info.
     */
    public final SerializableValue valueHolder;
    public final HomePageActivity activity;

    public SuspendTask(SerializableValue valueHolder, HomePageActivity activity) {
        this.valueHolder = valueHolder;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        try {
            // If the lookup throws, the error is printed and value keeps what it held before, so
            // the stored id is left unchanged.
            valueHolder.value = AdvertisingIdHelper.getAdvertisingIdInfo(activity);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ConfigManager store = ConfigManager.get(activity, "device");
        String storedId = store.getString("device_id");
        // Cast from the holder, so it must hold an AdvertisingIdInfo or null.
        AdvertisingIdInfo advertisingIdInfo = (AdvertisingIdInfo) valueHolder.value;
        if (advertisingIdInfo != null) {
            String id = advertisingIdInfo.id;
            Logger2.logDebug("advertisingIdClient *** " + id);
            if (!TextUtils.isEmpty(id)) {
                // Example: stored "abc" with id "abc" leaves the id and sets type "1"; id "xyz"
                // overwrites it and sets type "3".
                if (id.equals(storedId)) {
                    store.putString("device_id_type", "1");
                } else {
                    store.putString("device_id", id);
                    store.putString("device_id_type", "3");
                }
            }
        }
        // Only when no id is stored yet: 32 hex characters, the random UUID without its dashes.
        if (TextUtils.isEmpty(store.getString("device_id"))) {
            // With no usable advertising id and "abc" already stored, nothing changes, not even
            // the type; only an empty store reaches this point.
            store.putString("device_id", UUID.randomUUID().toString().replace("-", ""));
            store.putString("device_id_type", "2");
        }
        return Unit.INSTANCE;
    }
}
