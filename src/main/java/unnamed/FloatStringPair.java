/*
 * Copies the text and number of a LanguageData into typed fields, casting each one.
 */
package unnamed;

public final class FloatStringPair {
    public final Float floatValue;
    public final String stringValue;

    public FloatStringPair(LanguageData languageData) {
        this.stringValue = (String) languageData.text;
        this.floatValue = (Float) languageData.number;
    }
}
