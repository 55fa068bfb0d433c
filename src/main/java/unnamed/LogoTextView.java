/*
 * Builds a one-line, centered label whose text size and side padding come from dimension
 * resources, drawn in white on a dark fill.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.utils.common.DimenUtils;

/**
 * The small "ad" label drawn over an ad poster: white text on a dark translucent badge; its text
 * is the ad's logo content.
 */
public final class LogoTextView extends TextView {

    public LogoTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.getDimensionPixelSize(R.dimen.oversea_ad_value_14));
        // The top byte 0x99 is the alpha (153 of 255, about 60 percent opaque) over black.
        setBackgroundColor(0x99000000);
        int padding = DimenUtils.getDimensionPixelSize(R.dimen.oversea_ad_value_12);
        // Only the left and right sides are padded; top and bottom stay 0.
        setPadding(padding, 0, padding, 0);
    }
}
