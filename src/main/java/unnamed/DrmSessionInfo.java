/*
 * Holds a UUID, a byte array and a persistence flag, and works out once, when the class loads,
 * whether the device is one of two Amazon models.
 */
package unnamed;

import android.os.Build;

import java.util.UUID;

public final class DrmSessionInfo {

    // True only on the Amazon AFTM and AFTB models.
    public static final boolean isFireTvStick;

    static {
        boolean flag = false;
        if ("Amazon".equals(Build.MANUFACTURER) &&
                ("AFTM".equals(Build.MODEL) || "AFTB".equals(Build.MODEL))) {
            flag = true;
        }
        isFireTvStick = flag;
    }

    public final UUID uuid;
    /**
     * The array is stored by reference and not copied, so later changes made by the caller show
     * through.
     */
    public final byte[] data;
    public final boolean persistent;

    public DrmSessionInfo(UUID uuid, byte[] data, boolean persistent) {
        this.uuid = uuid;
        this.data = data;
        this.persistent = persistent;
    }
}
