/*
 * Encoder singleton whose accept throws the exception that CommonUtils2.classCastException builds
 * from its first argument. Class loading also runs a DimenUtil annotate chain with indexes 2 and
 * 3.
 */
package unnamed;

public final class ThrowingBiConsumer4 implements Encoder {
	public static final ThrowingBiConsumer4 INSTANCE = new ThrowingBiConsumer4();

	static {
		Class<?> type = AnnotationTarget.class;
		DimenUtil.build(DimenUtil.annotate(type, DimenUtil.withIndex(DimenUtil.annotate(type, DimenUtil.withIndex(DimenUtil.annotate(type, new Counter(1)), 2)), 3)));
	}

	@Override
	public final void accept(Object obj, Object obj2) {
		throw CommonUtils2.classCastException(obj);
	}
}
