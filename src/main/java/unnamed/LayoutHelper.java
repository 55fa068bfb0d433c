package unnamed;

import android.view.View;

/**
 * The layout SimpleSqlQuery.findViewWithinBounds scans: the parent's usable start and end and each
 * child's start and end along the scroll axis.
 */
public interface LayoutHelper {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
