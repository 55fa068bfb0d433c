/*
 * Holds one WebView provider boundary interface so callers can reach it through the provider
 * field.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewProviderHolder {
   public final WebViewProviderBoundaryInterface provider;

   public WebViewProviderHolder(WebViewProviderBoundaryInterface provider) {
      this.provider = provider;
   }
}
