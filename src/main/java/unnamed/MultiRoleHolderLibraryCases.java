package unnamed;

// Library-internal members split off from MultiRoleHolder (datastore protobuf, Guava, appcompat menu, Firebase
// measurement, Glide loader, androidx.webkit copies); the app builds against the real library, so this copy stays out.

import androidx.core.content.ContextCompat;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewFeature;
import com.ralsadex.ff.component.core.http.core.localserver.cache.CacheUtils;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebMessagePortImpl;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.webkit.WebView;

import com.ralsadex.browser.api.BrowseApi;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.home.activity.MainPageActivity;
import com.ralsadex.ff.component.bannerad.data.listener.OnImageLoadListener;
import com.ralsadex.ff.component.oversea.listener.OnCustomClickListener;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.BitSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.Response;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import retrofit2.Call;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
public final class MultiRoleHolderLibraryCases implements ValueChangeListener, BundleListener, SourceInterface, Converter, PrivacyListener, WebMessageListenerBoundaryInterface, ServiceCallback, LifecycleCallback {
    public final int kind;

    public final Object state;

    public static final MessageInfoHolder sentinel = new MessageInfoHolder(1);
    public static MultiRoleHolderLibraryCases spareInstance = null;

    /**
     * Kinds 1, 4 and 23 get their own state here.
     */
    public MultiRoleHolderLibraryCases(int i5) {
        this.kind = i5;
        switch (i5) {
            case 1:
                ProtoSchema roleInfo = ProtoSchema.INSTANCE;
                MessageInfo messageInfo;
                try {
                    // The factory is looked up by name, so a missing class or a failed getInstance
                    // call does not stop construction. Any exception falls back to sentinel.
                    Class<?> messageInfoClass = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                    Method method = messageInfoClass.getDeclaredMethod("getInstance", (Class[]) null);
                    messageInfo = (MessageInfo) method.invoke(null, (Object[]) null);
                } catch (Exception unused) {
                    messageInfo = sentinel;
                }
                // MessageInfoHolder.INSTANCE always comes first in the set, followed by the
                // looked-up entry or sentinel.
                MessageInfo[] messageInfoArr = {MessageInfoHolder.INSTANCE, messageInfo};
                MessageInfoSet messageInfoSet = new MessageInfoSet();
                messageInfoSet.data = messageInfoArr;
                Charset charset = Charsets.UTF_8;
                this.state = messageInfoSet;
                return;
            case 4:
                this.state = new BitSet();
                return;
            case 23:
                this.state = new AtomicInteger();
                return;
            default:
                // The analytics role (kind 0) is FirebaseAnalyticsHelper.
                this.state = null;
                return;
        }
    }

    @Override
    public void onStateChanged(FilterMenu filterMenu, boolean z3) {
        ((MenuOwner) this.state).closeActionMenu(filterMenu);
    }

    /**
     * The iterated indices are added to the existing bits, and bits already set stay set.
     */
    public final void setBits(BitSetWrapper bitset) {
        BitSetIterator iterator = new BitSetIterator(bitset);
        while (iterator.hasNext()) {
            ((BitSet) this.state).set(iterator.nextInt());
        }
    }

    public Iterator splitIterator(TextSplitter splitter, CharSequence sequence) {
        return new SplitIterator(this, splitter, sequence);
    }

    /**
     * Returns the index of the highest set bit, or 0 for an empty set. Bits {3, 7} give length 8
     * and return 7. An empty set and a set holding only bit 0 both return 0.
     */
    public final int getHighestBit() {
        BitSet bitSet = (BitSet) this.state;
        if (bitSet.isEmpty()) {
            return 0;
        }
        return bitSet.length() - 1;
    }

    @Override
    public void logAppEngagement(Bundle bundle) {
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) ((AnalyticsSource) this.state);
        analyticsLogger.getClass();
        // Nothing is logged when the origin "clx" or the event "_ae" is blocked.
        if (EventFilter.blockedOrigins.contains("clx") || EventFilter.blockedEvents.contains("_ae")) {
            return;
        }
        // If any reserved parameter key is already in the bundle, the event is cancelled. With no
        // reserved keys, the event is always logged.
        MediaItemRequest mediaItemRequest = EventFilter.reservedParams;
        int size = mediaItemRequest.size;
        int index = 0;
        while (true) {
            if (index >= size) {
                // The caller's bundle is changed in place, because "_r" is added before it is
                // logged.
                bundle.putLong("_r", 1L);
                analyticsLogger.measurement.logEvent("clx", "_ae", bundle);
                return;
            } else if (bundle.containsKey((String) mediaItemRequest.get(index))) {
                return;
            } else {
                index++;
            }
        }
    }

    @Override
    public void onBundleEvent(String str, String str2, Bundle bundle) {
        // TextUtils.isEmpty is also true for null, so null and "" both log as "auto"/"_err" with
        // the bundle as given. str2 is never used.
        if (TextUtils.isEmpty(str)) {
            ((AppHolder) this.state).logEvent("auto", "_err", bundle);
        } else {
            ((AppHolder) this.state).getClass();
            BundleHelper.failWithMessage("Unexpected call on client side");
        }
    }

    @Override
    public DataFetcher createFetcher(Uri uri) {
        return new DescriptorFetcher((ContentResolver) this.state, uri, 0);
    }

    @Override
    public Object get() {
        ResultHolder resultHolder = (ResultHolder) ((SpringDebugger) this.state).holder;
        resultHolder.getClass();
        ResultUtils resultUtils = ResultUtils.INSTANCE;
        return ResultUtils.provide(resultHolder);
    }

    @Override
    public boolean canHandle(FilterMenu filterMenu) {
        Window.Callback callback = ((MenuOwner) this.state).window.getCallback();
        // With no window callback the menu-opened notice is skipped, but the menu is still
        // reported as handled.
        if (callback != null) {
            callback.onMenuOpened(108, filterMenu);
        }
        return true;
    }

    @Override
    public NodeFactory convert(ConvertInput convertInput) {
        // Only kind 13 builds a ResourceDataFetcher from Resources. Any other kind returns a
        // factory that wraps this holder.
        if (this.kind == 13) {
            return new ResourceDataFetcher((Resources) this.state, convertInput.build(Uri.class, ParcelFileDescriptor.class));
        }
        return new ResourceFetcherFactory(this);
    }

    @Override
    public String[] getSupportedFeatures() {
        // onPostMessage handles string and array-buffer payloads, matching the two features
        // declared here.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    public final BitSetWrapper copyBits() {
        // The clone has its own bits. Later setBits calls on this holder do not change the
        // returned copy, and changes to the copy do not reach this holder.
        return new BitSetWrapper((BitSet) ((BitSet) this.state).clone());
    }

    @Override
    public void onPostMessage(WebView view, InvocationHandler jsMessage, Uri sourceOrigin, boolean z3, InvocationHandler replyProxy) {
        WebMessageCompat webPayload;
        WebMessageBoundaryInterface webMessageBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, jsMessage);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        // Every incoming port gets one wrapper, kept in the same order as the ports.
        WebMessagePortImpl[] portWrappers = new WebMessagePortImpl[ports.length];
        for (int i = 0; i < ports.length; i++) {
            portWrappers[i] = new WebMessagePortImpl(ports[i]);
        }
        // When the payload feature is supported, the message is read by payload type. Type 0
        // becomes a string and type 1 an array buffer. Any other type leaves no payload, so the
        // message is dropped without reaching the listener. Without the feature, only the string
        // data is read.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_ARRAY_BUFFER)) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type == 0) {
                webPayload = new WebMessageCompat(webMessagePayloadBoundaryInterface.getAsString());
            } else if (type == 1) {
                webPayload = new WebMessageCompat(webMessagePayloadBoundaryInterface.getAsArrayBuffer());
            } else {
                webPayload = null;
            }
        } else {
            webPayload = new WebMessageCompat(webMessageBoundaryInterface.getData());
        }
        // Only a message with a payload is forwarded, and the reply proxy is cast and wrapped only
        // in that case.
        if (webPayload != null) {
            // One reply proxy per boundary object: the peer is made on first use and reused.
            ((PostMessageListener) this.state).onPostMessage(view, webPayload, sourceOrigin, z3, JavaScriptReplyProxyImpl.forInvocationHandler(replyProxy));
        }
    }

    public MultiRoleHolderLibraryCases(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }
}
