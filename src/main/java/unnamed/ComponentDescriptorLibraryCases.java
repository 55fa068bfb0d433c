/*
 * Two static factories that start a ComponentBuilder from one required key or one class.
 */
package unnamed;

/**
 * The members of ComponentDescriptor that nothing calls and that lean on its builder
 * (ComponentBuilder, a component-registry library's internals), which the build lacks; kept here,
 * out of the build.
 */
public abstract class ComponentDescriptorLibraryCases {

    public static ComponentBuilder requiredType(CacheKeyPart requiredCacheKeyPart) {
        // The empty array means no further keys are required beyond this one.
        return new ComponentBuilder(requiredCacheKeyPart, new CacheKeyPart[0]);
    }

    public static ComponentBuilder requiredClass(Class<?> cls) {
        return new ComponentBuilder(cls, new Class[0]);
    }
}
