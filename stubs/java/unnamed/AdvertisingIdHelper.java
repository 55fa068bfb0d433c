package unnamed;

import android.content.Context;

import java.io.IOException;

/**
 * Stands in for the Play services advertising-id client. This host has no ad-identifier service,
 * so there is never an advertising id: the lookup answers null and the app makes its own device id.
 */
public final class AdvertisingIdHelper {

    public static AdvertisingIdInfo getAdvertisingIdInfo(Context context) throws IOException {
        // Always null; Play services returns info or throws.
        return null;
    }
}
