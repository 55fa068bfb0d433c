/*
 * Iterator that splits a string into lines, ending a line at \n, \r or \r\n and leaving the
 * separator out. hasNext finds the next line end and caches it until next consumes it, and next
 * then moves position past the separator. For example, "a\r\nb" gives "a", then "b" from position
 * 3. A trailing separator gives a final empty line, and empty text gives one empty line.
 */
package unnamed;

import java.util.Iterator;

public final class LineIterator implements Iterator, ReadOnlyMarker {
    public final String text;
    /**
     * 0 means not yet looked, 1 means a line is cached, 2 means done.
     */
    public int state;
    public int position;
    /**
     * Exclusive end index of the cached line.
     */
    public int lineEnd;
    /**
     * Length of the separator after the cached line, or -1 when the line ran to the end of the
     * text.
     */
    public int nextState;

    public LineIterator(String str) {
        this.text = str;
    }

    @Override
    public final boolean hasNext() {
        int currentState = this.state;
        if (currentState != 0) {
            return currentState == 1;
        }
        int pendingState = this.nextState;
        int separatorLength = 2;
        // A -1 left by the previous line means that line was the last one.
        if (pendingState < 0) {
            this.state = 2;
            return false;
        }
        String str = this.text;
        int length = str.length();
        int textLength = str.length();
        int nextPosition = this.position;
        while (true) {
            // No separator before the end, so the line runs to the text end and -1 marks it as the
            // last.
            if (nextPosition >= textLength) {
                separatorLength = -1;
                break;
            }
            char charAt = str.charAt(nextPosition);
            if ((charAt == '\n') || (charAt == '\r')) {
                length = nextPosition;
                int afterCr;
                // "\r\n" counts as one two-character separator
                separatorLength = charAt == '\r' && (afterCr = nextPosition + 1) < str.length() && str.charAt(afterCr) == '\n' ? 2 : 1;
                break;
            } else {
                nextPosition++;
            }
        }
        this.state = 1;
        this.nextState = separatorLength;
        this.lineEnd = length;
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            Errors.noSuchElement();
            return null;
        }
        this.state = 0;
        int end = this.lineEnd;
        int start = this.position;
        // After the last line this is end - 1, which is never read because nextState is then
        // negative.
        int nextStart = this.nextState + end;
        this.position = nextStart;
        return this.text.subSequence(start, end).toString();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
