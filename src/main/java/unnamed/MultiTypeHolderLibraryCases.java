package unnamed;

// Library-internal members split off from MultiTypeHolder (protobuf schema setup, Lottie network cache, Glide
// cache key and loader, Firebase measurement, recyclerview diff, fragment result, Guava futures, Retrofit await,
// androidx.webkit start-up and RC4 key schedule copies); the app builds against the real library, so this copy stays out.

import com.airbnb.lottie.network.FileExtension;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.common.util.concurrent.ListenableFuture;
import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.iptv.activity.viewmodel.AddPlayUrlViewModel;
import com.ralsadex.browser.model.data.VideoDetect;
import com.ralsadex.browser.model.data.web.AnalysisWebVideoBean;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;
import com.ralsadex.ff.component.bannerad.data.listener.OnSomeImageAdPickListener;
import com.ralsadex.ff.component.imagecore.callback.MultipleAdLoadCallback;
import com.ralsadex.ff.component.imagecore.errorcode.AdErrorCode;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.pause.PauseAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

import retrofit2.Call;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
public final class MultiTypeHolderLibraryCases implements DigestUpdater, ValueCallback, Callback2, Converter, SourceInterface, Closeable2, WebViewStartUpCallbackBoundaryInterface, ErrorCallback, FutureCallable {
   public Object target;
   public final int kind;

   public static final SimpleMessageInfoFactory defaultFactory = new SimpleMessageInfoFactory(1);

   public static String buildCacheFileName(String cacheKey, FileExtension extension, boolean isTemporary) {
      StringBuilder sb = new StringBuilder("lottie_cache_");
      sb.append(cacheKey.replaceAll("\\W+", ""));
      String str = extension.extension;
      sb.append(isTemporary ? ".temp".concat(str) : str);
      return sb.toString();
   }

   @Override
   public final void updateDigest(byte[] bytes, Object value, MessageDigest messageDigest) {
      Long l = (Long)value;
      messageDigest.update(bytes);
      synchronized (((ByteBuffer)this.target)) {
         ((Buffer)((ByteBuffer)this.target)).position(0);
         // array() returns the whole 8-byte backing array, so exactly the eight bytes of the long
         // reach the digest after the caller's bytes.
         messageDigest.update(((ByteBuffer)this.target).putLong(l).array());
      }
   }

   @Override
   public final void reportError(String url, int statusCode, Throwable throwable, byte[] body, Map headers) {
      ((ChunkErrorHandler)this.target).handleError(statusCode, throwable, body);
   }

   /**
    * Two null entries count as the same item, and one null entry never matches. Non-null entries
    * must be VideoDetect and are matched only on getUnVideoDetectWeb.
    */
   public final boolean areItemsTheSame(int oldPosition, int newPosition) {
      Object oldData = ((List)((DiffState)this.target).oldList).get(oldPosition);
      Object newData = ((ArrayList)((DiffState)this.target).newList).get(newPosition);

      if (oldData == null || newData == null) {
         return oldData == null && newData == null;
      }
      DiffHolder holder = (DiffHolder)((DiffState)this.target).holder;
      Object item1 = holder.config.diffCallback;
      VideoDetect oldVideo = (VideoDetect)oldData;
      VideoDetect newVideo = (VideoDetect)newData;
      return Intrinsics.areEqual(oldVideo.getUnVideoDetectWeb(), newVideo.getUnVideoDetectWeb());
   }

   /**
    * Kind 14 leaves target null, and kind 16 holds the buffer used by updateDigest. Every other
    * kind gets a composite message-info factory.
    */
   public MultiTypeHolderLibraryCases(int kind) {
      this.kind = kind;
      switch (this.kind) {
         case 14:
            break;
         case 16:
            this.target = ByteBuffer.allocate(8);
            break;
         default:
            MessageInfoFactory messageInfoFactory;
            try {
               // The descriptor factory is looked up by reflection, so any failure (class absent,
               // method missing, invoke error) falls back to defaultFactory instead of
               // propagating.
               messageInfoFactory = (MessageInfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
            } catch (Exception e) {
               messageInfoFactory = defaultFactory;
            }
            MessageInfoFactory[] factories = {SimpleMessageInfoFactory.INSTANCE, messageInfoFactory};
            CompositeMessageInfoFactory factory = new CompositeMessageInfoFactory(factories);
            Charset charset = EncodingConstants.CHARSET;
            this.target = factory;
      }
   }

   @Override
   public final ListenableFuture call() {
      EventRecordBuilder record = ((EventRecordBuilder)this.target);
      FutureMapper function = new FutureMapper(record, 3);
      int defaultValue = ExecutorConstants.DEFAULT;
      ExecutorHolder executorHolder = ExecutorProvider.get();
      FutureTransform transform = new FutureTransform(4, executorHolder, function);
      ExecutorCallback executor = ((ExecutorCallback)record.executor);
      return FutureUtils.wrap(FutureUtils.transformAsync((ListenableFuture) record.future, transform, executor));
   }

   /**
    * This uses the same comparison as areItemsTheSame. A null paired with a non-null throws
    * AssertionError, which relies on such a pair never being reported as the same item.
    */
   public final boolean areContentsTheSame(int oldPosition, int newPosition) {
      Object oldData = ((List)((DiffState)this.target).oldList).get(oldPosition);
      Object newData = ((ArrayList)((DiffState)this.target).newList).get(newPosition);

      if (oldData != null && newData != null) {
         DiffHolder holder = (DiffHolder)((DiffState)this.target).holder;
         Object item = holder.config.diffCallback;
         VideoDetect thisWebVideo = (VideoDetect)oldData;
         VideoDetect videoBean = (VideoDetect)newData;
         return Intrinsics.areEqual(thisWebVideo.getUnVideoDetectWeb(), videoBean.getUnVideoDetectWeb());
      }
      if (oldData != null || newData != null) {
         throw new AssertionError();
      }
      return true;
   }

   @Override
   public final void onValue(Object obj) {
      ActivityResultData result = ((ActivityResultData)obj);
      FragmentManager fragmentManager = (FragmentManager)this.target;
      ActivityResultRecord record = (ActivityResultRecord)fragmentManager.mLaunchedFragments.pollFirst();
      if (record == null) {
         Log.w("FragmentManager", "No Activities were started for result for " + this);
      } else {
         String who = record.who;
         int requestCode = record.requestCode;
         Fragment fragment = fragmentManager.mFragmentStore.findFragmentByWho(who);
         if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
         } else {
            fragment.onActivityResult(requestCode, result.resultCode, result.data);
         }
      }
   }

   /**
    * Any null entry throws AssertionError. Otherwise no payload is ever produced, so a changed
    * item is always rebound in full.
    */
   public final Object getChangePayload(int oldPosition, int newPosition) {
      Object oldData = ((List)((DiffState)this.target).oldList).get(oldPosition);
      Object newData = ((ArrayList)((DiffState)this.target).newList).get(newPosition);

      if (oldData == null || newData == null) {
         throw new AssertionError();
      }
      DiffHolder holder = (DiffHolder)((DiffState)this.target).holder;
      Object item = holder.config.diffCallback;
      return null;
   }

   @Override
   public final Object get() {
      ResultHolder3 resultHolder = (ResultHolder3)((SupplierProvider)this.target).get();
      return new ResultWrapper(resultHolder);
   }

   /**
    * newList must be an ArrayList; oldList only needs to be a List.
    */
   public final int getNewListSize() {
      return ((ArrayList)((DiffState)this.target).newList).size();
   }

   public final int getOldListSize() {
      return ((List)((DiffState)this.target).oldList).size();
   }

   /**
    * A plain file with the directory's name is deleted first, since mkdirs cannot create a
    * directory over it. The mkdirs result is not checked, so the returned directory may not exist.
    */
   public final File getNetworkCacheDir() {
      CacheContextHolder holder = (CacheContextHolder) this.target;
      File networkCacheDir = new File(((Context) holder.context).getCacheDir(), "lottie_network_cache");
      if (networkCacheDir.isFile()) {
         networkCacheDir.delete();
      }
      if (!networkCacheDir.exists()) {
         networkCacheDir.mkdirs();
      }
      return networkCacheDir;
   }

   /**
    * This always writes under the temporary name, so a caller must rename the file before it
    * counts as final. The input stream is closed in every case, even when the output file cannot
    * be opened. On an IOException, a partial temp file may be left behind.
    */
   public final File writeCacheFile(String url, InputStream fileInputStream, FileExtension extension) throws IOException {
      String filename = buildCacheFileName(url, extension, true);

      File file = new File(getNetworkCacheDir(), filename);
      try {
         FileOutputStream fileOutputStream = new FileOutputStream(file);
         try {
            // The input is copied in 1024-byte chunks until read returns -1.
            byte[] buffer = new byte[1024];
            while (true) {
               int read = fileInputStream.read(buffer);
               if (read == -1) break;
               fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
         } finally {
            fileOutputStream.close();
         }
      } finally {
         fileInputStream.close();
      }
      return file;
   }

   @Override
   public final void onFailure(Call call, Throwable th) {
      ((CompletableResult) this.target).completeExceptionally(th);
   }

   @Override
   public final void onResponse(Call call, ResponseResult response) {
      ((CompletableResult) this.target).complete(response);
   }

   @Override
   public final void onSuccess(InvocationHandler invocationHandler) {
      WebViewStartUpResultBoundaryInterface webViewStartUpResultBoundaryInterface = (WebViewStartUpResultBoundaryInterface) ProxyFactory.createProxy(WebViewStartUpResultBoundaryInterface.class, invocationHandler);
      Objects.requireNonNull(webViewStartUpResultBoundaryInterface);
      List<Throwable> blockingStartUpLocations = webViewStartUpResultBoundaryInterface.getBlockingStartUpLocations();
      ArrayList arrayList = new ArrayList();
      for (Throwable error : blockingStartUpLocations) {
         arrayList.add(new StartUpLocationEntry(22));
      }
      ArrayList asyncStartUpLocations;
      // Async locations are read only when the feature is supported. Otherwise the list is null
      // rather than empty, and consumers must tell the two apart.
      if (FeatureFlags.ASYNC_STARTUP_LOCATIONS.isSupported()) {
         List<Throwable> asyncLocations = webViewStartUpResultBoundaryInterface.getAsyncStartUpLocations();
         asyncStartUpLocations = new ArrayList();
         for (Throwable error : asyncLocations) {
            asyncStartUpLocations.add(new StartUpLocationEntry(22));
         }
      } else {
         asyncStartUpLocations = null;
      }
      final StartupResult startupResult = new StartupResult(arrayList, asyncStartUpLocations,
              webViewStartUpResultBoundaryInterface);

      Errors onStartListener = (Errors) ((StartUpHolder) target).listener;
      // The listener is posted to the main looper, so it runs on the main thread whatever thread
      // delivered the start-up result.
      new Handler(Looper.getMainLooper()).post(new ActionTask(6, onStartListener, startupResult));
   }

   @Override
   public final NodeFactory convert(ConvertInput input) {
      return new UriThumbnailLoader((Context) target, 0);
   }

   // Builds the 256-byte key-scheduled permutation from the given key.
   public MultiTypeHolderLibraryCases(byte[] key) {
      // The key loop below reads key[j % key.length], so an empty key throws ArithmeticException.
      // Only the first 256 key bytes ever take part; a shorter key is repeated.
      this.kind = 0x13;
      this.target = new byte[0xff + 1];
      for (int i = 0; i <= 0xff; i++)
      {
         ((byte[])this.target)[i] = (byte) i;
      }
      int n = 0;
      for (int j = 0; j <= 0xff; j++)
      {
         // b keeps the old entry at j so the two writes below swap slots j and n. When n equals j,
         // the slot is left unchanged.
         int b = ((byte[])this.target)[j];
         // Both b and the key byte are signed, but the mask keeps n in 0..255 because two's
         // complement wraps the same way. For example, n=250, b=-3 (stored 253) and key byte 10
         // give 257 & 0xff = 1, the same as 250+253+10=513 mod 256.
         n = (n + b + ((int) key[j % key.length])) & 0xff;
         ((byte[])this.target)[j] = ((byte[])this.target)[n];
         ((byte[])this.target)[n] = (byte)b;
      }
   }

   public MultiTypeHolderLibraryCases(Object target, int type) {
      this.target = target;
      this.kind = type;
   }
}
