/*
 * Singleton Encoder; loading the class registers a DimenUtil binding chain on AnnotationTarget
 * with Counter(1) and indices 2 and 3, while encode always throws.
 */
package unnamed;

public final class ReflectionRegistrar implements Encoder {
   public static final ReflectionRegistrar INSTANCE = new ReflectionRegistrar();

   static {
      Class firstType = AnnotationTarget.class;
      Class secondType = AnnotationTarget.class;
      DimenUtil.register(DimenUtil.bind(AnnotationTarget.class, DimenUtil.bindIndex(DimenUtil.bind(secondType, DimenUtil.bindIndex(DimenUtil.bind(firstType, new Counter(1)), 2)), 3)));
   }

   @Override
   public final void encode(Object value, Object context) {
      throw CommonUtils2.classCastException(value);
   }
}
