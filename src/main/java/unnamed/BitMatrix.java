/*
 * Holds a width by height grid of bits packed into an int array, rowSize ints per row, with value
 * equality, hashing, copying and a text rendering built on those four fields.
 */
package unnamed;

import java.util.Arrays;

/**
 * A 2D matrix of bits, stored row by row in 32-bit ints; each row begins with a new int.
 */
public final class BitMatrix implements Cloneable {

  public final int width;
  public final int height;
  /**
   * Ints per row: the width rounded up to whole 32-bit ints, so for width 33 it is 2 and every row
   * starts on a fresh int.
   */
  public final int rowSize;
  public final int[] bits;

  public BitMatrix(int[] bits, int width, int height, int rowSize) {
    this.bits = bits;
    this.width = width;
    this.height = height;
    this.rowSize = rowSize;
  }

  @Override
  public final Object clone() {
    // Copies the bit array so the clone and the original can change apart.
    return new BitMatrix(bits.clone(), width, height, rowSize);
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof BitMatrix)) {
      return false;
    }
    BitMatrix other = (BitMatrix) o;
    return width == other.width && height == other.height && rowSize == other.rowSize
        && Arrays.equals(bits, other.bits);
  }

  @Override
  public final int hashCode() {
    int hash = width;
    hash = 31 * hash + width;
    hash = 31 * hash + height;
    hash = 31 * hash + rowSize;
    hash = 31 * hash + Arrays.hashCode(bits);
    return hash;
  }

  @Override
  public final String toString() {
    StringBuilder result = new StringBuilder((width + 1) * height);
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        // Bit x of row y sits in int y * rowSize + x / 32 at bit x mod 32; with rowSize 2, x 37 in
        // row 1 reads int 3, bit 5.
        int offset = y * rowSize + (x / 32);
        result.append(((bits[offset] >>> (x & 0x1f)) & 1) != 0 ? "" : "  ");
      }
      result.append("\n");
    }
    return result.toString();
  }

  public BitMatrix(int width, int height) {
    if (width < 1 || height < 1) {
      ErrorReporter.report("Both dimensions must be greater than 0");
      throw null;
    }
    this.width = width;
    this.height = height;
    this.rowSize = (width + 31) / 32;
    bits = new int[rowSize * height];
  }
}
