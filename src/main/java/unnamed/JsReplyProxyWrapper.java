package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyWrapper extends JsReplyProxy
{
    public final JsReplyProxyBoundaryInterface boundary;
    
    public JsReplyProxyWrapper(final JsReplyProxyBoundaryInterface boundary) {
        super();
        this.boundary = boundary;
    }
}
