/*
 * Applies window insets to a DrawerLayout. It stores them on the layout, turns on the status bar
 * background only when the top inset is positive, and then consumes the insets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        boolean drawStatusBar;
        DrawerLayout drawerLayout = (DrawerLayout) view;
        if (windowInsets.getSystemWindowInsetTop() > 0) {
            drawStatusBar = true;
        } else {
            drawStatusBar = false;
        }
        drawerLayout.mLastInsets = windowInsets;
        drawerLayout.mDrawStatusBarBackground = drawStatusBar;
        // The layout still draws when it needs to paint a status bar background or has a
        // background of its own. Only when it has neither does it skip drawing.
        drawerLayout.setWillNotDraw(!drawStatusBar && drawerLayout.getBackground() == null);
        drawerLayout.requestLayout();
        // Returns a copy with the system insets consumed, so they are not passed on as unused.
        return windowInsets.consumeSystemWindowInsets();
    }
}
