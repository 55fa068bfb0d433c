/*
 * Layers key-to-value bindings: each set holds its own map and an optional parent, and lookups
 * such as hasExplicitBinding walk from a set up through its parents. A set is built unfrozen and
 * must be frozen before it can serve as another set's parent, which the constructor checks. merge
 * flattens two chains into a single parentless frozen set.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class BindingSet {
    public static final BindingKey EXPLICIT_MARKER_KEY = new BindingKey();
    public boolean frozen;
    public final BindingSet parent;
    public final IndexedArrayMap bindings;

    public BindingSet(BindingSet bindingSet, IndexedArrayMap newBindings) {
        this.frozen = false;
        if (bindingSet != null) {
            // A parent must already be frozen, so every set in a chain except possibly the newest
            // is frozen.
            ArgChecks.check(bindingSet.frozen);
        }
        this.parent = bindingSet;
        this.bindings = newBindings;
    }

    // Combines both chains into one frozen set; a key bound twice fails the check.
    public static BindingSet merge(BindingSet bindingSet, BindingSet bindingSet2) {
        bindingSet.getClass();
        BindingSet bindingSet3 = ResolveMode.EMPTY;
        // If either side is EMPTY, the other set is returned unchanged, without freezing or
        // copying.
        if (bindingSet == bindingSet3) {
            return bindingSet2;
        }
        bindingSet2.getClass();
        if (bindingSet2 == bindingSet3) {
            return bindingSet;
        }
        Set m = TrackTypeSet.fromElements(2, bindingSet, bindingSet2);
        if (m.isEmpty()) {
            return bindingSet3;
        }
        if (m.size() == 1) {
            return (BindingSet) m.iterator().next();
        }
        // The first pass adds up the sizes of every layer in each chain so the merged map is
        // allocated once. For example, chains of 2+3 and 4 bindings give capacity 9, and a total
        // of 0 yields EMPTY.
        int i = 0;
        Iterator it = m.iterator();
        while (it.hasNext()) {
            BindingSet bindingSet4 = (BindingSet) it.next();
            while (bindingSet4 != null) {
                i += bindingSet4.bindings.size;
                bindingSet4 = bindingSet4.parent;
            }
        }
        if (i == 0) {
            return bindingSet3;
        }
        IndexedArrayMap merged = new IndexedArrayMap(i);
        Iterator it2 = m.iterator();
        while (it2.hasNext()) {
            for (BindingSet bindingSet5 = (BindingSet) it2.next(); bindingSet5 != null; bindingSet5 = bindingSet5.parent) {
                int i2 = 0;
                while (true) {
                    IndexedArrayMap current = bindingSet5.bindings;
                    if (i2 >= current.size) {
                        break;
                    }
                    // put returns the earlier value when a key is already present, so z is false
                    // for a key bound in both chains or in two layers of one chain.
                    boolean z = merged.put((BindingKey) current.keyAt(i2), current.valueAt(i2)) == null;
                    Object h = current.keyAt(i2);
                    ArgChecks.checkFormat(z, "Duplicate bindings: %s", h);
                    i2++;
                }
            }
        }
        return new ResolveMode(null, merged).freeze();
    }

    public final BindingSet freeze() {
        if (!this.frozen) {
            this.frozen = true;
            BindingSet bindingSet = this.parent;
            // An unfrozen layer with no bindings of its own collapses to its parent, so freeze may
            // return a different object than the one it was called on, and callers must use the
            // returned set.
            if (bindingSet != null && this.bindings.isEmpty()) {
                return bindingSet;
            }
            return this;
        }
        // Freezing a set a second time is an error reported through failWithMessage.
        BundleHelper.failWithMessage("Already frozen");
        return null;
    }

    public final boolean hasExplicitBinding() {
        if (!this.bindings.containsKey(EXPLICIT_MARKER_KEY)) {
            BindingSet bindingSet = this.parent;
            return bindingSet != null && bindingSet.hasExplicitBinding();
        }
        return true;
    }

    @Override
    public final String toString() {
        // Only values are printed, nearest layer first, each followed by a comma and a space.
        StringBuilder sb = new StringBuilder("SpanExtras<");
        BindingSet bindingSet = this;
        while (bindingSet != null) {
            int i = 0;
            while (true) {
                IndexedArrayMap current = bindingSet.bindings;
                if (i < current.size) {
                    sb.append("[");
                    sb.append(current.valueAt(i));
                    sb.append("], ");
                    i++;
                } else {
                    break;
                }
            }
            bindingSet = bindingSet.parent;
        }
        sb.append(">");
        return sb.toString();
    }
}
