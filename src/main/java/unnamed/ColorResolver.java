/*
 * Turns a colour resource id into a packed colour int through ContextCompat and the app context;
 * getColor only forwards to resolve.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

/**
 * Colour resources resolved against the application context, for code that has no context at
 * hand.
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int resolve(int colorRes) {
        // An id with no colour resource throws Resources.NotFoundException.
        return ContextCompat.getColor(GlobalContext.getAppContext(), colorRes);
    }

    public static int getColor(int colorRes) {
        return resolve(colorRes);
    }
}
