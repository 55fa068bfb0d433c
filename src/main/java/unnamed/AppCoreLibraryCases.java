/*
 * One class plays many unrelated callback roles, each working on whatever object target holds:
 * menu and toolbar listeners, a result-code logger, time-indexed list lookups, a cancel hook, a
 * Play Store version check, a settings continuation, an asset loader factory, a binder call, a
 * state mix and an upload response handler. A role is fixed when the instance is built, through
 * one of four constructors that set kind and target together. Each method reads only target and
 * its own arguments, so instances share no state except through the objects target reaches.
 */
package unnamed;

// Library-internal members split off from AppCore (appcompat ActionMenuView, ProfileInstaller, ExoPlayer subtitle,
// fragment, Firebase measurement, Glide loader, Play services task and binder call copies; the PAL cipher-state mix
// and the BI SDK's upload-response handler); the app builds against the real library, so this copy stays out.

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.ralsadex.browser.R;
import com.ralsadex.browser.api.DownloadModelApi;
import com.ralsadex.browser.download.aidl.DownloadItem;
import com.ralsadex.browser.iptv.activity.viewmodel.SearchM3uViewModel;
import com.ralsadex.browser.iptv.activity.viewmodel.WatchPlayViewModel;
import com.ralsadex.browser.portal.home.activity.MainPageActivity;
import com.ralsadex.ff.component.bannerad.data.listener.OnBannerAdLoadListener;
import com.ralsadex.ff.component.bannerad.data.listener.OnBannerAdPickListener;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.oversea.CmpConsentManager;
import com.ralsadex.ff.component.oversea.constant.CMPErrorCode;
import com.ralsadex.ff.component.oversea.listener.OnCmpStatusListener;
import com.ralsadex.ff.component.oversea.model.expose.ActionType;
import com.ralsadex.ff.component.oversea.model.expose.GDPRConsent;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No method below looks at kind; each one simply casts target to the type it needs. Calling a
 * method on an instance built for another role therefore fails with ClassCastException at that
 * cast.
 */
public final class AppCoreLibraryCases implements a42, o60, gj3, SuccessContinuation, xn2, c62, e60, nx, qr4, iu2, ByteArrayCallback {
    /**
     * Set once by every constructor: the int constructor uses it to choose the starting target,
     * the dj5 constructor fixes it at 23, the Context one at 25, and the two-argument one stores
     * the caller's value.
     */
    public final int kind;
    /**
     * Not final, so it can be replaced after construction; every method reads it afresh on each
     * call.
     */
    public Object target;

    public AppCoreLibraryCases(int kind) {
        this.kind = kind;
        // The kind chooses what target starts as. Kind 11 and 13 get their own objects, kind 18
        // leaves target null, and every other kind gets a concurrent map with initial capacity 16.
        switch (kind) {
            case 11:
                target = new mf2(10);
                return;
            case 13:
                System.getProperty("java.io.tmpdir");
                target = new ArrayList<>();
                return;
            case 18:
                return;
            default:
                target = new ConcurrentHashMap<>(16);
                return;
        }
    }

    /**
     * Copies the reference held in source.B once; a later reassignment of source.B does not reach
     * this instance.
     */
    public AppCoreLibraryCases(dj5 source) {
        this.kind = 23;
        this.target = source.B;
    }

    public AppCoreLibraryCases(Context context) {
        this.kind = 25;
        // checkNotNull throws on a null context before getApplicationContext is called on it; the
        // second check rejects a context whose application context is null.
        Preconditions.checkNotNull(context);
        // Only the application context is kept, so the caller's context, possibly an activity, is
        // not retained by this object.
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.target = applicationContext;
    }

    /**
     * Static, so it needs no instance. The callable is not run in this method; it and the
     * completion source go to an UploadBatch executed through MainThreadExecutor, and only the
     * task side is returned.
     */
    public static Task call(Callable callable) {
        // The returned task finishes only when the runnable posted to the main thread executor
        // completes this source. Nothing else holds a reference to it.
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        UploadBatch runnable = new UploadBatch(callable, taskCompletionSource, 6, false);
        MainThreadExecutor.INSTANCE.execute(runnable);
        return taskCompletionSource.getTask();
    }

    /**
     * target must be an ActionMenuView, its Q must be a gc4 whose a field is a Toolbar; any other
     * type fails at these casts.
     */
    @Override
    public boolean b(c42 menu, MenuItem item) {
        m3 listener = ((ActionMenuView) target).Q;
        // With no listener on the menu view, or no menu item listener on the toolbar, the
        // selection is reported as not handled.
        if (listener != null) {
            cr3 toolbarListener = ((Toolbar) ((gc4) listener).a).W;
            // The conditional folds a missing toolbar listener into false, so it and a listener
            // that declines the item both reach the final return false.
            if (toolbarListener != null
                    ? ((fr3) ((cs4) toolbarListener).b).c.a.onMenuItemSelected(0, item)
                    : false) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only emits a fixed debug log line; nothing is read or changed.
     */
    @Override
    public void c() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Example: d(-5) returns 0, while d(0) and d(1000000) both return -1.
     */
    @Override
    public int d(long timeUs) {
        // Negative times give index 0; every time at or after zero gives -1.
        if (timeUs < 0L) {
            return 0;
        }
        return -1;
    }

    /**
     * target must be an ArrayList, as the kind 13 constructor sets up. An empty list reaches clear
     * with nothing to check.
     */
    public void clearPending() {
        // The list is cleared only when every entry is null. The first non-null entry calls
        // c12.g() and returns with the list left intact.
        ArrayList pending = (ArrayList) target;
        for (Object item : pending) {
            if (item != null) {
                c12.g();
                return;
            }
            try {
                throw null;
            } catch (Exception e) {
            }
        }
        pending.clear();
    }

    /**
     * The first switch only picks a name for the log line; code 9 and anything below 1 or above 11
     * get an empty name. Example: f(7, e) logs RESULT_IO_EXCEPTION at error level with e and sets
     * result code 7, while f(9, null) logs an empty debug line and still sets 9.
     */
    @Override
    public void f(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Codes 6, 7 and 8 carry a Throwable in obj and are logged as errors with it. Every other
        // code is logged at debug level, and unknown codes log an empty message.
        switch (i) {
            // For codes 6 to 8, obj must be a Throwable or null; otherwise the cast throws
            // ClassCastException before the log call, and the result code is never set.
            case 6:
                Log.e("ProfileInstaller", str, (Throwable) obj);
                break;
            case 7:
            case 8:
                Log.e("ProfileInstaller", str, (Throwable) obj);
                break;
            default:
                Log.d("ProfileInstaller", str);
                break;
        }
        ((ProfileInstallReceiver) target).setResultCode(i);
    }

    /**
     * target must be an ActionMenuView; with L unset the call does nothing.
     */
    @Override
    public void g(c42 menu) {
        nu4 callback = ((ActionMenuView) target).L;
        if (callback != null) {
            callback.g(menu);
        }
    }

    /**
     * Any index other than 0 fails the argument check. With u reporting 1, the one valid index is
     * 0, whose time is 0.
     */
    @Override
    public long j(int index) {
        // Only index 0 is valid; its value is always 0.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    /**
     * The held list itself is returned, not a copy, so a caller that changes it changes target.
     * Example: o(0) and o(500) return target; o(-1) returns the empty list.
     */
    @Override
    public List o(long j) {
        // Non-negative times get the whole held list, and negative times an empty immutable list.
        return j >= 0 ? (List) target : Collections.emptyList();
    }

    /**
     * target must be an instance of that class; calling its a() is all this method does.
     */
    @Override
    public void onCancel() {
        ((androidx.fragment.app.v) target).a();
    }

    /**
     * target must be an o65; its a field goes to c74.a for the package lookup, and its f field is
     * the logger, which o65.m receives before each log call. Example: a Play Store version code of
     * 80837299 returns false and 80837300 returns true.
     */
    public boolean checkPlayStoreVersion() {
        int versionCode;
        o65 measurement = (o65) target;
        try {
            te2 packageManager = c74.a(measurement.a);
            // A missing package manager and any lookup exception both count as an incompatible
            // Play Store. The reason is logged.
            if (packageManager == null) {
                k35 logger = measurement.f;
                o65.m(logger);
                logger.E.c("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            versionCode = packageManager.b(128, "com.android.vending").versionCode;
        } catch (Exception e) {
            k35 logger = measurement.f;
            o65.m(logger);
            logger.E.d(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        // The Play Store version code must be at or above this fixed threshold.
        return versionCode >= 80837300;
    }

    /**
     * obj is cast to o73 and target to xc5, whose b field must be a v80.
     */
    @Override
    public Task then(Object obj) {
        o73 settings = (o73) obj;
        xc5 holder = (xc5) target;
        // Null settings end startup work without sending cached reports. The returned task still
        // completes successfully so the chain continues.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }
        // With settings present the steps run in a fixed order: v80.b on the controller, then
        // controller.m.h with controller.e.b, then completing controller.q. The settings object is
        // only checked for null and is not passed on.
        v80 controller = (v80) holder.b;
        v80.b(controller);
        controller.m.h(null, (ma0) controller.e.b);
        // trySetResult does not throw if the source was already completed, so running this
        // continuation twice is harmless.
        controller.q.trySetResult(null);
        return Tasks.forResult(null);
    }

    @Override
    public int u() {
        // This always reports a count of 1.
        return 1;
    }

    /**
     * target must be a Resources; each call builds a new zc and asks the factory for a new inner
     * loader.
     */
    @Override
    public b62 w(h72 factory) {
        // Assets are opened through the held Resources, and the factory supplies the inner loader
        // for Uri to AssetFileDescriptor.
        return new zc((Resources) target, factory.a(Uri.class, AssetFileDescriptor.class));
    }

    /**
     * Both arguments come in as Object. client must be an oc5 whose service is an lc5, and
     * completionSource a TaskCompletionSource; a wrong type throws ClassCastException inside the
     * try, which the catch rethrows unchanged.
     */
    @Override
    public void accept(Object client, Object completionSource) {
        try {
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
            ra4 service = (lc5) ((oc5) client).getService();
            // A new callback is built on every call; target must be a bc5.
            cb5 callback = new cb5((bc5) target, taskCompletionSource);
            // The callback is written into the parcel before the transaction is sent, so the
            // service receives it along with the request.
            Parcel parcel = service.R();
            pr4.c(parcel, callback);
            service.S(27, parcel);
        } catch (Throwable thrown) {
            // Any throwable from the binder call, checked ones such as RemoteException included,
            // leaves this method unwrapped through sneakyThrow. Callers therefore see the original
            // exception type, not a RuntimeException wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This never returns normally. The RuntimeException return type only lets callers write
        // "throw sneakyThrow(e)" so the compiler accepts that the branch ends. The unchecked cast
        // to T is erased at runtime, so the original throwable propagates unchanged.
        throw (T) thrown;
    }

    /**
     * No checks: any target and any kind are stored as given, including kinds for which the int
     * constructor would choose a different target.
     */
    public AppCoreLibraryCases(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Mixes the state words in place; the byte arrays are not read.
    @Override
    public void onResult(byte[] data, byte[] key) {
        // The state fields are both the inputs and the outputs of this mix. Many are copied into
        // locals before being overwritten further down, so moving a read after its write, or
        // reordering assignments, changes the result.
        ViewState2 state = (ViewState2) this.target;
        int q1 = state.q1;
        int e2 = state.e2;
        int z = state.z;
        // S1 is rewritten on its first use, and the new value is kept in tmp0, which is not used
        // again until the M0 update further down.
        int tmp0 = state.S1 = q1 ^ e2 ^ z ^ state.S1;
        int tmp1 = state.r1 & z ^ state.U1;
        int b = state.b;
        int d0 = state.d0;
        int tmp2 = b ^ d0;
        int tmp3 = state.N;
        int tmp4 = tmp2 ^ tmp3;
        int tmp5 = tmp3 | tmp2;
        int v0 = state.v0;
        int l0 = state.l0;
        int tmp6 = ~l0;
        int tmp7 = state.Z1 ^ tmp5 & tmp6 ^ state.P1;
        int tmp8 = ~tmp3;
        int tmp9 = state.I1;
        int tmp10 = state.V;
        int r = state.r;
        // The new A folds the old A in by XOR; from here on, every use of A goes through tmp11,
        // the new value.
        int tmp11 = tmp1 ^ ~(state.R1 ^ (b ^ r) & z) & l0 ^ state.V0 ^ state.A;
        state.A = tmp11;
        int tmp12 = state.Q;
        int tmp13 = ~tmp12;
        int tmp14 = tmp11 & tmp13;
        int tmp15 = tmp12 | tmp11;
        int tmp16 = d0 & b;
        int tmp17 = state.L1;
        int tmp18 = state.F1 ^ tmp16 ^ state.s0 | tmp10;
        int tmp19 = tmp16 & tmp8;
        int tmp20 = state.H0;
        int tmp21 = state.F;
        // g0 is replaced the same way; tmp22 and its complement tmp23 then serve as masks with
        // tmp11 and Q in the later V0, u0, n1, E0, W0 and Z1 updates.
        int tmp22 = state.u0 ^ (tmp4 ^ (l0 | tmp2 ^ tmp19) ^ tmp20 | tmp21) ^ state.g0;
        state.g0 = tmp22;
        int tmp23 = ~tmp22;
        int tmp24 = tmp12 & tmp23;
        int tmp25 = tmp11 & tmp23;
        int tmp26 = state.N0 ^ (tmp3 | tmp16);
        int tmp27 = tmp16 ^ tmp19;
        // i0 gets its new value here. Together with g, M, o and h1 it builds a set of locals that
        // stay unused until the new w exists, when they feed the D, H, Z and d0 updates.
        int tmp28 = tmp2 ^ tmp5 ^ v0 ^ ((d0 ^ b & tmp8 | l0) ^ tmp9 | tmp10)
                ^ (state.L0 ^ tmp27 & tmp6 ^ (tmp17 ^ tmp16 & l0) & ~tmp10 | tmp21) ^ state.i0;
        state.i0 = tmp28;
        int g = state.g;
        int tmp29 = g & tmp28;
        int tmp30 = ~tmp28;
        int o = state.o;
        int tmp31 = tmp28 ^ g & tmp30 & o;
        int h1 = state.h1;
        int tmp32 = state.M;
        int tmp33 = ~tmp32 & tmp28 & g;
        int tmp34 = tmp28 ^ tmp33;
        int tmp35 = tmp34 ^ state.f2;
        int tmp36 = ~o;
        int tmp37 = tmp28 ^ tmp34 & tmp36;
        int tmp38 = tmp32 & tmp30;
        int tmp39 = g & tmp38;
        int tmp40 = tmp28 ^ h1 ^ o & ~tmp39;
        int tmp41 = tmp32 | tmp28;
        int tmp42 = (tmp38 ^ tmp39) & tmp36;
        int tmp43 = tmp41 ^ ~(tmp41 & tmp30) & g;
        int tmp44 = tmp32 & tmp28;
        int tmp45 = ~tmp41 & g;
        int tmp46 = ~(~tmp44 & tmp28) & g;
        int d2 = state.d2;
        int tmp47 = d2 ^ (o | tmp46);
        int tmp48 = tmp44 ^ tmp46;
        int tmp49 = tmp48 ^ (o | tmp44 ^ g);
        int tmp51 = d2 ^ o & (tmp44 ^ state.O0);
        int tmp52 = tmp32 ^ tmp28;
        int tmp53 = tmp44 ^ ~tmp52 & g ^ o & ~(tmp41 ^ tmp29);
        int b2 = state.b2;
        int tmp54 = tmp52 ^ g ^ tmp46 & o;
        int tmp55 = ~tmp21;
        // The new k in tmp56 matters later mainly through its complement tmp264, combined with the
        // new c.
        int tmp56 = (state.f1 ^ (tmp10 | tmp27 ^ b2)) & tmp55 ^ tmp7 ^ state.k;
        state.k = tmp56;
        int tmp57 = (tmp3 | d0 & ~tmp16) ^ state.Y1;
        // The new i, with G and y, builds the locals tmp61 to tmp65, which are combined with the
        // new q further down.
        int tmp58 = (tmp26 ^ tmp57 & tmp6 ^ tmp18) & tmp55 ^ (tmp4 ^ ~tmp57 & l0 ^ state.m0) ^ state.i;
        state.i = tmp58;
        int tmp59 = state.G;
        int tmp60 = ~tmp59;
        int tmp61 = tmp58 & tmp60;
        int tmp62 = tmp58 & tmp59;
        int y = state.y;
        int tmp63 = ~y;
        int tmp64 = tmp62 & tmp63;
        int tmp65 = tmp59 ^ tmp61;
        int j = state.j;
        int tmp66 = j & ~b;
        // The new E in tmp67, with a and c0, builds the long run of locals below; most of them are
        // chosen between by the complement of the new k0 once that is known.
        int tmp67 = tmp1 ^ (tmp66 ^ state.w1) & tmp6 ^ state.V1 ^ state.E;
        state.E = tmp67;
        int tmp68 = tmp31 ^ (tmp33 | tmp67);
        int tmp69 = tmp48 ^ (tmp67 | tmp43);
        int tmp70 = tmp49 ^ (tmp67 | tmp42);
        int tmp71 = state.N1 ^ tmp67;
        int a = state.a;
        int tmp72 = a | tmp67;
        int tmp73 = ~tmp67;
        int tmp74 = tmp72 & tmp73;
        int c0 = state.c0;
        int tmp75 = c0 & ~tmp74 ^ a;
        int tmp76 = c0 & ~tmp72;
        int tmp77 = tmp72 ^ tmp76;
        int tmp78 = a & tmp67;
        int tmp79 = c0 & tmp78;
        int tmp80 = a ^ tmp79;
        int tmp81 = tmp67 ^ tmp79;
        int tmp82 = a & tmp73;
        int tmp83 = c0 & tmp82;
        int tmp84 = tmp82 ^ c0;
        int tmp85 = tmp67 ^ tmp83;
        int tmp86 = tmp78 ^ tmp83;
        int tmp87 = tmp82 ^ tmp76;
        int tmp88 = tmp45 ^ tmp44 & tmp73;
        int tmp89 = c0 & tmp67;
        int tmp90 = tmp78 ^ tmp89;
        int tmp91 = ~a;
        int tmp92 = tmp67 & tmp91;
        int tmp93 = tmp92 ^ tmp83;
        int tmp94 = tmp40 ^ (tmp67 | tmp53);
        int tmp95 = a ^ tmp89;
        int tmp96 = tmp51 ^ tmp35 & tmp73;
        int tmp97 = tmp54 ^ tmp47 & tmp73;
        int tmp98 = a ^ tmp67;
        int tmp99 = c0 & ~tmp98;
        int tmp100 = tmp98 ^ c0 & tmp92;
        int tmp101 = a ^ tmp99;
        int tmp102 = tmp98 ^ tmp83;
        int tmp103 = state.F0 ^ tmp37 & tmp73;
        int p0 = state.p0;
        int s1 = state.s1;
        int tmp104 = state.R0;
        int tmp105 = state.H;
        // O is replaced; its complement tmp107 is mixed with y here and with the new c much later.
        int tmp106 = state.n ^ tmp105 & ~(tmp66 ^ p0 ^ s1 ^ tmp104) ^ state.O;
        state.O = tmp106;
        int tmp107 = ~tmp106;
        int tmp108 = y & tmp107;
        int tmp109 = tmp106 | y;
        // One statement writes three fields: f1 first, then M0 from the new f1 and the old M0,
        // then m from the new M0 and the old m. Java evaluates it in that order, and the read of
        // f1 for k above already saw the old f1.
        int tmp110 = state.m = (state.M0 = tmp0 ^ tmp105 & ~((state.f1 = state.a2 ^ (b ^ (r | b)) & z) ^ state.M0))
                ^ state.m;
        int a1 = state.a1;
        int c = state.c;
        int tmp111 = state.J1;
        int tmp112 = state.C0;
        int e0 = state.e0;
        int tmp113 = state.u1 ^ (e0 | tmp111 ^ a1 & ~c ^ tmp112);
        // The new L in tmp114 is the mask most of the next block is built from: nearly every
        // update from here to the new w ANDs a field with it.
        int tmp114 = state.L ^ tmp113;
        state.L = tmp114;
        int q0 = state.q0;
        int s = state.s;
        int j0 = state.j0;
        int tmp115 = state.x0 & tmp114;
        int n0 = state.n0;
        int tmp116 = state.A1;
        int tmp117 = state.K1;
        int tmp118 = state.Q0 ^ tmp114 & tmp117;
        int tmp119 = ~state.A0 & tmp114 ^ state.y1;
        int w0 = state.w0;
        int tmp120 = state.y0 ^ w0 & tmp114 | j0;
        int tmp121 = ~state.o1 & tmp114;
        // s is overwritten here, but the q update below uses the local copy of the old s taken
        // earlier; reading state.s there instead would pick up this new value.
        int tmp122 = state.s = state.B0 ^ tmp121 ^ (tmp116 | n0 ^ tmp115);
        int tmp123 = state.O1 ^ tmp115 | tmp116;
        int v1 = state.v1;
        int tmp124 = ~j0;
        int tmp125 = (state.t0 ^ tmp114 & v1) & tmp124;
        // G0 is read here as its old value; it is overwritten only after k0 is known, further
        // down.
        int tmp126 = ~state.G0 & tmp114 ^ state.r0 ^ (s ^ tmp114 & q0 | j0) ^ state.q;
        state.q = tmp126;
        int tmp127 = tmp59 & tmp126;
        int tmp128 = tmp58 & tmp126;
        int tmp129 = tmp126 & tmp60;
        int tmp130 = tmp129 ^ tmp62;
        int tmp131 = tmp65 ^ tmp128 & tmp63 ^ (tmp61 ^ tmp130 & tmp63) & tmp91;
        int tmp132 = tmp59 & ~tmp126 ^ tmp58;
        int tmp133 = tmp126 | tmp59;
        int tmp134 = tmp133 & tmp60;
        int tmp135 = tmp134 ^ tmp61 | y;
        int tmp136 = tmp132 ^ tmp135 ^ (a | y & ~tmp130 ^ tmp61);
        int tmp137 = tmp126 ^ tmp59;
        int tmp138 = tmp65 ^ y & ~(tmp58 & ~tmp133 ^ tmp133) ^ tmp129 & tmp91;
        int tmp139 = tmp58 & ~(tmp59 & ~tmp127) ^ tmp127 ^ (y | tmp127 ^ tmp58 & tmp129)
                ^ (tmp134 ^ tmp58 & tmp137 ^ (tmp129 | y)) & tmp91;
        int tmp140 = tmp137 ^ (y | tmp128) ^ (tmp132 ^ tmp64) & tmp91;
        int l1 = state.l1;
        int tmp141 = y & (tmp137 ^ tmp58 & tmp127) ^ tmp61 ^ (tmp62 ^ tmp135) & tmp91;
        int tmp142 = state.B1 ^ l1 & tmp114 ^ tmp123;
        int tmp143 = state.D1;
        int d1 = state.d1;
        int tmp144 = tmp133 ^ tmp58 ^ (y | tmp127 ^ tmp62) ^ (a | tmp137 ^ tmp64);
        int tmp145 = tmp119 ^ (~d1 & tmp114 ^ state.k1) & tmp124 ^ state.w;
        state.w = tmp145;
        // D, H, Z and d0 all use the new w in tmp145. H was read into tmp105 above for O and M0,
        // so this overwrite must stay after those reads.
        int tmp146 = state.D = tmp97 ^ ~tmp88 & tmp145 ^ state.D;
        int tmp147 = state.H = tmp103 ^ tmp68 & tmp145 ^ tmp105;
        int tmp148 = state.Z ^ (tmp94 ^ ~tmp69 & tmp145);
        state.Z = tmp148;
        int tmp149 = tmp70 ^ ~tmp96 & tmp145 ^ d0;
        // The local d0 still holds the old d0 that the earlier lines used; tmp149 is the new one
        // and pairs with the new F below.
        state.d0 = tmp149;
        int tmp150 = ~state.n1 & tmp114 ^ state.M1 ^ (tmp143 ^ tmp121 | tmp116);
        int h0 = state.h0;
        // The complement of the new k0, tmp152, is what chooses among the E, a and c0 locals for
        // the l, j, j0 and r1 updates below.
        int tmp151 = tmp142 ^ h0 & tmp150 ^ state.k0;
        state.k0 = tmp151;
        int tmp152 = ~tmp151;
        int tmp153 = tmp75 & tmp152;
        int tmp154 = tmp81 ^ tmp153;
        int tmp155 = tmp32 & ~(tmp101 ^ tmp86 & tmp152);
        int tmp156 = state.U;
        int tmp157 = tmp78 ^ tmp151 & ~tmp93;
        int tmp158 = state.l = tmp84 ^ (tmp151 | tmp95) ^ tmp32 & (tmp86 ^ tmp153)
                ^ (tmp67 ^ tmp77 & tmp152 ^ tmp32 & ~(tmp80 ^ tmp72 & tmp152) | tmp156) ^ state.l;
        int tmp159 = tmp136 ^ tmp141 & tmp152 ^ tmp21;
        state.F = tmp159;
        int tmp160 = tmp159 | tmp149;
        int tmp161 = ~tmp149;
        int tmp162 = tmp160 & tmp161;
        int tmp163 = tmp149 & tmp159;
        int tmp164 = tmp149 & ~tmp163;
        int tmp165 = tmp159 & tmp161;
        int tmp166 = tmp159 ^ tmp149;
        int tmp167 = ~tmp159;
        int tmp168 = tmp149 & tmp167;
        int tmp169 = tmp74 ^ tmp102 & tmp152;
        // The new G0, j and B are written only here; the q update and the j-based local earlier
        // both read their old values.
        state.G0 = tmp140 ^ (tmp151 | tmp131) ^ tmp116;
        state.j = tmp75 ^ tmp85 & tmp152 ^ tmp32 & ~(tmp87 ^ (tmp151 | tmp100))
                ^ (tmp157 ^ tmp32 & (tmp86 ^ tmp151 & tmp91) | tmp156) ^ j;
        int tmp170 = state.B = tmp136 ^ tmp151 & ~tmp139 ^ state.B;
        int tmp171 = state.P ^ (tmp144 ^ tmp138 & tmp152);
        state.P = tmp171;
        // One value goes into five fields: O1, R1, Y1, p1 and o0. O1, R1 and Y1 were read further
        // up, so those reads saw their old values.
        int tmp172 = tmp147 & tmp171;
        state.O1 = tmp172;
        state.R1 = tmp172;
        int tmp173 = state.N1 = tmp147 & ~tmp171;
        state.Y1 = tmp172;
        state.p1 = tmp172;
        state.o0 = tmp172;
        int tmp174 = tmp171 ^ tmp173;
        int tmp175 = (tmp32 & ~(tmp71 ^ a & tmp152) ^ (tmp99 ^ (tmp151 | tmp75))) & ~tmp156
                ^ (tmp154 ^ tmp32 & ~(tmp83 ^ tmp79 & tmp152)) ^ j0;
        state.j0 = tmp175;
        int tmp176 = state.r1 = (tmp156 | tmp169 ^ tmp32 & ~(tmp100 ^ (tmp151 | tmp78)))
                ^ (tmp93 ^ (tmp151 | tmp90) ^ tmp155) ^ h0;
        // The new a0 in tmp177, with C, K and S, builds the d, f, x and r updates that follow.
        int tmp177 = state.a0 ^ (tmp142 ^ (tmp150 | h0));
        state.a0 = tmp177;
        int tmp178 = state.C;
        int tmp179 = state.K;
        int tmp180 = ~tmp178 & tmp177;
        int tmp181 = tmp175 ^ tmp159;
        int tmp182 = ~tmp180 & tmp177;
        int tmp183 = state.S;
        int tmp184 = tmp183 | tmp182;
        int tmp185 = tmp179 & tmp180;
        int tmp186 = tmp180 ^ tmp185;
        int tmp187 = state.W1;
        int tmp188 = ~tmp183;
        int t1 = state.t1;
        int tmp189 = (tmp180 ^ state.z1 ^ g & (t1 ^ (tmp180 ^ tmp187) & tmp188)) & tmp30;
        int tmp190 = ~tmp177;
        int tmp191 = tmp179 & tmp190;
        int tmp192 = tmp28 | tmp177 ^ tmp179 & ~(tmp178 | tmp177) ^ g & (tmp177 ^ (tmp177 ^ state.Y0) & tmp188);
        int tmp193 = g & (tmp186 ^ tmp177 & tmp188);
        int tmp194 = state.i1;
        int tmp195 = tmp190 & tmp178;
        int tmp196 = tmp178 & tmp177;
        int tmp197 = tmp179 & ~tmp195;
        int tmp198 = tmp178 ^ tmp177;
        int tmp199 = tmp179 & ~tmp198;
        int tmp200 = tmp198 ^ tmp179;
        int tmp201 = state.d ^ (tmp200 ^ tmp183 ^ g & ~((tmp178 ^ tmp179 & tmp195) & tmp183) ^ tmp192);
        state.d = tmp201;
        int tmp202 = ~tmp201;
        state.c1 = tmp174 & tmp202;
        // Y0 was read further up inside tmp192, which feeds d, so that read saw the old Y0.
        state.Y0 = tmp201 & tmp147;
        int tmp203 = tmp198 ^ tmp191 ^ tmp197 & tmp188 ^ g & ~(tmp186 ^ (tmp177 ^ tmp179 & tmp196) & tmp188)
                ^ (tmp28 | tmp194 ^ tmp193) ^ state.f;
        state.f = tmp203;
        int tmp204 = tmp203 ^ tmp148;
        int tmp205 = tmp203 | tmp148;
        int tmp206 = ~tmp148;
        int tmp207 = tmp205 & tmp206;
        int tmp208 = tmp148 & tmp203;
        state.i1 = tmp208;
        int tmp209 = tmp206 & tmp203;
        int tmp210 = tmp180 ^ tmp179 & tmp198 ^ tmp188 & tmp195;
        int tmp211 = (tmp28 | tmp210 ^ g & tmp210)
                ^ (tmp182 ^ tmp199 ^ tmp184 ^ g & (t1 ^ (tmp196 ^ tmp179) & tmp183)) ^ state.x;
        state.x = tmp211;
        int tmp212 = ~tmp211;
        state.B0 = tmp181 & tmp212;
        state.r = tmp200 ^ (tmp183 | tmp198 ^ tmp199) ^ g & (tmp185 ^ (tmp183 | tmp177 ^ tmp197)) ^ tmp189 ^ r;
        int x1 = state.x1;
        int tmp213 = tmp148 & ~tmp208;
        // The new e in tmp214 is combined with the new A in tmp11, Q and the new g0 to rewrite V0,
        // u0, n1, E0, W0 and Z1.
        int tmp214 = ~x1 & tmp114 ^ state.E0 ^ tmp125 ^ state.e;
        state.e = tmp214;
        int tmp215 = state.T1;
        int tmp216 = tmp110 & ~(state.X1 ^ (tmp214 | tmp215));
        int tmp217 = tmp11 & tmp214;
        int tmp218 = ~tmp217 & tmp214;
        int tmp219 = tmp217 ^ (tmp12 | tmp218);
        int tmp220 = tmp22 | tmp219;
        int tmp221 = tmp22 | tmp218;
        int tmp222 = tmp218 ^ tmp15;
        int tmp223 = tmp12 | tmp217;
        state.V0 = tmp214 ^ tmp223 ^ (tmp22 | tmp217 ^ tmp14);
        int tmp224 = state.X0;
        int c2 = state.c2;
        int tmp225 = tmp214 & tmp13;
        int tmp226 = tmp218 ^ tmp12 ^ (tmp22 | tmp225);
        int tmp227 = ~tmp214;
        int tmp228 = state.H1;
        int tmp229 = tmp228 ^ tmp224 & tmp227 ^ tmp216;
        int m1 = state.m1;
        int tmp230 = state.Z0;
        int tmp231 = state.Q1;
        int tmp232 = tmp231 ^ (tmp214 | tmp230) ^ tmp110 & ~(c2 ^ tmp224 & tmp214);
        int tmp233 = state.E1;
        int tmp234 = tmp11 ^ tmp214;
        int tmp235 = tmp234 & tmp13;
        state.u0 = tmp11 & tmp227 ^ (tmp12 | tmp234) ^ tmp25;
        int tmp236 = tmp11 ^ tmp235;
        int tmp237 = m1 ^ (tmp214 | c2) ^ tmp110 & (tmp231 ^ state.U0 & tmp227);
        // l0 gets its new value through the chained assignment, folding in the old l0 from the
        // local copied near the top.
        int tmp238 = state.l0 = tmp229 ^ tmp22 & ~tmp237 ^ l0;
        int tmp239 = tmp229 ^ tmp237 & tmp23 ^ state.b0;
        state.b0 = tmp239;
        // U0 and T1 take the same value. Both were read above, U0 in tmp237 and T1 in tmp216, so
        // moving these writes up would change those results.
        int tmp240 = tmp239 | tmp146;
        state.U0 = tmp240;
        state.T1 = tmp240;
        state.c2 = tmp146 ^ tmp240;
        state.Q1 = tmp146 ^ tmp239;
        int tmp241 = state.W0;
        int tmp242 = tmp228 ^ tmp233 & tmp214 ^ tmp110 & (state.g2 ^ tmp241 & tmp227);
        int tmp243 = state.J ^ (tmp232 ^ (tmp22 | tmp242));
        state.J = tmp243;
        // E1 is assigned inside the expression and g2 is computed from it. The old E1 was read as
        // tmp233 and the old g2 in the expression for tmp242 just above, so both reads come first.
        state.g2 = tmp201 & ~(state.E1 = tmp201 & ~tmp243);
        state.m1 = tmp243 & tmp201;
        int tmp244 = tmp202 & tmp243;
        state.v1 = tmp244;
        state.O0 = tmp201 | tmp244;
        state.e1 = state.x0 = tmp244 & tmp158;
        state.N0 = tmp243 ^ tmp201;
        int tmp245 = tmp243 | tmp201;
        state.h2 = tmp245;
        state.w1 = state.J0 = tmp158 & ~tmp245;
        state.f2 = tmp245 & tmp158;
        state.X = tmp232 ^ tmp242 & tmp22 ^ state.X;
        int tmp246 = tmp234 ^ tmp225 ^ (tmp22 | tmp217 ^ tmp223);
        int tmp247 = tmp214 & ~tmp11;
        int tmp248 = tmp247 & tmp13;
        int tmp249 = tmp217 ^ tmp248;
        state.n1 = tmp247 ^ tmp248 ^ (tmp234 ^ tmp223) & tmp23;
        state.E0 = tmp234 ^ tmp248 ^ tmp220;
        int tmp250 = tmp214 | tmp11;
        state.W0 = tmp250 ^ (tmp217 ^ tmp225) & tmp23;
        int tmp251 = tmp250 ^ (tmp12 | tmp250);
        int tmp252 = tmp225 ^ tmp22 & (tmp250 & tmp13 ^ tmp250);
        state.Z1 = tmp219 ^ (tmp22 | tmp251);
        int tmp253 = tmp250 & tmp227;
        int tmp254 = tmp253 ^ tmp24;
        int tmp255 = tmp253 ^ tmp251 & tmp22;
        int tmp256 = tmp251 ^ (tmp22 | tmp253);
        int tmp257 = tmp222 ^ (tmp22 | tmp250 ^ tmp235);
        int tmp258 = tmp251 ^ tmp221;
        // The new c in tmp259, together with y, the new O, G and the new k, drives the next run of
        // single-field writes from t1 to g1.
        int tmp259 = ~state.P0 & tmp114 ^ state.K0 ^ tmp120 ^ c;
        state.c = tmp259;
        int tmp260 = ~tmp259;
        int tmp261 = tmp259 ^ tmp11 & tmp260;
        int tmp262 = tmp259 & tmp107;
        int tmp263 = tmp259 & tmp63;
        int tmp264 = ~tmp56;
        int tmp265 = tmp259 & tmp264;
        int tmp266 = y & tmp259;
        int tmp267 = tmp266 & tmp107;
        int tmp268 = tmp59 | tmp266 ^ tmp263 & tmp107;
        state.t1 = tmp266 ^ (tmp106 | tmp259) ^ tmp59;
        int tmp269 = tmp259 & ~tmp266;
        state.U1 = tmp269;
        int tmp270 = tmp106 | tmp269;
        int tmp271 = tmp270 & tmp60;
        state.h1 = tmp270 | tmp59;
        state.P0 = tmp269 ^ tmp262;
        int tmp272 = y & tmp260;
        int tmp273 = tmp272 & tmp107;
        state.B1 = tmp269 ^ tmp59 & (tmp259 ^ tmp273);
        int tmp274 = y | tmp259;
        state.A0 = tmp274 ^ tmp273 ^ tmp259 & tmp60;
        int tmp275 = tmp106 | tmp274;
        state.l1 = tmp274 ^ (tmp266 ^ tmp275 | tmp59);
        state.s1 = tmp59 & ~(tmp263 ^ tmp109) ^ tmp275;
        state.d1 = tmp266 & tmp60 ^ tmp275;
        state.r0 = tmp259 ^ tmp106 ^ tmp262 & tmp60;
        int tmp276 = y ^ tmp259;
        int tmp277 = tmp106 | tmp276;
        state.s0 = tmp259 ^ tmp277 ^ (tmp277 | tmp59);
        state.k1 = (tmp275 | tmp59) ^ (tmp276 ^ tmp108);
        state.n = tmp262 ^ tmp59 & (tmp276 & tmp107);
        state.R0 = tmp276 ^ tmp109 ^ (tmp272 ^ tmp108) & tmp60;
        state.X1 = tmp276 ^ tmp267 ^ tmp268;
        state.g1 = tmp276 ^ tmp106 ^ tmp271;
        // A1 is assigned mid-expression and its new value is used at once for I; the old A1 was
        // kept in tmp116 for the earlier uses.
        int tmp278 = tmp122 ^ (state.A1 = tmp118 ^ (state.j1 & ~tmp114 ^ tmp143) & ~tmp116) & h0 ^ state.I;
        state.I = tmp278;
        int tmp279 = ~tmp278;
        int tmp280 = state.Y;
        state.C1 = ~(tmp255 ^ tmp256 & tmp279) & tmp280;
        int tmp281 = tmp11 & tmp278;
        int tmp282 = tmp278 | tmp259;
        int tmp283 = tmp11 & ~(tmp282 & tmp260);
        state.D1 = (tmp259 ^ tmp283) & tmp264;
        int tmp284 = tmp56 | tmp11 & ~tmp282;
        int tmp285 = tmp259 & tmp278;
        int tmp286 = tmp285 ^ tmp283;
        int tmp287 = tmp285 ^ tmp11 & tmp285;
        // The new V is built from the e-side locals with the new I, and then ANDed with the F and
        // d0 mask tmp160 for later use.
        int tmp288 = ~(tmp226 ^ tmp258 & tmp279) & tmp280 ^ (tmp254 ^ (tmp278 | tmp257)) ^ tmp10;
        state.V = tmp288;
        int tmp289 = tmp288 & tmp160;
        int tmp290 = tmp278 & tmp260;
        int tmp291 = tmp11 & tmp290;
        int tmp292 = tmp285 ^ tmp291;
        int tmp293 = state.I0;
        int b1 = state.b1;
        int tmp294 = tmp259 & ~tmp285;
        int tmp295 = ~b1;
        state.H0 = (tmp287 ^ (tmp282 | tmp56) ^ tmp293 & (tmp292 ^ tmp281 & tmp264)) & tmp295;
        int tmp296 = tmp293 & ~(tmp261 ^ (tmp282 ^ tmp291 | tmp56));
        int tmp297 = tmp293 & tmp292;
        int tmp298 = ~(tmp252 ^ tmp236 & tmp279) & tmp280 ^ (tmp246 ^ (tmp278 | tmp249)) ^ state.v;
        state.v = tmp298;
        // X0 and S0 take the same value, built from the new D, f and v.
        state.X0 = state.S0 = tmp146 & ~(tmp203 ^ tmp298);
        state.q1 = tmp298 & ~tmp203 ^ tmp203;
        int tmp299 = tmp11 & tmp279;
        int tmp300 = tmp259 & tmp279;
        int tmp301 = tmp11 & tmp300;
        int tmp302 = tmp300 ^ tmp11;
        int tmp303 = tmp278 ^ tmp259;
        int tmp304 = tmp293 & (tmp301 ^ (tmp278 ^ tmp301 | tmp56));
        state.v0 = tmp293 & ~(tmp287 ^ tmp56 & (tmp11 & ~tmp303 ^ tmp290));
        // The new N folds in the old N from tmp3 and then serves, with the new F, d0 and j0, as
        // the mask for the block of writes from y1 to M1.
        int tmp305 = tmp303 ^ tmp56 ^ tmp293 & ~(tmp285 ^ tmp299 ^ tmp286 & tmp264)
                ^ (tmp302 ^ tmp265 ^ tmp293 & (tmp286 ^ (tmp259 ^ tmp299) & tmp264)) & tmp295 ^ tmp3;
        state.N = tmp305;
        int tmp306 = tmp305 | tmp159;
        int tmp307 = ~tmp288;
        int tmp308 = ~tmp305;
        int tmp309 = tmp159 & tmp308;
        int tmp310 = (tmp160 ^ tmp306) & tmp288;
        int tmp311 = tmp163 ^ tmp306;
        int tmp312 = tmp175 & tmp308;
        int tmp313 = tmp303 ^ tmp302 & tmp264 ^ tmp293 & (tmp281 ^ tmp56 & tmp302) | b1;
        int tmp314 = tmp175 ^ tmp312;
        state.y1 = tmp314;
        state.Q0 = tmp212 & tmp314;
        int tmp315 = tmp305 | tmp175;
        state.q0 = state.y0 = (tmp175 ^ tmp315) & tmp159;
        int tmp316 = tmp305 | tmp164;
        state.W1 = (tmp288 | tmp316) ^ tmp311 ^ tmp238 & ~(tmp309 ^ tmp289);
        int tmp317 = tmp160 ^ tmp316;
        int tmp318 = tmp165 & tmp308;
        int tmp319 = tmp149 ^ tmp318;
        state.P1 = tmp238 & ~(tmp162 ^ tmp160 & tmp308 ^ tmp310) ^ (tmp319 ^ tmp306 & tmp307);
        state.t0 = tmp211 | tmp159 & ~tmp315;
        int tmp320 = tmp305 | tmp162;
        state.m0 = ~(tmp163 ^ tmp320) & tmp288 ^ (tmp305 | tmp160)
                ^ tmp238 & ((tmp168 ^ tmp309) & tmp307 ^ tmp317);
        int tmp321 = tmp162 ^ tmp320;
        state.x1 = tmp321 & tmp307 ^ tmp317 ^ tmp238 & ~(tmp316 ^ tmp310);
        int tmp322 = tmp163 ^ tmp318;
        state.n0 = tmp319 ^ ~(tmp305 | tmp149) & tmp288 ^ tmp238 & (tmp321 ^ (tmp160 ^ tmp305) & tmp288);
        state.G1 = tmp315;
        state.C0 = tmp159 ^ (tmp305 | tmp166) ^ ~tmp322 & tmp288 ^ tmp238 & ~(tmp318 ^ tmp288 & tmp308);
        int tmp323 = tmp175 ^ tmp305;
        state.V1 = tmp323;
        state.e2 = tmp211 | tmp314 & tmp167 ^ tmp323;
        state.T0 = ~tmp311 & tmp288 ^ tmp317 ^ tmp238 & ~(tmp321 ^ (tmp162 ^ tmp305) & tmp288);
        state.H1 = ~(tmp159 ^ tmp168 & tmp308) & tmp288 ^ tmp238 & (~(tmp168 ^ tmp305) & tmp288 ^ tmp322);
        state.M1 = tmp211 | (tmp159 | tmp312) ^ tmp323;
        int tmp324 = tmp303 ^ tmp283 ^ tmp284 ^ tmp296;
        // The new R in tmp325, with the new f, Z and r1, builds the writes from D0 through u.
        int tmp325 = tmp56 & tmp303 ^ tmp302 ^ tmp304 ^ tmp313 ^ state.R;
        state.R = tmp325;
        int tmp326 = ~tmp325;
        int tmp327 = tmp205 & tmp326;
        state.D0 = tmp327;
        int tmp328 = tmp207 ^ tmp327;
        state.I1 = tmp328;
        int tmp329 = tmp209 & tmp326;
        int tmp330 = tmp325 | tmp203;
        int tmp331 = tmp176 & (tmp148 ^ tmp330);
        int tmp332 = tmp203 & tmp326;
        int tmp333 = tmp148 ^ tmp332;
        int tmp334 = tmp325 | tmp208;
        state.u1 = tmp334;
        int tmp335 = state.J1 = tmp243 & ~(tmp327 ^ tmp176 & (tmp204 ^ tmp325))
                ^ ((tmp203 ^ tmp327 | tmp176) ^ tmp333);
        int tmp336 = state.K0 = tmp243 & ~(tmp213 ^ tmp329) ^ (tmp176 & (tmp325 | tmp204) ^ tmp328);
        int tmp337 = state.z1 = tmp205 ^ tmp329;
        int tmp338 = state.p0 = tmp208 ^ (tmp325 | tmp207) ^ tmp176 & tmp328;
        int tmp339 = tmp213 ^ tmp325;
        int tmp340 = state.K1 = tmp333 ^ tmp176 & tmp339;
        // Three nested assignments: e0 first, then w0 from it, then F1 from w0, with I0 from
        // tmp293 folded in last.
        state.F1 = (state.w0 = (state.e0 = tmp339 ^ tmp176) ^ tmp243 & ~(tmp207 ^ tmp332 ^ tmp176 & (tmp205 ^ tmp332)))
                ^ tmp170 & ~(tmp209 ^ tmp325 ^ tmp176 & (tmp208 & tmp326)
                        ^ tmp243 & (tmp334 ^ (tmp208 ^ tmp330 | tmp176))) ^ tmp293;
        // i2 and a1 are written inside this expression before U; the old U enters only through
        // tmp156.
        state.U = tmp170 & ~(tmp213 ^ tmp243 & (tmp176 & ~tmp339 ^ tmp337))
                ^ (state.a1 = tmp243 & ~((state.i2 = tmp203 ^ tmp332) ^ tmp176 & ~(tmp204 ^ tmp332)) ^ tmp338)
                ^ tmp156;
        state.g = (tmp243 & ~((state.d2 = tmp208 ^ (tmp325 | tmp148)) ^ tmp331) ^ tmp340) & tmp170 ^ tmp335 ^ g;
        state.z0 = tmp330;
        // L1 is written first, then o1 from it, then u from o1 and the old u.
        state.u = (state.o1 = tmp336 ^ tmp170 & ((state.L1 = tmp330 ^ tmp176 & ~tmp334) ^ tmp243 & (tmp204 & tmp326)))
                ^ state.u;
        // T is the last field replaced; the final four writes use it with the new b0 and D, so
        // they must stay after it. Z0 and b2 were read much earlier and saw their old values
        // there.
        int tmp341 = tmp324 ^ (b1 | tmp294 ^ tmp11 & tmp303 ^ tmp297) ^ state.T;
        state.T = tmp341;
        state.j1 = tmp146 ^ ((state.Z0 = tmp341 | tmp146) | tmp239);
        state.L0 = (tmp239 | tmp341) ^ tmp341;
        state.b2 = tmp341 & ~tmp239;
    }

    /**
     * target must be a RequestHolder whose callback is a gc4; that gc4's a field is the reporter.
     * Example: status 500 clears requesting; status 200 with a body returnCode of "500" clears it
     * too; with "200" the upload is posted once.
     */
    public void onResponse(int code, String body) {
        // The reporter may be null. Every branch below checks it before touching reporter state.
        BiReporter reporter = (BiReporter) ((gc4) ((RequestHolder) target).callback).a;
        // The log comes before any parsing, so every response is recorded, even one whose body
        // cannot be parsed.
        Logger2.log("onResponse " + code + " " + body);
        // Only HTTP 200 parses the body. Any other status just clears the requesting flag so a
        // later request can start.
        if (code == 200) {
            try {
                JSONObject object = new JSONObject(body);
                // A missing returnCode or returnMessage key throws JSONException. That exception
                // is only printed, and the requesting flag is left as it was.
                String returnCode = object.getString("returnCode");
                object.getString("returnMessage");
                // A body-level returnCode other than 200 is treated like a failed request and
                // clears requesting.
                if (Integer.valueOf(returnCode).intValue() != 200) {
                    if (reporter != null) {
                        ((AbstractBiReporter) reporter).requesting = false;
                        return;
                    }
                } else if (reporter != null) {
                    AbstractBiReporter biReporter = (AbstractBiReporter) reporter;
                    ReportUploadTask uploadTask = new ReportUploadTask(biReporter);
                    // uploadPosted guards against posting the upload task twice. A second
                    // successful response while one is pending posts nothing.
                    if (!biReporter.uploadPosted) {
                        biReporter.uploadPosted = true;
                        // Handler.post queues the runnable on the handler's looper thread, so the
                        // work UploadBatch does runs there rather than on the caller's thread.
                        biReporter.handler.post(new UploadBatch(0, biReporter, uploadTask));
                        return;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        } else if (reporter != null) {
            ((AbstractBiReporter) reporter).requesting = false;
        }
    }
}
