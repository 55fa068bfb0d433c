/*
 * Memory accessor over sun.misc.Unsafe that stores floats and doubles as their raw int and long
 * bit patterns. Byte and boolean access goes through UnsafeBytes according to the platform byte
 * order.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends MemoryAccessor {
  public UnsafeMemoryAccessor2(Object unsafe, int kind) {
    super(unsafe, kind);
  }

  @Override
  public final float getFloat(Object target, long offset) {
    // For example, 1.0f is stored as the int 0x3F800000 and read back as 1.0f.
    return Float.intBitsToFloat(((Unsafe) unsafe).getInt(target, offset));
  }

  @Override
  public final void putFloat(Object target, long offset, float value) {
    ((Unsafe) unsafe).putInt(target, offset, Float.floatToIntBits(value));
  }

  @Override
  public final double getDouble(Object target, long offset) {
    return Double.longBitsToDouble(((Unsafe) unsafe).getLong(target, offset));
  }

  @Override
  public final void putDouble(Object target, long offset, double value) {
    ((Unsafe) unsafe).putLong(target, offset, Double.doubleToLongBits(value));
  }

  @Override
  public final void putByte(Object target, long offset, byte value) {
    // The static BIG_ENDIAN flag chooses which UnsafeBytes helper writes the byte at the offset.
    if (UnsafeBytes.BIG_ENDIAN) {
      UnsafeBytes.putByteBigEndian(target, offset, value);
    } else {
      UnsafeBytes.putByteLittleEndian(target, offset, value);
    }
  }

  @Override
  public final boolean getBoolean(Object target, long offset) {
    return UnsafeBytes.BIG_ENDIAN? UnsafeBytes.getBooleanBigEndian(target, offset): UnsafeBytes.getBooleanLittleEndian(target, offset);
  }

  @Override
  public final void putBoolean(Object target, long offset, boolean value) {
    if (UnsafeBytes.BIG_ENDIAN) {
      // A boolean is written as a single byte: 1 for true and 0 for false.
      UnsafeBytes.putByteBigEndian(target, offset, value ? (byte) 1 : (byte) 0);
    } else {
      UnsafeBytes.putByteLittleEndian(target, offset, value ? (byte) 1 : (byte) 0);
    }
  }
}
