package unnamed;

/**
 * A single-method transform; implementations receive the logger along with the value.
 */
public interface ValueTransformer {
    ValueHolder3 transform(ValueHolder3 obj, DebugLogger debugLogger);
}
