/*
 * Coroutine body that hands a base64 blob download to the browser's download listener. invoke
 * builds a fresh copy bound to the given continuation and runs it. invokeSuspend logs the call
 * and, if a listener exists and nothing is pending on it, stores the file name, MIME type, content
 * disposition and data there and starts the download. With no listener, or while an earlier
 * download is still pending, nothing is saved and Unit is still returned.
 */
package unnamed;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveBase64ToFileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String base64Data;
   public final int callbackId;
   public final String mimeType;
   public final DownloadBridge bridge;
   public final String contentDisposition;
   public final String fileName;

   public SaveBase64ToFileContinuation(DownloadBridge bridge, String base64Data, String fileName, String mimeType, String contentDisposition, int callbackId, Continuation continuation) {
      super(2, continuation);
      this.bridge = bridge;
      this.base64Data = base64Data;
      this.fileName = fileName;
      this.mimeType = mimeType;
      this.contentDisposition = contentDisposition;
      this.callbackId = callbackId;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Copies every captured field, so the new instance repeats the same save under another
      // continuation.
      return (Continuation)(new SaveBase64ToFileContinuation(this.bridge, this.base64Data, this.fileName, this.mimeType, this.contentDisposition, this.callbackId, continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      SaveBase64ToFileContinuation task = (SaveBase64ToFileContinuation) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      // Runs the body directly and returns Unit whatever invokeSuspend returns, since the body
      // never suspends.
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resume value is a failure result, before any side effect.
      ResultKt.throwOnFailure(result);
      LogUtil.logDebugInt(this.callbackId, "saveBase64ToFile: called ", "DownloadJsBridge");
      PresenterHolder listener = this.bridge.browser.mDownloadListener;
      if (listener != null) {
         String base64 = this.base64Data;
         // Logs only the length of the data, never its content.
         Log.d("DownloadListener", "onBlobDownloadStart base64data: " + base64.length());
         // A non-null pendingBase64 marks a download still pending, so this request is ignored and
         // does not overwrite it.
         if (listener.pendingBase64 == null) {
            listener.pendingFileName = this.fileName;
            listener.pendingMimeType = this.mimeType;
            listener.pendingContentDisposition = this.contentDisposition;
            listener.pendingBase64 = base64;
            // Called only after all four pending fields have been set.
            listener.startPendingDownload();
         }
      }

      return Unit.INSTANCE;
   }
}
