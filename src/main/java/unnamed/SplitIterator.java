/*
 * Lazily splits a character sequence into string tokens at the characters the separator matches.
 * Each token is trimmed of characters the trimmer matches, empty tokens can be skipped, and a
 * limit caps the token count. hasNext scans for the next token and caches it in nextToken. next
 * hands the token out and resets state so the following hasNext scans again. offset is where the
 * next scan starts, or -1 once the text is used up.
 */
package unnamed;

import java.util.Iterator;

public final class SplitIterator implements Iterator
{
    /**
     * Starts at 2 and returns to 2 after next. It is 1 when a token is cached, 3 at the end and 4
     * while a scan runs.
     */
    public int state;
    public final Analytics strategy;
    public String nextToken;
    /**
     * Counts down by one per token. At 1, the rest of the text becomes the last token.
     */
    public int limit;
    public int offset;
    public final boolean omitEmpty;
    public final CharFilter trimmer;
    public final CharSequence text;

    public SplitIterator(Analytics strategy, DelimitedSplitter splitter, CharSequence charSequence)
    {
        this.strategy = strategy;
        state = 2;
        offset = 0;
        trimmer = (CharFilter) splitter.value;
        omitEmpty = splitter.enabled;
        limit = splitter.limit;
        text = charSequence;
    }

    @Override
    public final boolean hasNext()
    {
        int i = state;
        String str = null;
        // State 4 means a scan is already running. Calling hasNext again from inside the scan
        // throws IllegalStateException.
        if (i != 4) {
            switch (LayoutInflaterHelper.getState(i))
            {
                case 0:
                    return true;
                case 2:
                    return false;
            }
            state = 4;
            int j = offset;
            while (true)
            {
                int k = offset;
                if (k == -1)
                {
                    state = 3;
                    break;
                }
                SeparatorMatcher separator = (SeparatorMatcher) strategy.separator;
                CharSequence charSequence = text;
                int length = charSequence.length();
                // k must lie within 0 to length. It equals length when the text ends in a
                // separator.
                IndexChecks.checkPosition(k, length);
                // Find the next separator at or after k
                while (true)
                {
                    if (k >= length)
                    {
                        k = -1;
                        break;
                    }
                    if (separator.matches(charSequence.charAt(k)))
                    {
                        break;
                    }
                    k++;
                }
                int l = k;
                if (l == -1)
                {
                    // With no separator left, the token runs to the end of the text and offset -1
                    // makes this the last scan.
                    l = charSequence.length();
                    offset = -1;
                } else
                {
                    offset = l + 1;
                }
                if (offset != j)
                {
                    // Trims both ends. With a comma separator and a whitespace trimmer, " a , b"
                    // gives "a", then "b".
                    for (; j < l && trimmer.matches(charSequence.charAt(j)); j++) ;
                    for (; l > j && trimmer.matches(charSequence.charAt(l - 1)); l--) ;
                    if (omitEmpty)
                    {
                        // An empty token after trimming is skipped, and the scan goes on from the
                        // next offset.
                        if (j == l)
                        {
                            j = offset;
                            continue;
                        }
                    }
                    int i1 = limit;
                    // With limit 2, "a,b,c" gives "a" and then "b,c". The last token keeps its
                    // separators, and only its end is trimmed again.
                    if (i1 == 1)
                    {
                        l = charSequence.length();
                        offset = -1;
                        for(; l > j && trimmer.matches(charSequence.charAt(l - 1)); --l);
                    } else
                    {
                        limit = i1 - 1;
                    }
                    str = charSequence.subSequence(j, l).toString();
                    break;
                }
                ++offset;
                if (offset > charSequence.length())
                {
                    offset = -1;
                }
            }
            // At the end of the text, str stays null and state 3 makes hasNext return false.
            nextToken = str;
            if (state != 3)
            {
                state = 1;
                return true;
            }
            return false;
        }
        CallbackDispatcher2.throwIllegalState();
        return false;
    }

    @Override
    public final Object next()
    {
        // Relies on hasNext to find or confirm a token. Setting state 2 makes the next hasNext
        // scan for a new one.
        if (hasNext())
        {
            state = 2;
            String str = nextToken;
            nextToken = null;
            return str;
        }
        // Reached when the text holds no more tokens.
        NoSuchElementReporter.report();
        return null;
    }

    @Override
    public final void remove()
    {
        throw new UnsupportedOperationException();
    }

}
