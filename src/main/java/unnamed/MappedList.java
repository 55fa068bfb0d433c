/*
 * List view that maps each int from an IntSource to a Category on read, without copying; its size
 * follows the source.
 */
package unnamed;

import java.util.AbstractList;

public final class MappedList extends AbstractList {
    public final SourceList source;
    public final Mapper mapper;

    public MappedList(SourceList sourceList, Mapper mapper) {
        this.source = sourceList;
        this.mapper = mapper;
    }

    @Override
    public final Object get(int i) {
        Mapper mapper = this.mapper;
        int source = ((IntSource) this.source).valueAt(i);
        ((MapperImpl) mapper).getClass();
        Category category = Category.forValue(source);
        // Values with no matching Category map to Category.UNKNOWN, so get never returns null.
        return category == null ? Category.UNKNOWN : category;
    }

    @Override
    public final int size() {
        return this.source.size();
    }
}
