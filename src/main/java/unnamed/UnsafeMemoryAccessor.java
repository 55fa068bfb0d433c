/*
 * MemoryAccessorBase subclass that reads and writes primitives through sun.misc.Unsafe at raw
 * offsets within an object. Booleans and bytes go through UnsafeSupport's big- or little-endian
 * helpers, chosen by UnsafeSupport.BIG_ENDIAN. Doubles and floats travel as raw bit patterns
 * through the base class's long and int accessors. supportsUnalignedAccess returns false in both
 * of its branches.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessorBase
{
    public final int variant;

    public UnsafeMemoryAccessor(final Unsafe unsafe, final int variant) {
        super(unsafe);
        this.variant = variant;
    }

    @Override
    public final boolean getBoolean(final long offset, final Object target) {
        switch (variant) {
            case 0: {
                return UnsafeSupport.BIG_ENDIAN ? UnsafeSupport.getBooleanBigEndian(offset, target) : UnsafeSupport.getBooleanLittleEndian(offset, target);
            }
            default: {
                if (UnsafeSupport.BIG_ENDIAN) {
                    return UnsafeSupport.getBooleanBigEndian(offset, target);
                }
                return UnsafeSupport.getBooleanLittleEndian(offset, target);
            }
        }
    }

    @Override
    public final double getDouble(final long offset, final Object target) {
        switch (variant) {
            case 0: {
                // longBitsToDouble reinterprets the eight bytes without numeric conversion, so the
                // bits 0x3FF0000000000000 read back as 1.0.
                return Double.longBitsToDouble(getLong(offset, target));
            }
            default: {
                return Double.longBitsToDouble(getLong(offset, target));
            }
        }
    }

    @Override
    public final float getFloat(final long offset, final Object target) {
        switch (variant) {
            case 0: {
                // intBitsToFloat reinterprets the bits directly, so 0x3F800000 reads back as 1.0f.
                return Float.intBitsToFloat(getInt(offset, target));
            }
            default: {
                return Float.intBitsToFloat(getInt(offset, target));
            }
        }
    }

    @Override
    public final void putBoolean(final Object target, final long offset, final boolean value) {
        switch (variant) {
            case 0: {
                if (UnsafeSupport.BIG_ENDIAN) {
                    // true is stored as byte 1 and false as byte 0.
                    UnsafeSupport.putByteBigEndian(target, offset, (byte)(value ? 1 : 0));
                    return;
                }
                UnsafeSupport.putByteLittleEndian(target, offset, (byte)(value ? 1 : 0));
                return;
            }
            default: {
                if (UnsafeSupport.BIG_ENDIAN) {
                    UnsafeSupport.putByteBigEndian(target, offset, (byte)(value ? 1 : 0));
                    return;
                }
                UnsafeSupport.putByteLittleEndian(target, offset, (byte)(value ? 1 : 0));
                return;
            }
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        switch (variant) {
            default: {
                if (UnsafeSupport.BIG_ENDIAN) {
                    UnsafeSupport.putByteBigEndian(target, offset, value);
                } else {
                    UnsafeSupport.putByteLittleEndian(target, offset, value);
                }
                return;
            }
            case 0: {
                if (UnsafeSupport.BIG_ENDIAN) {
                    UnsafeSupport.putByteBigEndian(target, offset, value);
                } else {
                    UnsafeSupport.putByteLittleEndian(target, offset, value);
                }
                return;
            }
        }
    }

    @Override
    public final void putDouble(final Object target, final long offset, final double value) {
        switch (variant) {
            case 0: {
                // doubleToLongBits collapses every NaN to one canonical bit pattern before it is
                // stored.
                this.putLong(target, offset, Double.doubleToLongBits(value));
                return;
            }
            default: {
                this.putLong(target, offset, Double.doubleToLongBits(value));
                return;
            }
        }
    }

    @Override
    public final void putFloat(final Object target, final long offset, final float value) {
        switch (variant) {
            case 0: {
                // putInt takes the offset before the target, the reverse of this method's order;
                // floatToIntBits also canonicalises NaN.
                this.putInt(offset, target, Float.floatToIntBits(value));
                return;
            }
            default: {
                this.putInt(offset, target, Float.floatToIntBits(value));
                return;
            }
        }
    }

    @Override
    public final boolean supportsUnalignedAccess() {
        // Unaligned access is reported as unsupported.
        switch (variant) {
            case 0: {
                return false;
            }
            default: {
                return false;
            }
        }
    }
}
