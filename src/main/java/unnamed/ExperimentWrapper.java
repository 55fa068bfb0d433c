/*
 * Hands its AdapterInput to BaseAdapterWrapper's constructor and defines nothing further.
 */
package unnamed;

public final class ExperimentWrapper extends BaseAdapterWrapper {

    public ExperimentWrapper(AdapterInput adapterInput) {
        super(adapterInput);
    }

}
