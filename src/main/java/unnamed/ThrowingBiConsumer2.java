/*
 * Singleton Encoder whose accept always throws the exception that CommonUtils2.classCastException
 * builds for the value.
 */
package unnamed;

public final class ThrowingBiConsumer2 implements Encoder {
    public static final ThrowingBiConsumer2 INSTANCE = new ThrowingBiConsumer2();

    static {
        Class<FieldMarker> markerClass = FieldMarker.class;
        var block = DimenUtil.annotate(markerClass, new Counter(1));
        var tagged = DimenUtil.withTag(block, 2);
        var annotated = DimenUtil.annotate(FieldMarker.class, tagged);
        DimenUtil.register(annotated);
    }

    @Override
    public final void accept(Object value, Object context) {
        throw CommonUtils2.classCastException(value);
    }

}
