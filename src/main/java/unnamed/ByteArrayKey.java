/*
 * Wraps a copied byte array as a key with content-based equality, hashing and ordering, so it can
 * be used in hash-based or sorted collections.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey implements Comparable {
  public final byte[] bytes;
  
  public ByteArrayKey(byte[] bytes) {
    // The copy keeps later changes to the caller's array from altering the key.
    this.bytes = Arrays.copyOf(bytes, bytes.length);
  }

  @Override
  public final int compareTo(Object o) {
    ByteArrayKey other = (ByteArrayKey) o;
    byte[] bytes = this.bytes;
    int myLength = bytes.length;
    int theirLength = other.bytes.length;
    if (myLength != theirLength) {
      return myLength - theirLength;
    }
    for (int i = 0; i < this.bytes.length; i++) {
      byte myByte = bytes[i];
      byte theirByte = other.bytes[i];
      if (myByte != theirByte) {
        return myByte - theirByte;
      }
    }
    return 0;
  }
  
  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof ByteArrayKey)) {
      return false;
    }
    ByteArrayKey other = (ByteArrayKey) obj;
    return Arrays.equals(bytes, other.bytes);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(bytes);
  }
  
  @Override
  public final String toString() {
    return RxUtils.toHexString(bytes);
  }
}
