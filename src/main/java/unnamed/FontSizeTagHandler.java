/*
 * Html.TagHandler for a custom "cmpfont" tag that styles the text it encloses. On an opening tag
 * it records where the text starts, reads the tag's style attribute, and parses a pixel font size,
 * scaled to the screen width, and a hex color. On a closing tag it applies these as spans over the
 * text added in between. The three stacks are pushed together on each opening tag and popped
 * together on each closing tag, which lets nested tags pair up correctly.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Point;
import android.text.Editable;
import android.text.Html;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.ralsadex.ff.component.overseabase.base.util.BasicParameters;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import java.lang.reflect.Field;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.XMLReader;

public final class FontSizeTagHandler implements Html.TagHandler {
    /**
     * Each stack holds one entry per open cmpfont tag, and all three always have the same depth.
     */
    public final Stack<Integer> startStack = new Stack<>();
    public final Stack<Integer> fontSizeStack = new Stack<>();
    public final Stack<Integer> colorStack = new Stack<>();

    @Override
    public void handleTag(final boolean opening, final String tag, final Editable output, final XMLReader xmlReader) {
        Logger.d("FontSizeTagHandler", "handleTag tag=" + tag + " opening=" + opening);
        if (tag != null && tag.equalsIgnoreCase("cmpfont")) {
            if (opening) {
                this.startStack.push(output.length());
                String style = null;
                try {
                    // Reads the raw "style" attribute from the parser's internal element state.
                    final Field declaredField = xmlReader.getClass().getDeclaredField("theNewElement");
                    declaredField.setAccessible(true);
                    final Object value = declaredField.get(xmlReader);
                    // The attribute data is a flat String array with five slots per attribute: the
                    // name is at offset 1 and the value at offset 4, so attribute i = 1 has its
                    // name at index 6 and its value at index 9.
                    final Field declaredField2 = value.getClass().getDeclaredField("theAtts");
                    declaredField2.setAccessible(true);
                    final Object value2 = declaredField2.get(value);
                    final Field declaredField3 = value2.getClass().getDeclaredField("data");
                    final Field declaredField4 = value2.getClass().getDeclaredField("length");
                    declaredField3.setAccessible(true);
                    declaredField4.setAccessible(true);
                    final String[] array = (String[]) declaredField3.get(value2);
                    final int length = declaredField4.getInt(value2);
                    for (int i = 0; i < length; ++i) {
                        final int n = i * 5;
                        if ("style".equals(array[n + 1])) {
                            style = array[n + 4];
                            break;
                        }
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    style = null;
                }
                final String input = (style == null) ? "" : style;
                // Only integer pixel sizes match: "font-size: 36px" gives 36, while "1.5em" gives
                // no match and leaves -1.
                final Matcher matcher = Pattern.compile("font-size:\\s*(\\d+)px").matcher(input);
                int parsedSize = -1;
                if (matcher.find(0)) {
                    final String sizeValue = matcher.group(1);
                    if (sizeValue != null) {
                        parsedSize = Integer.parseInt(sizeValue);
                    }
                }
                int realFontSize = -1;
                final Point size = BasicParameters.get().getScreenResolution(GlobalContext.getAppContext());
                if (size != null && size.x > 0) {
                    // Sizes are relative to a 1920 px wide screen, so a width of 1280 gives a
                    // factor of about 0.667 and turns 36 into 24.
                    final float factor = size.x / 1920.0f;
                    Logger.d("FontSizeTagHandler", "parseFontSize factor=" + factor + " size.x=" + size.x);
                    // A missing size (-1) scales to 0 or below, for example -2 at a width of 3840,
                    // so the check on closing skips the size span.
                    realFontSize = (int) (factor * parsedSize);
                }
                Logger.d("FontSizeTagHandler", "parseFontSize realFontSize=" + realFontSize);
                this.fontSizeStack.push(realFontSize);
                int color = 0;
                if (style != null) {
                    // Only # colors with 6 to 8 hex digits are read, for example "color:#FF0000";
                    // a value that parses to 0, such as #00000000, cannot be told apart from "no
                    // color" and gets no span.
                    final Matcher colorMatcher = Pattern.compile("color\\s*:\\s*(#[0-9a-fA-F]{6,8})").matcher(style);
                    if (colorMatcher.find(0)) {
                        final String colorValue = colorMatcher.group(1);
                        if (colorValue != null) {
                            try {
                                color = Color.parseColor(colorValue);
                            }
                            catch (IllegalArgumentException ex2) {
                                // an unparsable color leaves the default of 0
                            }
                        }
                    }
                }
                this.colorStack.push(color);
                return;
            }
            // Stack.pop throws EmptyStackException if a closing tag arrives with no matching
            // opening tag.
            final int start = this.startStack.pop();
            final int length2 = output.length();
            final Integer fontSize = this.fontSizeStack.pop();
            Logger.d("FontSizeTagHandler", "handleTag fontSize=" + fontSize);
            if (fontSize > 0) {
                // The size is in pixels (dip false), and 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                // so text inserted at either edge is not styled.
                output.setSpan(new AbsoluteSizeSpan(fontSize, false), start, length2, 33);
            }
            final Integer color = this.colorStack.pop();
            if (color != null && color.intValue() != 0) {
                output.setSpan(new ForegroundColorSpan(color.intValue()), start, length2, 33);
            }
        }
    }
}
