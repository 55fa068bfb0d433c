/*
 * Compares Comparable values by their own compareTo, in natural or reversed order depending on an
 * int kind; two shared instances cover both directions and swap through reverse2.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * An ordering that uses the natural order of the values. The ordering throws a {@link
 * NullPointerException} when passed a null parameter.
 */
public final class NaturalOrder extends OrderingBase implements Serializable {

    public static final NaturalOrder NATURAL = new NaturalOrder(0);
    public static final NaturalOrder REVERSE = new NaturalOrder(1);

  /**
   * 0 selects natural order; every other value behaves as reversed in compare, reverse2 and
   * toString.
   */
  public final int kind;

  public NaturalOrder(int kind) {
    super(0);
    this.kind = kind;
  }

  @Override
  public final OrderingBase reverse2() {
    switch (this.kind) {
      case 0:
        return REVERSE;
      default:
        return NATURAL;
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final int compare(Object left, Object right) {
    switch (this.kind) {
      case 0:
        final Comparable comparableA = (Comparable) left;
        final Comparable comparableB = (Comparable) right;
        Objects.requireNonNull(comparableA);
        Objects.requireNonNull(comparableB);
        return comparableA.compareTo(comparableB);
      default:
        Comparable comparableA2 = (Comparable) left;
        Comparable comparableB2 = (Comparable) right;
        Objects.requireNonNull(comparableA2);
        // Reversal swaps the operands rather than negating the result, so compare(1, 2) calls
        // 2.compareTo(1) and returns a positive value; identical references give 0 without calling
        // compareTo.
        return comparableA2 == comparableB2 ? 0 : comparableB2.compareTo(comparableA2);
    }
  }

  @Override
  public final String toString() {
    switch(this.kind) {
      case 0:
        return "Ordering.natural()";
      default:
        return "Ordering.natural().reverse()";
    }
  }
}
