/*
 * Holds a zero default flag value, set when the class loads.
 */
package unnamed;

public abstract class ConstantsHolder2 {
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
      ConstantsHolder2.class.getClassLoader();
   }
}
