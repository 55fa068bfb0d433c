/*
 * Finds the sun.misc.Unsafe instance by reflection, through a static method or through run as a
 * PrivilegedExceptionAction that returns the same result.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLookupAction implements PrivilegedExceptionAction {
    // Finds the Unsafe singleton through its static fields
    public static Unsafe getUnsafe() throws IllegalAccessException {
        // Reads each declared field with a null receiver and returns the first value that is an
        // Unsafe; if none is, the result is null.
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object obj = field.get(null);
            if (Unsafe.class.isInstance(obj)) {
                return Unsafe.class.cast(obj);
            }
        }
        return null;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
