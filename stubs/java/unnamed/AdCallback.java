package unnamed;

import android.app.Application;

/**
 * Stands in for the ad SDK's entry object that the launch screen creates once: it holds the
 * install-source provider the SDK asks where the app was installed from.
 */
public final class AdCallback {
    public static volatile AdCallback instance;
    public final Object provider;

    public AdCallback(Application application) {
        this.provider = new InstallSourceConnector(application);
    }
}
