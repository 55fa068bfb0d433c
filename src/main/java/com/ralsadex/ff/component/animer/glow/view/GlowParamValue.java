/*
 * Colours are ARGB ints: 0xFF alpha is opaque, 0x66 is 102/255 (about 40%) and 0x33 is 51/255
 * (about 20%).
 */
package com.ralsadex.ff.component.animer.glow.view;

/**
 * Shared values of the glow presets.
 */
public final class GlowParamValue {
    public static final int DEFAULT_BORDER_COLOR = 0xFFFFFFFF;
    public static final int DEFAULT_GLOW_COLOR = 0x66FFFFFF;
    public static final int DEFAULT_FILL_FOCUSED_COLOR = 0xFFFFFFFF;
    public static final int DEFAULT_FILL_SELECTED_COLOR = 0x33FFFFFF;
    public static final float DEFAULT_TENSION = 400f;
    public static final float DEFAULT_FRICTION = 30f;

    private GlowParamValue() {
    }
}
