/*
 * Adds display-cutout support to WindowInsetsCompatBase by delegating to the wrapped platform
 * WindowInsets.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class WindowInsetsCompatApi28 extends WindowInsetsCompatBase {

    public WindowInsetsCompatApi28(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }

    @Override
    public WindowInsetsCompat consumeDisplayCutout() {
        // Wraps the platform insets with their cutout consumed in a new compat object, passing
        // null as the second argument.
        return WindowInsetsCompat.toWindowInsetsCompat(platformInsets.consumeDisplayCutout(),null);
    }

    @Override
    public DisplayCutoutCompat getDisplayCutout() {
        DisplayCutout displayCutout = platformInsets.getDisplayCutout();
        // A missing platform cutout maps to null rather than to an empty DisplayCutoutCompat.
        if (displayCutout == null){
            return null;
        }else {
            return new DisplayCutoutCompat(displayCutout);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WindowInsetsCompatApi28)) return false;
        WindowInsetsCompatApi28 that = (WindowInsetsCompatApi28) other;
        // Equality compares both platformInsets and rootViewVisibleInsets, while hashCode uses
        // only platformInsets, so equal objects still share a hash.
        return Objects.equals(platformInsets, that.platformInsets)
                && Objects.equals(rootViewVisibleInsets, that.rootViewVisibleInsets);
    }

    @Override
    public int hashCode() {
        return platformInsets.hashCode();
    }
}
