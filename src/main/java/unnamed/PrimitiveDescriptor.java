/*
 * Describes a primitive serial type by name and kind. It has no elements, so every element-level
 * query throws IllegalStateException, while the count is zero and the annotation list is empty.
 * Two descriptors are equal when both name and kind match, and hashCode combines the same two
 * values so equal descriptors hash alike.
 */
package unnamed;

import java.util.List;

public final class PrimitiveDescriptor implements TypeDescriptor {
    public final String serialName;
    public final PrimitiveKind kind;

    public PrimitiveDescriptor(String serialName, PrimitiveKind kind) {
        this.serialName = serialName;
        this.kind = kind;
    }

    @Override
    public final String getName() {
        return this.serialName;
    }

    @Override
    public final boolean isRequired() {
        return false;
    }

    @Override
    public final int getFieldNumber(String name) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final DescriptorKind getFieldType() {
        return this.kind;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity is checked first. Otherwise the other object must be a PrimitiveDescriptor with
        // an equal name and a kind that Equality.areEqual accepts.
        if (this != other) {
            if (other instanceof PrimitiveDescriptor) {
                PrimitiveDescriptor other1 = (PrimitiveDescriptor) other;
                if (this.serialName.equals(other1.serialName) && Equality.areEqual(this.kind, other1.kind)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int getFieldCount() {
        return 0;
    }

    @Override
    public final String getFieldName(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final List getAnnotations() {
        return EmptyListHolder.INSTANCE;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final int hashCode() {
        int nameHash = this.serialName.hashCode();
        // Returns the kind hash times 31 plus the name hash; for example, a kind hash of 2 and a
        // name hash of 10 give 72.
        return this.kind.hashCode() * 31 + nameHash;
    }

    @Override
    public final List getSubfields(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final TypeDescriptor getChild(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final boolean hasField(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final String toString() {
        // Prints only the name, as PrimitiveDescriptor(name); the kind is left out.
        return StringConcat.concatWithChar(new StringBuilder("PrimitiveDescriptor("), this.serialName, ')');
    }
}
