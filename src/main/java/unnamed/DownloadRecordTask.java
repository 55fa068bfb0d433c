/*
 * Runnable that passes one download's URL, file name, MIME type, length and headers to the owner's
 * downloadControl, then records the download time through DownloadModelApi.
 */
package unnamed;

import android.text.TextUtils;

import com.ralsadex.browser.api.DownloadModelApi;

import java.util.Map;

public final class DownloadRecordTask implements Runnable {
   public final DownloadHandler owner;
   public final String url;
   public final String fileName;
   public final String mimeType;
   public final long contentLength;
   public final Map headers;

   public DownloadRecordTask(DownloadHandler owner, String url, String fileName, String mimeType, long contentLength, Map headers) {
      this.owner = owner;
      this.url = url;
      this.fileName = fileName;
      this.mimeType = mimeType;
      this.contentLength = contentLength;
      this.headers = headers;
   }

   @Override
   public final void run() {
      try {
         // Nothing is reported when the URL or the file name is null or empty.
         if (!TextUtils.isEmpty(this.url) && !TextUtils.isEmpty(this.fileName)) {
            this.owner.downloadControl.reportError(this.url, this.fileName, this.mimeType, this.contentLength, this.headers);
            DownloadModelApi.updateDownloadTime();
         }

      } catch (Exception e) {
         // Any exception from either call is printed and swallowed, so it does not escape run to
         // the calling thread.
         e.printStackTrace();
      }
   }
}
