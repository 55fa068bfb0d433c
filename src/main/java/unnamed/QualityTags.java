/*
 * Holds one shared resolver built from three short tag strings.
 */
package unnamed;

public abstract class QualityTags {
    public static final BackendFactoryResolver tags = BackendFactoryResolver.of("nm", "mm", "hd");
}
