/*
 * Adapts one of two backing stores to the base map view's col* callbacks by switching on idx at
 * every call. With idx 0, target is cast to ConcurrentCache, which keeps keys and values
 * interleaved in one array. Any other idx casts it to Lock2, whose array holds elements alone.
 * Operations that only make sense for a map throw UnsupportedOperationException in the Lock2 form.
 */
package unnamed;

import java.util.Map;

/** Collection view over either a map (kind 0) or a set (any other kind). */
public final class MapCollectionWrapper extends AbstractMapView
{
    public final int idx;
    /**
     * Must be a ConcurrentCache when idx is 0 and a Lock2 otherwise; a mismatch throws
     * ClassCastException on first use.
     */
    public final Object target;

    public MapCollectionWrapper(Object target, int idx)
    {
        this.idx = idx;
        this.target = target;
    }

    @Override
    public final void colClear()
        {
            switch(this.idx)
            {
                case 0: ((ConcurrentCache)this.target).clear(); return;
                default: ((Lock2)this.target).clear(); return;
            }
        }

    @Override
    public final Object colGetEntry(int index, int offset)
        {
            switch(this.idx)
            {
                // Entries occupy two slots each, so the slot is 2 * index + offset; for example,
                // index 3 with offset 1 reads array[7]. The Lock2 branch ignores offset.
                case 0: return ((ConcurrentCache)this.target).array[(index << 1) + offset];
                default: return ((Lock2)this.target).array[index];
            }
        }

    @Override
    public final Map colGetMap()
        {
            switch(this.idx)
            {
                case 0: return (ConcurrentCache)this.target;
                default: throw new UnsupportedOperationException("not a map");
            }
        }

    @Override
    public final int colGetSize()
        {
            switch(this.idx)
            {
                case 0: return ((ConcurrentCache)this.target).count;
                default: return ((Lock2)this.target).count;
            }
        }

    @Override
    public final int colIndexOfKey(Object o)
        {
            switch(this.idx)
            {
                case 0: return ((ConcurrentCache)this.target).indexOfKey(o);
                // The set form searches for the element itself, using indexOfNull for null because
                // null has no hashCode.
                default: Lock2 set = (Lock2)this.target; return o == null ? set.indexOfNull() : set.indexOf(o.hashCode(), (Object)o);
            }
        }

    @Override
    public final int colIndexOfValue(Object o)
        {
            switch(this.idx)
            {
                case 0: return ((ConcurrentCache)this.target).indexOfValue(o);
                // For the set form, a value lookup is the same as a key lookup, since each element
                // stands for both.
                default: Lock2 set = (Lock2)this.target; return o == null ? set.indexOfNull() : set.indexOf(o.hashCode(), (Object)o);
            }
        }

    @Override
    public final void colPut(Object key, Object offset)
        {
            switch(this.idx)
            {
                case 0: ((ConcurrentCache)this.target).put(key, offset); return;
                // The set form adds only the key and drops the second argument.
                default: ((Lock2)this.target).add(key);
            }
        }

    @Override
    public final void colRemoveAt(int index)
        {
            switch(this.idx)
            {
                case 0: ((ConcurrentCache)this.target).removeAt(index); return;
                default: ((Lock2)this.target).removeAt(index);
            }
        }

    @Override
    public final Object colSetValue(int index, Object offset)
        {
            switch(this.idx)
            {
                case 0: return ((ConcurrentCache)this.target).setValueAt(index, offset);
                default: throw new UnsupportedOperationException("not a map");
            }
        }
}
