/*
 * Holds shared statics: FIELD_KEY is Integer.toString(0, 36), which is "0", plus a BundleHelper
 * creator.
 */
package unnamed;

public abstract class BundleableBase implements Bundleable {
    public static final String FIELD_KEY;
    public static final BundleHelper CREATOR;

    static {
        int i = BuildInfo.SDK_INT;
        FIELD_KEY = Integer.toString(0, 36);
        CREATOR = new BundleHelper(0);
    }
}
