/*
 * Singleton encoder whose encode always throws the exception CommonUtils2.classCastException
 * builds from its first argument; class loading also runs a DimenUtil build.
 */
package unnamed;

public final class ExceptionThrowingHandler implements Encoder {
   public static final ExceptionThrowingHandler INSTANCE = new ExceptionThrowingHandler();

   static {
      DimenUtil.build(DimenUtil.annotate(AnnotationTarget.class, DimenUtil.withIndex(DimenUtil.annotate(AnnotationTarget.class, new Counter(1)), 2)));
   }

   @Override
   public final void encode(Object value0, Object value1) {
      throw CommonUtils2.classCastException(value0);
   }
}
