/*
 * Adds nothing to BaseAdapterWrapper; it passes the wrapped message to the base constructor.
 */
package unnamed;

public final class SessionStatsBuilder extends BaseAdapterWrapper {
    public SessionStatsBuilder(final AdapterInput adapterInput) {
        super(adapterInput);
    }
}
