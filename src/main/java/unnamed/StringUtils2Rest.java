/*
 * Three static helpers that each forward to one other class.
 */
package unnamed;

/**
 * The members of StringUtils2 that nothing calls and that lean on classes the build lacks
 * (CharFormatter, ColorModeHelper, FontXmlParser); kept here, out of the build.
 */
public abstract class StringUtils2Rest {
    /**
     * Mutates the caller's buffer and returns its whole contents, not just the appended char.
     */
    public static String appendChar(char c, StringBuffer stringBuffer) {
        stringBuffer.append(CharFormatter.format(c));
        return stringBuffer.toString();
    }
    /**
     * Returns quietly for null. Any non-null value goes on to ColorModeHelper.throwClassCast.
     */
    public static void requireNonNullOrWarn(Object obj) {
        if (obj == null) {
            return;
        }
        ColorModeHelper.throwClassCast();
    }
    /**
     * str3 goes first as the tag. The message is str followed by str2.
     */
    public static void logMessage(String str, String str2, String str3) {
        // ("Font ", "missing", "Tag") logs "Font missing" under the tag "Tag".
        FontXmlParser.logWarning(str3, new StringBuilder(str).append(str2).toString());
    }
}
