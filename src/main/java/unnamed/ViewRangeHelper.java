/*
 * Estimates list scroll values from two laid-out views, returning 0 with no children, no items or
 * a null view; with usePixels false results are item counts, otherwise pixels assuming each item
 * has the average size of the child-to-child2 span.
 */
package unnamed;

import android.view.View;

public abstract class ViewRangeHelper {

	public static int countVisibleItems(ListState state, FlagRequest helper, View child, View child2, ItemLayout layoutManager, boolean usePixels) {
		if (layoutManager.childCount() != 0) {
			if (state.itemCount() == 0) {
				return 0;
			}
			if (child != null) {
				if (child2 != null) {
					if (!usePixels) {
						// Positions 3 and 7 give 5 items, whichever view comes first.
						return Math.abs(ItemLayout.positionOf(child) - ItemLayout.positionOf(child2)) + 1;
					}
					int size = helper.end(child2) - helper.start(child);
					return Math.min(helper.totalSpace(), size);
				}
			}
		}
		return 0;
	}

	public static int computeOffset(ListState state, FlagRequest helper, View child, View child2, ItemLayout layoutManager, boolean usePixels, boolean fromEnd) {
		if (layoutManager.childCount() != 0) {
			if (state.itemCount() == 0) {
				return 0;
			}
			if (child != null) {
				if (child2 != null) {
					int min = Math.min(ItemLayout.positionOf(child), ItemLayout.positionOf(child2));
					int max = Math.max(ItemLayout.positionOf(child), ItemLayout.positionOf(child2));
					if (fromEnd) {
						// From the end, the offset is the items after the last shown one: 100
						// items with max 7 gives 92.
						min = Math.max(0, state.itemCount() - max - 1);
					} else {
						min = Math.max(0, min);
					}
					if (!usePixels) {
						return min;
					} else {
						int size = helper.end(child2) - helper.start(child);
						// Items before the shown span times average item size, plus child's
						// distance above the padded start: min 3, 500 pixels over 5 items and
						// child 20 pixels above give 3 * 100 + 20 = 320.
						return Math.round(min * ((float) Math.abs(size) / ((float) (Math.abs(ItemLayout.positionOf(child) - ItemLayout.positionOf(child2)) + 1))) + ((float) (helper.startAfterPadding() - helper.start(child))));
					}
				}
			}
		}
		return 0;
	}

	public static int computeExtent(ListState state, FlagRequest helper, View child, View child2, ItemLayout layoutManager, boolean usePixels) {
		if (layoutManager.childCount() != 0) {
			if (state.itemCount() == 0) {
				return 0;
			}
			if (child != null) {
				if (child2 != null) {
					if (!usePixels) {
						return state.itemCount();
					}
					// Average item size times item count, truncated: 100 pixels per item over 100
					// items gives 10000.
					return (int) ((((float) (helper.end(child2) - helper.start(child))) / ((float) (Math.abs(ItemLayout.positionOf(child) - ItemLayout.positionOf(child2)) + 1))) * ((float) (state.itemCount())));
				}
			}
		}
		return 0;
	}

	public abstract void logMessage(String message);
}
