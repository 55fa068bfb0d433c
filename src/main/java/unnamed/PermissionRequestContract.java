/*
 * One contract class serves both screens, switching on kind in each method, and any kind other
 * than 0 takes the install-setting path. On that path createIntent must run before parseResult,
 * because it keeps the context the result check needs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Map;

/**
 * The permission screens a download may need, by kind. Kind 1: the "install unknown apps" setting
 * of this app (input: the package name); the result is whether the app may now install packages.
 * Kind 0: the runtime permissions a page download needs (input: their names); the result is
 * whether all were granted.
 */
public final class PermissionRequestContract<I> extends ActivityResultContract<I, Boolean> {
    private final int kind;
    private Context context;

    public PermissionRequestContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, I input) {
        if (kind == 0) {
            return new ActivityResultContracts.RequestMultiplePermissions().createIntent(context, (String[]) input);
        }
        String packageName = (String) input;
        this.context = context;
        return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + packageName));
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        if (kind == 0) {
            Map<String, Boolean> granted = new ActivityResultContracts.RequestMultiplePermissions().parseResult(resultCode, intent);
            // An empty map, as when the request is cancelled, counts as not granted, and a single
            // denial makes the whole answer false.
            return !granted.isEmpty() && !granted.containsValue(false);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Before Android O there is no per-app install setting, so the answer is always yes.
            return true;
        }
        // The result code is ignored; the package manager's current state decides.
        return context != null && context.getPackageManager().canRequestPackageInstalls();
    }
}
