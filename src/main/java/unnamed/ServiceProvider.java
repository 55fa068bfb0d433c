/*
 * Provider whose get result depends on kind. Kind 0 looks up the application info of the
 * "com.google.android.gms" package through the registry's context. Any other kind wraps a
 * ScheduledRefresher around the registry's provider. Each call builds a new result object.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Objects;

public final class ServiceProvider implements Provider3 {
    public final int kind;
    public final ComponentRegistry2 params;

    public ServiceProvider(ComponentRegistry2 registry, int kind) {
        super();
        this.kind = kind;
        this.params = registry;
    }

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0: {
                Context context = (Context)this.params.context;
                try {
                    ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.google.android.gms", 0);
                    Objects.requireNonNull(applicationInfo);
                    return new ResultWrapper3(applicationInfo);
                }
                catch(PackageManager.NameNotFoundException e) {
                    // A missing package yields the shared EmptyResult.instance instead of an
                    // exception.
                    return EmptyResult.instance;
                }
            }
            default: {
                return new ResultWrapper3(new ScheduledRefresher(((Provider3)this.params.provider)));
            }
        }
    }
}
