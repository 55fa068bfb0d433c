/*
 * A builder that collects elements in the inherited array and builds a sorted, duplicate-free set
 * ordered by the comparator taken from q82.b. build sorts the first count elements and compacts
 * out neighbours that compare equal. It then writes the resulting size back into count and sets
 * the inherited shared flag.
 */
package unnamed;

import java.util.Arrays;

public final class SortedSetBuilder extends SetBuilder {
    public final q82 comparator;

    public SortedSetBuilder() {
        super(4);
        q82 naturalOrdering = q82.b;
        this.comparator = naturalOrdering;
    }

    @Override
    public final ImmutableCollectionBuilder add(Object obj) {
        super.addItem(obj);
        return this;
    }

    @Override
    public final TrackTypeSet buildSet() {
        throw null;
    }

    @Override
    public final SetBuilder addItem(Object obj) {
        super.addItem(obj);
        return this;
    }

    public final FieldSetDefaults build() {
        FieldSetDefaults fieldSetDefaults;
        Object[] objArr = this.elements;
        int i = this.count;
        q82 naturalOrdering = this.comparator;
        // With no elements, the prebuilt NATURAL_EMPTY is reused when the comparator is q82.b
        // itself; any other comparator gets a new empty set.
        if (i == 0) {
            if (q82.b == naturalOrdering) {
                fieldSetDefaults = FieldSetDefaults.NATURAL_EMPTY;
            } else {
                fieldSetDefaults = new FieldSetDefaults(MediaItemRequest.EMPTY, naturalOrdering);
            }
        } else {
            // Null elements are checked for before sorting.
            ArrayChecks.checkElementsNotNull(i, objArr);
            Arrays.sort(objArr, 0, i, naturalOrdering);
            // Compact the sorted array, dropping elements equal to their predecessor
            int i2 = 1;
            // Example: sorted [1,1,2,3,3] with count 5 leaves i2 at 3 and the array as
            // [1,2,3,null,null] after the fill.
            for (int i3 = 1; i3 < i; i3++) {
                Object obj = objArr[i3];
                if (naturalOrdering.compare(obj, objArr[i2 - 1]) != 0) {
                    objArr[i2] = obj;
                    i2++;
                }
            }
            Arrays.fill(objArr, i2, i, null);
            // Shrinks only when under half the capacity is used: with length 8, 3 unique elements
            // copy down to length 3, while 5 keep all 8 slots.
            if (i2 < objArr.length / 2) {
                objArr = Arrays.copyOf(objArr, i2);
            }
            fieldSetDefaults = new FieldSetDefaults(ImmutableList4.fromArray(i2, objArr), naturalOrdering);
        }
        this.count = fieldSetDefaults.elementList.size();
        this.shared = true;
        return fieldSetDefaults;
    }
}
