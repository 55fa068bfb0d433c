/*
 * Value base for durations held as a millisecond count in MillisDuration subclasses, comparing,
 * hashing and printing by that count. toString writes the count as seconds with three fractional
 * digits, or none for whole seconds, followed by an S.
 */
package unnamed;

public abstract class FixedPointSeconds implements Comparable
{
    public FixedPointSeconds() {
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality and ordering read millis through a cast, so every instance involved must be a
        // MillisDuration or a ClassCastException follows.
        return this == o || (o instanceof FixedPointSeconds && ((MillisDuration)this).millis == ((MillisDuration)o).millis);
    }
    
    @Override
    public final int hashCode() {
        final long millis = ((MillisDuration)this).millis;
        // Folds the high 32 bits into the low ones, as Long.hashCode does.
        return (int)(millis ^ millis >>> 32);
    }
    
    @Override
    public final String toString() {
        final long millis = ((MillisDuration)this).millis;
        final StringBuffer buffer = new StringBuffer();
        buffer.append("");
        final int formatState = DigitFormatter.state;
        int value = (int)millis;
        appendValue: {
            // Fast path when the count fits an int: one and two digit values are written char by
            // char, larger ones through Integer.toString; counts beyond int range fall back to
            // Long.toString.
            if (value == millis) {
                if (value < 0) {
                    buffer.append('-');
                    if (value == Integer.MIN_VALUE) {
                        buffer.append("");
                        break appendValue;
                    }
                    value = -value;
                }
                if (value < 10) {
                    value += 48;
                    buffer.append((char)value);
                } else if (value < 100) {
                    // (value + 1) * 13421772 >> 27 equals value / 10 here
                    final int tens = (value + 1) * 13421772 >> 27;
                    buffer.append((char)(tens + 48));
                    // The units digit is value minus tens times 8 minus tens times 2; for 47, tens
                    // is 48 * 13421772 >> 27 = 4, and 47 - 32 - 8 gives 7.
                    buffer.append((char)(value - (tens << 3) - (tens + tens) + 48));
                } else {
                    buffer.append(Integer.toString(value));
                }
            } else {
                buffer.append(Long.toString(millis));
            }
        }
        // Left-pad the digits with zeros
        while (buffer.length() < (millis < 0L ? 7 : 6)) {
            buffer.insert(millis < 0L ? 3 : 2, "0");
        }
        // Whole seconds drop the three trailing zero digits; otherwise a point goes before the
        // last three, so a buffer ending 1500 ends 1.500 and one ending 2000 ends 2, before S is
        // appended.
        if (millis / 1000L * 1000L == millis) {
            buffer.setLength(buffer.length() - 3);
        } else {
            buffer.insert(buffer.length() - 3, ".");
        }
        return buffer.append('S').toString();
    }
    
    @Override
    public final int compareTo(final Object o) {
        final FixedPointSeconds fixedPointSeconds = (FixedPointSeconds)o;
        final long a = ((MillisDuration)this).millis;
        final long a2 = ((MillisDuration)fixedPointSeconds).millis;
        // Compares explicitly rather than subtracting, which could overflow for far-apart long
        // values.
        if (a < a2) {
            return -1;
        }
        return (a > a2) ? 1 : 0;
    }

    public FixedPointSeconds(final int i) {
    }
}
