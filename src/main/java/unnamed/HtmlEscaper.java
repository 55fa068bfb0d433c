/*
 * Escapes text for HTML output, one code point at a time. Whitespace can be collapsed, stripped at
 * the start or dropped at the end. Markup characters become entities according to the attribute
 * context and the escape mode. Characters that the output charset cannot encode fall back to
 * appendEntity, which prefers a named entity and otherwise writes a hex reference.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.CharsetEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Pattern;

public abstract class HtmlEscaper
{
    public static final char[] separators = {',', ';'};
    public static final HashMap entityCache = new HashMap();

    static
    {
        HtmlEscapeMode xhtml = HtmlEscapeMode.xhtml;
        final Pattern p = EntityPatterns.PATTERN;
        new ThreadLocal();
    }

    /**
     * Writes a named entity when the escape mode has one, otherwise a hex reference. For example,
     * code point 0x1F600 becomes "&#x1f600;".
     */
    public static void appendEntity(final Appendable accum, final HtmlEscapeMode escapeMode, final int codePoint) throws IOException
    {
        String name = "";
        // codePoints must be sorted ascending and entityNames must be index-aligned with it; a
        // negative index means there is no named entity.
        final int i = Arrays.binarySearch(escapeMode.codePoints, codePoint);
        if(i >= 0)
        {
            final String[] names = escapeMode.entityNames;
            // when the following entry maps to the same code point, its name is used
            if(i < names.length - 1 && escapeMode.codePoints[ i + 1 ] == codePoint)
            {
                name = names[ i + 1 ];
            }
            else
            {
                name = names[ i ];
            }
        }
        // An empty name means no named entity was found, so a numeric reference is written
        // instead.
        if(!"".equals(name))
        {
            accum.append('&').append(name).append(';');
            return;
        }
        accum.append("&#x").append(Integer.toHexString(codePoint)).append(';');
    }

    /**
     * With normaliseWhite, stripLeadingWhite and trimTrailing all true, "  a  b  " becomes "a b".
     * The leading run is dropped, the middle run becomes one pending space that is flushed before
     * 'b', and the trailing run stays pending and is never written. Without trimTrailing the
     * output is "a b ".
     */
    public static void escape(final Appendable accum, final String string, final OutputSettings out, boolean inAttribute, final boolean normaliseWhite, final boolean stripLeadingWhite, final boolean trimTrailing) throws IOException
    {
        boolean lastWasWhite = false;
        boolean reachedNonWhite = false;
        final HtmlEscapeMode escapeMode = out.escapeMode;
        // Uses the encoder cached on the settings when there is one, and otherwise asks the
        // settings to create one.
        CharsetEncoder encoder = (CharsetEncoder)out.encoderCache.get();
        if(encoder == null)
        {
            encoder = out.createEncoder();
        }
        final int charsetType = out.charsetType;
        boolean pendingSpace = false;
        for(int cpLen = 0, l = string.length(), i = 0; i<l; i += cpLen)
        {
            final int codePoint = string.codePointAt(i);
            if(normaliseWhite)
            {
                if(TextUtil.isWhitespace(codePoint))
                {
                    if((!stripLeadingWhite || reachedNonWhite) && !lastWasWhite)
                    {
                        if(trimTrailing)
                        {
                            // lastWasWhite stays false on this path, but pendingSpace is a flag,
                            // so a run of whitespace still yields at most one space.
                            pendingSpace = true;
                        }
                        else
                        {
                            accum.append(' ');
                            lastWasWhite = true;
                        }
                    }
                    // cpLen must be set before continue because the loop increment reads it; left
                    // at its starting value of 0, the index would not move.
                    cpLen = Character.charCount(codePoint);
                    continue;
                }
                if(pendingSpace)
                {
                    accum.append(' ');
                    pendingSpace = false;
                }
                lastWasWhite = false;
                reachedNonWhite = true;
            }
            // Code points below 65536 fit in one char. Larger ones are handled as a surrogate-pair
            // string in the else branch.
            if(codePoint< 65536)
            {
                final char c = (char)codePoint;
                switch(c)
                {
                    case '\t':
                    // Tab, newline and carriage return are below ' ' and would otherwise take the
                    // entity route in the default branch, so they are passed through as they are.
                    case '\n':
                    case '\r':
                        accum.append(c);
                    break;
                    case '&':
                        accum.append("&amp;");
                    break;
                    case '\u00a0':
                        if(escapeMode != HtmlEscapeMode.xhtml)
                        {
                            accum.append("&nbsp;");
                        }
                    else
                    {
                        accum.append("&#xa0;");
                    }
                    break;
                    case '<':
                        // Inside an attribute, '<' stays raw unless the mode is xhtml or out.depth
                        // is 2.
                        if(inAttribute && escapeMode != HtmlEscapeMode.xhtml && out.depth != 2)
                        {
                            accum.append(c);
                        }
                    else
                    {
                        accum.append("&lt;");
                    }
                    break;
                    case '>':
                        if(!inAttribute)
                        {
                            accum.append("&gt;");
                        }
                    else
                    {
                        accum.append(c);
                    }
                    break;
                    case '\"':
                        if(inAttribute)
                        {
                            accum.append("&quot;");
                        }
                    else
                    {
                        accum.append(c);
                    }
                    break;
                    default:
                        boolean canEncode = true;
                        // Other control characters below ' ' skip the charset check and are always
                        // written as entities.
                        if(c >= ' ')
                        {
                            // kind 0 allows only ASCII, kind 1 allows everything, others ask the encoder
                            final int kind = ErrorLogger4.getCharsetKind(charsetType);
                            if(kind != 0)
                            {
                                if(kind != 1)
                                {
                                    canEncode = encoder.canEncode(c);
                                }
                            }
                        else if(c >= 128)
                        {
                            // With charset kind 0 and 'é' (0xE9), canEncode becomes false, so
                            // appendEntity writes a named entity if the mode has one and "&#xe9;"
                            // otherwise.
                            canEncode = false;
                        }
                            if(canEncode)
                            {
                                accum.append(c);
                                break;
                            }
                        }
                        appendEntity(accum, escapeMode, codePoint);
                }
            }
            else
            {
                final String c2 = new String(Character.toChars(codePoint));
                if(encoder.canEncode(c2))
                {
                    accum.append(c2);
                }
            else
            {
                appendEntity(accum, escapeMode, codePoint);
            }
            }
            // Advances by 2 after a supplementary code point, so the low surrogate is not read as
            // a separate character.
            cpLen = Character.charCount(codePoint);
        }
    }
}
