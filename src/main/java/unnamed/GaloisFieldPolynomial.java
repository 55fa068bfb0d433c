package unnamed;

public final class GaloisFieldPolynomial {

  public final GaloisField field;
  /**
   * When the input has no leading zero, the caller's array is kept without a copy, so the caller
   * must not modify it afterwards.
   */
  public final int[] coefficients; // coefficients[0] is coefficient of x^degree and each subsequent
                                   // entry is the next lower-order coefficient, down to the constant
                                   // term at [degree].

  /**
   * @param field the Galois field the field for coefficients
   * @param coefficients coefficients as ints representing elements of GF(size), arranged
   *     from most significant (highest-power term) coefficient to least significant
   */
  public GaloisFieldPolynomial(GaloisField field, int[] coefficients) {
    // An empty coefficient array is rejected.
    if (coefficients.length == 0) {
      Failures.fail();
      throw null;
    }
    this.field = field;
    int coefficientsLength = coefficients.length;
    // Strips leading zeros: {0,0,3,1} becomes {3,1}, and all zeros become {0}.
    if (coefficientsLength > 1 && coefficients[0] == 0) {
      // Leading term must be non-zero for anything except the constant polynomial "0"
      int firstNonZero = 1;
      while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
        firstNonZero++;
      } // 跳过最前面的多个0
      if (firstNonZero == coefficientsLength) { // 全为0
        this.coefficients = new int[]{0};
      } else {
        this.coefficients = new int[coefficientsLength - firstNonZero];
        System.arraycopy(coefficients,
            firstNonZero,
            this.coefficients,
            0,
            this.coefficients.length);
      }
    } else {
      this.coefficients = coefficients;
    }
  }

  /**
   * @return sum of this polynomial and another (added in GF)
   * that is, other这个多项式的每一个系数都和this的系数做异或运算
   */
  public GaloisFieldPolynomial add(GaloisFieldPolynomial other) {
    // On mismatched fields this reports and returns null.
    if (!field.equals(other.field)) {
      ErrorReporter.reportInvalidArgument("GenericGFPolys do not have same GenericGF field");
      return null;
    }
    // Adding zero returns the other operand itself.
    if (this.isZero()) { // 当前多项式的系数全是0
      return other;
    }
    if (other.isZero()) { // other多项式系数全是0
      return this;
    }

    int[] smallerCoefficients = other.coefficients;
    int[] largerCoefficients = this.coefficients;
    // Swaps so that largerCoefficients is the longer array.
    if (smallerCoefficients.length > largerCoefficients.length) {
      int[] temp = smallerCoefficients;
      smallerCoefficients = largerCoefficients;
      largerCoefficients = temp;
    }
    int[] sumDiff = new int[largerCoefficients.length];
    int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
    // The longer polynomial's high-order terms are copied unchanged. The remaining terms are
    // XORed, aligned at the constant end. For example, {1,2,3} + {5,6} gives {1, 2^5=7, 3^6=5}.
    System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
    for (int i = lengthDiff; i < largerCoefficients.length; i++) {
      sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
    }
    // The constructor drops leading terms that cancel: {4,1} + {4,2} gives {0,3}, which becomes
    // {3}.
    return new GaloisFieldPolynomial(field, sumDiff);
  }

  public int getDegree() {
    return coefficients.length - 1;
  }

  public boolean isZero() {
    // Checking only the leading term is enough because the constructor leaves a leading zero only
    // in {0}.
    return coefficients[0] == 0;
  }

  @Override
  public String toString() {
    if (this.isZero()) {
      return "0";
    }
    StringBuilder result = new StringBuilder(8 * getDegree());
    for (int degree = getDegree(); degree >= 0; degree--) {
      // Array index for a term of this degree; the constant is the last element.
      int coefficient = coefficients[coefficients.length - 1 - degree];
      if (coefficient != 0) {
        if (coefficient < 0) {
          if (degree == getDegree()) {
            result.append("-");
          } else {
            result.append(" - ");
          }
          coefficient = -coefficient;
        } else {
          if (result.length() > 0) {
            result.append(" + ");
          }
        }
        // A coefficient of 1 is omitted except on the constant term. Other coefficients print as a
        // power of a from logTable, for example "a^3".
        if (degree == 0 || coefficient != 1) {
          if (coefficient == 0) {
            field.getClass();
            Failures.fail();
            return null;
          }
          int alphaPower = field.logTable[coefficient];
          if (alphaPower == 0) {
            result.append('1');
          } else if (alphaPower == 1) {
            result.append('a');
          } else {
            result.append("a^");
            result.append(alphaPower);
          }
        }
        if (degree != 0) {
          if (degree == 1) {
            result.append('x');
          } else {
            result.append("x^");
            result.append(degree);
          }
        }
      }
    }
    return result.toString();
  }
}
