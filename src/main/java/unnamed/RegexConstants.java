/*
 * Precompiled pattern: group 1 captures word characters, the rest matches anything.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class RegexConstants {
    public static final Pattern WORD_PATTERN = Pattern.compile("(\\w+).*");
}
