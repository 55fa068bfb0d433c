/*
 * Both methods read dimension resources through the app context. getDimension gives exact pixels
 * as a float, and pixelSize rounds to whole pixels; for example, 10dp at density 1.5 gives 15.0
 * and 15.
 */
package unnamed;

import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

/**
 * Dimension resources read through the application context, for code without a view at hand.
 */
public final class DimenResolver {
    private DimenResolver() {
    }

    public static float getDimension(int resId) {
        return GlobalContext.getAppContext().getResources().getDimension(resId);
    }

    public static int pixelSize(int resId) {
        return GlobalContext.getAppContext().getResources().getDimensionPixelSize(resId);
    }
}
