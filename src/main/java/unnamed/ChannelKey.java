/*
 * Defines a named, typed key whose name must be an ASCII identifier, with flags for optional and
 * repeated values and a 64-bit mask built from the object's identity hash. visit passes a value to
 * a ValueHandler together with the key's name, and visitAll does the same for each element an
 * iterator yields.
 */
package unnamed;

import java.util.Iterator;

public class ChannelKey {
    public final String name;
    public final Class type;
    public final boolean isOptional;
    public final boolean isRepeated;
    public final long bloomMask;

    /**
     * The name must start with an ASCII letter and contain only letters, digits or underscore.
     * Otherwise Errors.fail throws IllegalStateException. An empty name throws
     * from charAt(0).
     */
    public ChannelKey(String s, Class c, boolean optional, boolean repeated) {
        char firstChar = s.charAt(0);
        if ((firstChar < 'a' || firstChar > 'z') && (firstChar < 'A' || firstChar > 'Z')) {
            Errors.fail("identifier must start with an ASCII letter: ".concat(s));
            throw null;
        }
        for (int i = 1; i < s.length(); i++) {
            char ch = s.charAt(i);
            if ((ch < 'a' || ch > 'z') && (ch < 'A' || ch > 'Z') && (ch < '0' || ch > '9') && ch != '_') {
                Errors.fail("identifier must contain only ASCII letters, digits or underscore: ".concat(s)); throw null;
            }
        }

        this.name = s;
        this.type = c;
        this.isOptional = optional;
        this.isRepeated = repeated;
        // Sets up to five bits picked from the identity hash, six bits at a time.
        int hash = System.identityHashCode(this);
        long mask = 0L;
        // Each round uses the low six bits (0 to 63) as a bit index and then shifts them away; for
        // example, low bits 000101 set bit 5. A repeated index sets a bit that is already set, so
        // the mask has one to five bits. Five rounds consume 30 bits, so the top two hash bits
        // never count.
        for (int i = 0; i < 5; i++, hash >>>= 6) {
            mask |= 1L << (hash & 0x3F);
        }
        this.bloomMask = mask;
    }

    public void visitAll(Iterator iterator, ValueHandler visitor) {
        while (iterator.hasNext()) {
            visit(iterator.next(), visitor);
        }
    }

    public void visit(Object object, ValueHandler visitor) {
        visitor.handle(object, this.name);
    }

    @Override
    public final String toString() {
        String className = getClass().getName();
        String typeName = this.type.getName();
        int i = className.length(), j = typeName.length();
        String label = this.name;
        // The builder is sized for class name, "/", key name, "[", type name and "]", as in
        // unnamed.ChannelKey/foo[java.lang.String] for a key named foo of type String.
        StringBuilder stringBuilder = new StringBuilder(label.length() + (i + 1) + 1 + j + 1);
        StringUtils2.appendFour(stringBuilder, className, "/", label, "[");
        return stringBuilder.append(typeName).append("]").toString();
    }
}
