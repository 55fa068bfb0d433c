package unnamed;

import com.ralsadex.browser.R;

/**
 * Each array holds its values in ascending order, and one value can appear in several arrays. For
 * example, the single entry of attrIdsC is also in A, D, F, G, H and J, so each array must be
 * edited on its own. aapt v1 numbers attrs 0x7f01nnnn, not 0x7f04nnnn: the widgets' arrays come from
 * R.styleable, whose attrs res/values/public.xml keeps at the same entry numbers and order.
 */
public abstract class StyleableAttrs2 {
    public static final int[] attrIdsA = R.styleable.TCLButton;
    public static final int[] attrIdsB = R.styleable.TCLExceptionView;
    public static final int[] attrIdsC = R.styleable.TCLCheckBox;
    public static final int[] attrIdsD = R.styleable.TCLEditText;
    public static final int[] attrIdsE = R.styleable.TCLCardButton;
    public static final int[] attrIdsF = R.styleable.TCLItemLarge;
    public static final int[] attrIdsG = R.styleable.TCLItemSmall;
    public static final int[] attrIdsH = R.styleable.TCLListSwitch;
    public static final int[] attrIdsI = R.styleable.TCLLoading;
    public static final int[] attrIdsJ = {2130968608, 2130968645, 2130968646, 2130968650};
    public static final int[] attrIdsK = {2130968599, 2130968600, 2130968601, 2130968602, 2130968637, 2130968638, 2130968639};
    public static final int[] attrIdsL = {2130968589, 2130968617, 2130968619, 2130968620, 2130968621, 2130968649, 2130968654,
            2130968655};
    public static final int[] TCLButton_Attrs = attrIdsA;
    public static final int[] TCLExceptionView_Attrs = attrIdsB;
    public static final int[] TCLCheckBox_Attrs = attrIdsC;
    public static final int[] TCLEditText_Attrs = attrIdsD;
    public static final int[] TCLCardButton_Attrs = attrIdsE;
}
