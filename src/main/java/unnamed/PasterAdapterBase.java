/*
 * Adds no behavior and hands its AdapterInput straight to BaseAdapterWrapper.
 */
package unnamed;

public final class PasterAdapterBase extends BaseAdapterWrapper {
    public PasterAdapterBase(AdapterInput adapterInput) {
        super(adapterInput);
    }
}
