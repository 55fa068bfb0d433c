/*
 * Returns one of two values held by ProviderBase, chosen by the id set at construction: id 0 gives
 * firstValue, and any other id gives secondValue.
 */
package unnamed;

public final class SwitchingProvider extends ProviderBase {
    public final int id;

    public SwitchingProvider(ConcurrentHashMapImpl componentContainer, int id) {
        super(componentContainer);
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            default:
                return secondValue;
            case 0:
                return firstValue;
        }
    }
}
