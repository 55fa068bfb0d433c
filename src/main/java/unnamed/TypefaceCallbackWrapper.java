/*
 * Adds nothing to BaseAdapterWrapper beyond passing the adapter input on.
 */
package unnamed;

public final class TypefaceCallbackWrapper extends BaseAdapterWrapper {
    public TypefaceCallbackWrapper(AdapterInput adapterInput) {
        super(adapterInput);
    }
}
