/*
 * Holds three ARGB colors and derives a lighter secondary color when the caller passes the same
 * value for primary and secondary.
 */
package unnamed;

import android.graphics.Color;

public final class ContrastColors {

    public final int primaryColor;
    public final int secondaryColor;
    public final int accentColor;

    public ContrastColors(int primaryColor, int secondaryColor, int accentColor) {
        this.primaryColor = primaryColor;
        if (secondaryColor == primaryColor) {
            // Derive the secondary color by blending every channel 15% towards 255.
            int secondR = (int) (Color.red(primaryColor) * 0.85f + 38.25f);
            int secondG = (int) (Color.green(primaryColor) * 0.85f + 38.25f);
            int secondB = (int) (Color.blue(primaryColor) * 0.85f + 38.25f);
            int secondA = (int) (Color.alpha(primaryColor) * 0.85f + 38.25f);
            // 38.25 is 255 times 0.15, and the cast truncates, so a channel of 200 becomes 208 and
            // a channel of 0 becomes 38; alpha is lightened the same way.
            secondaryColor = Color.argb(secondA, secondR, secondG, secondB);
        }
        this.secondaryColor = secondaryColor;
        this.accentColor = accentColor;
    }
}
