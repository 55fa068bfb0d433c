/*
 * Plain mutable holder with public fields and no defaults of its own, so any field not set reads
 * 0, false or null.
 */
package unnamed;

/**
 * The look of the focus glow that AllCellsGlowController.applyConfig takes over: border, shimmer
 * and fill, their colours and sizes, and the scale animation.
 */
public final class GlowConfig {
    public int innerWidth;
    public int spacing;
    public int shape;
    public int borderRadius;
    public boolean borderEnabled;
    public int borderColor;
    public int borderWidth;
    public boolean shimmerEnabled;
    public boolean glowEnabled;
    public int duration;
    public int activeColor;
    public float startScale;
    public float endScale;
    public float pivotX;
    public float pivotY;
    public CubicBezierInterpolator interpolator;
}
