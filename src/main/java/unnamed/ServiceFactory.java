/*
 * Holds nine configuration references as final fields: a factory config, a policy config, two list
 * layout factories and five transform properties. The constructor assigns each field once from the
 * matching argument, in the same order, with no null checks.
 */
package unnamed;

public final class ServiceFactory implements ContentFactory {
    public final FactoryConfig factory;
    public final PolicyConfig policy;
    public final ListLayoutFactory primaryConfig;
    public final TransformProperty primaryFallback;
    public final ListLayoutFactory secondaryConfig;
    public final TransformProperty secondaryFallback;
    public final TransformProperty tertiaryFallback;
    public final TransformProperty quaternaryFallback;
    public final TransformProperty quinaryFallback;

    /**
     * Arguments are positional, so swapping two of the same type compiles but stores them in each
     * other's fields. primaryConfig and secondaryConfig are ListLayoutFactory, and the five
     * fallbacks are TransformProperty.
     */
    public ServiceFactory(
            FactoryConfig factoryConfig,
            PolicyConfig policyConfig,
            ListLayoutFactory primaryConfig,
            TransformProperty primaryFallback,
            ListLayoutFactory secondaryConfig,
            TransformProperty secondaryFallback,
            TransformProperty tertiaryFallback,
            TransformProperty quaternaryFallback,
            TransformProperty quinaryFallback
    ) {
        this.factory = factoryConfig;
        this.policy = policyConfig;
        this.primaryConfig = primaryConfig;
        this.primaryFallback = primaryFallback;
        this.secondaryConfig = secondaryConfig;
        this.secondaryFallback = secondaryFallback;
        this.tertiaryFallback = tertiaryFallback;
        this.quaternaryFallback = quaternaryFallback;
        this.quinaryFallback = quinaryFallback;
    }

    @Override
    public Content createHandler(LottieDrawable drawable, BaseLayer layer) {
        return null;
    }
}
