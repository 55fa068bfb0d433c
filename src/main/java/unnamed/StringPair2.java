/*
 * Immutable holder for two strings taken from the first and third constructor arguments.
 */
package unnamed;

public final class StringPair2 {
    public final String first;
    public final String second;

    public StringPair2(String before, String separator, String after) {
        this.first = before;
        this.second = after;
    }
}
