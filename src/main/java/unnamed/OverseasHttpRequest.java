/*
 * Adds no behaviour; the constructor passes its string and HttpRequester unchanged to
 * MemoryAccessor.
 */
package unnamed;

import com.ralsadex.ff.component.overseahttp.http.HttpRequester;

public final class OverseasHttpRequest extends MemoryAccessor {
    public OverseasHttpRequest(String str, HttpRequester httpRequester) {
        super(str, httpRequester);
    }
}
