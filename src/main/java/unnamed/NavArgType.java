/*
 * Abstract argument type that converts values to and from strings and Bundle entries and reports
 * its own name, which toString returns. The static block creates one shared PrimitiveArgType per
 * variant. Each gets a distinct int code from 0 to 10 and a nullability flag fixed at
 * construction.
 */
package unnamed;

import android.os.Bundle;

public abstract class NavArgType
{
    public static final PrimitiveArgType BOOLEAN_NULLABLE_TYPE;
    public static final PrimitiveArgType BOOLEAN_TYPE;
    public static final PrimitiveArgType FLOAT_NULLABLE_TYPE;
    public static final PrimitiveArgType FLOAT_TYPE;
    public static final PrimitiveArgType INT_NULLABLE_TYPE;
    public static final PrimitiveArgType INT_TYPE;
    public static final PrimitiveArgType LONG_TYPE;
    public static final PrimitiveArgType REFERENCE_NULLABLE_TYPE;
    public static final PrimitiveArgType REFERENCE_TYPE;
    public static final PrimitiveArgType STRING_NULLABLE_TYPE;
    public static final PrimitiveArgType STRING_TYPE;
    /**
     * Set once in the constructor; subclasses cannot change it later.
     */
    public final boolean isNullable;
    
    static {
        INT_TYPE = new PrimitiveArgType(2, false);
        LONG_TYPE = new PrimitiveArgType(3, false);
        INT_NULLABLE_TYPE = new PrimitiveArgType(4, true);
        FLOAT_TYPE = new PrimitiveArgType(5, false);
        FLOAT_NULLABLE_TYPE = new PrimitiveArgType(6, true);
        BOOLEAN_TYPE = new PrimitiveArgType(7, false);
        BOOLEAN_NULLABLE_TYPE = new PrimitiveArgType(8, true);
        STRING_TYPE = new PrimitiveArgType(9, false);
        STRING_NULLABLE_TYPE = new PrimitiveArgType(10, true);
        // Both reference constants are created with nullability true, and LONG_TYPE has no
        // nullable counterpart among these constants.
        REFERENCE_TYPE = new PrimitiveArgType(0, true);
        REFERENCE_NULLABLE_TYPE = new PrimitiveArgType(1, true);
    }
    
    public NavArgType(final boolean isNullable) {
        this.isNullable = isNullable;
    }
    
    public abstract Object fromString(final String value);
    
    /**
     * Reads the value stored under key from the bundle; putValue is the matching writer.
     */
    public abstract Object parseValue(final String key, final Bundle bundle);
    
    public abstract void putValue(final Bundle bundle, final String key, final Object value);
    
    public abstract String typeName();
    
    @Override
    public final String toString() {
        return this.typeName();
    }
}
