package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * The permission screens a download may need, by kind. Kind 1: the "install unknown apps" setting
 * of this app (input: the package name); the result is whether the app may now install packages.
 */
public final class PermissionRequestContract extends ActivityResultContract<String, Boolean> {
    private final int kind;
    private Context context;

    public PermissionRequestContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, String packageName) {
        this.context = context;
        return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + packageName));
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        return context != null && context.getPackageManager().canRequestPackageInstalls();
    }
}
