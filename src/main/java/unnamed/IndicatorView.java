/*
 * Draws a row of pill-shaped bars sized from public fields the owner sets before layout, with a
 * gap of normalHeight between bars. onMeasure and onDraw walk the pages with the same widths, so
 * after changing fields the owner needs requestLayout for size changes and invalidate for colour
 * changes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralsadex.browser.R;

/**
 * The carousel's page indicator: one rounded bar per page, the current one in checkedColor.
 * Widths are multiples of the bar's height (CarouselView sets 1 for a page, 3 for the current one).
 */
public final class IndicatorView extends View {
    public float normalWidth;
    public float checkedWidth;
    public int normalHeight;
    public int checkedHeight;
    public int indicatorStyle;
    public int normalColor;
    public int checkedColor;
    public int pageCount;
    public int currentPosition;
    public float positionOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public IndicatorView(Context context) {
        super(context);
    }

    /** Placed at the bottom centre of the carousel. */
    public RelativeLayout.LayoutParams getParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = DimenResolver.pixelSize(R.dimen.oversea_ad_value_16);
        return params;
    }

    private float barWidth(boolean checked) {
        // For example, checkedWidth 3 and checkedHeight 8 give a 24 px bar, and normalWidth 1 and
        // normalHeight 8 give an 8 px one.
        return checked ? checkedWidth * checkedHeight : normalWidth * normalHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < pageCount; i++) {
            // A gap is added before every bar but the first. For example, 3 pages, current 0, both
            // heights 8: 24 + (8+8) + (8+8) = 56 px.
            width += barWidth(i == currentPosition) + (i > 0 ? normalHeight : 0);
        }
        // The measure specs are ignored, so the parent cannot shrink the view. Its height is the
        // taller of the two bar heights.
        setMeasuredDimension((int) Math.ceil(width), Math.max(normalHeight, checkedHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        int height = getHeight();
        for (int i = 0; i < pageCount; i++) {
            boolean checked = i == currentPosition;
            int barHeight = checked ? checkedHeight : normalHeight;
            // Bars of differing heights are centred vertically within the view.
            float top = (height - barHeight) / 2f;
            rect.set(left, top, left + barWidth(checked), top + barHeight);
            paint.setColor(checked ? checkedColor : normalColor);
            // A radius of half the bar height makes both ends fully round.
            canvas.drawRoundRect(rect, barHeight / 2f, barHeight / 2f, paint);
            // The next bar starts one normalHeight gap later, matching the width sum in onMeasure.
            left = rect.right + normalHeight;
        }
    }
}
