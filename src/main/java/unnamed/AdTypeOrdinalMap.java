/*
 * Builds a table indexed by AdType ordinal that gives 1 for LANE_BANNER, 2 for MAST_HEAD and 0 for
 * every other constant, so a switch can branch on these small case numbers.
 */
package unnamed;

import com.ralsadex.ff.component.overseabase.base.constant.AdType;

public abstract class AdTypeOrdinalMap {
    public static final int[] $SwitchMap$com$tcl$ff$component$overseabase$base$constant$AdType;

    static {
        int[] ordinals = new int[AdType.values().length];
        // Each entry has its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing class setup.
        try {
            ordinals[AdType.LANE_BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AdType.MAST_HEAD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$tcl$ff$component$overseabase$base$constant$AdType = ordinals;
    }
}
