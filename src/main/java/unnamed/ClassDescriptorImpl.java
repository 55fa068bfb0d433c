/*
 * Describes a named structure with a fixed number of elements whose names and optional flags are
 * filled in order by addElement. The name-to-index map that getFieldNumber and getNames use stays
 * empty until the last element is added. Child schemas, type descriptors and the hash code are
 * held in three values built by initializers that receive this instance, and are read through
 * getValue. equals and hashCode depend on those values, so both read them on each call.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public class ClassDescriptorImpl implements MessageInfo2, NameSetProvider {
    public final GeneratedAdapter generatedAdapter;
    public final int elementCount;
    /**
     * Index of the last element added. It starts at -1, so the first addElement writes slot 0.
     */
    public int addedCount;
    public final String[] elementNames;
    public final List[] elementAnnotations;
    public final boolean[] elementOptional;
    /**
     * Stays an empty map until all elementCount elements are added, then becomes a HashMap from
     * name to slot.
     */
    public Map indices;
    public final String name;
    public final ValueSupplier3 childAccessors;
    public final ValueSupplier3 typeDescriptors;
    public final ValueSupplier3 hashCodeValue;

    public ClassDescriptorImpl(String str, GeneratedAdapter generatedAdapter, int i2) {
        this.name = str;
        this.generatedAdapter = generatedAdapter;
        this.elementCount = i2;
        this.addedCount = -1;
        String[] strArr = new String[i2];
        // Each slot holds the placeholder until addElement overwrites it, so getFieldName on an
        // unfilled slot returns "[UNINITIALIZED]".
        for (int i3 = 0; i3 < i2; i3++) {
            strArr[i3] = "[UNINITIALIZED]";
        }
        this.elementNames = strArr;
        int i4 = this.elementCount;
        this.elementAnnotations = new List[i4];
        this.elementOptional = new boolean[i4];
        this.indices = EmptyCollections.MAP;
        this.childAccessors = NetworkUtils2.createByMode(LazyMode.PUBLICATION, new DescriptorLazyInit(this, 0));
        this.typeDescriptors = NetworkUtils2.createByMode(LazyMode.PUBLICATION, new AdapterFactory(this));
        this.hashCodeValue = NetworkUtils2.createByMode(LazyMode.PUBLICATION, new DescriptorLazyInit(this, 1));
    }

    /**
     * Fills the next slot and resets its annotations to null, which getSubfields reports as an
     * empty list. Calling this more than elementCount times runs past the arrays and throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void addElement(String str, boolean z) {
        int i2 = this.addedCount + 1;
        this.addedCount = i2;
        String[] strArr = this.elementNames;
        strArr[i2] = str;
        this.elementOptional[i2] = z;
        this.elementAnnotations[i2] = null;
        // The map is built only when the slot just filled is the last one: with elementCount 3
        // that happens on the third call (index 2). With elementCount 0 this never runs, and the
        // map stays empty.
        if (i2 == this.elementCount - 1) {
            HashMap hashMap = new HashMap();
            for (int i3 = 0; i3 < strArr.length; i3++) {
                // For a repeated name the higher index wins, because a later put replaces an
                // earlier one.
                hashMap.put(strArr[i3], Integer.valueOf(i3));
            }
            this.indices = hashMap;
        }
    }

    @Override
    public final List getAnnotations() {
        return EmptyLists.INSTANCE;
    }

    @Override
    public final MessageInfo2 getChild(int i2) {
        // Index i selects an accessor from the array held in childAccessors; an index out of range
        // throws.
        return ((ValueAccessor[]) this.childAccessors.getValue())[i2].getSchema();
    }

    @Override
    public final String getFieldName(int i2) {
        return this.elementNames[i2];
    }

    @Override
    public final int getFieldNumber(String str) {
        // Throws NullPointerException for a null name.
        str.getClass();
        Integer num = (Integer) this.indices.get(str);
        if (num != null) {
            return num.intValue();
        }
        // -3 is returned for an unknown name, and for every name until the last element is added.
        return -3;
    }

    @Override
    public final int getFieldCount() {
        return this.elementCount;
    }

    @Override
    public final List getSubfields(int i2) {
        List list = this.elementAnnotations[i2];
        return list == null ? EmptyLists.INSTANCE : list;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final ContextFactory getFieldType() {
        return ConstantSentinel.PRIMARY;
    }

    @Override
    public final boolean hasField(int i2) {
        return this.elementOptional[i2];
    }

    @Override
    public final Set getNames() {
        return this.indices.keySet();
    }

    @Override
    public final boolean isPacked() {
        return false;
    }

    @Override
    public boolean isRequired() {
        return false;
    }

    @Override
    public int hashCode() {
        // Reads the integer held by hashCodeValue instead of computing one on each call.
        return ((Number) this.hashCodeValue.getValue()).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassDescriptorImpl)) {
            return false;
        }
        MessageInfo2 other = (MessageInfo2) obj;
        // Equal descriptors need the same name and element-wise equal typeDescriptors arrays
        // before the per-element checks run. obj is already known to be a ClassDescriptorImpl, so
        // both casts succeed.
        if (!this.name.equals(other.getName()) || !Arrays.equals((MessageInfo2[]) this.typeDescriptors.getValue(), (MessageInfo2[]) ((ClassDescriptorImpl) obj).typeDescriptors.getValue())) {
            return false;
        }
        int fieldCount = other.getFieldCount();
        int i2 = this.elementCount;
        if (i2 != fieldCount) {
            return false;
        }
        // Compares children pairwise by name and field type; the same children in a different
        // order make the descriptors unequal.
        for (int i3 = 0; i3 < i2; i3++) {
            if (!Intrinsics.areEqual(getChild(i3).getName(), other.getChild(i3).getName()) || !Intrinsics.areEqual(getChild(i3).getFieldType(), other.getChild(i3).getFieldType())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        // Builds the name, an opening parenthesis, one entry per index from 0 to elementCount-1
        // joined by ", ", and a closing parenthesis. Each entry comes from the
        // ActionHandlerLibraryCases transform.
        return CollectionUtils.joinToString(ResourceCloser.range(0, this.elementCount), ", ", this.name.concat("("), ")", new ActionHandlerLibraryCases(this, 13), 24);
    }
}
