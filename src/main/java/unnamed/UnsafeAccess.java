/*
 * Wraps one sun.misc.Unsafe instance for raw field and array access by offset. The int, long and
 * object accessors and the array layout queries are final one-line calls on that instance, while
 * the remaining double, float, boolean and byte accessors are abstract for subclasses to supply.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public abstract class UnsafeAccess {
    public final Unsafe unsafe;

    public UnsafeAccess(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public final int arrayBaseOffset(Class<?> cls) {
        return this.unsafe.arrayBaseOffset(cls);
    }

    public final int arrayScale(Class<?> cls) {
        return this.unsafe.arrayIndexScale(cls);
    }

    /**
     * Takes the offset before the object and swaps them for Unsafe; getLong, getObject and putInt
     * use the same order, while putLong and putObject take the object first.
     */
    public final int getInt(long offset, Object obj) {
        return this.unsafe.getInt(obj, offset);
    }

    public final long getLong(long offset, Object obj) {
        return this.unsafe.getLong(obj, offset);
    }

    public final void fieldOffset(Field field) {
        this.unsafe.objectFieldOffset(field);
    }

    public final Object getObject(long offset, Object obj) {
        return this.unsafe.getObject(obj, offset);
    }

    public final void putInt(long offset, Object obj, int value) {
        this.unsafe.putInt(obj, offset, value);
    }

    public final void putLong(Object obj, long offset, long value) {
        this.unsafe.putLong(obj, offset, value);
    }

    public final void putObject(Object obj, long offset, Object value) {
        this.unsafe.putObject(obj, offset, value);
    }

    public abstract double getDouble(Object obj, long offset);

    public abstract float getFloat(Object obj, long offset);

    public abstract void putBoolean(Object obj, long offset, boolean value);

    public abstract void putByte(Object obj, long offset, byte value);

    public abstract void putDouble(Object obj, long offset, double value);

    public abstract void putFloat(Object obj, long offset, float value);

    public abstract boolean getBoolean(Object obj, long offset);
}
