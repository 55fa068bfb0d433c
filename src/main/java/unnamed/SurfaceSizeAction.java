/*
 * Forwards a stored width and height to onSurfaceSizeChanged. The value passed to invoke must be a
 * PositionCallback.
 */
package unnamed;

public final class SurfaceSizeAction implements Action {
    public final int width;
    public final int height;

    public SurfaceSizeAction(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void invoke(Object value) {
        ((PositionCallback) value).onSurfaceSizeChanged(width, height);
    }
}
