/*
 * Wraps a message descriptor as its nullable form. The name gets a trailing question mark,
 * isUploaded always reports true, and every other query is forwarded to the wrapped descriptor.
 * The field-name set is fixed at construction: it reuses the wrapped descriptor's cached names
 * when it offers them, and otherwise builds a set from its field names.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class NullableDescriptor implements MessageInfo2, NamesCache {
    public final MessageInfo2 element;
    public final String name;
    public final Set names;

    public NullableDescriptor(MessageInfo2 messageInfo2) {
        // Calling getClass forces a NullPointerException for a null descriptor before any field is
        // set.
        messageInfo2.getClass();
        this.element = messageInfo2;
        this.name = messageInfo2.getName() + "?";
        messageInfo2.getClass();
        Set setB;
        if (messageInfo2 instanceof NamesCache) {
            setB = ((NamesCache) messageInfo2).getNames();
        } else {
            // Duplicate field names collapse into one entry, so this set can be smaller than
            // getFieldCount.
            HashSet hashSet = new HashSet(messageInfo2.getFieldCount());
            int fieldCount = messageInfo2.getFieldCount();
            for (int index = 0; index < fieldCount; index++) {
                hashSet.add(messageInfo2.getFieldName(index));
            }
            setB = hashSet;
        }
        this.names = setB;
    }

    @Override
    public final Set getNames() {
        return this.names;
    }

    @Override
    public final MessageInfo2 getChild(int index) {
        return this.element.getChild(index);
    }

    @Override
    public final List getAnnotations() {
        return this.element.getAnnotations();
    }

    @Override
    public final int getFieldCount() {
        return this.element.getFieldCount();
    }

    @Override
    public final FieldType getFieldType() {
        return this.element.getFieldType();
    }

    @Override
    public final int getJsonFieldPosition(String str) {
        // A null name fails here with NullPointerException instead of reaching the wrapped
        // descriptor.
        str.getClass();
        return this.element.getJsonFieldPosition(str);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final List getOtherTypes(int index) {
        return this.element.getOtherTypes(index);
    }

    @Override
    public final boolean hasCustomFactory(int index) {
        return this.element.hasCustomFactory(index);
    }

    @Override
    public final boolean isUploaded() {
        return true;
    }

    @Override
    public final String getFieldName(int index) {
        return this.element.getFieldName(index);
    }

    @Override
    public final boolean isPacked() {
        return this.element.isPacked();
    }

    /**
     * Two nullable wrappers are equal when their wrapped descriptors are, so wrapping the same
     * descriptor twice gives equal objects. This method never reports a plain descriptor as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullableDescriptor)) {
            return false;
        }
        MessageInfo2 messageInfo2 = ((NullableDescriptor) obj).element;
        if (!ObjectUtils.equal(this.element, messageInfo2)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Derived only from the wrapped descriptor, matching equals, which compares nothing else.
        return this.element.hashCode() * 31;
    }

    public final String toString() {
        return this.element + "?";
    }
}
