package unnamed;

/**
 * Encoder singleton whose accept throws what CommonUtils2.classCastException returns for its first
 * argument. Loading the class also builds a DimenUtil annotate chain with indexes 2 and 3.
 */
public final class ThrowingBiConsumerChained implements Encoder {
	public static final ThrowingBiConsumerChained INSTANCE = new ThrowingBiConsumerChained();

	static {
		Class<?> type = AnnotationTarget.class;
		DimenUtil.build(DimenUtil.annotate(type, DimenUtil.withIndex(DimenUtil.annotate(type, DimenUtil.withIndex(DimenUtil.annotate(type, new Counter(1)), 2)), 3)));
	}

	@Override
	public final void accept(Object obj, Object obj2) {
		throw CommonUtils2.classCastException(obj);
	}
}
