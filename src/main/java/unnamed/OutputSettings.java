/*
 * Holds output options for serializing a document: charset, escape mode, pretty printing and
 * indent limits. clone copies the settings and looks up the charset and escape mode again by name.
 * createEncoder makes a new encoder for the current charset, caches it for the calling thread and
 * records which charset family it belongs to.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

import org.jsoup.helper.DataUtil;
import org.jsoup.nodes.Entities.EscapeMode;

public final class OutputSettings implements Cloneable {
    // 1 = US-ASCII, 2 = UTF-*, 3 = any other charset
    public int charsetType;
    public EscapeMode escapeMode;
    public Charset charset;
    public final ThreadLocal<CharsetEncoder> encoderCache;
    public boolean prettyPrint;
    public final int indentAmount;
    public final int maxPaddingWidth;
    public int depth;
    public OutputSettings() {
        this.escapeMode = EscapeMode.base;
        this.charset = DataUtil.UTF_8;
        this.encoderCache = new ThreadLocal();
        this.prettyPrint = true;
        this.indentAmount = 1;
        this.maxPaddingWidth = 30;
        this.depth = 1;
    }

    @Override
    public final OutputSettings clone() {
        try {
            OutputSettings clone = (OutputSettings)super.clone();
            Charset current = this.charset;

            clone.charset = Charset.forName(current.name());
            clone.escapeMode = EscapeMode.valueOf(this.escapeMode.name());
            return clone;
        } catch (CloneNotSupportedException e) {
            ErrorLog.report((Throwable)e);
            // A clone failure is reported and returns null, so callers get null instead of an
            // exception.
            return null;
        }
    }

    public final CharsetEncoder createEncoder() {
        Charset current = this.charset;
        CharsetEncoder encoder = current.newEncoder();

        this.encoderCache.set(encoder);
        String name = encoder.charset().name();

        // charsetType is set only here, so after the charset changes it keeps its old value until
        // this method is called again.
        this.charsetType = name.equals("US-ASCII") ? 1 : (name.startsWith("UTF-") ? 2 : 3);
        return encoder;
    }
}
