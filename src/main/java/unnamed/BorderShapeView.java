/*
 * Extends the animated border with one shape, chosen at construction. drawBorder only picks the
 * canvas call; bounds, paint and borderRadius come from BorderAnimationView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The focus border of AllCellsGlowController in its three shapes: 0 an oval, 1 a rectangle, 2 a
 * rectangle with rounded corners of borderRadius.
 */
public final class BorderShapeView extends BorderAnimationView {
    public final int shape;

    public BorderShapeView(Context context, int shape) {
        super(context);
        this.shape = shape;
    }

    @Override
    public void drawBorder(Canvas canvas, Paint paint) {
        switch (shape) {
            case 0:
                canvas.drawOval(bounds, paint);
                break;
            case 2:
                canvas.drawRoundRect(bounds, borderRadius, borderRadius, paint);
                break;
            // Shape 1 and every unknown value both draw a plain rectangle.
            default:
                canvas.drawRect(bounds, paint);
                break;
        }
    }
}
