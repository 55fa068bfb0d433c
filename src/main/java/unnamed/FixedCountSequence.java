/*
 * Short-circuits a comparison chain. Every compare call returns this same object, so once a result
 * is fixed, later comparisons in a chain like compareInts(a, b).compareBooleans(c, d) change
 * nothing, and getResult yields the stored count.
 */
package unnamed;

import java.util.Comparator;

/**
 * A comparison result that ignores every further comparison and keeps its fixed value.
 */
public final class FixedCountSequence extends ComparisonResult {
    public final int count;

    public FixedCountSequence(int value) {
        count = value;
    }

    @Override
    public final ComparisonResult compareInts(int left, int right) {
        return this;
    }

    @Override
    public final ComparisonResult compareObjects(Object left, Object right, Comparator comparison) {
        return this;
    }

    @Override
    public final ComparisonResult compareBooleans(boolean left, boolean right) {
        return this;
    }

    @Override
    public final ComparisonResult compareBooleansReversed(boolean left, boolean right) {
        return this;
    }

    @Override
    public final int getResult() {
        return count;
    }
}
