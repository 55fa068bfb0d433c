/*
 * Carries one response's code, flags, length, tag, source and body. The body is copied on
 * construction, so a null content throws NullPointerException.
 */
package unnamed;

import java.util.Arrays;

public final class ResponseData {
    public final int code;
    public final byte[] content;
    public final int flags;
    public final int length;
    public final BackpressureHelper source;
    public final Object tag;

    public ResponseData(Object tag, byte[] content, int code, int flags, int length, BackpressureHelper source) {
        this.tag = tag;
        this.content = Arrays.copyOf(content, content.length);
        this.code = code;
        this.flags = flags;
        this.length = length;
        this.source = source;
    }
}
