package unnamed;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The peek of one edge of a DrawerLayout (TaskRunnable2 case 14): gravity 3 (left) or 5 (right),
 * the drag helper whose edge size is the peek distance, and whether the children's touches were
 * already cancelled for it.
 */
public final class DrawerTask {
    public final DrawerLayout drawerLayout;
    public final ViewDragHelper dragHelper;
    public final int gravity;
    public boolean childrenCanceledTouch;

    public DrawerTask(DrawerLayout drawerLayout, ViewDragHelper dragHelper, int gravity) {
        this.drawerLayout = drawerLayout;
        this.dragHelper = dragHelper;
        this.gravity = gravity;
    }
}
