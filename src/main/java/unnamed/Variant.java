/*
 * Exposes three distinct shared BaseLoader instances as constants, each created once when the
 * class loads.
 */
package unnamed;

public final class Variant extends BaseLoader {
    public static final Variant VARIANT_A = new Variant();
    public static final Variant VARIANT_B = new Variant();
    public static final Variant VARIANT_C = new Variant();
}
