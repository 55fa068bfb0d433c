/*
 * Maps each AdType constant, by its ordinal, to a fixed case number from 1 to 6. The table is
 * filled once in the static initializer so a switch can branch on a table entry.
 */
package unnamed;

import com.ralsadex.ff.component.overseabase.base.constant.AdType;

public abstract class AdTypeSwitchMapping {
    public static final int[] $SwitchMap$com$tcl$ff$component$overseabase$base$constant$AdType;

    static {
        int[] iArr = new int[AdType.values().length];
        // Each assignment is guarded on its own. A constant absent from the runtime AdType raises
        // NoSuchFieldError, which is ignored, so its slot stays 0 while the other slots still
        // fill.
        try {
            iArr[AdType.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AdType.CORNER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[AdType.PAUSE_IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[AdType.EPG_BANNER.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[AdType.LANE_BANNER.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[AdType.MAST_HEAD.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $SwitchMap$com$tcl$ff$component$overseabase$base$constant$AdType = iArr;
    }
}
