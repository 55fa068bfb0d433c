/*
 * Runs, as a Callable, one lookup in another package's preferences through a context created for
 * that package; the result is the key's value, or "" when the key is absent.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Reads the device tag another installed app keeps in its "device" store under the key this app
 * uses; answers "" when that app's store can't be read.
 */
public final class QueryTask implements Callable<String> {
    public final String packageName;
    public final int kind;

    public QueryTask(String packageName, int kind) {
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public String call() throws Exception {
        // Flags 0 loads none of the other package's code; a package that isn't installed makes
        // this throw, and call passes the exception on.
        Context other = AppGlobals.getApplication().createPackageContext(packageName, 0);
        return other.getSharedPreferences("device", Context.MODE_PRIVATE).getString("device_id_bhgod", "");
    }
}
