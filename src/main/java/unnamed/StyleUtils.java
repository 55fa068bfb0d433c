/*
 * Helpers for text sizes and styled text, plus a file path helper. -Float.MAX_VALUE marks an unset
 * size: scaleByMode passes it on, and clearSizeSpans writes it before stripping size spans.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import java.io.File;

public abstract class StyleUtils {

  public static float scaleByMode(float value, int mode, int modeOneFactor, int modeZeroFactor) {

      // -Float.MAX_VALUE marks an unset value
      if (value == -3.4028235E38f) {
          return -3.4028235E38f;

      } else {
          // Example: value 2, mode 0 and modeZeroFactor 3 give 6; mode 2 returns 2 unchanged; any
          // other mode gives the unset marker. modeOneFactor comes before modeZeroFactor in the
          // parameters.
          switch (mode) {
              case 0:
                  return value * modeZeroFactor;
              case 1:
                  return value * modeOneFactor;
              case 2:
                  return value;
              default:
                  return -3.4028235E38f;
          }
      }

  }

  public static void clearSizeSpans(StyledTextHolder holder) {
      holder.textSize = -3.4028235E38f;
      holder.textSizeType = Integer.MIN_VALUE;
      CharSequence text = holder.text;

      if (text instanceof Spanned) {
          // Spanned but read-only text is copied into a SpannableString so spans can be removed;
          // text that is not Spanned is left alone.
          if (!(text instanceof Spannable)) {
              holder.text = SpannableString.valueOf(text);
          }

          text = holder.text;
          Spannable spannable = (Spannable) text;
          int spanStart = 0;
          int text1 = spannable.length();
          Object text2 = spannable.getSpans(spanStart, text1, Object.class);
          Object[] spans = (Object[]) text2;
          int length = spans.length;

          // Spans are looked up once into an array, so removing them inside the loop does not
          // disturb the iteration.
          for (int index = 0; index < length; ++index) {
              Object obj = spans[index];
              if (obj instanceof AbsoluteSizeSpan || obj instanceof RelativeSizeSpan) {
                  spannable.removeSpan(obj);
              }
          }

      }

  }

  public static final File getDataStoreFile(Context context, String name) {
      File filesDir = context.getApplicationContext().getFilesDir();
      // name may include subfolders; nothing is created on disk.
      return new File(filesDir, "datastore/".concat(name));
  }
}
