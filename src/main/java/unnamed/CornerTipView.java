/*
 * Builds a centered, medium sans-serif text label for an ad corner tip. The constructor alone sets
 * its text, size, background, white color and horizontal padding from resources, so callers only
 * add it to a layout.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

public final class CornerTipView extends TextView {
   public CornerTipView(Context context) {
      super(context, null, 0);

      // If the typeface cannot be created, the failure only prints a stack trace and the view
      // keeps its default face.
      try {
         this.setTypeface(Typeface.create("sans-serif-medium", 0));
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.setText(context.getResources().getString(R.string.oversea_ad_corner_tip_text));
      this.setIncludeFontPadding(false);
      // Unit 0 is pixels, so the dimension value is applied without further scaling.
      this.setTextSize(0, context.getResources().getDimension(R.dimen.oversea_ad_value_22));
      this.setBackgroundResource(R.drawable.oversea_ad_textview_tip_bg);
      Resources resources = context.getResources();
      Resources.Theme theme = context.getTheme();
      this.setTextColor(resources.getColor(R.color.oversea_ad_white_90, theme));
      this.setGravity(Gravity.CENTER);
      // Padding is read through the application context, not the passed context. Both sides use
      // the same dimension, and vertical padding stays zero.
      int paddingStart = GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_6);
      int paddingEnd = GlobalContext.getAppContext().getResources().getDimensionPixelOffset(R.dimen.oversea_ad_value_6);
      this.setPadding(paddingStart, 0, paddingEnd, 0);
   }
}
