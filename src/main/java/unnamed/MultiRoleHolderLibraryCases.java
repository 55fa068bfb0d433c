/*
 * One class plays many unrelated callback roles. Which role an instance plays is fixed by kind,
 * and state is an untyped object that each role casts to its own type. The int constructor builds
 * state itself for kinds 1, 4 and 23, and the two-argument constructor takes state from the
 * caller. Each interface method assumes state already holds the type it needs, so calling a method
 * from another role fails with ClassCastException. Kind 4's BitSet backs setBits, getHighestBit
 * and copyBits, and onResult advances a large set of int words on a ViewState2 in one step.
 */
package unnamed;

// Library-internal members split off from MultiRoleHolder (datastore protobuf, Guava, appcompat menu, Firebase
// measurement, Glide loader, androidx.webkit, PAL cipher-state copies); the app builds against the real library, so this copy stays out.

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
public final class MultiRoleHolderLibraryCases implements ValueChangeListener, BundleListener, SourceInterface, Converter, PrivacyListener, WebMessageListenerBoundaryInterface, ServiceCallback, LifecycleCallback, ByteArrayCallback {
    /**
     * Fixed per instance. Of the methods shown, only convert reads it, and there 13 selects the
     * Resources path.
     */
    public final int kind;

    /**
     * Depending on the role, this is a MessageInfoSet, BitSet, AtomicInteger, MenuOwner,
     * AnalyticsSource, AppHolder, ContentResolver, SpringDebugger, Resources, PostMessageListener
     * or ViewState2. It is cast at each use and never reassigned.
     */
    public final Object state;

    /**
     * Built once when the class loads and shared by every kind 1 instance whose reflective lookup
     * fails.
     */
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
                    // A null parameter-type array finds the no-argument getInstance, and invoke
                    // with a null target calls it as a static method.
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
                // Starts with no bits set; setBits adds to it and copyBits snapshots it.
                this.state = new BitSet();
                return;
            case 23:
                // A counter starting at 0.
                this.state = new AtomicInteger();
                return;
            default:
                // The analytics role (kind 0) is FirebaseAnalyticsHelper.
                this.state = null;
                return;
        }
    }

    /**
     * Closes the owner's action menu for this filterMenu on any state change, whatever z3 is.
     * state must be a MenuOwner.
     */
    @Override
    public void onStateChanged(FilterMenu filterMenu, boolean z3) {
        ((MenuOwner) this.state).closeActionMenu(filterMenu);
    }

    /**
     * The iterated indices are added to the existing bits, and bits already set stay set.
     */
    public final void setBits(BitSetWrapper bitset) {
        // Indices are set one at a time as the iterator yields them. A negative index would make
        // BitSet.set throw IndexOutOfBoundsException partway, leaving the earlier bits set.
        BitSetIterator iterator = new BitSetIterator(bitset);
        while (iterator.hasNext()) {
            ((BitSet) this.state).set(iterator.nextInt());
        }
    }

    /**
     * Returns a new SplitIterator on each call, built from this holder, the splitter and the text.
     */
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
        // getClass() on a null reference throws NullPointerException, so a null logger fails here
        // before any filter check.
        analyticsLogger.getClass();
        // Nothing is logged when the origin "clx" or the event "_ae" is blocked.
        if (EventFilter.blockedOrigins.contains("clx") || EventFilter.blockedEvents.contains("_ae")) {
            return;
        }
        // If any reserved parameter key is already in the bundle, the event is cancelled. With no
        // reserved keys, the event is always logged.
        MediaItemRequest mediaItemRequest = EventFilter.reservedParams;
        // reservedParams is scanned by index from 0 up to its size, checking each key against the
        // bundle.
        int size = mediaItemRequest.size;
        int index = 0;
        while (true) {
            if (index >= size) {
                // The caller's bundle is changed in place, because "_r" is added before it is
                // logged.
                bundle.putLong("_r", 1L);
                // The event goes out under origin clx and name _ae with the bundle that now holds
                // _r = 1.
                analyticsLogger.measurement.logEvent("clx", "_ae", bundle);
                return;
            } else if (bundle.containsKey((String) mediaItemRequest.get(index))) {
                // The first reserved key found ends the scan: nothing is logged and _r is not
                // added.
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
            // A non-empty first argument goes to failWithMessage instead of being logged.
            BundleHelper.failWithMessage("Unexpected call on client side");
        }
    }

    @Override
    public DataFetcher createFetcher(Uri uri) {
        // Every URI gets a new DescriptorFetcher over the state's ContentResolver, with 0 as its
        // last argument.
        return new DescriptorFetcher((ContentResolver) this.state, uri, 0);
    }

    @Override
    public Object get() {
        // state's holder is cast to ResultHolder, and the getClass call throws
        // NullPointerException on a null holder before provide is reached.
        ResultHolder resultHolder = (ResultHolder) ((SpringDebugger) this.state).holder;
        resultHolder.getClass();
        ResultUtils resultUtils = ResultUtils.INSTANCE;
        return ResultUtils.provide(resultHolder);
    }

    @Override
    public boolean canHandle(FilterMenu filterMenu) {
        // state must be a MenuOwner whose window is set; a null window throws NullPointerException
        // here.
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

    /**
     * A new array on every call, so a caller that changes it cannot alter later answers.
     */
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
        // castToSuppLibClass gives the raw handler the boundary interface's type. An empty ports
        // array gives an empty wrapper array, which still goes along with the message.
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
                webPayload = new WebMessageCompat(webMessagePayloadBoundaryInterface.getAsString(), portWrappers);
            } else if (type == 1) {
                webPayload = new WebMessageCompat(webMessagePayloadBoundaryInterface.getAsArrayBuffer(), portWrappers);
            } else {
                webPayload = null;
            }
        } else {
            webPayload = new WebMessageCompat(webMessageBoundaryInterface.getData(), portWrappers);
        }
        // Only a message with a payload is forwarded, and the reply proxy is cast and wrapped only
        // in that case.
        if (webPayload != null) {
            // One reply proxy per boundary object: the peer is made on first use and reused.
            ((PostMessageListener) this.state).onPostMessage(view, webPayload, sourceOrigin, z3, JavaScriptReplyProxyImpl.forInvocationHandler(replyProxy));
        }
    }

    /**
     * Takes any kind with state supplied by the caller. Kinds 1, 4 and 23 built this way keep the
     * given state instead of making their own.
     */
    public MultiRoleHolderLibraryCases(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    // Advances the mixing state words held in this.state in place; the byte arrays are not read.
    @Override
    public void onResult(byte[] bytes, byte[] otherBytes) {
        // Several fields are read into locals before the same fields are written further down (z,
        // C1, R1, E0 and others). Later expressions use those locals, so the old value stays in
        // effect for the rest of the step, and moving a read below its write changes the result.
        // Every operation here is bitwise on int, so no value can overflow.
        ViewState2 sha1 = (ViewState2) this.state;
        // The first group reads D, T, T1, b0 and Z0 and builds helper words w2 to w17 from them
        // alone. Java's precedence applies throughout: & binds before ^, which binds before |, so
        // ~w1 & w ^ T1 means ((~w1) & w) ^ T1. With T = 1100, D = 1010 and T1 = 0001 in the low
        // four bits, ~T & D = 0010, and XOR T1 gives 0011.
        int w = sha1.D;
        int w1 = sha1.T;
        int w2 = ~w1 & w ^ sha1.T1;
        int b0 = sha1.b0;
        int w3 = sha1.Z0;
        int w4 = (b0 | w1) ^ w3;
        int w5 = w1 ^ w;
        int w6 = w5 ^ b0;
        int w7 = ~b0;
        int w8 = w5 & w7;
        int w10 = w1 & w;
        int w11 = w7 & w10;
        int w12 = w10 ^ w11;
        int w13 = b0 | w10;
        int w14 = w3 ^ w13;
        int w15 = ~w10 & w;
        int w16 = w3 ^ (b0 | w15);
        int w17 = w11 ^ w;
        int w18 = sha1.E0;
        int w19 = sha1.I;
        int w20 = w1 ^ w11;
        int w21 = ~w19;
        int w22 = sha1.V0;
        int u0 = sha1.u0;
        int w23 = sha1.W0;
        int w24 = sha1.Y;
        // w25 mixes V0, E0, I, Y, W0, u0 and h, all read before any of them is rewritten further
        // down. It feeds many later rows, so they see the old-state mix even though V0, E0, W0,
        // u0, I, Y and h all get new values in this step.
        int w25 = w22 ^ w18 & w21 ^ w24 & ~(w23 ^ (w19 | u0)) ^ sha1.h;
        int w26 = sha1.A;
        int c = sha1.c;
        int w27 = c ^ w26 & w19 ^ sha1.D1 ^ sha1.v0 ^ sha1.H0 ^ sha1.z;
        // z is replaced by a value that mixes in its own previous value. From here on every use
        // goes through w27.
        sha1.z = w27;
        int r = sha1.r;
        int w28 = ~w27;
        int w29 = r & w28;
        int w30 = w27 | r;
        int w31 = sha1.H;
        int j = sha1.j;
        int w32 = ~j;
        int w33 = ~(r ^ w30) & w31 & w32;
        int w34 = w27 | sha1.c1;
        int n1 = sha1.n1;
        // The second group grows from w35, built from Z1, n1, C1 and f0 before all four are
        // overwritten: C1 just below, n1 as w41, Z1 inside the update of a, and f0 near the end.
        // w35 and its complement w44 then select bits for many of the writes that follow.
        int w35 = sha1.Z1 ^ n1 & w21 ^ sha1.C1 ^ sha1.f0;
        int w36 = sha1.P;
        int w37 = w35 & w36;
        sha1.C1 = w37;
        int w38 = sha1.R1;
        int d = sha1.d;
        // R1 takes the new value and w39 keeps a copy of it, while w38 still holds the R1 the
        // expression read. With w35 = 0110, w37 = 0100, w38 = 0011 and d = 1000: w37 ^ w38 = 0111,
        // OR d gives 1111, and XOR w35 gives 1001.
        int w39 = sha1.R1 = w35 ^ (w37 ^ w38 | d);
        int w40 = w27 | w37 ^ w31 & w37 ^ sha1.Y0;
        int w41 = ~w37 & w36;
        sha1.n1 = w41;
        int w42 = ~w41 & w31;
        int w43 = sha1.E0 = w41 ^ w31;
        int w44 = ~w35;
        int w46 = w31 & (w36 & w44);
        sha1.W0 = w46;
        int w47 = w35 ^ sha1.p1;
        int w48 = sha1.X;
        int w49 = sha1.p1 = w31 & w35;
        int w50 = ~d;
        int w51 = sha1.e0 = w49 & w50;
        // ^= reads the current Y1, stores Y1 ^ (w35 & ~w36), and w52 keeps the new value. Z1 is
        // later built from this new Y1, not the old one.
        int w52 = sha1.Y1 ^= w35 & ~w36;
        int w53 = w35 | w36;
        sha1.I1 = w53;
        int w54 = sha1.Y0 = sha1.o0 ^ w53 ^ ~w42 & d ^ w40;
        int w55 = w35 ^ w36;
        sha1.o0 = w55;
        int w56 = w31 & w55;
        // D0 is stored first with the value in parentheses, then b1 becomes that D0 XOR the old
        // b1, and w57 keeps the new b1. Its complement w332 gates several terms in the final
        // group.
        int w57 = sha1.b1 = (sha1.D0 = w54 ^ (w51 ^ (w49 ^ d & ~(w41 ^ w56)) & w28 | w48)) ^ sha1.b1;
        int w58 = sha1.N1 = sha1.N1 ^ w55 ^ d;
        int w59 = sha1.c1 = w43 ^ (w55 ^ w42) & w50 ^ w34;
        int w60 = sha1.V0 = w43 ^ d & w55 ^ (w53 ^ d & ~w46) & w28;
        // Z1 is stored mid-expression while a is being computed, and a itself is stored on the
        // next line. The new a, w61, and its complement w112 then select bits among the masks
        // built from w139 and w119.
        int w61 = w59 ^ ((sha1.Z1 = w52 ^ (w37 ^ w56 | d)) ^ (w27 | d & w52)) & ~w48 ^ sha1.a;
        sha1.a = w61;
        // u1 is stored inside this expression, w0 becomes u1 XOR the rest, and o ^= w62 folds the
        // new w0 into o.
        int w62 = sha1.w0 = (sha1.u1 = w58 ^ (w46 ^ (w53 ^ ~w55 & w31 | d)) & w28) ^ (w48 | w47 ^ (w27 | (w47 | d)));
        sha1.o ^= w62;
        // O1 is rewritten inside the parentheses to w55 ^ old O1, and that new value is used at
        // once. K then takes w63, which includes the old K.
        int w63 = (w39 ^ (w27 | (sha1.O1 = w55 ^ sha1.O1) ^ d & w44) | w48) ^ w60 ^ sha1.K;
        sha1.K = w63;
        int g = sha1.g;
        int w64 = g | w63;
        int w65 = sha1.A1;
        int h0 = sha1.h0;
        // The third group starts from w66, built from s, A1, h0 and W. h0 and W are rewritten near
        // the end (h0 from w276 and w113, W from w370 and w293), so this read must stay above
        // those writes.
        int w66 = sha1.s ^ (w65 | h0) ^ sha1.W;
        int s0 = sha1.s0;
        int t1 = sha1.t1;
        int w67 = sha1.U1;
        int s1 = sha1.s1;
        int w68 = sha1.I0;
        int w69 = (s1 ^ w66 & ~w67) & ~w68;
        int w70 = w66 & ~sha1.B1 ^ sha1.X1;
        int w71 = sha1.P0;
        // w72 and its complement w77 choose among the first group's helpers. Its inputs t1, s0,
        // k1, P0 and L are all overwritten later in the step: s0 inside the K0 line, t1 from w371,
        // k1 from w362, P0 from w317 and L as w313.
        int w72 = t1 ^ s0 & w66 ^ (w68 | sha1.k1 ^ w66 & ~w71) ^ sha1.L;
        int w73 = w72 | w3;
        int b2 = sha1.b2;
        int w74 = sha1.Q1;
        int w75 = ~w74 & w72 ^ w12;
        int j0 = sha1.j0;
        int w76 = ~(w75 ^ w75 & w25) & j0;
        int w77 = ~w72;
        int w78 = w74 ^ ~w4 & w72 ^ w25 & ~(sha1.L0 ^ w14 & w77);
        int w79 = (w25 & ~(b2 ^ w73) ^ (b0 ^ sha1.c2 & w77)) & j0 ^ (w25 & ~(w12 & w77 ^ w10) ^ (w6 ^ w72)) ^ c;
        // c changes here. The old c went into w27 at the top through the local copy, which is why
        // it was copied before this write.
        sha1.c = w79;
        int w80 = sha1.F1;
        int w81 = w80 | w79;
        int w82 = ~w79;
        int w83 = w80 & w82;
        int w84 = w80 ^ w81;
        int w85 = w2 ^ w73;
        int w86 = w74 ^ (w72 | w16) ^ w25 & (w8 ^ (w72 | w13));
        int v = sha1.v;
        int w87 = v & w77;
        int w88 = w20 ^ w74 & w77;
        int f = sha1.f;
        int w89 = w72 | f;
        int w90 = v & w89;
        int w91 = w77 & f;
        int w92 = sha1.X0;
        int w93 = sha1.G0;
        int w94 = f ^ v & w91;
        int w95 = w72 & f;
        int w96 = sha1.q1 ^ w & ~(v & w95) ^ w93 & (w91 ^ w90 ^ w92);
        int r1 = sha1.r1;
        int w97 = ~w95;
        int w98 = v & w97;
        int w99 = w & (w95 ^ w87);
        int w100 = f & w97;
        int w101 = w & ~(w95 ^ v & w72) ^ w94 ^ w93 & ~(w100 ^ w87 ^ w99);
        int w102 = w72 ^ v & ~w100;
        int w103 = w102 ^ w & ~(w89 & ~f ^ w90) ^ w93 & ~(w72 ^ w98 ^ sha1.S0);
        int w104 = w101 ^ (w103 | r1) ^ w66;
        // The old T1 was used only in w2 at the top, and it still reaches w85 = w2 ^ w73, so T1
        // must not be written before that first line.
        sha1.T1 = w104;
        int w105 = ~w81 & w104;
        int w106 = w101 ^ r1 & w103 ^ w19;
        sha1.I = w106;
        int w107 = ~w106;
        int w108 = w84 & w107;
        int w109 = w102 ^ w & ~w98 ^ w93 & ~(w94 ^ w99);
        int w110 = w109 ^ r1 & w96 ^ sha1.a0;
        sha1.a0 = w110;
        int w111 = w109 ^ (w96 | r1) ^ sha1.k0;
        sha1.k0 = w111;
        int w112 = ~w61;
        sha1.X1 = w61 ^ w111 & w112;
        sha1.s1 = w111 & w61;
        int w113 = w88 ^ w25 & ~(w17 ^ (w72 | w5)) ^ w76 ^ sha1.w;
        sha1.w = w113;
        int w114 = ~(w25 & ~(w8 ^ (w72 | sha1.U0)) ^ w15) & j0 ^ w86 ^ sha1.e;
        sha1.e = w114;
        int u = sha1.u;
        // U0 = w114 & u is stored first, then i1 = ~U0 & u, the bits of u not in w114. With u =
        // 1100 and w114 = 1010, U0 = 1000 and i1 = 0100. The old U0 had already gone into w114 two
        // lines up.
        sha1.i1 = ~(sha1.U0 = w114 & u) & u;
        int w115 = ~u;
        int w116 = sha1.a1 = w114 & w115;
        int w117 = ~w63;
        sha1.z0 = w116 & w117;
        int w118 = ~w114;
        // s0 = u & ~w114 is stored inside the K0 expression. The old s0 reached this step only
        // through w72.
        sha1.K0 = w63 & (sha1.s0 = u & w118);
        sha1.Q1 = w114 ^ u;
        // z1 = u | w114 is stored, and X0 = z1 & ~u works out to the same bits as a1 (w116). With
        // u = 1100 and w114 = 1010, z1 = 1110 and both are 0010. The old X0 was read into w92 for
        // w96.
        sha1.X0 = (sha1.z1 = u | w114) & w115;
        int w119 = w78 ^ (w85 ^ (sha1.j1 ^ (w72 | w10)) & w25) & j0 ^ sha1.q;
        sha1.q = w119;
        int d1 = sha1.d1;
        int w120 = w68 | sha1.n ^ w66 & ~d1;
        int h1 = sha1.h1;
        int w121 = sha1.g1 ^ w66 & h1 ^ w69 ^ sha1.p;
        int w122 = sha1.N;
        int w123 = w121 ^ w122;
        int w124 = sha1.F;
        int w125 = sha1.V1 ^ w123 & w124 ^ sha1.t0;
        int w126 = ~j0 & w121;
        int w127 = w122 | w126;
        int w128 = w121 ^ j0;
        int w129 = ~w122;
        int w130 = w128 ^ sha1.G1;
        int w131 = w121 & w129;
        int q0 = sha1.q0;
        int x = sha1.x;
        int w132 = ~x;
        int w133 = (w131 ^ q0) & w132;
        int w134 = x | (j0 | w126) & w129 ^ (w128 ^ w131) & w124;
        int w135 = w121 | j0;
        int w136 = sha1.B0;
        int w137 = w121 ^ (w122 | w135);
        int w138 = j0 & ~w121;
        int e2 = sha1.e2;
        // G takes w139. Together with w119, the new q, it forms the mask family w140 to w151,
        // which the y group below mixes with w61 and w186.
        int w139 = w123 ^ w124 & ~w135 ^ w136 ^ w25 & ~((w126 ^ w126 & w129) & w124 ^ (sha1.y0 ^ w138) & w132) ^ sha1.G;
        sha1.G = w139;
        int w140 = ~w119 & w139;
        int w141 = ~w140;
        int w142 = w139 & w141;
        int w143 = w61 | w139;
        int w144 = w139 & w119;
        int w145 = w144 & w61;
        int w146 = w119 | w139;
        int w147 = ~w139;
        int w148 = w119 & w147;
        int w149 = w148 | w139;
        int w150 = w119 ^ w139;
        int w151 = w61 | w150;
        // Y is stored and w152 keeps it. The expression ends with ^ w24, the old Y, which also
        // went into w25 at the top.
        int w152 = sha1.Y = w25 & ((w122 | w138) ^ w124 & (w126 ^ w122) ^ sha1.M1)
                ^ (w128 ^ w124 & ((w122 | j0 & ~w138) ^ w138) ^ e2) ^ w24;
        int w153 = w121 & j0;
        int w154 = w125 ^ (sha1.y1 ^ (w124 | w153 ^ w127) ^ sha1.Q0) & w25 ^ sha1.C;
        sha1.C = w154;
        int w155 = w154 | g;
        int w156 = w63 & ~w155;
        int w157 = w154 | w63;
        int w158 = ~w154;
        int w159 = g & w158;
        int w160 = w159 & w117;
        int w161 = w153 & w129;
        // c0 becomes the mix XOR the old c0, and q0 is that new c0 masked by ~a (w112). The old q0
        // was used only in w133.
        sha1.q0 = (sha1.c0 = w25 & ~(w130 ^ w161 & w124 ^ w133) ^ (w137 ^ w124 & ~w161 ^ w134) ^ sha1.c0) & w112;
        // The fourth group pivots on w162 and its complement w163. Q and M are updated below by
        // XOR with their old values.
        int w162 = w66 & ~sha1.l1 ^ sha1.R0 ^ w120 ^ sha1.t;
        int w163 = ~w162;
        int w164 = d & w163;
        int w165 = sha1.E1;
        int l = sha1.l;
        int g2 = sha1.g2;
        int w166 = sha1.N0;
        int w167 = w166 ^ (w162 | g2) ^ l;
        int w168 = sha1.O0;
        int m1 = sha1.m1;
        int w169 = m1 ^ w168 & w163;
        int w170 = w162 | w166;
        int w171 = d ^ w170 ^ sha1.e1;
        int w172 = sha1.J;
        int w173 = w162 | w172;
        int w174 = l | w166 ^ w173;
        int w175 = w165 & w163;
        int w176 = w165 ^ w175;
        int w177 = w35 | w176 ^ sha1.w1;
        int w178 = sha1.B;
        int w179 = w176 ^ sha1.f2;
        int w180 = m1 & w163;
        int w181 = w167 ^ (w168 ^ w175 ^ sha1.x0) & w44;
        int v1 = sha1.v1;
        int w182 = w166 ^ w180;
        // ^= keeps the old Q inside the result. w183 holds the new Q and, with w297 and w318,
        // gates the values that feed h, v, f0 and V.
        int w183 = sha1.Q ^= w169 ^ l & ~w182 ^ (w35 | w172 ^ (w172 ^ w180) & l)
                ^ w178 & ~((l | w162) ^ (w35 | w173 ^ l & ~(m1 ^ w162)));
        int w184 = sha1.M = w182 ^ (l | w164) ^ (w35 | w176 ^ (w165 ^ w164) & ~l)
                ^ w178 & ~(w162 ^ (w176 ^ (w168 ^ w172 & w163) & l) & w44) ^ sha1.M;
        int w185 = v1 ^ (w162 | sha1.h2);
        // The new y, w186, combines with the new c (w79) and F1 (w80) to form w187 to w214. These
        // feed only L0, L, t and p, through the w310 terms further down.
        int w186 = w170 ^ (d ^ v1 & w163) & l ^ w177 ^ w178 & ~(w179 ^ (w185 ^ w174) & w44) ^ sha1.y;
        sha1.y = w186;
        int w187 = w79 | w186;
        int w188 = w187 ^ w81;
        int w189 = w79 ^ w186;
        int w190 = ~w80;
        int w191 = w189 & w190;
        int w192 = w79 ^ w191;
        int w193 = w139 ^ w186 & w149 ^ (w61 | w186 & w139);
        int w194 = w79 & ~w186;
        int w195 = ~w104;
        int w196 = w194 | w186;
        int w197 = w196 ^ w80 ^ w194 & w190 & w195 ^ w139 & (w188 ^ w194 & w195);
        int w198 = w186 & w79;
        int w199 = w198 ^ w198 & w190;
        int w200 = (w80 | w186) ^ w199 & w195 ^ w139 & ~(w192 ^ w198 & w195);
        int w201 = w150 ^ w186;
        int w202 = w186 & w144;
        int w203 = w202 ^ w151;
        int w204 = w189 ^ w80 ^ (w104 | w198) ^ w139 & ~(w194 ^ (w104 | (w80 | w187)));
        int w205 = w186 ^ w81;
        int w206 = w139 & ~(w199 ^ (w104 | w189)) ^ (w192 ^ w104 & ~w205);
        int w207 = w186 & w82;
        int w208 = w186 & ~w207;
        int w209 = w205 ^ (w189 ^ (w80 | w208)) & w195 ^ w139 & ~(w188 ^ w105);
        int w210 = w207 ^ w207 & w190;
        int w211 = w80 | w207;
        int w212 = w189 ^ w104 & ~(w207 ^ w211) ^ w139 & ~w210;
        int w213 = w210 ^ w139 & (w208 ^ w186 & w190 ^ (w104 | w207));
        int w214 = w208 ^ w191 ^ (w104 | w196 ^ w211) ^ w139;
        int w215 = w61 | w142 ^ w186 & w141;
        int w216 = w140 ^ w215;
        int w217 = w186 & w147;
        int w218 = w186 & ~w146 ^ w148 ^ w215;
        int w219 = w139 ^ w217;
        int w220 = (w61 | w186 & ~w142 ^ w150) ^ w186 & w148;
        int w221 = w186 ^ w219 & w112;
        int w222 = w139 ^ w186 & w140;
        int w223 = w201 ^ (w61 | w222);
        int w224 = w222 ^ (w61 | w219);
        int w225 = w201 ^ w61 & (w119 ^ w202);
        int w226 = w186 & ~w150 ^ w150 ^ (w61 | w217);
        int w227 = w181 ^ (w171 ^ (w35 | w185 ^ sha1.J0)) & w178 ^ sha1.S;
        sha1.S = w227;
        int w228 = w144 ^ w186 & ~w148 ^ (w61 | w148 ^ w217);
        int w229 = ~g;
        int w230 = w227 & w229;
        int w231 = g & ~w227;
        int w232 = w231 & w158;
        int w233 = (w230 ^ w232) & w117;
        int w234 = w227 ^ g;
        int w235 = (w231 ^ w232) & w117;
        int w236 = w227 & g;
        // g2 is overwritten with S & g. Its old value went into w167, which is why the fourth
        // group had to run first.
        sha1.g2 = w236;
        int w237 = g & ~w236;
        int w238 = w237 ^ w157;
        int w239 = w230 ^ (w154 | w237) ^ w63;
        int w240 = w237 ^ w155;
        int w241 = w240 ^ w233;
        int w242 = w236 ^ w159;
        int w243 = w242 ^ w160;
        int w244 = w154 | w236;
        int w245 = g | w227;
        int w246 = w245 & w158;
        int w247 = w154 | w245;
        int w248 = w245 ^ w247 ^ w63;
        int w249 = w230 ^ w247 ^ w64;
        int w250 = w245 & w229;
        // J0 changes here, after w227 read its old value on the S line.
        sha1.J0 = w250;
        int w251 = w250 ^ w233;
        int w252 = w237 ^ w236 & w158 & w117;
        int w253 = w250 ^ w234 & w158;
        int w254 = w253 ^ w160;
        int w255 = w240 ^ w63 & ~w253;
        int w256 = (sha1.h1 = w236 ^ (w154 | w250)) ^ w240 & w117;
        int w257 = w242 ^ (w63 | w250 ^ w246);
        int w258 = w234 ^ w247 ^ (w236 ^ w246) & w117;
        int w259 = sha1.A0;
        // b is rebuilt from w70, A0, r0 and the old b. w260 then pairs with r and the new z (w27)
        // for the A0, Z0 and C0 rewrites just below.
        int w260 = w70 ^ (sha1.r0 ^ w259 & w66 | w68) ^ sha1.b;
        sha1.b = w260;
        int w261 = r & w260;
        int l0 = sha1.l0;
        int w262 = l0 | ~(w261 ^ w30) & w31 ^ w33;
        int w263 = w261 ^ w261 & w28;
        int w264 = w260 ^ r;
        int w265 = w27 | w264;
        int w266 = w264 ^ w264 & w28;
        int w267 = w264 ^ w29;
        int w268 = ~w263 & w31;
        sha1.A0 = l0 | (j | w267 ^ ~(w264 ^ w265) & w31) ^ (w266 ^ (w27 | ~w261 & r) & w31);
        int w269 = ~w31;
        int w270 = ~r;
        int w271 = w260 & w270 ^ w27;
        int w272 = w271 ^ w267 & w269;
        int w273 = w27 | w260;
        int w274 = w260 | r;
        sha1.Z0 = w271 ^ w31 & w274 ^ (w260 ^ w265 ^ w31 & ~w273) & w32;
        int w275 = l0 & ((j | w274 & w270 ^ w31 & w267) ^ (w266 ^ w263 & w31));
        // i0 = (n0 | b) ^ T0 ^ old i0. n0 is rewritten two lines down and T0 on the w336 line, so
        // this read must stay above both.
        int w276 = (sha1.n0 | w260) ^ sha1.T0 ^ sha1.i0;
        sha1.i0 = w276;
        sha1.n0 = w184 | w276;
        sha1.x0 = (sha1.e1 = ~w113 & w276) | w113;
        sha1.h2 = w113 | w276;
        // d changes here. Every earlier use of d (w50, w164, w171 and others) went through the
        // local copied before the R1 update.
        int w277 = w239 ^ w276 & w252 ^ (w235 ^ w276 & w238 | w110) ^ d;
        sha1.d = w277;
        int w278 = (w251 ^ ~w244 & w276 | w110) ^ (w255 ^ ~w258 & w276) ^ r;
        sha1.l1 = w278;
        sha1.h0 = w276 & w113;
        int w279 = ~(sha1.w1 = ~w276 & w113);
        sha1.t0 = w184 & w279;
        sha1.O0 = w113 & w279;
        int w280 = w256 ^ ~w156 & w276 ^ (w248 ^ w276 & w249 | w110) ^ x;
        sha1.x = w280;
        int w281 = ~w110 & (w257 ^ w276 & w243) ^ (w241 ^ ~w254 & w276) ^ f;
        sha1.f = w281;
        sha1.e2 = w113 ^ w276;
        // k = (x1 | b) ^ C0 ^ old k. C0 is rewritten four lines later and x1 near the end, so
        // their old values are the ones that enter k.
        int w282 = sha1.k = (sha1.x1 | w260) ^ sha1.C0 ^ sha1.k;
        int w283 = w260 & w28;
        int w284 = r ^ w283 ^ w268;
        int w285 = w260 ^ w273;
        sha1.C0 = j | w265 ^ w31 & ~w285;
        int w286 = sha1.H1;
        int w287 = sha1.W1 ^ (w286 | w260) ^ sha1.i;
        sha1.i = w287;
        // The new i (w287) selects among the w139 masks. P, B, F and G0 each take a different
        // selection XOR their old value, and k0 (w111) gates each of them.
        int w288 = w228 ^ w287 & w224 ^ (w111 | w145 ^ w287 & w222) ^ w36;
        sha1.P = w288;
        int w289 = w223 ^ ~w221 & w287;
        int w290 = w289 ^ (w220 ^ w287 & w203 | w111) ^ w178;
        sha1.B = w290;
        int w291 = ~w290;
        int w292 = w281 & w291;
        sha1.b2 = w281 ^ w292;
        sha1.M1 = w290 | w281;
        sha1.y0 = w281 ^ w290;
        sha1.f2 = w292;
        int w293 = (w216 ^ w287 & w193) & w111 ^ w289 ^ w124;
        sha1.F = w293;
        int w294 = w225 ^ w287 & w143 ^ (w218 ^ w287 & w226) & ~w111 ^ w93;
        sha1.G0 = w294;
        int w295 = ~w294;
        int w296 = w281 & w295;
        int m0 = sha1.m0;
        // g0 = P1 ^ (m0 & ~b) ^ old g0, read before P1 and m0 are rewritten near the end. w297 and
        // the new I (w106) then form w298 to w309 for the h, v, f0 and V outputs.
        int w297 = sha1.P1 ^ m0 & ~w260 ^ sha1.g0;
        sha1.g0 = w297;
        int w298 = w183 & w297;
        int w299 = w281 | w294;
        int w300 = w106 ^ w297;
        int w301 = w183 & w300;
        int w302 = ~w297;
        int w303 = w106 & w302;
        int w304 = w297 | w303;
        int w305 = w106 | w297;
        int w306 = w297 & w107;
        int w307 = ~w306;
        int w308 = w297 & w307;
        int w309 = w152 & w307;
        int w310 = w272 ^ (j | w283 & w269) ^ w262 ^ sha1.O;
        sha1.O = w310;
        int w311 = w212 ^ ~w213 & w310 ^ w121;
        sha1.p = w311;
        sha1.K1 = ~w280 & w311;
        int w312 = w293 | w311;
        sha1.D1 = w280 & w311;
        sha1.c2 = (sha1.L0 = w209 ^ w310 & ~w197 ^ w260) & w278;
        int w313 = w214 ^ w310 & ~w206 ^ w72;
        sha1.L = w313;
        int w314 = ~w281;
        int w315 = w313 & w314;
        int w316 = w281 | w313;
        int w317 = sha1.t = w204 ^ w310 & w200 ^ w162;
        sha1.P0 = w317 & w291;
        sha1.d2 = w290 | w317;
        // m1 is stored inside this line. A becomes that m1 XOR w275 XOR w26, the old A read at the
        // top.
        int w318 = (sha1.m1 = w284 ^ (j | w31 & w283 ^ w285)) ^ w275 ^ w26;
        sha1.A = w318;
        int w319 = w183 | w318 & w302;
        int w320 = w305 ^ w318;
        int w321 = w183 & (w297 ^ w318 & w106);
        int w322 = w318 & w307;
        int w323 = w303 ^ w322;
        int w324 = w318 & w304;
        int w325 = w79 | (w80 | w318);
        int w326 = w318 & w107;
        int w327 = w300 ^ w326;
        int w328 = w183 & w327;
        int w329 = w320 ^ w183 & (~w305 & w318);
        // Q0 = A & F1 is stored and reused at once as w330 in the N, m0 and E1 expressions. The
        // old Q0 went into w154.
        int w330 = sha1.Q0 = w318 & w80;
        int w331 = ~w183;
        int w332 = ~w57;
        int w333 = (w84 ^ w330 & w107) & w332;
        int w334 = w330 & w82;
        int w335 = w323 ^ (w306 ^ w322) & w331 ^ w309;
        int w336 = sha1.T0 = w80 ^ w318;
        int w337 = w336 ^ w325;
        int w338 = w57 | w106 & w337;
        int w339 = w79 | w336;
        int w340 = w282 & (w318 ^ w325 ^ (w339 | w106) ^ (w57 | w330 ^ (w330 ^ w79 | w106)));
        int w341 = w339 & w107;
        int w342 = w106 & ~w337;
        int w343 = w318 & w190;
        sha1.S0 = (w343 ^ w108) & w332;
        int w344 = sha1.W1 = w343 ^ w79;
        int w345 = w336 ^ w106 & ~(w330 ^ (w79 | ~w343 & w318));
        int w346 = w320 ^ w183 & ~(w306 ^ w318 & w306) ^ w152 & (w106 ^ w324 ^ w298);
        int w347 = w297 ^ w326;
        int w348 = ~w300 & w318 ^ w300;
        int w349 = w183 & ~w348;
        // h is stored first inside the parentheses, then G1 = h & (F | p), with w312 = F | p. The
        // old h went into w25 and the old G1 into w130.
        sha1.G1 = (sha1.h = w152 & (w297 ^ ~w308 & w318 ^ w183 & ~w347) ^ ((w183 | w300 ^ ~w303 & w318) ^ w347)
                ^ (w114 | w183 & w323 ^ w308 ^ w152 & ~(w348 ^ w301)) ^ w25) & w312;
        int w350 = w308 ^ w326;
        int w351 = w300 ^ w318 & w297;
        int w352 = (w114 | w321 ^ w152 & (w106 ^ w183 & w351)) ^ (w351 ^ w319 ^ w152 & ~(w347 ^ w327 & w331)) ^ v;
        sha1.v = w352;
        int w353 = ~w352 & w313;
        sha1.d1 = (w353 ^ w316) & w295 ^ w352;
        int w354 = w281 | w353;
        int w355 = ~w313 & w352;
        int w356 = w281 | w355;
        int w357 = w313 | w355;
        sha1.H0 = w352 ^ w357 & w314 ^ (w294 | w357 ^ w356);
        sha1.g1 = w355 & w314 ^ w353 ^ w296;
        int w358 = (w313 | w352) ^ w315;
        sha1.j1 = w294 & ~w358 ^ w352;
        sha1.v0 = w358 ^ (w294 | w313 ^ w354);
        int w359 = w352 ^ w281 | w294;
        sha1.P1 = w353 & w314 ^ w359;
        sha1.R0 = ~w353 & w313 ^ w356 ^ w359;
        sha1.q1 = w313 ^ w352 ^ w354 ^ w299;
        int w360 = w335 ^ (w329 ^ w152 & (w324 ^ w349)) & w118 ^ w35;
        sha1.f0 = w360;
        // u0 and B0 both get ~P & f0. B1, U1 and y1 below all get the same w361 = f0 & P.
        sha1.B0 = sha1.u0 = ~w288 & w360;
        int w361 = w360 & w288;
        sha1.B1 = w361;
        sha1.U1 = w361;
        sha1.n = w360 & w277;
        sha1.x1 = (w360 ^ w288) & w277;
        sha1.y1 = w361;
        // The new V is the mix XOR the old V, and this is its only write in the step.
        sha1.V = w346 ^ (w183 & ~w350 ^ w350 ^ w152 & ~(w303 ^ w324 ^ w328)) & w118 ^ sha1.V;
        int w362 = w80 & ~w318;
        sha1.k1 = w362;
        int w363 = (w362 | w318) & w82;
        int w364 = w80 ^ w363;
        sha1.J1 = w364;
        int w365 = w364 ^ w341 ^ w338 ^ w340 ^ w27;
        sha1.E1 = w365;
        // H1 and i2 both get l1 | E1, and I0 and V1 both get ~l1 & E1. The old H1 went into w287,
        // and the old I0 into w68 in the third group.
        int w366 = sha1.H1 = w278 | w365;
        int w367 = sha1.I0 = ~w278 & w365;
        sha1.i2 = w366;
        sha1.V1 = w367;
        sha1.r0 = w364 ^ w342;
        sha1.m0 = w282 & ~(w334 ^ w363 & w107);
        int w368 = w79 | w362;
        int w369 = w80 ^ w368;
        sha1.L1 = w336 ^ w369 & w107 ^ (w57 | w79 ^ (w362 ^ w83 | w106));
        int w370 = w282 & ~(w84 ^ w106 & (w362 ^ w362 & w82) ^ w333) ^ (w345 ^ (w344 ^ w106 & w369) & w332) ^ w122;
        sha1.N = w370;
        // t1 and v1 get ~F & N, N0 gets F ^ N, and W and o1 get N & F. With F = 0101 and N = 0011,
        // t1 = 0010, N0 = 0110 and W = 0001.
        int w371 = sha1.t1 = ~w293 & w370;
        sha1.N0 = w293 ^ w370;
        sha1.v1 = w371;
        sha1.W = sha1.o1 = w370 & w293;
        // p0, the last write, is the new T0 (w336) XOR w368, where w368 = new c | new k1. Nothing
        // is returned; the ViewState2 carries the result.
        sha1.p0 = w336 ^ w368;
    }
}
