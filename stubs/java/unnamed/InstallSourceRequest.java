package unnamed;

import android.util.Log;

/** Stands in for the ad SDK's install-source request: the answer is only logged (null: unknown). */
public final class InstallSourceRequest {

    public static void onResult(Object service) {
        Log.v("InstallSourceProviderImpl", "install source service: " + service);
    }
}
