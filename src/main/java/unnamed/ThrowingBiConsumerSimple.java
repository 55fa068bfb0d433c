/*
 * Encoder singleton whose accept throws what CommonUtils2.classCastException returns for its first
 * argument. Class loading builds a DimenUtil chain with index 2 only.
 */
package unnamed;

public final class ThrowingBiConsumerSimple implements Encoder {
	public static final ThrowingBiConsumerSimple INSTANCE = new ThrowingBiConsumerSimple();

	static {
		Class<?> type = AnnotationTarget.class;
		DimenUtil.build(DimenUtil.annotate(type, DimenUtil.withIndex(DimenUtil.annotate(type, new Counter(1)), 2)));
	}

	@Override
	public final void accept(Object obj, Object obj2) {
		throw CommonUtils2.classCastException(obj);
	}
}
