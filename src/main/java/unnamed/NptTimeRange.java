/*
 * Parses an NPT time-range string into start and end milliseconds. parse matches the whole string,
 * maps a start of "now" to 0, scales seconds by 1000 in float and truncates, and leaves the end at
 * the open sentinel when none is given. A string that does not match, or an end before the start,
 * raises ParserException.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NptTimeRange {
    /**
     * This accepts "npt" followed by ':' or '=', then digits and dots or "now", a '-' with at most
     * one whitespace character on each side, and an optional end time.
     */
    public static final Pattern NPT_PATTERN = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");
    public final long endMs;
    public final long startMs;
    /**
     * Start 0 with the open-end sentinel, the same value parse yields for "npt=0-".
     */
    public static final NptTimeRange ZERO = new NptTimeRange(0, -9223372036854775807L);

    public NptTimeRange(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public static NptTimeRange parse(String value) throws ParserException {
        Matcher matcher = NPT_PATTERN.matcher(value);
        boolean matches = matcher.matches();
        Pattern pattern = RtspPatterns.pattern;
        if (!matches) {
            throw ParserException.b(value, null);
        }
        String startTimeString = matcher.group(1);
        if (startTimeString == null) {
            throw ParserException.b(value, null);
        }
        int sdkInt = BuildInfo.sdkInt;
        // For example, "npt=5.5-10" gives start 5500 and end 10000, and "npt=now-" gives start 0
        // with no end.
        long startMs2 = startTimeString.equals("now") ? 0L : (long) (Float.parseFloat(startTimeString) * 1000.0f);
        long endMs = -9223372036854775807L;
        String endTimeString = matcher.group(2);
        if (endTimeString != null) {
            try {
                // The multiply is done in float and then cut toward zero, so "0.0015" becomes 1
                // ms, not 2.
                endMs = (long) (Float.parseFloat(endTimeString) * 1000.0f);
                // An end equal to the start is accepted.
                if (endMs < startMs2) {
                    throw ParserException.b(value, null);
                }
            } catch (NumberFormatException e) {
                // A parse failure on the end is reported with the end text alone, not the whole
                // value.
                throw ParserException.b(endTimeString, e);
            }
        }
        return new NptTimeRange(startMs2, endMs);
    }
}
