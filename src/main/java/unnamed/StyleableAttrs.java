/*
 * Shared constant arrays of attribute resource ids. The class is abstract and has only static
 * members, so it cannot be instantiated itself.
 */
package unnamed;

import com.ralsadex.browser.R;

public abstract class StyleableAttrs {
    /**
     * Eleven arrays are empty: A, E, I, J, M, P, Q, T, V, W and X. Passing one of them requests no
     * attributes at all.
     */
    public static final int[] ATTR_IDS_A = new int[0];
    public static final int[] ATTR_IDS_B = {16842931};
    public static final int[] ATTR_IDS_C = {16843071};
    /**
     * When an array is passed to obtainStyledAttributes, the values come back indexed by position
     * in that array. Reordering or inserting an id therefore shifts every later index that callers
     * rely on.
     */
    public static final int[] ATTR_IDS_D = {2130968779, 2130968780, 2130968912, 2130969279, 2130969844, 2130969963};
    public static final int[] ATTR_IDS_E = new int[0];
    public static final int[] ATTR_IDS_F = {16843033, 2130969769, 2130969950, 2130969951};
    public static final int[] ATTR_IDS_G = {16843074, 2130969945, 2130969946, 2130969947};
    public static final int[] ATTR_IDS_H = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] ATTR_IDS_I = new int[0];
    public static final int[] ATTR_IDS_J = new int[0];
    public static final int[] ATTR_IDS_K = {2130968752};
    public static final int[] ATTR_IDS_L = {16843015, 2130968841, 2130968848, 2130968849};
    public static final int[] ATTR_IDS_M = new int[0];
    public static final int[] ATTR_IDS_N = {16843436, 16843437};
    public static final int[] ATTR_IDS_O = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] ATTR_IDS_P = new int[0];
    public static final int[] ATTR_IDS_Q = new int[0];
    public static final int[] ATTR_IDS_R = {16843126, 16843465, 2130969567};
    public static final int[] ATTR_IDS_S = {2130969572, 2130969575};
    public static final int[] ATTR_IDS_T = new int[0];
    public static final int[] ATTR_IDS_U = {16842930, 16843126, 16843131, 16843362, 2130969632};
    public static final int[] ATTR_IDS_V = new int[0];
    public static final int[] ATTR_IDS_W = new int[0];
    public static final int[] ATTR_IDS_X = new int[0];
    public static final int[] ATTR_IDS_Y = {16842752, 16842970, 2130969573, 2130969574, 2130969936};
    public static final int[] ATTR_IDS_Z = {16842964, 2130968782, 2130968783};
    public static final int[] ATTR_IDS_AA = {16842960, 16842994, 16842995};
    /**
     * Unlike the other arrays, this one is taken from the app's generated R.styleable class, so it
     * follows that resource definition instead of fixed literals.
     */
    public static final int[] navigationItem = R.styleable.TCLNavigationItem;
}
