/*
 * Works out one dimension of a view for an image load. It prefers the layout-param size, then the
 * measured view size, and for WRAP_CONTENT the larger screen side, which is cached in a static
 * field after the first lookup.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

public final class ViewSizeResolver {
    public PreDrawLayoutListener layoutListener;
    public final ArrayList callbacks = new ArrayList();
    public boolean waitingForLayout;
    public static Integer maxDisplayDimen;

    public final View view;

    public ViewSizeResolver(View view) {
        this.view = view;
    }

    /**
     * Both inputs lose padding first. E.g. param 300 with padding 20 gives 280; param -1 with view
     * size 500 and padding 20 gives 480.
     */
    public final int getDimension(int viewSize, int paramSize, int paddingSize) {
        int adjustedParamSize = paramSize - paddingSize;
        if (adjustedParamSize <= 0) {
            // Returns 0 while a pending layout may still change the size.
            if (waitingForLayout) {
                View view = this.view;
                if (view.isLayoutRequested()) {
                    return 0;
                }
            }
            int adjustedViewSize = viewSize - paddingSize;
            if (adjustedViewSize > 0) {
                return adjustedViewSize;
            }
            View targetView = view;
            // The screen size applies only when no layout is pending and the param is -2, which is
            // LayoutParams.WRAP_CONTENT; other cases give 0.
            if (!targetView.isLayoutRequested() && paramSize == -2) {
                if (Log.isLoggable("CustomViewTarget", 4)) {
                    Log.i("CustomViewTarget", "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size of this device's screen dimensions. If you want to load the original image and are ok with the corresponding memory cost and OOMs (depending on the input size), use .override(Target.SIZE_ORIGINAL). Otherwise, use LayoutParams.MATCH_PARENT, set layout_width and layout_height to fixed dimension, or use .override() with fixed dimensions.");
                }
                Context context = targetView.getContext();
                if (maxDisplayDimen == null) {
                    WindowManager systemService = (WindowManager) context.getSystemService("window");
                    ArgumentChecks.checkNotNullWithMessage(systemService, "Argument must not be null");
                    Display defaultDisplay = systemService.getDefaultDisplay();
                    Point point = new Point();
                    defaultDisplay.getSize(point);
                    // The larger side is kept, e.g. 1080x2400 gives 2400.
                    maxDisplayDimen = Math.max(point.x, point.y);
                }
                return maxDisplayDimen;
            }
            return 0;
        }
        return adjustedParamSize;
    }
}
