package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.File;

/**
 * The members of BundleHelper that nothing calls and that lean on obfuscated Firebase component,
 * Crashlytics and data-transport internals the build lacks (kz2, ip2, ot3, a03, nh, the Crashlytics
 * logger, TransportRegistrar); kept here, out of the build.
 */
public abstract class BundleHelperLibraryCases {
    public final int type;

    public BundleHelperLibraryCases(b73 source) {
        this.type = 15;
    }

    /**
     * Always ends in ClassCastException after reading the provider's value. A null value throws
     * NullPointerException first.
     */
    @Override
    public void c(ip2 provider) {
        provider.get().getClass();
        throw new ClassCastException();
    }

    public void d(Object obj) {
        ((a03) obj).b.release();
    }

    @Override
    public Object createComponent(ComponentRegistry2 container) {
        switch (this.type) {
            // Types 27 and 28 pick their own registrar. Every other type uses
            // TransportRegistrar.a.
            case 28:
                return TransportRegistrar.b(container);
            case 27:
                return TransportRegistrar.c(container);
            default:
                return TransportRegistrar.a(container);
        }
    }

    @Override
    public Object then(Task task) {
        // On success the queued report's file is deleted. A failed delete is only logged, and the
        // result is still true.
        if (task.isSuccessful()) {
            nh report = (nh) task.getResult();
            a logger = a.w;
            logger.r("Crashlytics report successfully enqueued to DataTransport: " + report.b);
            File file = report.c;
            if (file.delete()) {
                logger.r("Deleted report file: " + file.getPath());
            } else {
                logger.F("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            return true;
        }
            // On failure the task's exception is logged and the result is false.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            return false;
        }
}
