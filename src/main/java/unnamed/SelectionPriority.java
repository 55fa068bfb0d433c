/*
 * Ranks a choice for sorting: isPreferred is compared first and isDefault only breaks ties.
 * isDefault is the lowest bit of the format flags, and isPreferred comes from
 * DataSourceFactory.isFormatSupported on the given int.
 */
package unnamed;

public final class SelectionPriority implements Comparable {
    public final boolean isDefault;
    public final boolean isPreferred;

    public SelectionPriority(AudioFormat audioFormat, int i) {
        this.isDefault = (audioFormat.flags & 1) != 0;
        this.isPreferred = DataSourceFactory.isFormatSupported(i, false);
    }

    @Override
    public final int compareTo(Object obj) {
        SelectionPriority selectionPriority = (SelectionPriority) obj;
        return ComparisonResult.EQUAL.compareBooleans(this.isPreferred, selectionPriority.isPreferred).compareBooleans(this.isDefault, selectionPriority.isDefault).getResult();
    }
}
