/*
 * A value object used as a lookup key. equals and hashCode both use type and qualifier, so two
 * keys with the same pair are interchangeable.
 */
package unnamed;

/**
 * Key of a registered component: the type it is registered as and the qualifier annotation that
 * tells apart registrations of one type (Unqualified when there is none).
 */
public final class CacheKeyPart {
    public final Class qualifier;
    public final Class type;

    public CacheKeyPart(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static CacheKeyPart of(Class type) {
        return new CacheKeyPart(Unqualified.class, type);
    }

    /**
     * Same as of: gives an Unqualified key for the type.
     */
    public static CacheKeyPart forClass(Class type) {
        return of(type);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheKeyPart)) {
            return false;
        }
        CacheKeyPart key = (CacheKeyPart) other;
        return type.equals(key.type) && qualifier.equals(key.qualifier);
    }

    @Override
    public int hashCode() {
        // Example: a type hash of 1 and a qualifier hash of 2 give 1000003 ^ 2 = 1000001;
        // multiplication binds tighter than XOR.
        return type.hashCode() * 1000003 ^ qualifier.hashCode();
    }

    @Override
    public String toString() {
        if (qualifier == Unqualified.class) {
            return type.getName();
        }
        // Example: qualifier Q and type T print as "@" then Q's full name, a space, and T's full
        // name.
        return "@" + qualifier.getName() + " " + type.getName();
    }

    private @interface Unqualified {
    }
}
