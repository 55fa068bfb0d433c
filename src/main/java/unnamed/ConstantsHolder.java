/*
 * Holds one shared LanguageData, built once at class load from the default open-helper wrapper.
 */
package unnamed;

public final class ConstantsHolder {
    public static final LanguageData sharedSpec;

    static {
        OpenHelderWrapper openHelderWrapper = CoreDefaults.openHelperWrapper;
        sharedSpec = new LanguageData(openHelderWrapper, 11);
    }
}
