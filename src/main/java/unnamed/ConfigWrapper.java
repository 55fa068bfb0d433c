/*
 * Passes its AdapterInput straight to BaseAdapterWrapper and adds nothing else.
 */
package unnamed;

public final class ConfigWrapper extends BaseAdapterWrapper {

    public ConfigWrapper(AdapterInput adapterInput) {
        super(adapterInput);
    }
}
