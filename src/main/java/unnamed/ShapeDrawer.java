/*
 * Content that can report its bounds under a matrix and draw itself on a canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShapeDrawer extends Content {

    void drawBounds(RectF rectF, Matrix matrix, boolean z);

    void draw(Canvas canvas, Matrix matrix, int i);
}
