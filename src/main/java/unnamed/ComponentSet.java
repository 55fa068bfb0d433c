/*
 * Immutable holder that groups a PlayerSource, an EventListener3 and a BackendFactoryResolver,
 * each assigned once in the constructor.
 */
package unnamed;

public final class ComponentSet {
    public final PlayerSource primary;
    public final EventListener3 secondary;
    public final BackendFactoryResolver extras;

    public ComponentSet(PlayerSource playerSource, EventListener3 eventListener3, BackendFactoryResolver backendFactoryResolver) {
        this.primary = playerSource;
        this.secondary = eventListener3;
        this.extras = backendFactoryResolver;
    }
}
