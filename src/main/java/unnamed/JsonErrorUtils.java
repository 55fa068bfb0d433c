/*
 * Helpers for JSON lexer error reporting. One fails the lexer on a trailing comma; the other trims
 * long input to a short excerpt around an error position. The class also holds a shared mutable
 * counter and two coroutine Symbol tokens.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public abstract class JsonErrorUtils {
    public static int pendingCount;
    public static final Symbol noneToken = new Symbol("NONE");
    public static final Symbol pendingToken = new Symbol("PENDING");

    public static final void throwTrailingCommaError(JsonTextReader lexer, String str) {
        // The reported position is one before the lexer's current position.
        lexer.fail(lexer.position - 1, "Trailing comma before the end of JSON ".concat(str), "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them.");
    }

    public static final CharSequence sliceAroundIndex(CharSequence charSequence, int i) {
        String string;
        String string2;
        int length;
        // Input under 200 characters is returned whole. Index -1 yields the last 60 characters,
        // prefixed with dots.
        if (charSequence.length() < 200) {
            return charSequence;
        }
        if (i == -1) {
            if (charSequence.length() - 60 > 0) {
                return "....." + charSequence.subSequence(charSequence.length() - 60, charSequence.length()).toString();
            }
            return charSequence;
        }
        // A window of 30 characters either side, with dots marking each cut end. For length 500
        // and i = 100, the result is ".....", then characters 70 to 129, then ".....".
        int i2 = i - 30;
        int i3 = i + 30;
        if (i2 <= 0) {
            string = "";
        } else {
            string = ".....";
        }
        if (i3 >= charSequence.length()) {
            string2 = "";
        } else {
            string2 = ".....";
        }
        StringBuilder builder = new StringBuilder(string);
        if (i2 < 0) {
            length = 0;
        } else {
            length = i2;
        }
        CharSequence charSequenceSubSequence = charSequence.subSequence(length, i3 > charSequence.length() ? charSequence.length() : i3);
        builder.append(charSequenceSubSequence.toString());
        builder.append(string2);
        return builder.toString();
    }
}
