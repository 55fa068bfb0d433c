/*
 * Describes one component: the interface keys it is registered under, its dependency keys, two
 * integer modes, the factory that yields it, and a set of published types.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class ComponentDescriptor {
    public final String name;
    public final Set exportedInterfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final ComponentFactory2 factory;
    public final Set publishedTypes;

    public ComponentDescriptor(String str, Set set, Set set2, int instantiation, int type, ComponentFactory2 componentFactory, Set set3) {
        this.name = str;
        // The sets are wrapped read-only but not copied, so later changes to the caller's sets
        // show through these fields.
        this.exportedInterfaces = Collections.unmodifiableSet(set);
        this.dependencies = Collections.unmodifiableSet(set2);
        this.instantiation = instantiation;
        this.type = type;
        this.factory = componentFactory;
        this.publishedTypes = Collections.unmodifiableSet(set3);
    }

    /**
     * Builds a descriptor for an instance that already exists. The component class and each extra
     * interface become keys, dependencies and published types stay empty, both modes are 0, and
     * the factory is a TaggedValue holding the instance with tag 1. A null interface throws
     * NullPointerException before anything is built, and duplicate classes collapse in the set.
     */
    public static ComponentDescriptor componentOf(Object component, Class<?> componentClass, Class<?>... interfaces) {
        HashSet interfaceSet = new HashSet();
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        interfaceSet.add(CacheKeyPart.of(componentClass));
        for (Class<?> cls : interfaces) {
            Objects.requireNonNull(cls, "Null interface");
            interfaceSet.add(CacheKeyPart.of(cls));
        }
        TaggedValue factory = new TaggedValue(component, 1);
        return new ComponentDescriptor(null, new HashSet(interfaceSet), new HashSet(hashSet), 0, 0, factory, hashSet2);
    }

    @Override
    public final String toString() {
        return "Component<" + Arrays.toString(this.exportedInterfaces.toArray()) + ">{" + this.instantiation + ", type=" + this.type + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
