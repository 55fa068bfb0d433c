/*
 * A single shared Encoder whose accept always throws the exception built from its first argument.
 * The static block runs one DimenUtil build at class load.
 */
package unnamed;

public final class ThrowingBiConsumer implements Encoder {
  public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();

  static {
    Class type = AnnotationTarget.class;
    DimenUtil.build(DimenUtil.entry(type, DimenUtil.withTag(DimenUtil.entry(type, new Counter(1)), 2)));
  }

  @Override
  public final void accept(Object arg1, Object arg2) {
    throw CommonUtils2.classCastException(arg1);
  }
}
