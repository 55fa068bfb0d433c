/*
 * Presents several child timelines as one, with windows and periods numbered consecutively across
 * children. The constructor builds running totals of each child's first window and period index;
 * each global index is mapped to a child by binary search over them, forwarded as a local index,
 * and shifted back. Period uids become Pairs of the child uid and the child's own uid, and
 * childIndexByUid reverses that lookup. Navigation walks children in list order or in the order
 * given by shuffleOrder, skipping empty children.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Concatenated implementation of a {@link MediaTimeline}.
 */
public final class ConcatenatedTimeline extends MediaTimeline  {
    /**
     * Each entry holds the running total before child i; window counts 2, 0, 3 give
     * firstWindowIndexByChild [0, 2, 2] and a window count of 5.
     */
    public final int[] firstPeriodIndexByChild;
    public final int[] firstWindowIndexByChild;
    public static final int ZERO = 0;
    public final MediaTimeline[] timelines;
    public final Object[] uids;
    public final HashMap<Object, Integer> childIndexByUid;

    public final ChildShuffleOrder shuffleOrder;
    public final int childCount;
    public final int windowCount;
    public final int periodCount;

    /**
     * @param timelines    The timelines to concatenate.
     * @param shuffleOrder The shuffle order.
     */
    public ConcatenatedTimeline(ArrayList<ValueHolder2> timelines, ChildShuffleOrder shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        // childCount comes from the shuffle order, not from the list; lookups by child index
        // assume both lengths are equal.
        childCount = shuffleOrder.shuffled.length;

        int size = timelines.size();

        firstPeriodIndexByChild = new int[size];

        firstWindowIndexByChild = new int[size];

        this.timelines = new MediaTimeline[size];
        uids = new Object[size];
        childIndexByUid = new HashMap<>();
        int index = 0;
        int windowCount = 0;
        int periodCount = 0;
        for (ValueHolder2 timeline : timelines) {
            this.timelines[index] = timeline.getTimeline();
            firstWindowIndexByChild[index] = windowCount;
            firstPeriodIndexByChild[index] = periodCount;
            windowCount += this.timelines[index].getWindowCount();
            periodCount += this.timelines[index].getPeriodCount();
            uids[index] = timeline.getUid();
            // The post-increment stores the current index and moves to the next slot; a repeated
            // uid would map to the later child.
            childIndexByUid.put(uids[index], index++);
        }
        this.windowCount = windowCount;
        this.periodCount = periodCount;
    }

    @Override
    public int getWindowCount() {
        return windowCount;
    }

    @Override
    public int getPeriodCount() {
        return periodCount;
    }

    @Override
    public int getNextIndexForMode(int windowIndex, boolean shuffleModeEnabled, int repeatMode) {
        // Searching for windowIndex + 1 with the exclusive flag picks the last child whose first
        // window index is at most windowIndex, passing over empty children that share a start.
        // With starts [0, 2, 2], window 3 searches for 4, lands on child 2 and gives local index
        // 1.
        int childIndex = BuildInfo.binarySearchFloor(firstWindowIndexByChild, windowIndex + 1, false, false);
        int firstWindowIndexInChild = firstWindowIndexByChild[childIndex];
        int nextWindowIndexInChild = timelines[childIndex].getNextIndexForMode(windowIndex - firstWindowIndexInChild,
                shuffleModeEnabled, repeatMode == 2 ? 0 : repeatMode);
        if (nextWindowIndexInChild != -1) {
            return firstWindowIndexInChild + nextWindowIndexInChild;
        }
        int nextChildIndex = getNextChildIndex(childIndex, shuffleModeEnabled);
        // Empty children have no window to land on, so the walk keeps going in the same order
        // until a child has content or it runs out at -1.
        while (nextChildIndex != -1 && timelines[nextChildIndex].isEmpty()) {
            nextChildIndex = getNextChildIndex(nextChildIndex, shuffleModeEnabled);
        }
        if (nextChildIndex != -1) {
            return firstWindowIndexByChild[nextChildIndex]
                    + timelines[nextChildIndex].getFirstWindowIndex(shuffleModeEnabled);
        }
        // Past the last non-empty child, mode 2 restarts at the overall first window in the same
        // order; any other mode gives -1.
        return repeatMode == 2 ? getFirstWindowIndex(shuffleModeEnabled) : -1;
    }

    @Override
    public int getPreviousIndexForMode(int windowIndex, boolean shuffleModeEnabled, int repeatMode) {
        int childIndex = BuildInfo.binarySearchFloor(firstWindowIndexByChild, windowIndex + 1, false, false);
        int firstWindowIndexInChild = firstWindowIndexByChild[childIndex];
        int previousWindowIndexInChild = timelines[childIndex].getPreviousIndexForMode(windowIndex - firstWindowIndexInChild,
                shuffleModeEnabled, repeatMode == 2 ? 0 : repeatMode);
        if (previousWindowIndexInChild != -1) {
            return firstWindowIndexInChild + previousWindowIndexInChild;
        }
        int previousChildIndex = getPreviousChildIndex(childIndex, shuffleModeEnabled);
        while (previousChildIndex != -1 && timelines[previousChildIndex].isEmpty()) {
            previousChildIndex = getPreviousChildIndex(previousChildIndex, shuffleModeEnabled);
        }
        if (previousChildIndex != -1) {
            return firstWindowIndexByChild[previousChildIndex]
                    + timelines[previousChildIndex].getLastWindowIndex(shuffleModeEnabled);
        }
        // Mirror of the forward case: mode 2 wraps to the overall last window.
        return repeatMode == 2 ? getLastWindowIndex(shuffleModeEnabled) : -1;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int childIndex = BuildInfo.binarySearchFloor(firstPeriodIndexByChild, periodIndex + 1, false, false);
        int firstWindowIndexInChild = firstWindowIndexByChild[childIndex];
        int firstPeriodIndexInChild = firstPeriodIndexByChild[childIndex];
        // The child fills period with its own local window index, which is then shifted into the
        // combined numbering.
        timelines[childIndex].getPeriod(periodIndex - firstPeriodIndexInChild, period, setIds);
        period.windowIndex += firstWindowIndexInChild;
        if (setIds) {
            Object uid = uids[childIndex];
            Object innerUid = period.uid;
            // Fails fast when the child period has no uid.
            innerUid.getClass();
            // Pairing with the child uid keeps period uids distinct when two children use the same
            // inner uid.
            period.uid = Pair.create(uid, innerUid);
        }
        return period;
    }

    @Override
    public Period getPeriodByUid(Object uid, Period period) {
        // uid must be a Pair as built by getPeriod or getUidOfPeriod, whose first element is a
        // child uid held in childIndexByUid.
        Pair<?, ?> childUidAndInnerUid = (Pair<?, ?>) uid;
        Object childUid = childUidAndInnerUid.first;
        Object innerUid = childUidAndInnerUid.second;
        Integer childIndexInteger = childIndexByUid.get(childUid);
        int childIndex = childIndexInteger == null ? -1 : childIndexInteger;
        int firstWindowIndexInChild = firstWindowIndexByChild[childIndex];
        timelines[childIndex].getPeriodByUid(innerUid, period);
        period.windowIndex += firstWindowIndexInChild;
        // The caller's combined uid replaces the inner uid the child wrote.
        period.uid = uid;
        return period;
    }

    @Override
    public TrackQueue getWindow(int windowIndex, TrackQueue window, long defaultPositionProjectionUs) {
        int childIndex = BuildInfo.binarySearchFloor(firstWindowIndexByChild, windowIndex + 1, false, false);
        int firstWindowIndexInChild = firstWindowIndexByChild[childIndex];
        int firstPeriodIndexInChild = firstPeriodIndexByChild[childIndex];
        timelines[childIndex].getWindow(windowIndex - firstWindowIndexInChild, window,
                defaultPositionProjectionUs);
        Object uid = uids[childIndex];
        // A placeholder window uid is compared by reference and replaced by the bare child uid;
        // any other uid is paired with it.
        window.uid = TrackQueue.PLACEHOLDER_UID != window.uid ? Pair.create(uid, window.uid) : uid;
        // The child reports period indices in its own numbering, so both ends are shifted by the
        // child's first period index.
        window.firstPeriodIndex += firstPeriodIndexInChild;
        window.lastPeriodIndex += firstPeriodIndexInChild;
        return window;
    }

    @Override
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (childCount == 0) {
            return -1;
        }
        // In shuffle mode the walk starts at the first entry of shuffleOrder.shuffled, otherwise
        // at child 0.
        int childIndex = shuffleModeEnabled ? (shuffleOrder.shuffled.length > 0 ? shuffleOrder.shuffled[0] : -1) : 0;
        while (timelines[childIndex].isEmpty()) {
            childIndex = getNextChildIndex(childIndex, shuffleModeEnabled);
            if (childIndex == -1) {
                return -1;
            }
        }
        return firstWindowIndexByChild[childIndex]
                + timelines[childIndex].getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        if (childCount == 0) {
            return -1;
        }
        int childIndex =
                shuffleModeEnabled
                        ? shuffleOrder.shuffled.length > 0 ? shuffleOrder.shuffled[shuffleOrder.shuffled.length - 1] : -1
                        : childCount - 1;
        while (timelines[childIndex].isEmpty()) {
            childIndex = getPreviousChildIndex(childIndex, shuffleModeEnabled);
            if (childIndex == -1) {
                return -1;
            }
        }
        return firstWindowIndexByChild[childIndex]
                + timelines[childIndex].getLastWindowIndex(shuffleModeEnabled);
    }

    /**
     * indexInShuffled maps a child to its position in shuffled, and shuffled maps a position back
     * to a child. With shuffled [2, 0, 1], child 0 sits at position 1, so its next child is 1, and
     * child 1 at position 2 has none (-1).
     */
    public final int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            return shuffleOrder.indexInShuffled[childIndex] + 1 < shuffleOrder.shuffled.length
                    ? shuffleOrder.shuffled[shuffleOrder.indexInShuffled[childIndex] + 1]
                    : -1;
        }
        return childIndex + 1 < childCount ? childIndex + 1 : -1;
    }

    /**
     * Reverse of getNextChildIndex: with shuffled [2, 0, 1], child 0 steps back to child 2, and
     * child 2 at position 0 gives -1.
     */
    public final int getPreviousChildIndex(int childIndex, boolean shuffleModeEnabled) {
        if (shuffleModeEnabled) {
            return shuffleOrder.indexInShuffled[childIndex] > 0
                    ? shuffleOrder.shuffled[shuffleOrder.indexInShuffled[childIndex] - 1]
                    : -1;
        }
        return childIndex > 0 ? childIndex - 1 : -1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        int childIndex = BuildInfo.binarySearchFloor(firstPeriodIndexByChild, periodIndex + 1, false, false);
        int firstPeriodIndexInChild = firstPeriodIndexByChild[childIndex];
        Object innerUid = timelines[childIndex].getUidOfPeriod(periodIndex - firstPeriodIndexInChild);
        return Pair.create(uids[childIndex], innerUid);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        // Only Pairs can match; any other object, an unknown child uid, or an inner uid the child
        // does not know gives -1.
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Pair<?, ?> childUidAndInnerUid = (Pair<?, ?>) uid;
        Object childUid = childUidAndInnerUid.first;
        Object innerUid = childUidAndInnerUid.second;
        Integer childIndexInteger = childIndexByUid.get(childUid);
        int childIndex = childIndexInteger == null ? -1 : childIndexInteger;
        if (childIndex == -1) {
            return -1;
        }
        int innerPeriodIndex = timelines[childIndex].getIndexOfPeriod(innerUid);
        return innerPeriodIndex == -1 ? -1 : firstPeriodIndexByChild[childIndex] + innerPeriodIndex;
    }
}
