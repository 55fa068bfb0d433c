/*
 * Groups unrelated callback bodies on one class: a component factory chosen by type, a task
 * continuation that tidies up after a report is enqueued, and a database function that lists
 * transport contexts. They share no state but type, which the constructor fixes at 15 whatever
 * source it is given.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.File;
import java.util.ArrayList;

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

    public void c(ip2 provider) {
        provider.get().getClass();
        throw new ClassCastException();
    }

    public void d(Object obj) {
        ((a03) obj).b.release();
    }

    /**
     * With type 15 neither 28 nor 27 matches, so TransportRegistrar.a builds the component.
     */
    public Object createComponent(ComponentRegistry2 container) {
        switch (this.type) {
            case 28:
                return TransportRegistrar.b(container);
            case 27:
                return TransportRegistrar.c(container);
            default:
                return TransportRegistrar.a(container);
        }
    }

    /**
     * Returns true once an enqueued report's file has been handled, whether or not the delete
     * worked, and false, logging the task's exception, when enqueueing failed.
     */
    public Object then(Task task) {
        if (task.isSuccessful()) {
            nh report = (nh) task.getResult();
            a logger = a.w;
            logger.r("Crashlytics report successfully enqueued to DataTransport: " + report.b);
            File file = report.c;
            // The file is deleted only after a successful enqueue; the failure branch leaves it in
            // place.
            if (file.delete()) {
                logger.r("Deleted report file: " + file.getPath());
            } else {
                logger.F("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            return true;
        }
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            return false;
        }

    public Object apply(Object obj) {
        // The join keeps only contexts that have at least one event, and distinct gives each such
        // context one row.
        Cursor cursor = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList arrayList = new ArrayList();
            Cursor cursor2 = (Cursor) cursor;
            while (cursor2.moveToNext()) {
                ac builder = dk.a();
                builder.E(cursor2.getString(1));
                builder.d = fn2.b(cursor2.getInt(2));
                String string = cursor2.getString(3);
                // A null extras column stays null instead of being decoded.
                builder.c = string == null ? null : Base64.decode(string, 0);
                arrayList.add(builder.f());
            }
            return arrayList;
        } finally {
            // Runs in finally, so the cursor is closed even if building a row throws.
            cursor.close();
        }
    }
}
