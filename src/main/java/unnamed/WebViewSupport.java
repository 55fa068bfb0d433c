/*
 * Static helpers that reach WebView features through a provider boundary interface. getProvider
 * wraps the provider object for a WebView. When caching is supported, it keeps those holders in a
 * weak map keyed by the WebView, so an entry is dropped once its WebView is collected.
 * addWebMessageListener checks feature support, copies the origin rules into an array, and
 * registers the listener on that provider, wrapped for reflective invocation.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public abstract class WebViewSupport {
   public static final WeakHashMap providerCache = new WeakHashMap();

   static {
      Uri.parse("*");
      Uri.parse("");
   }

   public static void addWebMessageListener(WebView webView, String jsObjectName, Set allowedOriginRules, PostMessageListener listener) {
      if (!FeatureFlags.WEB_MESSAGE_LISTENER.isSupported()) {
         // If the feature is unsupported, the call throws before any provider is created.
         throw FeatureFlags.unsupportedOperation();
      } else {
         WebViewProviderHolder holder = getProvider(webView);
         String[] originRules = (String[])allowedOriginRules.toArray(new String[0]);
         WebViewProviderBoundaryInterface provider = holder.provider;
         MultiRoleHolder callback = new MultiRoleHolder(listener, 17);
         provider.addWebMessageListener(jsObjectName, originRules, new ReflectiveInvocationHandler(callback));
      }
   }

   public static PackageInfo getLoadedPackageInfo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Reads the loaded WebView package by reflection on the platform's WebViewFactory; any
      // reflection failure propagates as a checked exception.
      return (PackageInfo)Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo").invoke(null);
   }

   public static WebViewProviderHolder getProvider(WebView webView) {
      // Holders are reused per WebView only when the feature is supported.
      if (FeatureFlags.PROVIDER_CACHING.isSupported()) {
         WeakHashMap cache = providerCache;
         WebViewProviderHolder holder = (WebViewProviderHolder)cache.get(webView);
         if (holder == null) {
            holder = new WebViewProviderHolder(WebViewProviderLoader.provider.createWebView(webView));
            cache.put(webView, holder);
            return holder;
         } else {
            return holder;
         }
      } else {
         // Without caching, each call creates a new provider object and holder for the WebView.
         return new WebViewProviderHolder(WebViewProviderLoader.provider.createWebView(webView));
      }
   }
}
