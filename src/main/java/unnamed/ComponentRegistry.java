/*
 * Holds a list of entries and answers type queries against it by assignability checks, with each
 * query holding this object's lock. The list is created empty for every mode and is public. The
 * two query methods cast its elements to different entry types, so the stored entries must match
 * the method that reads them.
 */
package unnamed;

import java.util.ArrayList;

public final class ComponentRegistry {
    public final ArrayList entries;

    public ComponentRegistry(int mode) {
        // Every mode starts with an empty list.
        switch (mode) {
            case 1:
                entries = new ArrayList();
                break;
            default:
                entries = new ArrayList();
                break;
        }
    }

    /**
     * If source is assignable to target, the result holds target once. Otherwise target is added
     * once for each entry whose key type accepts source and whose value type is assignable to
     * target, so duplicates can occur. An empty result means nothing matched.
     */
    public synchronized ArrayList collectMatching(Class source, Class target) {
        ArrayList<Class> result = new ArrayList<>();
        if (target.isAssignableFrom(source)) {
            result.add(target);
        } else {
            for (ClassPairEntry entry : (ArrayList<ClassPairEntry>) entries) {
                boolean matches = entry.keyType.isAssignableFrom(source)
                        && target.isAssignableFrom(entry.valueType);

                if (matches) {
                    result.add(target);
                }
            }
        }

        return result;
    }

    /**
     * Returns the factory of the first entry, in list order, whose type accepts uClass, or null
     * when none does or the list is empty.
     */
    public EntryFactory findFactory(Class<?> uClass) {
        synchronized (this) {
            int size = this.entries.size();
            for (int i = 0; i < size; i++) {
                FactoryEntry factoryEntry = (FactoryEntry) this.entries.get(i);
                if (factoryEntry.type.isAssignableFrom(uClass)) {
                    return factoryEntry.factory;
                }
            }
            return null;
        }
    }

}
