/*
 * Converts between packed Android RGB colours and HSL triples, using the chroma-based formulas.
 * Hue is in degrees from 0 to 360, and saturation and lightness run from 0 to 1. HSLToColor reads
 * a three-element array. RGBToHSL and colorToHSL write into an array of at least three floats
 * supplied by the caller. Both directions clamp their outputs to the valid ranges.
 */
package com.ralsadex.ff.component.animer.palette;

import android.graphics.Color;

public final class ColorUtils {

    private ColorUtils() {
    }

    public static int HSLToColor(float[] hsl) {
        float hue = hsl[0];
        float sat = hsl[1];
        float lum = hsl[2];

        // c is the chroma, m lifts every channel to the target lightness, and x is the middle
        // channel. For {120, 1, 0.5}: c=1, m=0, x=1*(1-|0-1|)=0, and segment 2 gives r=0, g=255,
        // b=0.
        float c = (1f - Math.abs(2 * lum - 1f)) * sat;
        float m = lum - .5f * c;
        float x = c * (1f - Math.abs((hue / 60f % 2f) - 1f));

        // The cast applies before the division. A hue of exactly 360 gives segment 6, which shares
        // the branch for 5. A hue of 420 or more, or of -60 or less, matches no case and leaves
        // black.
        int hueSegment = (int) hue / 60;

        int r = 0, g = 0, b = 0;

        switch (hueSegment) {
            case 0:
                r = Math.round(255 * (c + m));
                g = Math.round(255 * (x + m));
                b = Math.round(255 * m);
                break;
            case 1:
                r = Math.round(255 * (x + m));
                g = Math.round(255 * (c + m));
                b = Math.round(255 * m);
                break;
            case 2:
                r = Math.round(255 * m);
                g = Math.round(255 * (c + m));
                b = Math.round(255 * (x + m));
                break;
            case 3:
                r = Math.round(255 * m);
                g = Math.round(255 * (x + m));
                b = Math.round(255 * (c + m));
                break;
            case 4:
                r = Math.round(255 * (x + m));
                g = Math.round(255 * m);
                b = Math.round(255 * (c + m));
                break;
            case 5:
            case 6:
                r = Math.round(255 * (c + m));
                g = Math.round(255 * m);
                b = Math.round(255 * (x + m));
                break;
        }

        // Clamping catches rounding, and inputs with saturation or lightness outside 0..1, that
        // would push a channel past a byte.
        r = constrain(r, 0, 255);
        g = constrain(g, 0, 255);
        b = constrain(b, 0, 255);

        return Color.rgb(r, g, b);
    }

    public static void RGBToHSL(int red, int green, int blue, float[] hsl) {
        float hue;
        float saturation;
        float lightness;

        final float r = red / 255f;
        final float g = green / 255f;
        final float b = blue / 255f;

        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        float d = max - min;
        float l = (max + min) / 2f;

        // A grey pixel has d of 0, so hue and saturation are set directly instead of dividing by
        // zero.
        if (max == min) {
            hue = saturation = 0f;
        } else {
            if (max == r) {
                // Java's % keeps the dividend's sign, so this can go negative. For r=1, g=0,
                // b=0.5: hue=-0.5, h=-30, and the fix below gives 330.
                hue = ((g - b) / d) % 6f;
            } else if (max == g) {
                hue = ((b - r) / d) + 2f;
            } else {
                hue = ((r - g) / d) + 4f;
            }

            // When max differs from min, l lies strictly between 0 and 1, so the denominator is
            // non-zero.
            saturation = d / (1f - Math.abs(2f * l - 1f));
        }

        float h = (hue * 60f) % 360f;
        if (h < 0) {
            h += 360f;
        }

        hsl[0] = constrain(h, 0f, 360f);
        hsl[1] = constrain(saturation, 0f, 1f);
        hsl[2] = constrain(l, 0f, 1f);
    }

    public static void colorToHSL(int color, float[] hsl) {
        RGBToHSL(Color.red(color), Color.green(color), Color.blue(color), hsl);
    }

    private static float constrain(float amount, float low, float high) {
        return amount < low ? low : (amount > high ? high : amount);
    }

    private static int constrain(int amount, int low, int high) {
        return amount < low ? low : (amount > high ? high : amount);
    }

}
