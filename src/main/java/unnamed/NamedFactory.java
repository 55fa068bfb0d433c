/*
 * Wraps a component descriptor so that creating the named component hands the same registry
 * straight to the descriptor's own factory.
 */
package unnamed;

/**
 * The factory of a named component (FlexibleCallbackHandler.getComponents wraps each one): it
 * builds the component through the component's own factory, kind 2 being that wrapping.
 */
public final class NamedFactory implements ComponentFactory2 {
    public final String name;
    public final ComponentDescriptor component;
    public final int kind;

    public NamedFactory(String name, ComponentDescriptor component, int kind) {
        this.name = name;
        this.component = component;
        this.kind = kind;
    }

    @Override
    public Object createComponent(ComponentRegistry2 registry) {
        // The result is whatever the descriptor's factory builds, so neither name nor kind changes
        // what gets created here.
        return component.factory.createComponent(registry);
    }
}
