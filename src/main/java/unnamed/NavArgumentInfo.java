/*
 * Immutable description of one navigation argument: its type, whether null is allowed, a default
 * value, and whether that default is present. The constructor checks two rules before any field is
 * set, and equals and hashCode compare all four fields.
 */
package unnamed;

public final class NavArgumentInfo {
    public final NavArgType type;
    public final boolean nullable;
    public final Object defaultValue;
    public final boolean defaultValuePresent;

    public NavArgumentInfo(NavArgType navArgType, boolean z, Object obj, boolean z2) {
        // A nullable argument is rejected when the type's isNullable is false; throw null stops
        // construction even if fail returns.
        if (!navArgType.isNullable && z) {
            ErrorReporter.fail(navArgType.typeName().concat(" does not allow nullable values"));
            throw null;
        }
        // A null default is refused only when the argument is non-nullable and a default is marked
        // present. For example, (nullable false, present true, null) fails, while (false, false,
        // null) is accepted.
        if (!z && z2 && obj == null) {
            BundleableCreator.failWithMessage(navArgType.typeName(), "Argument with type ", " has null value but is not nullable.");
            throw null;
        }
        this.type = navArgType;
        this.nullable = z;
        this.defaultValue = obj;
        this.defaultValuePresent = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavArgumentInfo.class != obj.getClass()) {
            return false;
        }
        NavArgumentInfo navArgumentInfo = (NavArgumentInfo) obj;
        if (this.nullable != navArgumentInfo.nullable || this.defaultValuePresent != navArgumentInfo.defaultValuePresent || !this.type.equals(navArgumentInfo.type)) {
            return false;
        }
        Object obj2 = this.defaultValue;
        if (obj2 != null) {
            return obj2.equals(navArgumentInfo.defaultValue);
        }
        if (navArgumentInfo.defaultValue == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The fields are folded with factor 31 in the order type, nullable, defaultValuePresent,
        // defaultValue, with booleans counted as 1 or 0 and a null default as 0, so equal objects
        // get equal hashes.
        int hashCode = ((((this.type.hashCode() * 31) + (this.nullable ? 1 : 0)) * 31) + (this.defaultValuePresent ? 1 : 0)) * 31;
        Object obj = this.defaultValue;
        return hashCode + (obj != null ? obj.hashCode() : 0);
    }
}
