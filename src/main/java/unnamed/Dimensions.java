package unnamed;

/**
 * Mutable holder for an integer width and height and a float scale.
 */
public final class Dimensions {
    public int width;
    public int height;
    public float scale;
}
