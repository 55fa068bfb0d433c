/*
 * Sets up one optional module for a context. At construction it records the package name and app
 * version, then submits two background tasks through TaskExecutor, one wrapping this manager and
 * one wrapping the listener. It then looks up the module's remote version. Only names present in
 * the static moduleNames map get a lookup, and any other name gives -1.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Objects;

public final class OptionalModuleManager {
    public static LogClient logClient;
    public static final ModuleMap moduleNames;
    public final HashMap cache = new HashMap<>();
    public final String packageName;
    public final String appVersion;
    public final ModuleListener listener;
    public final ModuleConfig config;
    public final String moduleName;
    public final Task initTask;
    public final Task listenerTask;
    public final int moduleVersion;

    static {
        // The first element is the module name accepted by the constructor, and the second is the
        // package name passed to getRemoteVersion for it.
        Object[] entries = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        Objects.requireNonNull(entries[0]);
        Objects.requireNonNull(entries[1]);
        moduleNames = new ModuleMap(entries);
    }

    public OptionalModuleManager(Context context, ModuleListener listener, ModuleConfig config, String moduleName) {
        new HashMap<>();
        packageName = context.getPackageName();
        appVersion = AppVersionUtil.get(context);
        this.listener = listener;
        this.config = config;
        ModuleInit.ensureInitialized();
        this.moduleName = moduleName;
        TaskExecutor executor = TaskExecutor.getInstance();
        ModuleCallable moduleCallable = new ModuleCallable(this, 6);
        Objects.requireNonNull(executor);
        initTask = TaskExecutor.submit(moduleCallable);
        TaskExecutor listenerExecutor = TaskExecutor.getInstance();
        Objects.requireNonNull(listener);
        ListenerCallable listenerCallable = new ListenerCallable(listener, 0);
        Objects.requireNonNull(listenerExecutor);
        listenerTask = TaskExecutor.submit(listenerCallable);
        ModuleMap names = moduleNames;
        moduleVersion = names.containsKey(moduleName) ? ModuleVersions.getRemoteVersion(context, (String) names.get(moduleName), false) : -1;
    }
}
