/*
 * Bundles many unrelated callback and helper roles into one final class, where each method casts
 * the shared target field to the one type it needs. An instance therefore serves only the roles
 * whose target type matches what its constructor stored, and any other call throws
 * ClassCastException. The int constructor builds either a message-info factory or a long-sized
 * digest buffer, the byte[] constructor builds a 256-byte permutation from a key, and the (Object,
 * int) constructor stores any caller object as is. The list-diff methods all read oldList, newList
 * and holder from one DiffState target. The cache helpers form one path: writeCacheFile names the
 * file with buildCacheFileName, places it under getNetworkCacheDir and copies the stream into it.
 */
package unnamed;

// Library-internal members split off from MultiTypeHolder (protobuf schema setup, Lottie network cache, Glide
// cache key and loader, Firebase measurement, recyclerview diff, fragment result, Guava futures, Retrofit await,
// androidx.webkit start-up, RC4 key schedule and PAL cipher-state copies); the app builds against the real library, so this copy stays out.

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
public final class MultiTypeHolderLibraryCases implements DigestUpdater, ValueCallback, Callback2, Converter, SourceInterface, Closeable2, WebViewStartUpCallbackBoundaryInterface, ErrorCallback, FutureCallable, ByteArrayCallback {
   /**
    * Set only by the constructors. Each method casts it to its own expected type, so which methods
    * work on an instance depends on what was stored here.
    */
   public Object target;
   /**
    * Read only by the int constructor's switch. The other constructors assign it directly, with
    * 0x13 from the key constructor and the caller's type from the two-argument one.
    */
   public final int kind;

   /**
    * One shared fallback instance, used by every int-constructed instance whose reflective factory
    * lookup fails.
    */
   public static final SimpleMessageInfoFactory defaultFactory = new SimpleMessageInfoFactory(1);

   public static String buildCacheFileName(String cacheKey, FileExtension extension, boolean isTemporary) {
      StringBuilder sb = new StringBuilder("lottie_cache_");
      sb.append(cacheKey.replaceAll("\\W+", ""));
      String str = extension.extension;
      // A temporary name puts ".temp" directly before the extension text, so the temporary and
      // final names differ only in that infix.
      sb.append(isTemporary ? ".temp".concat(str) : str);
      return sb.toString();
   }

   @Override
   public final void updateDigest(byte[] bytes, Object value, MessageDigest messageDigest) {
      // Unboxing a null value throws NullPointerException before anything reaches the digest, so
      // the digest is left untouched.
      Long l = (Long)value;
      messageDigest.update(bytes);
      // The 8-byte buffer is shared by every call on this instance, so the lock keeps position
      // reset, putLong and array from interleaving. Resetting position to 0 is required: putLong
      // leaves position at 8, and without the reset a second call would throw
      // BufferOverflowException.
      synchronized (((ByteBuffer)this.target)) {
         ((Buffer)((ByteBuffer)this.target)).position(0);
         // array() returns the whole 8-byte backing array, so exactly the eight bytes of the long
         // reach the digest after the caller's bytes.
         messageDigest.update(((ByteBuffer)this.target).putLong(l).array());
      }
   }

   /**
    * Only statusCode, throwable and body are forwarded. The url and headers arguments never reach
    * the handler.
    */
   @Override
   public final void reportError(String url, int statusCode, Throwable throwable, byte[] body, Map headers) {
      ((ChunkErrorHandler)this.target).handleError(statusCode, throwable, body);
   }

   /**
    * Two null entries count as the same item, and one null entry never matches. Non-null entries
    * must be VideoDetect and are matched only on getUnVideoDetectWeb.
    */
   public final boolean areItemsTheSame(int oldPosition, int newPosition) {
      // A position outside either list throws IndexOutOfBoundsException. DiffUtil-style callers
      // pass positions below getOldListSize and getNewListSize, which read the same two lists.
      Object oldData = ((List)((DiffState)this.target).oldList).get(oldPosition);
      Object newData = ((ArrayList)((DiffState)this.target).newList).get(newPosition);

      if (oldData == null || newData == null) {
         return oldData == null && newData == null;
      }
      DiffHolder holder = (DiffHolder)((DiffState)this.target).holder;
      Object item1 = holder.config.diffCallback;
      VideoDetect oldVideo = (VideoDetect)oldData;
      VideoDetect newVideo = (VideoDetect)newData;
      // Intrinsics.areEqual treats two null values as equal, so two items whose
      // getUnVideoDetectWeb both return null count as the same item.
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
            // Eight bytes is exactly the size of one long, which is all updateDigest ever writes
            // into this buffer.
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
            // SimpleMessageInfoFactory.INSTANCE is always placed first. The second slot holds the
            // reflective factory when found, or defaultFactory otherwise.
            MessageInfoFactory[] factories = {SimpleMessageInfoFactory.INSTANCE, messageInfoFactory};
            CompositeMessageInfoFactory factory = new CompositeMessageInfoFactory(factories);
            Charset charset = EncodingConstants.CHARSET;
            this.target = factory;
      }
   }

   @Override
   public final ListenableFuture call() {
      // The target must be an EventRecordBuilder whose future and executor are already set,
      // because both are read below without any null check.
      EventRecordBuilder record = ((EventRecordBuilder)this.target);
      FutureMapper function = new FutureMapper(record, 3);
      int defaultValue = ExecutorConstants.DEFAULT;
      ExecutorHolder executorHolder = ExecutorProvider.get();
      FutureTransform transform = new FutureTransform(4, executorHolder, function);
      ExecutorCallback executor = ((ExecutorCallback)record.executor);
      // transformAsync runs the transform on record.future using record.executor, and the result
      // is wrapped again by FutureUtils.wrap. A failure of the source future is handled by
      // FutureUtils, not by this method.
      return FutureUtils.wrap(FutureUtils.transformAsync((ListenableFuture) record.future, transform, executor));
   }

   /**
    * This uses the same comparison as areItemsTheSame. A null paired with a non-null throws
    * AssertionError, which relies on such a pair never being reported as the same item.
    */
   public final boolean areContentsTheSame(int oldPosition, int newPosition) {
      // Reads the same two lists as areItemsTheSame, with the same casts and index rules.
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
      // The result object must be an ActivityResultData, and its resultCode and data are passed
      // through unchanged.
      ActivityResultData result = ((ActivityResultData)obj);
      FragmentManager fragmentManager = (FragmentManager)this.target;
      // pollFirst removes the oldest pending launch record, so results are paired with launches in
      // first-in, first-out order. The record is consumed even when the fragment lookup below
      // fails.
      ActivityResultRecord record = (ActivityResultRecord)fragmentManager.mLaunchedFragments.pollFirst();
      if (record == null) {
         Log.w("FragmentManager", "No Activities were started for result for " + this);
      } else {
         String who = record.who;
         int requestCode = record.requestCode;
         // Fragments are found by their who string, not by reference, so a fragment recreated
         // under the same who still receives the result.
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
      // Every call asks the supplier again and builds a new ResultWrapper, so two calls never
      // share a wrapper instance.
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
      // The directory sits under the Context's cache directory. The target must be a
      // CacheContextHolder whose context is a Context.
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
      // The url itself serves as the cache key, so it goes through buildCacheFileName's character
      // stripping.
      String filename = buildCacheFileName(url, extension, true);

      File file = new File(getNetworkCacheDir(), filename);
      try {
         // If opening the output file throws, the outer finally still closes the input stream
         // before the exception propagates.
         FileOutputStream fileOutputStream = new FileOutputStream(file);
         try {
            // The input is copied in 1024-byte chunks until read returns -1.
            byte[] buffer = new byte[1024];
            while (true) {
               int read = fileInputStream.read(buffer);
               if (read == -1) break;
               fileOutputStream.write(buffer, 0, read);
            }
            // Flushing before close pushes any buffered bytes to the file while the stream is
            // still open.
            fileOutputStream.flush();
         } finally {
            fileOutputStream.close();
         }
      } finally {
         fileInputStream.close();
      }
      // The returned File is the temporary path that was just written, not a final cache name.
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
      // The boundary interface is reached through a proxy over the given handler. requireNonNull
      // stops at this point with NullPointerException if the proxy came back null.
      WebViewStartUpResultBoundaryInterface webViewStartUpResultBoundaryInterface = (WebViewStartUpResultBoundaryInterface) ProxyFactory.createProxy(WebViewStartUpResultBoundaryInterface.class, invocationHandler);
      Objects.requireNonNull(webViewStartUpResultBoundaryInterface);
      List<Throwable> blockingStartUpLocations = webViewStartUpResultBoundaryInterface.getBlockingStartUpLocations();
      ArrayList arrayList = new ArrayList();
      // One StartUpLocationEntry(22) is added per blocking location, so the list length matches
      // the location count. For example, three locations give three entries.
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
      // The result holds both lists and also keeps the boundary interface.
      final StartupResult startupResult = new StartupResult(arrayList, asyncStartUpLocations,
              webViewStartUpResultBoundaryInterface);

      // The target must be a StartUpHolder, and its listener is cast to Errors.
      Errors onStartListener = (Errors) ((StartUpHolder) target).listener;
      // The listener is posted to the main looper, so it runs on the main thread whatever thread
      // delivered the start-up result.
      new Handler(Looper.getMainLooper()).post(new ActionTask(6, onStartListener, startupResult));
   }

   @Override
   public final NodeFactory convert(ConvertInput input) {
      // The input is ignored, and each call builds a new UriThumbnailLoader from the held Context
      // with argument 0.
      return new UriThumbnailLoader((Context) target, 0);
   }

   // Builds the 256-byte key-scheduled permutation from the given key.
   public MultiTypeHolderLibraryCases(byte[] key) {
      // The key loop below reads key[j % key.length], so an empty key throws ArithmeticException.
      // Only the first 256 key bytes ever take part; a shorter key is repeated.
      this.kind = 0x13;
      // Holds 256 slots, one per byte value. Values from 128 up are stored as negative bytes; for
      // example, slot 200 holds -56. This is why b can be negative in the mixing loop below.
      this.target = new byte[0xff + 1];
      // Fills the identity permutation, so each slot i starts out holding i before any key mixing.
      for (int i = 0; i <= 0xff; i++)
      {
         ((byte[])this.target)[i] = (byte) i;
      }
      // n carries over between iterations, so each swap position depends on every earlier key byte
      // and slot value.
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
      // Stores the object and type without any switch, so no default target is built. Every later
      // cast then depends on what the caller passed in.
      this.target = target;
      this.kind = type;
   }

   // Mixes the state words of the held state in place; the byte arrays are not read.
   @Override
   public final void onResult(byte[] out, byte[] in) {
      // target must be a ViewState2. Only bitwise operators are used, so int overflow plays no
      // part. Many fields are read here and reassigned later in the same call; for example, i2 is
      // read for i2 and replaced by i18. Statement order is therefore part of the result, and
      // moving a write above a read of the same field changes the output.
      ViewState2 state = (ViewState2) target;
      // All fields read at the top hold the values left by the previous call, since this call
      // overwrites most of them further down.
      int i = state.D1;
      int k2 = state.k2;
      int k0 = state.k0;
      int i1 = state.U0;
      // Every field this line reads (D1, k2, k0, S0, U0, i2, q0 and G0) is written again later in
      // this call. So i2 depends only on the state as it stood on entry.
      int i2 = ~(i ^ k2) & k0 ^ (state.S0 ^ i1 ^ state.i2 ^ state.q0) ^ state.G0;
      int i3 = state.U1 ^ i2;
      int i4 = state.D;
      int i5 = state.L;
      int i6 = i5 ^ i2;
      int i7 = state.V1;
      int i8 = ~i4;
      int v = state.v;
      int i10 = ~i2 & i5;
      int i11 = ~v;
      int v1 = state.v1;
      int i12 = i10 & i11 ^ i6;
      int f = state.f;
      int i13 = ~((i6 ^ i7) & i8 ^ i12) & f ^ (v1 ^ i10 ^ (i4 | i6 ^ (v | i6)));
      int r1 = state.r1;
      int i14 = i5 | i2;
      int i15 = i12 ^ i4 & (i2 ^ (v | i10)) ^ ~(i3 ^ (i4 | i14)) & f;
      int i16 = i2 & ~i5;
      int i17 = ((state.M0 ^ i14) & i8 ^ (i2 & ~i16 | v)) & f ^ (i14 ^ v ^ (i12 | i4));
      // i18 is the value stored into state.i2 and is used many times further on, for example in
      // h1, N0, J1, b2, x1 and G0.
      int i18 = r1 & i13 ^ i17 ^ k0;
      state.i2 = i18;
      // The new e1 is the old e1 xored with fresh terms, so earlier calls keep affecting it.
      state.e1 = i17 ^ (i13 | r1) ^ state.e1;
      int i19 = i2 ^ (i10 | i2) & i11 ^ (i2 ^ (v | i2) | i4) ^ (i16 & i11 ^ i10 ^ (i4 | i3)) & f;
      int i20 = i15 ^ r1 & i19 ^ state.T1;
      state.T1 = i20;
      int i21 = i15 ^ (i19 | r1) ^ state.I;
      state.I = i21;
      int i22 = state.i;
      int y1 = state.y1;
      int a = state.a;
      int i23 = state.G;
      int i24 = a & i23;
      int j2 = state.j2;
      int i25 = state.O1;
      int y = state.y;
      int i26 = ~i24 & i22;
      int i27 = state.f0 ^ i26 ^ y & ~(state.I0 ^ i22 & i24) ^ state.O0 ^ state.P;
      // N0 is read here before it is overwritten further down inside the S1 assignment, so K uses
      // the previous N0.
      int i28 = i27 & ~state.X ^ state.N0 ^ state.K;
      state.K = i28;
      int i29 = state.B0;
      // The h2 read here is the previous value; the new h2 is written later from i62 and i132.
      int i30 = state.h2 ^ i27 & i29 ^ state.b1;
      state.b1 = i30;
      // The right side uses the old state.o before the new value is stored, and i31 keeps the new
      // one.
      int i31 = state.o = i27 & ~state.d2 ^ state.h0 ^ state.o;
      int y0 = state.y0;
      // M1 is read here before it is reassigned further down, where i124 takes the new value.
      int i32 = state.M1 ^ i27 & ~y0 ^ a;
      state.y0 = i32;
      int i33 = state.R1;
      int i34 = state.W1 ^ y & ~(i33 ^ i26);
      int i35 = i34 ^ (i1 & ~i22 ^ y1 ^ y & (i24 ^ j2 ^ i25)) & k0 ^ state.F;
      state.F = i35;
      int i36 = state.N;
      int i37 = i36 ^ i35;
      int i38 = state.V;
      int i39 = ~i37 & i38;
      int i40 = i37 ^ i38 & i37;
      int i41 = i37 ^ i39;
      int d0 = state.d0;
      int i42 = ~i41 & d0;
      int i43 = ~i36 & i35;
      int i44 = state.m1 ^ i43;
      int i45 = i41 ^ d0;
      int i46 = ~i44 & d0;
      int i47 = ~(~i43 & i35) & i38;
      int i48 = i35 ^ i47;
      int i49 = ~i35;
      int i50 = i38 & i49;
      int i51 = d0 | i36 ^ i50;
      int i52 = i36 & i35;
      int i53 = ~d0;
      int i54 = i39 ^ i52 & i53;
      int l0 = state.l0;
      int i55 = i52 ^ i50;
      int r0 = state.r0;
      int i56 = state.L0;
      int i57 = i38 & i52;
      int i58 = (i36 ^ i57) & d0;
      int i59 = ~l0;
      int i60 = i36 & i49;
      int i61 = ~i60;
      // The new e0 is xored with the old e0, and i62 keeps the new value for h2, V0, E0, X0, g2,
      // u0 and a2 later on.
      int i62 = state.e0 = i43 ^ i38 & i61 ^ i42 ^ state.g1 ^ (i46 ^ (r0 ^ i55 & d0) & i59) & i56 ^ state.e0;
      int i63 = i35 | i36;
      int i64 = i63 ^ i47;
      int i65 = ~i63 & i38;
      int i66 = i40 ^ d0 & i61 ^ (l0 | i54) ^ ~(i38 & i60 ^ i65 & d0 ^ (i44 ^ i55 & i53) & i59) & i56 ^ i22;
      state.I0 = i66;
      int i67 = ~i32;
      int i68 = i66 & i67;
      int i69 = d0 & ~(i63 ^ i50);
      // The new k is formed from the old k on the right side, and i70 keeps the new value for the
      // T, N, H and E1 expressions.
      int i70 = state.k = i45 ^ (l0 | i64 ^ i51) ^ ~(state.a1 ^ i63 ^ i58 ^ (i65 ^ i43 ^ i69) & i59) & i56 ^ state.k;
      int i71 = i64 ^ i58 ^ (l0 | i40 ^ d0 & i35) ^ (d0 & ~(i63 ^ i57) ^ i39 ^ (l0 | i48 ^ i69)) & i56 ^ state.u1;
      state.u1 = i71;
      int i72 = (state.J | a) ^ state.a0 ^ state.o1 ^ state.j0;
      state.j0 = i72;
      int h = state.h;
      int p1 = state.p;
      int i73 = i72 ^ p1 & (h ^ (i72 | h));
      int m0 = state.m0;
      int i74 = ~i72;
      int i75 = m0 & i74;
      // n is read into a local here because state.n is overwritten further down with i120.
      int n = state.n;
      int i76 = n ^ i75;
      int i77 = i4 & i74;
      int i78 = m0 ^ i77;
      int b0 = state.b0;
      int i79 = h & ~(i75 & ~b0);
      int i80 = i36 & i74;
      int i81 = i80 & i49;
      int i82 = state.I1;
      int w1 = state.w1;
      int n0 = state.n0;
      int i83 = state.H1;
      int b1 = state.b;
      int i84 = b1 ^ (i72 | i5) ^ b0 & i78;
      int i85 = b0 & ~(i5 ^ i75);
      int i86 = state.L1;
      int i87 = i86 ^ (n0 ^ i80) & p1;
      int i88 = i72 | w1;
      int i89 = h ^ i88;
      int i90 = (i86 ^ (p1 | i89)) & i49;
      int i91 = ~p1;
      int i92 = i89 & i91;
      int i93 = i72 | state.N1;
      int i94 = h ^ (i72 | state.W);
      int i95 = i35 | (i86 ^ i86 & i74) & i91;
      int i96 = b0 & ~(state.B ^ i77);
      int i97 = i4 ^ i72;
      int i98 = i97 ^ state.C0 ^ h & (i76 ^ b0 & ~(i5 ^ n & i74));
      int v0 = state.v0;
      int x = state.x;
      int i99 = n ^ i93 ^ b0 & ~i78;
      int c1 = state.c1;
      int i100 = i83 ^ i72 ^ ~(i83 ^ n0 & i74) & p1 ^ (i35 | w1 ^ (i72 | i82) ^ ~(i36 ^ i82 & i74) & p1)
              ^ (x | i94 ^ (i35 | v0 ^ (i72 | i86))) ^ state.Y;
      // The old Y is folded into the new one through the trailing xor.
      state.Y = i100;
      int i101 = i100 | i21;
      int i102 = ~i100;
      int i103 = i21 & i102;
      int i104 = state.A0 ^ i72;
      int i105 = b0 & i104;
      int i106 = m0 ^ i93 ^ i105;
      int i107 = state.T;
      int i108 = i5 ^ i72 ^ b0 & ~(i5 ^ c1 & i74) ^ h & (i97 ^ i105) ^ (i106 ^ h & ~i106) & ~i107 ^ state.c;
      state.c = i108;
      int i109 = i4 ^ (i72 | m0);
      int i110 = i99 ^ h & ~(state.P0 ^ i109);
      int i111 = w1 ^ i88 ^ i81 | x;
      int i112 = i98 ^ (i5 ^ h & ~(n ^ b0 & ~(i72 | i4)) | i107) ^ state.w;
      state.w = i112;
      int i113 = ~x & (i73 ^ i88 & i49);
      int i114 = ~i112;
      // O0 was read above while building i27. The value stored here is what the next call will
      // see.
      int i115 = state.O0 = i31 & i114;
      state.a1 = i112 ^ i31;
      int i116 = i109 ^ i85 ^ i79 ^ (i107 | h & ~(i104 | b0) ^ (i78 ^ b0 & i74)) ^ state.e;
      state.e = i116;
      int i117 = i116 & i102;
      int i118 = ~i21;
      int i119 = i116 & i118;
      // The chained assignment stores i119 & i102 into state.n and also keeps it in i120 for o1
      // and a0.
      int i120 = state.n = i119 & i102;
      int i121 = i100 | i116;
      state.J = i116 ^ i121;
      int i122 = i21 ^ i116;
      int i123 = i122 & i102;
      state.A0 = i122 ^ i117;
      state.W1 = i21 ^ (i100 | i122);
      state.h0 = i116 ^ i101;
      state.v0 = i119 ^ i121;
      state.C0 = i116 ^ i100;
      // The chained assignment stores the new M1 while i124 keeps it for H1, g1, o1, m1, L1 and d.
      int i124 = state.M1 = i21 | i116;
      state.H1 = i124 ^ i103;
      int i125 = i100 | i124;
      state.g1 = i119 ^ i125;
      state.o1 = i124 ^ i120;
      state.m1 = i124 ^ i117;
      int i126 = ~i116;
      state.L1 = i124 & i126 ^ i101;
      state.r0 = i125;
      state.O1 = i121;
      int i127 = i21 & i126;
      int i128 = i127 & i102;
      state.k2 = i21 ^ i128;
      state.B0 = i127 ^ i117;
      state.d = i124 ^ i128;
      state.B = i127 ^ i123;
      int i129 = i21 & i116;
      state.c1 = i129 ^ i123;
      state.I1 = i129 ^ i101;
      state.a0 = i129 ^ i120;
      state.V1 = i21 ^ (i100 | i129);
      state.j2 = i116 & ~i129;
      int i130 = w1 & i74;
      int i131 = i36 ^ i130;
      // The old h1 is read here and used in i140 before state.h1 is replaced with i140 | i18.
      int h1 = state.h1;
      int i132 = i131 ^ i92 ^ i90 ^ i111 ^ state.s1;
      state.s1 = i132;
      int i133 = ~i132;
      int i134 = i116 & i133;
      state.h2 = i62 & i133;
      int q = state.q;
      int i135 = i110 ^ (i107 | i84 ^ h & (m0 ^ b1 & i74 ^ i96)) ^ q;
      state.d2 = i135;
      int i136 = i32 | i135;
      int i137 = i135 & i67;
      int i138 = i66 | i135;
      // The right side uses i23, the G read near the top, so the new G xors in its own previous
      // value.
      int i139 = state.G = state.Z0 ^ (i35 | i72 ^ i130 & i91) ^ i113 ^ i23;
      int i140 = state.c0 = i94 ^ (h ^ i80) & i91 ^ i95 ^ (x | i87 ^ (i131 ^ h1) & i49) ^ state.c0;
      state.h1 = i140 | i18;
      int i141 = state.Z1;
      int i142 = ~a;
      int r = state.r;
      // The old j on the right is xored into the new value, and i143 holds the result for the
      // block that follows.
      int i143 = state.j = state.o0 ^ k0 & (r ^ i141 & i142) ^ state.j;
      int i144 = state.S1;
      int i145 = state.E1;
      int i146 = i143 & ~i145;
      int i147 = i56 & i146;
      int b2 = state.b2;
      int i148 = state.i1;
      int l1 = state.l1;
      int i149 = l1 ^ i146;
      int i150 = i148 & (i56 | i149);
      int i151 = i143 & i145;
      // D0 is read here and is written only as the last statement of this method, so this use sees
      // the previous value.
      int i152 = state.D0;
      int i153 = i56 & (i152 ^ i151);
      int i154 = ~(l1 ^ i151) & i56;
      int i155 = b2 ^ i143;
      int i156 = b2 ^ i143 & ~state.K0;
      int i157 = l0 | i148 & (i155 & ~i56 ^ i156) ^ (i155 ^ (i145 ^ i143 & ~l1) & i56);
      int s0 = state.s0;
      int i158 = i143 & ~i144 ^ s0;
      int i159 = i144 ^ i143 ^ i56 & i149 ^ i148 & (b2 ^ ~i146 & i56) ^ l0 & ~(i148 & ~(state.J1 ^ i158));
      int i160 = (i143 & ~s0 ^ i147 ^ i148 & ~(i152 ^ i146 ^ i153)) & l0;
      // The compound assignment xors i159 into the old O, and i161 keeps the new O for d1, Z0, p0
      // and the p chain.
      int i161 = state.O ^= i159;
      int i162 = i149 ^ i56 & ~(i145 ^ i151) ^ i148 & ~((b2 ^ i146) & i56);
      int i163 = (i148 & (i158 ^ i153) ^ (i156 ^ i56 & (i145 ^ i143))) & l0 ^ i162 ^ state.E;
      state.E = i163;
      int i164 = i163 & i114;
      state.w1 = i164;
      state.N1 = ~i164 & i163 ^ i31;
      // N0 is written first from i18 | i163, and S1 then takes i140 | N0. The old S1 was already
      // read into i144.
      state.S1 = i140 | (state.N0 = i18 | i163);
      int i165 = ~i18;
      // J1 is stored as i163 & ~i18, and o0 then takes ~J1 & i163. The old J1 and o0 were both
      // read earlier in this call.
      state.o0 = ~(state.J1 = i163 & i165) & i163;
      int i166 = ~i163;
      int i167 = i31 & i166;
      int i168 = i163 & i112;
      state.s0 = i168 ^ i167;
      state.b2 = i18 ^ i163;
      int i169 = i31 & i163;
      state.n0 = i164 ^ i169;
      state.D1 = i168 ^ i169;
      int i170 = i112 & i166;
      state.f0 = (i170 | i163) ^ i31;
      state.K0 = i170 ^ i31 & i168;
      state.M0 = i170 ^ i169;
      state.r = i164 ^ i167;
      // R gets i18 & ~i163, and v1 then becomes R | i163. The old v1 was read near the top.
      state.v1 = (state.R = i18 & i166) | i163;
      int i171 = i112 ^ i163;
      state.S0 = i171;
      state.U1 = i31 & ~i171 ^ i171;
      int i172 = i31 & i171;
      state.J0 = i171 ^ i172;
      state.q0 = i171 ^ i167;
      state.Q1 = i163 ^ i172;
      state.j1 = i112 ^ i169;
      state.x1 = i18 & i163;
      int i173 = i162 ^ i157 ^ state.A;
      state.A = i173;
      int i174 = i145 ^ i143 & state.H0 ^ i154 ^ i150 ^ i160 ^ state.m;
      state.m = i174;
      int i175 = i34 ^ ((i22 | state.p0 ^ q & a) ^ state.Y0) & ~k0 ^ state.Y1;
      int f2 = state.f2;
      int i176 = ~f2;
      int i177 = i175 & i176;
      int i178 = ~i134 & i174;
      // The local t1 holds state.t, not state.t1, so writing state.t1 further down leaves this
      // local unchanged.
      int t1 = state.t;
      int i179 = t1 | i177;
      int i180 = state.Q0;
      int l2 = state.l2;
      int x0 = state.x0;
      int i181 = x0 & ~(l2 ^ i175 & i180);
      // e2 and n2 are copied to locals before state.n2 and state.e2 are overwritten further down.
      // The U update must use these previous values, not the new fields.
      int e2 = state.e2;
      int n2 = state.n2;
      // This writes the new n2. The local n2 still holds the old value for the U update below.
      state.n2 = t1 & (f2 ^ i177);
      int i182 = x0 & ~(~state.W0 & i175 ^ state.k1);
      int i183 = state.X1;
      int i184 = ~t1;
      state.k1 = i175 & i184;
      int i185 = i175 & f2;
      int z0 = state.z0;
      int i186 = ~i175 & i183;
      int i187 = state.X0;
      int i188 = i175 & state.a2;
      int i189 = state.P1;
      int i190 = state.C;
      int u0 = state.u0;
      int i191 = (f2 ^ i185) & i184;
      int g0 = state.g0;
      int i192 = i187 ^ (g0 | i175) ^ x0 & ~(i189 ^ i188);
      int g2 = state.g2;
      // The U update xors in the old U. The state.t1 read here is still the previous value, since
      // the new t1 is stored a few statements later from i205.
      state.U = n2 ^ i175 & ~e2 ^ x0 & ~(u0 ^ i175 & ~i190) ^ r1 & ~(state.t1 ^ x0 & (g2 ^ i175 & i187)) ^ state.U;
      int i193 = i175 & ~z0 ^ i187 ^ x0 & (g0 ^ i175 & ~state.V0);
      int i194 = i175 & ~state.A1 ^ g2 ^ i181 ^ r1 & ~(state.c2 ^ i188) ^ state.u;
      state.u = i194;
      int i195 = i194 ^ i116;
      int i196 = i195 & i133;
      int i197 = i132 | i195;
      int i198 = i195 ^ i197;
      int i199 = i116 & ~i194;
      int i200 = i116 & i194 ^ (i132 | i194) ^ (i195 ^ i194 & i133) & i174 ^ (i28 | i199 ^ i198 & i174);
      int i201 = i194 & i126;
      int i202 = i194 ^ i197 ^ ~((i194 | i116) ^ i196) & i174 ^ (i199 ^ i201 & i133 ^ ~i199 & i174 | i28);
      int i203 = ~i28;
      int i204 = i201 ^ (i132 | i199) ^ ~(i194 ^ i196) & i174 ^ (i199 & i133 ^ ~i201 & i174) & i203;
      // l is xor-accumulated from its own old value and the new i200, i71 and i204.
      state.l = i200 ^ (i71 | i204) ^ state.l;
      int i205 = i204 & i71 ^ i200 ^ x0;
      state.t1 = i205;
      int i206 = (i201 ^ i198 & ~i174 | i28) ^ (i116 ^ i196 ^ i178);
      // The local b0 holds the value read near the top, so the new b0 xors in the previous b0.
      state.b0 = ~i71 & i202 ^ i206 ^ b0;
      int i207 = i206 ^ ~i202 & i71 ^ l0;
      state.l0 = i207;
      int i208 = i193 ^ r1 & ~(state.E0 ^ i175 & ~i187 ^ i182) ^ state.C1;
      state.C1 = i208;
      state.W0 = i208 | i115;
      // V0 is written first as i208 & ~i132, and E0 and X0 then both take V0 & i62. E0 was read
      // into i208 just above and X0 into i187 earlier, so both of those reads saw old values.
      state.X0 = state.E0 = (state.V0 = i208 & i133) & i62;
      state.g2 = (i62 | i208) & i203;
      int i209 = i132 | i208;
      state.u0 = i62 & ~i209;
      state.a2 = i62 & i209;
      int i210 = i192 ^ r1 & ~(i186 ^ x0 & ~(state.d1 ^ i175 & z0)) ^ state.F1;
      state.F1 = i210;
      int i211 = ~i108;
      int i212 = i210 & i211;
      int i213 = ~i20;
      int i214 = i212 & i213;
      int i215 = i210 | i173;
      int i216 = i215 & i211;
      int i217 = i210 ^ i216;
      int i218 = ~i173;
      int i219 = i108 | i215 & i218;
      int i220 = i210 ^ i219;
      int i221 = i218 & i210 & i211;
      state.P1 = i212;
      int i222 = i210 ^ i173;
      int i223 = i222 & i211;
      int i224 = i173 ^ i221 ^ i223 & i118;
      int i225 = i222 ^ i221;
      int i226 = i212 ^ i210;
      int i227 = i210 & i173;
      int i228 = i227 ^ i108;
      int i229 = ~i30;
      int i230 = i173 & ~i210;
      // The trailing i107 is the old T read earlier, so the new T folds in its previous value.
      state.T = i220 ^ i21 & ~i225 ^ (i220 ^ (i222 ^ i216) & i118 | i30) ^ i70 & (i230 & i211 ^ (i219 | i21)) ^ i107;
      int i231 = i222 ^ i21 & ~((i173 & ~i227 | i108) ^ i230) ^ (i228 ^ i21 & i217) & i229
              ^ i70 & ~(i21 & ((i108 | i215) ^ i215) ^ i226 ^ i229 & (i226 ^ i230 & i118)) ^ i36;
      state.N = i231;
      state.H0 = i231 & i207;
      // R1 is set to i231 & ~i207, and i then becomes R1 xored with i207. The old R1 and i were
      // both read near the top.
      state.i = (state.R1 = i231 & ~i207) ^ i207;
      int i232 = state.H = i222 ^ i217 & i118 ^ (i30 | i108 ^ (i215 ^ (i108 | i210) | i21))
              ^ i70 & ~(i228 ^ (i230 ^ i216) & i118 ^ (i227 ^ i226 & i118) & i229) ^ state.H;
      state.E1 = i220 ^ (i21 | i223) ^ (i30 | i21 & i225) ^ i70 & (i224 ^ (i21 & ~(i230 ^ i108) ^ i108 | i30)) ^ i145;
      // t0 is read here before it is reassigned further down to i175 & ~i243.
      int i233 = k0 & ~(state.f1 & i142 ^ state.B1) ^ state.t0 ^ state.z1;
      state.z1 = i233;
      int i234 = f2 & i233;
      int i235 = ~i234;
      int i236 = i233 & i235;
      int i237 = i175 & i235;
      int i238 = i175 & i234 ^ i233;
      int n1 = state.n1;
      int i239 = i176 & i233;
      int i240 = i175 & i239;
      int i241 = i239 ^ i240;
      state.f1 = ~(i241 ^ t1 & i235) & n1;
      state.y1 = x0 & ~(n1 & ~(f2 ^ i240 ^ i179) ^ i241 & i184);
      int i242 = i234 ^ i240;
      state.q = n1 & ~(t1 & i234 ^ i242) ^ ((i234 ^ i237) & i184 ^ i238);
      int i243 = f2 ^ i233;
      int i244 = state.t0 = i175 & ~i243;
      state.B1 = i243 ^ i175 ^ (i175 & ~i236 ^ i236 | t1);
      state.Q0 = i239 ^ i244 ^ t1;
      state.Y0 = x0 & ~(i243 ^ i237 ^ i191 ^ n1 & (i238 ^ i179));
      // state.a is assigned inside the expression as i233 | f2, while the local a read near the
      // top keeps the old value for all its earlier uses.
      int i245 = (state.a = i233 | f2) ^ i237 ^ i233 & i184 ^ n1 & (i242 ^ t1 & ~i233)
              ^ x0 & (t1 & ~i242 ^ i238 ^ n1 & ~(i175 & i233 ^ i239 ^ (i233 ^ i185 | t1))) ^ y;
      state.y = i245;
      int i246 = ~i66;
      int i247 = i245 & i246;
      int i248 = i245 ^ i108;
      state.e2 = i248;
      int i249 = i210 & i248;
      // The local k0 read at the top keeps the old value, so all uses of k0 above this line saw
      // the entry state, not i250.
      int i250 = state.k0 = i108 ^ i249;
      int i251 = i245 & i108;
      int i252 = i210 & i251 ^ i251;
      // d1 was read into the i210 expression above, so that use saw the old d1.
      state.d1 = i139 | i161 & ~((i20 | i248) ^ i252);
      int i253 = ~i135 & i245;
      state.Z1 = i253;
      int i254 = i253 ^ (i66 | i253) ^ (i253 ^ i66) & i67;
      int i255 = i253 & i246;
      int i256 = i135 | i253;
      int i257 = i256 & i246;
      int i258 = state.s = i256 ^ i66;
      int i259 = ~i139;
      int i260 = (i257 ^ (i32 | i258)) & i259;
      int i261 = i66 | i245;
      int i262 = ~i245;
      int i263 = i108 & i262;
      int i264 = i210 & i263 & i213;
      state.q1 = i20 & i263;
      int i265 = ~i263 & i108;
      int i266 = state.g0 = i249 ^ i265;
      state.z = i20 | i210 & ~i265 ^ i248;
      int i267 = i210 & i245 ^ i265;
      int i268 = i248 ^ i210 ^ (i20 | i251) ^ i161 & ~(i210 & i262 ^ i252 & i213)
              ^ (i161 & ~(i250 ^ i251 & i213) ^ (i263 ^ i210 & ~(i108 | i245) & i213)) & i259 ^ t1;
      state.p0 = i268;
      int i269 = ~i205;
      int i270 = state.A1 = i268 & i269;
      int i271 = i268 & i205;
      state.c2 = i205 ^ i271;
      state.G1 = i205 ^ i270;
      int i272 = i245 ^ i135;
      int i273 = i272 ^ i247;
      int i274 = i139 | i273 & i67;
      int i275 = i135 & i262;
      int i276 = (i66 | i275) ^ i136;
      int i277 = i275 ^ i247;
      state.P = i272 ^ i66 ^ i137 ^ (i139 | i277 ^ (i32 | i245 ^ i247)) ^ i18 & ~(i276 ^ i276 & i259) ^ i27;
      int i278 = state.K1 = (i139 | i32 & ~i277) ^ (i32 & ~(i275 ^ i66) ^ i273);
      int i279 = ~i275 & i135;
      int i280 = i278 ^ (i257 ^ i32 & (i279 ^ i138) ^ i260) & i165 ^ i175;
      state.Y1 = i280;
      int i281 = ~i280;
      state.w0 = i205 & i281 ^ i271;
      int i282 = i280 ^ i205;
      state.p1 = i282;
      int i283 = i268 & i282;
      state.b = i280 ^ i283;
      state.m0 = i205 ^ i283;
      state.C = i232 & i281;
      // m2 is stored as i280 & i205, and i284 keeps its complement for T0 and l2.
      int i284 = ~(state.m2 = i280 & i205);
      state.X = i232 & i280;
      int i285 = i280 | i205;
      state.P0 = i285;
      int i286 = i268 & i285;
      state.i0 = i282 ^ i286;
      state.p2 = i285 ^ i271;
      int i287 = state.g = ~i285 & i268;
      state.q2 = i205 ^ i286;
      state.r2 = i285 ^ i268;
      state.T0 = i268 & i284 ^ i285;
      state.s2 = ~(i285 & i269) & i268;
      state.t2 = i287 ^ i280;
      int i288 = i280 & i269;
      state.U0 = i288 ^ i283;
      int i289 = state.v2 = i268 & i288;
      state.l2 = ~(i205 & i284) & i268 ^ i288;
      state.u2 = i285 ^ i289;
      int i290 = (i279 ^ i261) & i67;
      state.F0 = i139 | i275 ^ i257 ^ i290;
      // G0 folds in i2, which was itself built from the old G0, so the new G0 depends on its
      // previous value through i2.
      state.G0 = i18 & (i254 ^ (i139 | i290 ^ i66)) ^ (i275 ^ i255 ^ i68 ^ i274) ^ i2;
      int i291 = i245 & i211;
      state.R0 = i291;
      int i292 = i210 & i291 ^ i291;
      int i293 = i210 & ~i291;
      int i294 = i108 | i291;
      // w2 is stored first, then xored with i264 and masked by i161 to give Z0.
      state.Z0 = i161 & ((state.w2 = i294 ^ i210) ^ i264);
      state.o2 = i266 ^ (i294 ^ i293) & i213;
      state.z0 = i294 ^ i214;
      // One statement writes three fields from the inside out: W first, then X1 from W, then p
      // from X1 and the old p held in p1.
      state.p = (state.X1 = (state.W = (i291 ^ i293) & i20 ^ i248) ^ i161 & ~i292) ^ (i139 | i292 ^ i161 & (i267 ^ (i20 | i291)))
              ^ p1;
      // This is the last write of the call, and the next call's read of D0 sees this value.
      state.D0 = i258 ^ (i32 | i253 ^ i247);
   }
}
