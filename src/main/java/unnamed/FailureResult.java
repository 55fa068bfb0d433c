/*
 * Coded value carrying a throwable, always coded Integer.MAX_VALUE.
 */
package unnamed;

public final class FailureResult extends CodedValue {
   public final Throwable exception;

   public FailureResult(Throwable exception) {
      super(Integer.MAX_VALUE);
      this.exception = exception;
   }
}
