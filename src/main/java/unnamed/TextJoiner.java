/*
 * Concatenates its arguments in order through one StringBuilder; calling it with no arguments
 * gives an empty string.
 */
package unnamed;

/** Joins strings end to end, with no separator. */
public final class TextJoiner {

    private TextJoiner() {
    }

    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
