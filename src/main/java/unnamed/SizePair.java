/*
 * Concrete width-and-height pair that adds nothing to BaseSize beyond a public constructor.
 */
package unnamed;

public final class SizePair extends BaseSize {

    public SizePair(int width, int height) {
        super(width, height);
    }
}
