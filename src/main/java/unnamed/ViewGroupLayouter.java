/*
 * Adds to Layouter one layoutChild method, which takes a ViewGroup, a direction, four edge values
 * and an int array.
 */
package unnamed;

import android.view.ViewGroup;

public interface ViewGroupLayouter extends Layouter {
    void layoutChild(ViewGroup host, int layoutDirection, int l, int t, int r, int b, int[] out);
}
