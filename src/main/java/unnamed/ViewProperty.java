/*
 * An immutable tag object. It carries only the int type given at construction, and nothing here
 * checks its range.
 */
package unnamed;

/**
 * The view property a SpringAnimator drives: type 0 is alpha, any other type scaleX and scaleY
 * together. Written from its callers.
 */
public final class ViewProperty {
    public final int type;

    public ViewProperty(int type) {
        this.type = type;
    }
}
