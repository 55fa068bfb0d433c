/*
 * Static aliases of the generated styleable arrays, used with obtainStyledAttributes.
 */
package unnamed;

import com.ralsadex.browser.R;

/**
 * Attribute arrays of the UI toolkit widgets, read by index (res/values/attrs_ui.xml keeps each
 * widget's attrs in that order).
 */
public abstract class StyleableAttributes {
    /**
     * Each field aliases the generated R.styleable array itself; its entries are read by the
     * matching generated index constants.
     */
    public static final int[] REMOTE_TIPS = R.styleable.TCLRemoteTips;
    public static final int[] TCL_STATUS_BAR = R.styleable.TCLStatusBar;
    /**
     * The lower-case names, like balloon and indicator, are used as they stand by their callers.
     */
    public static final int[] editTextWithErrTips = R.styleable.TCLEditTextWithErrTips;
    public static final int[] ITEM_PROGRESS = R.styleable.TCLItemProgress;
    public static final int[] ITEM_SMALL_WRAPPER = R.styleable.TCLItemSmallWrapper;
    public static final int[] TCL_STEP_BAR = R.styleable.TCLStepBar;
    public static final int[] PAGE_BAR = R.styleable.TCLPageBar;
    public static final int[] balloon = R.styleable.TCLBalloon;
    public static final int[] indicator = R.styleable.TCLIndicator;
}
