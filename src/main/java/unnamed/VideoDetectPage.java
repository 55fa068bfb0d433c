/*
 * Value object holding a page URL and title, either possibly null, with equality, hash and text
 * form over both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDetectPage {
   public final String title;
   public final String url;

   public VideoDetectPage(String url, String title) {
      this.url = url;
      this.title = title;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VideoDetectPage)) {
         return false;
      } else {
         VideoDetectPage page = (VideoDetectPage)other;
         if (!Intrinsics.areEqual(this.url, page.url)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.title, page.title);
         }
      }
   }

   /**
    * Computes 31*url + title with null fields counting as 0, e.g. url null and title "a" give 0*31
    * + 97 = 97, which matches equals treating two nulls as equal.
    */
   @Override
   public final int hashCode() {
      String text = this.url;
      int titleHash = 0;
      int result;
      if (text == null) {
         result = 0;
      } else {
         result = text.hashCode();
      }

      result *= 31;
      text = this.title;
      if (text != null) {
         titleHash = text.hashCode();
      }

      return result + titleHash;
   }

   @Override
   public final String toString() {
      return StringUtils2.concat5("VideoDetectPage(url=", this.url, ", title=", this.title, ")");
   }
}
