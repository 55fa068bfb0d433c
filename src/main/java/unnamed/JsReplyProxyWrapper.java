/*
 * Reply proxy built on a boundary interface, which it hands to JavaScriptReplyProxyImpl and also
 * keeps in its own field for direct access.
 */
package unnamed;

import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyWrapper extends JavaScriptReplyProxyImpl
{
    public final JsReplyProxyBoundaryInterface boundary;
    
    public JsReplyProxyWrapper(final JsReplyProxyBoundaryInterface boundary) {
        super(boundary);
        this.boundary = boundary;
    }
}
