/*
 * Packs seven unrelated behaviours into one class whose four general fields, contextHolder,
 * listenerList, lockObject and state, take a different meaning under each constructor. The
 * behaviours are HMAC tags, a network-type holder with weakly held listeners, a chain of futures,
 * router interceptor results, Basic and Digest authorization headers, template text and an
 * install-referrer request. Each method reads the fields as its own constructor set them. Called
 * on an instance built by another constructor, it casts a field to the wrong type and throws
 * ClassCastException.
 */
package unnamed;

// Library-internal cases split off from SessionState (Tink HMAC, Firebase/Guava futures, ARouter interceptor callback,
// ExoPlayer RTSP authentication, DASH URL template and network-type observer, Play install-referrer client copies);
// the app builds against the real library, so this copy stays out.

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.exoplayer2.util.Util;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class SessionStateLibraryCases implements
        InterceptorCallback, MacComputer, ReferrerFetcher {

    /**
     * Filled by getInstance and returned to every later caller, whatever context they pass.
     */
    public static SessionStateLibraryCases instance;

    /**
     * Its meaning depends on the constructor: tag size, network type, future count, request code,
     * auth scheme, segment count or connection state.
     */
    public int state;

    /**
     * final, so each constructor assigns it exactly once; the other three fields stay mutable.
     */
    public final Object contextHolder;

    public Object listenerList;

    public Object lockObject;

    /**
     * For HMAC, listenerList holds the algorithm name, lockObject the key, and state the largest
     * tag size in bytes. Names must match exactly, for example "HMACSHA256". Keys under 16 bytes
     * are rejected.
     */
    public SessionStateLibraryCases(String algorithm, SecretKeySpec key) {
        try {
            // The thread-local is created first but is not asked for a Mac until the algorithm and
            // key have been stored and checked.
            contextHolder = new MacThreadLocal(this);
            if (!LogUtil.isFipsAvailable(2)) {
                throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
            }
            this.listenerList = algorithm;
            this.lockObject = key;
            // A short key makes the constructor throw, so no object built with such a key is ever
            // handed out.
            if (key.getEncoded().length < 16) {
                throw new InvalidAlgorithmParameterException("key size too small, need at least 16 bytes");
            }
            // the maximum tag size is the digest length of the algorithm
            switch (algorithm) {
                case "HMACSHA1":
                    state = 20;
                    break;
                case "HMACSHA224":
                    state = 28;
                    break;
                // Example: HMACSHA256 sets 32, so computeMac(16, data) returns the first 16 bytes
                // of the 32-byte tag and computeMac(33, data) throws.
                case "HMACSHA256":
                    state = 32;
                    break;
                case "HMACSHA384":
                    state = 48;
                    break;
                case "HMACSHA512":
                    state = 64;
                    break;
                default:
                    throw new NoSuchAlgorithmException("unknown Hmac algorithm: ".concat(algorithm));
            }
            // initialise the Mac for the calling thread
            ((MacThreadLocal) contextHolder).get();
        } catch (Throwable thrown) {
            // This lets checked exceptions such as NoSuchAlgorithmException leave the constructor
            // without being declared.
            throw rethrow(thrown);
        }
    }

    public int getState() {
        // In connectivity mode the lock is the private object. In HMAC mode lockObject is the key,
        // so the same code locks on the key instead.
        synchronized (lockObject) {
            return state;
        }
    }

    /**
     * The compare and set happen under the lock, so setting an unchanged value notifies no one.
     * Listeners are called outside the lock. The list iterator is a snapshot, so removing cleared
     * references does not disturb the loop.
     */
    public static void setState(SessionStateLibraryCases conState, int newState) {
        synchronized (conState.lockObject) {
            if (conState.state == newState) {
                return;
            }
            conState.state = newState;
        }
        Iterator it = ((CopyOnWriteArrayList) conState.listenerList).iterator();
        while (it.hasNext()) {
            WeakReference weakReference = (WeakReference) it.next();
            // A collected referent is removed as it is met, so cleared entries are dropped only on
            // a state change.
            NetworkTypeObserver.Listener stateListener = (NetworkTypeObserver.Listener) weakReference.get();
            if (stateListener != null) {
                // Listeners run on the thread that called setState, not on the main-looper Handler
                // kept in contextHolder.
                stateListener.onNetworkTypeChanged(newState);
            } else {
                ((CopyOnWriteArrayList) conState.listenerList).remove(weakReference);
            }
        }
    }

    /**
     * Synchronized so that only one instance is built. Mode 0 takes the connectivity branch of the
     * constructor.
     */
    public static synchronized SessionStateLibraryCases getInstance(Context context) {
        if (instance == null) {
            // Only the first call's context registers the receiver.
            instance = new SessionStateLibraryCases(context, 0);
        }
        return instance;
    }

    @Override
    public byte[] computeMac(int tagSize, byte[] data) throws InvalidAlgorithmParameterException {
        MacThreadLocal macThreadLocal = (MacThreadLocal) this.contextHolder;
        if (tagSize > this.state) {
            throw new InvalidAlgorithmParameterException("tag size too big");
        }
        ((Mac) macThreadLocal.get()).update(data);
        // copyOf cuts the tag to tagSize bytes. A negative tagSize makes it throw
        // NegativeArraySizeException.
        return Arrays.copyOf(((Mac) macThreadLocal.get()).doFinal(), tagSize);
    }

    @Override
    public ListenableFuture call() throws ExecutionException {
        // The fields are as set by the (transform, source, count, futures) constructor, and the
        // chain starts from the wrapped source.
        FutureTransform futureTransform = (FutureTransform) this.contextHolder;
        FutureSource lifecycleService = (FutureSource) this.listenerList;
        int count = this.state;
        List allFutures = (List) this.lockObject;
        ListenableFuture future = FutureUtils.wrap(lifecycleService);
        for (int index = 0; index < count; index++) {
            // getDone throws unless the future is already complete, so each of the first count
            // futures must be done and hold a Boolean. Each true result adds one transformAsync
            // step on the direct executor; a false result leaves the chain as it is.
            if ((Boolean) Futures.getDone((Future) allFutures.get(index))) {
                // A true result whose items entry at the same index is non-null ends the walk:
                // raise is called and null is returned instead of the chain.
                if (((List) futureTransform.items).get(index) != null) {
                    ErrorConsumer.raise();
                    return null;
                }
                ApiErrorMapper errorMapper = new ApiErrorMapper(1);
                int executorFlags = ExecutorConfig.flags;
                future = FutureUtils.transformAsync(future,
                        new FutureTransform(4, ExecutorProvider.defaultExecutor(), errorMapper),
                        MoreExecutors.directExecutor());
            }
        }
        return future;
    }

    @Override
    public void onInterrupt(Throwable exception) {
        // In router mode contextHolder is the navigation callback and listenerList is the stored
        // postcard. The failure is logged even when there is no callback.
        NavigationCallback callback = (NavigationCallback) this.contextHolder;
        if (callback != null) {
            callback.onInterrupt((Postcard) this.listenerList);
        }
        ARouter.logger.info("ARouter::", "Navigation failed, termination by interceptor : " + exception.getMessage());
    }

    @Override
    public void onContinue(Postcard postcard) {
        // Uses the fields set by the router constructor.
        ARouter router = (ARouter) this.lockObject;
        int requestCode = this.state;
        // The postcard passed in is navigated, not the one stored at construction, and the
        // navigation gets a null context.
        NavigationCallback navigationCallback = (NavigationCallback) this.contextHolder;
        // navigate; the interceptors have run, so the postcard goes on through the green channel
        router.navigation(null, postcard.greenChannel(), requestCode, navigationCallback);
    }

    /**
     * Scheme 1 gives Basic and scheme 2 gives Digest. Anything else throws. Digest response =
     * MD5(MD5(user:realm:password):nonce:MD5(method:uri)), each as hex. Opaque must be non-null
     * and is added only when non-empty.
     */
    public String buildAuthorizationHeader(AuthChallenge credentials, Uri uri, int methodId) throws ParserException {
        // The field meanings come from the (scheme, realm, nonce, opaque) constructor.
        String opaque = (String) this.lockObject;
        String realm = (String) this.contextHolder;
        String nonce = (String) this.listenerList;
        int scheme = this.state;
        String basic;
        if (scheme != 1) {
            if (scheme != 2) {
                throw ParserException.createForManifestWithUnsupportedFeature(null, new UnsupportedOperationException());
            }
            try {
                // One MessageDigest serves all three hashes. digest resets it each time, so the
                // hashes do not mix.
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                String method = NonceGenerator.toMethodString(methodId);
                String credentialsPart = credentials.username + ":" + realm + ":" + credentials.password;
                Charset charset = StandardCharsets.UTF_8;
                String credentialsHash = Util.toHexString(messageDigest.digest(credentialsPart.getBytes(charset)));
                // The uri enters both the request hash and the header through its string form, so
                // the two match.
                String requestHash = Util.toHexString(messageDigest.digest((method + ":" + uri).getBytes(charset)));
                String response = Util.toHexString(messageDigest.digest(
                        (credentialsHash + ":" + nonce + ":" + requestHash).getBytes(charset)));
                if (opaque.isEmpty()) {
                    Object[] headerArgs = {credentials.username, realm, nonce, uri, response};
                    basic = String.format(Locale.US, "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"", headerArgs);
                } else {
                    Object[] headerArgs = {credentials.username, realm, nonce, uri, response, opaque};
                    basic = String.format(Locale.US, "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\", opaque=\"%s\"", headerArgs);
                }
            } catch (NoSuchAlgorithmException e) {
                throw ParserException.createForManifestWithUnsupportedFeature(null, e);
            }
        } else {
            // Username and password are joined with a colon, encoded as UTF-8 and then as Base64;
            // flag 0 is Android's DEFAULT setting.
            String encoded = Base64.encodeToString((credentials.username + ":" + credentials.password).getBytes(StandardCharsets.UTF_8), 0);
            int sdkLevel = Util.SDK_INT;
            Locale locale = Locale.US;
            basic = "Basic " + encoded;
        }
        return basic;
    }

    public SessionStateLibraryCases(ARouter router, int requestCode, NavigationCallback callback, Postcard postcard) {
        // onContinue and onInterrupt read these fields: router, request code, callback and
        // postcard.
        this.lockObject = router;
        this.state = requestCode;
        this.contextHolder = callback;
        this.listenerList = postcard;
    }


    /**
     * segments needs count + 1 entries. types and formats need at least count.
     */
    public SessionStateLibraryCases(String[] segments, int[] types, String[] formats, int count) {
        // The arrays are kept by reference, so changes the caller makes to them later show up in
        // buildMessage.
        this.contextHolder = segments;
        this.listenerList = types;
        this.lockObject = formats;
        this.state = count;
    }

    /**
     * buildAuthorizationHeader accepts only schemes 1 and 2. Any other scheme is stored here
     * without complaint and fails only when the header is built.
     */
    public SessionStateLibraryCases(int scheme, String realm, String nonce, String opaque) {
        this.state = scheme;
        this.contextHolder = realm;
        this.listenerList = nonce;
        this.lockObject = opaque;
    }

    /**
     * These are the fields for call: the transform with its items list, the source to wrap, how
     * many futures to walk and the futures themselves.
     */
    public SessionStateLibraryCases(FutureTransform transform, FutureSource source, int count, ArrayList futures) {
        this.contextHolder = transform;
        this.listenerList = source;
        this.state = count;
        this.lockObject = futures;
    }

    /**
     * Appends segment i and then the value for types[i], and ends with segments[count]. Type 1
     * adds other, 2 adds delta, 3 adds second, 4 adds count, and any other type adds nothing.
     * Example: segments a, b, c, types 1, 3, other x, second 5, formats[1] "%d" gives "axb5c".
     */
    public String buildMessage(int second, String other, long delta, long count) {
        String[] formats = (String[]) this.lockObject;
        StringBuilder builder = new StringBuilder();
        int i = 0;
        while (true) {
            // state is reread on each pass. After count passes the closing segment is appended, so
            // a count of 0 gives just segments[0].
            int segmentCount = this.state;
            String[] segments = (String[]) this.contextHolder;
            if (i >= segmentCount) {
                return builder.append(segments[segmentCount]).toString();
            }
            builder.append(segments[i]);
            int next = i + 1;
            int type = ((int[]) this.listenerList)[i];
            if (type == 1) {
                builder.append(other);
            } else if (type == 2) {
                // Each format gets one boxed argument. Type 1 never reads formats[i], so that
                // entry may be null.
                builder.append(String.format(Locale.US, formats[i], Long.valueOf(delta)));
            } else if (type == 3) {
                builder.append(String.format(Locale.US, formats[i], Integer.valueOf(second)));
            } else if (type == 4) {
                builder.append(String.format(Locale.US, formats[i], Long.valueOf(count)));
            }
            i = next;
        }
    }

    /**
     * Mode 2 keeps only the application context. Every other mode sets up the connectivity state
     * and registers its receiver on the given context.
     */
    public SessionStateLibraryCases(Context context, int i) {
        switch (i) {
            // Mode 2 leaves state at 0 and the two service fields null, so fetchInstallReferrer
            // fails until state is 2 and both fields are set.
            case 2:
                this.state = 0;
                this.contextHolder = context.getApplicationContext();
                return;
            default:
                // The Handler is built on the main looper whichever thread runs the constructor.
                this.contextHolder = new Handler(Looper.getMainLooper());
                this.listenerList = new CopyOnWriteArrayList();
                // A private lock, separate from the listener list, guards state.
                this.lockObject = new Object();
                this.state = 0;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // listen for connectivity changes
                context.registerReceiver(new DispatchingReceiver(this, 2), intentFilter);
                return;
        }
    }

    public DeleteAllCancelListener fetchInstallReferrer() throws RemoteException {
        // This needs state 2 and both service fields set.
        if (this.state == 2 && ((ReferrerServiceConnection) this.listenerList) != null && ((ServiceHolder) this.lockObject) != null) {
            Bundle bundle = new Bundle();
            // The request carries only this app's package name.
            bundle.putString("package_name", ((Context) this.contextHolder).getPackageName());
            try {
                return new DeleteAllCancelListener(((ReferrerService) ((ReferrerServiceConnection) this.listenerList)).requestReferrerDetails(bundle), 14);
            } catch (RemoteException e) {
                ReferrerLogger.warn("RemoteException getting install referrer information");
                // state drops to 0 before rethrowing, so later calls report the service as not
                // connected.
                this.state = 0;
                throw e;
            }
        }
        // Reached whenever the connection check fails.
        BundleHelper.failWithMessage("Service not connected. Please start a connection before using the service.");
        return null;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the original throwable passes
        // through unchanged. The return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
