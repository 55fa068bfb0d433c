package unnamed;

import com.ralsadex.browser.R;

/**
 * Attribute arrays of the UI toolkit widgets, read by index (res/values/attrs_ui.xml keeps each
 * widget's attrs in that order).
 */
public abstract class StyleableAttributes {
    public static final int[] REMOTE_TIPS = R.styleable.TCLRemoteTips;
}
