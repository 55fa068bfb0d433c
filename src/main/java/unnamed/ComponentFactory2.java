/*
 * The registry is handed in, so a factory can fetch the component's own dependencies from it while
 * building.
 */
package unnamed;

/**
 * Builds one registered component from the registry it is asked from; ComponentDescriptor keeps
 * it and DispatchCallback calls it when the component is first needed.
 */
public interface ComponentFactory2 {
    Object createComponent(ComponentRegistry2 registry);
}
