/*
 * Lays out items in a single row, set in the constructor, adding one item at a time toward either
 * end. prependItems and appendItems grow the range between mFirstVisibleIndex and
 * mLastVisibleIndex. Each new item is created through mCachedTimelines and placed one spacing away
 * from the neighbour already placed, mirrored when mReversedFlow is set. findRowMin and findRowMax
 * report one item's near and far edges. collectPrefetchPositions reports the next item past the
 * visible range and its distance from a given offset.
 */
package unnamed;

public final class CarouselLayoutHelper extends LayoutGrid {

    /**
     * The same object is returned by getLocation for every position.
     */
    public final HpkeAeadParams mAnchorInfo = new HpkeAeadParams(0, false);

    public CarouselLayoutHelper() {
        setNumRows(1);
    }

    @Override
    public final boolean prependItems(final int endPos, final boolean canUseExistingSpace) {
        int childCount = mCachedTimelines.getCount();
        if (childCount == 0) {
            return false;
        }
        // With canUseExistingSpace false, a limit already reached stops before anything is
        // created. With it true, one item is still added if any lies before the first visible one.
        if (canUseExistingSpace == false && isPrependLimitReached(endPos)) {
            return false;
        }

        int minPos = ((GridLayoutController) mCachedTimelines.owner).minIndex;
        int pos = getLastVisiblePosition();
        boolean layout = false;
        for (; pos >= minPos; pos--) {
            int position = pos;

            int length = mCachedTimelines.createItem(position, false, mTmpItem, false);
            int offset;
            // With nothing laid out yet, the first item gets a sentinel offset (MAX_VALUE forward,
            // MIN_VALUE reversed) and becomes both first and last visible.
            if (mFirstVisibleIndex < 0 || mLastVisibleIndex < 0) {
                offset = mReversedFlow ? Integer.MIN_VALUE : Integer.MAX_VALUE;
                mFirstVisibleIndex = pos;
                mLastVisibleIndex = pos;
            } else {
                if (mReversedFlow) {
                    offset = mCachedTimelines.getEdge(pos + 1) + mSpacing + length;
                } else {
                    // The new item ends one spacing before the next item's edge. For example, edge
                    // 500, spacing 10 and length 100 give offset 390, while reversed flow gives
                    // 500 + 10 + 100 = 610.
                    offset = mCachedTimelines.getEdge(pos + 1) - mSpacing - length;
                }
                mFirstVisibleIndex = pos;
            }

            mCachedTimelines.addItem(mTmpItem[0], position, length,
                    0, offset);
            layout = true;

            // canUseExistingSpace adds exactly one item per call. Otherwise items keep coming
            // until the prepend limit for endPos is reached or minPos is passed.
            if (canUseExistingSpace || isPrependLimitReached(endPos)) {
                break;
            }
        }
        return layout;
    }

    /**
     * Returns where prepending starts: the position before mFirstVisibleIndex. With nothing
     * visible it returns mStartIndex clamped to the last item, or the last item when mStartIndex
     * is -1.
     */
    public final int getLastVisiblePosition() {
        if (mFirstVisibleIndex >= 0) {
            return mFirstVisibleIndex - 1;
        }

        if (mStartIndex != -1) {
            return Math.min(mStartIndex, mCachedTimelines.getCount() - 1);
        }

        return mCachedTimelines.getCount() - 1;
    }

    @Override
    public final boolean appendItems(final int startPos, final boolean canUseExistingSpace) {
        int childCount = mCachedTimelines.getCount();
        if (childCount == 0) {
            return false;
        }
        if (canUseExistingSpace == false && isAppendLimitReached(startPos)) {
            return false;
        }

        // Appending starts right after the last visible item. With nothing visible it starts at
        // mStartIndex clamped to the last item, or at 0 when mStartIndex is -1.
        int pos = mLastVisibleIndex >= 0 ? mLastVisibleIndex + 1 : (mStartIndex != -1 ?
                Math.min(mStartIndex, mCachedTimelines.getCount() - 1) : 0);

        boolean layout = false;
        for (; pos < mCachedTimelines.getCount(); pos++) {

            int position = pos;
            int length = mCachedTimelines.createItem(position, true, mTmpItem, false);

            int offset;
            if (mFirstVisibleIndex < 0 || mLastVisibleIndex < 0) {
                offset = mReversedFlow ? Integer.MAX_VALUE : Integer.MIN_VALUE;
                mFirstVisibleIndex = pos;
                mLastVisibleIndex = pos;
            } else {
                // The new item starts one spacing past the previous item's far side. For example,
                // edge 200, size 100 and spacing 10 give 310, while reversed flow gives 200 - 100
                // - 10 = 90.
                offset = mReversedFlow ?
                        mCachedTimelines.getEdge(pos - 1)
                                - mCachedTimelines.getSize(pos - 1) - mSpacing
                        : mCachedTimelines.getEdge(pos - 1)
                        + mCachedTimelines.getSize(pos - 1)
                        + mSpacing;
                mLastVisibleIndex = pos;
            }

            mCachedTimelines.addItem(mTmpItem[0], position, length,
                    0, offset);
            layout = true;

            if (canUseExistingSpace || isAppendLimitReached(startPos)) {
                break;
            }
        }
        return layout;
    }

    @Override
    public final IntDeque[] getItemPositionsInRows(final int start, final int end) {
        // Row 0's deque is reused on every call and its tail is reset first, so the returned
        // shared array holds only this start and end until the next call.
        final IntDeque ws = mTmpItemPositionsInRows[0];
        ws.tail = 0;
        ws.addLast(start);
        mTmpItemPositionsInRows[0].addLast(end);
        return mTmpItemPositionsInRows;
    }

    @Override
    public final int findRowMax(final int[] min, final int end, final boolean canUseExistingSpace) {
        // When an output array is given, it receives row 0 and the index. The returned far edge is
        // the edge plus the size, or the edge itself in reversed flow.
        if (min != null) {
            min[0] = 0;
            min[1] = end;
        }

        return mReversedFlow ? mCachedTimelines.getEdge(end) :
                mCachedTimelines.getEdge(end) + mCachedTimelines.getSize(end);
    }

    @Override
    public final int findRowMin(final int[] max, final int start, final boolean canUseExistingSpace) {
        // Mirrors findRowMax: the near edge is the edge itself, or the edge minus the size in
        // reversed flow.
        if (max != null) {
            max[0] = 0;
            max[1] = start;
        }

        return mReversedFlow ? mCachedTimelines.getEdge(start) - mCachedTimelines.getSize(start) :
                mCachedTimelines.getEdge(start);
    }

    @Override
    public final void collectPrefetchPositions(final int index, final int dy,
                         final PrefetchCollector layoutStateWrapper) {
        int lastElementPosition = 0;
        int lastElementOffset = 0;
        // Scrolling toward the start means dy < 0, or dy > 0 in reversed flow. Nothing is
        // prefetched when item 0 is already the first visible item.
        if (mReversedFlow ? dy > 0 : dy < 0) {
            if (mFirstVisibleIndex == 0) {
                return;
            }
            lastElementPosition = getLastVisiblePosition();
            lastElementOffset = mCachedTimelines.getEdge(mFirstVisibleIndex);
            lastElementOffset += mReversedFlow ? mSpacing : -mSpacing;
        } else {
            if (mLastVisibleIndex == mCachedTimelines.getCount() - 1) {
                return;
            }
            if (mLastVisibleIndex >= 0) {
                lastElementPosition = mLastVisibleIndex + 1;
            } else {
                lastElementPosition = mStartIndex != -1 ?
                        Math.min(mStartIndex, mCachedTimelines.getCount() - 1) :
                        0;
            }
            lastElementOffset = mCachedTimelines.getEdge(mLastVisibleIndex);
            int boxSize = mCachedTimelines.getSize(mLastVisibleIndex);
            lastElementOffset += mReversedFlow ? -boxSize - mSpacing : boxSize + mSpacing;
        }
        // For example, forward flow with edge 300, size 100 and spacing 10 puts the next item at
        // 410, so index 350 reports a distance of 60.
        int maxItemIndex = Math.abs(lastElementOffset - index);
        layoutStateWrapper.add(lastElementPosition, maxItemIndex);
    }

    @Override
    public final HpkeAeadParams getLocation(final int anchorPosition) {
        // The anchor position is ignored.
        return mAnchorInfo;
    }

}
