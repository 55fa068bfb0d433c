/*
 * Holds the styleable attribute id arrays passed to attribute lookups, including an empty array
 * for lookups that need none.
 */
package unnamed;

import com.ralsadex.browser.R;

public abstract class AttrIds {
    public static final int[] primaryAttrs = {2130968583};
    public static final int[] secondaryAttrs = {2130969337};
    public static final int[] emptyAttrs = new int[0];
    public static final int[] customSwitch = R.styleable.CustomSwitch;
    public static final int[] iconButton = R.styleable.IconButton;
}
