/*
 * Turns an InvocationHandler from the WebView support library boundary into a platform
 * SafeBrowsingResponse, delegating to the webkit-to-compat converter passed in at construction and
 * casting its result.
 */
package unnamed;

import android.webkit.SafeBrowsingResponse;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class SafeBrowsingResponseConverter {

    public final WebkitToCompatConverterBoundaryInterface converter;

    public SafeBrowsingResponseConverter(
            WebkitToCompatConverterBoundaryInterface webkitToCompatConverterBoundaryInterface) {
        converter = webkitToCompatConverterBoundaryInterface;
    }

    public final SafeBrowsingResponse toSafeBrowsingResponse(InvocationHandler invocationHandler) {
        // The cast throws ClassCastException if the converter returns any other type.
        return (SafeBrowsingResponse) converter.convertSafeBrowsingResponse(invocationHandler);
    }
}
