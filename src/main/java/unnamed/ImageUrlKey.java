/*
 * Cache key for an image URL, built from either a string or a URL and always paired with the
 * default MapHolder signature. equals and hashCode combine the URL text from getUrlString with
 * that signature. updateDigest feeds the UTF-8 bytes of the text into a MessageDigest and caches
 * those bytes. toUrl percent-encodes the text on first use, keeping an allowed set of reserved
 * characters, then parses and caches the resulting URL.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

public final class ImageUrlKey implements DigestUpdatable {
   public final MapHolder signature;
   public final URL url;
   public URL parsedUrl;
   /**
    * volatile so that bytes cached by one thread are seen by others; two racing threads at worst
    * compute the same bytes twice.
    */
   public volatile byte[] cachedBytes;
   public String safeUrlString;
   /**
    * 0 means not computed yet; a key whose real hash is 0 recomputes it on every call.
    */
   public int hash;
   public final String stringUrl;

   public ImageUrlKey(String url) {
      DefaultMapHolder defaultSignature = MapHolder.DEFAULT;
      this.url = null;
      // A null or empty string is reported and rejected before stringUrl and signature are set.
      if (TextUtils.isEmpty(url)) {
         ErrorReporter.report("Must not be null or empty");
         throw null;
      }
      this.stringUrl = url;
      Checks.requireNonNull(defaultSignature, "Argument must not be null");
      this.signature = defaultSignature;
   }

   public ImageUrlKey(URL url) {
      DefaultMapHolder defaultSignature = MapHolder.DEFAULT;
      Checks.requireNonNull(url, "Argument must not be null");
      this.url = url;
      this.stringUrl = null;
      Checks.requireNonNull(defaultSignature, "Argument must not be null");
      this.signature = defaultSignature;
   }

   @Override
   public final void updateDigest(MessageDigest messageDigest) {
      if (this.cachedBytes == null) {
         this.cachedBytes = this.getUrlString().getBytes(DigestUpdatable.UTF_8);
      }

      messageDigest.update(this.cachedBytes);
   }

   public final String getUrlString() {
      // A string-built key returns its text as given; a URL-built key has stringUrl null and falls
      // back to url.toString().
      if (this.stringUrl != null) {
         return this.stringUrl;
      }
      URL source = this.url;
      Checks.requireNonNull(source, "Argument must not be null");
      return source.toString();
   }

   public final URL toUrl() throws MalformedURLException {
      if (this.parsedUrl == null) {
         if (TextUtils.isEmpty(this.safeUrlString)) {
            String url = this.stringUrl;
            if (TextUtils.isEmpty(url)) {
               URL source = this.url;
               Checks.requireNonNull(source, "Argument must not be null");
               url = source.toString();
            }

            // Encodes every character except letters, digits, Uri's unreserved marks and this
            // allow list; because % is allowed, an existing escape such as %20 stays %20 rather
            // than becoming %2520.
            this.safeUrlString = Uri.encode(url, "@#&=*+-_.,:!?()/~'%;$");
         }

         this.parsedUrl = new URL(this.safeUrlString);
      }

      return this.parsedUrl;
   }

   @Override
   public final boolean equals(Object o) {
      if (o instanceof ImageUrlKey) {
         ImageUrlKey other = (ImageUrlKey) o;
         if (this.getUrlString().equals(other.getUrlString()) && this.signature.equals(other.signature)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      if (this.hash == 0) {
         this.hash = this.getUrlString().hashCode();
         // Standard 31-multiplier combine: the signature hash plus 31 times the URL text hash.
         this.hash = this.signature.hashCode() + this.hash * 31;
      }

      return this.hash;
   }

   @Override
   public final String toString() {
      return this.getUrlString();
   }
}
