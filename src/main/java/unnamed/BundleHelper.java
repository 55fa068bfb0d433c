package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.DependencyException;
import com.google.firebase.datatransport.TransportRegistrar;
import com.ralsadex.browser.portal.home.fragment.SettingsFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * One class implementing many interfaces. The type field selects the factory used by a(Bundle) and
 * j(oa), and the b73 constructor always sets type 15.
 */
public final class BundleHelper implements gv, uj0, kz2, Continuation, qk3, ot3, d40  {

    public final int type;

    public BundleHelper(int type) {
        this.type = type;
    }

    public BundleHelper(b73 source) {
        this.type = 15;
    }

    public static Bitmap.Config getBitmapConfig() {
        return Bitmap.Config.RGBA_F16;
    }

    /**
     * This and the fail helpers below always throw and never return, so code after a call to them
     * is not reached.
     */
    public static void fail() {
        throw new IllegalArgumentException();
    }

    /**
     * Always throws. The message reports the expected Content-Length and the number of bytes
     * actually received.
     */
    public static void checkEndOfStream(int bytesReceived, long expectedLength) throws IOException {
        throw new IOException("Content-Length (" + expectedLength + ") and stream length (" + bytesReceived + ") disagree");
    }

    public static void failWithIntValue(int value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }
    public static void failWithThreeValues(Object a, Object b, Object c, Throwable ex) {
        String message = "" + a + b + c;
        throw new IllegalStateException(message, ex);
    }

    public static void failWithMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWithObjectValue(Object detail, String message) {
        String fullMessage = new StringBuilder(message).append(detail).toString();
        throw new IllegalStateException(fullMessage);
    }

    /**
     * The message is middle, then first, then last. For example, ("a", "x=", "b") gives "x=ab".
     */
    public static void failWithTwoValues(Object first, String middle, Object last) {
        String message = new StringBuilder(middle).append(first).append(last).toString();
        throw new IllegalStateException(message);
    }
    public static void failWithRuntimeException(String message, Object data, Throwable cause) {
        throw new RuntimeException(new StringBuilder(message).append(data).toString(), cause);
    }
    public static void failWithIllegalArgument(Object obj, String message, Object data) {

        throw new IllegalArgumentException(new StringBuilder(message).append(obj).append(data).toString());
    }
    public static void failWithDependency(Object obj, String message, Object suffix) {

        throw new DependencyException(new StringBuilder(message).append(obj).append(suffix).toString());
    }
    @Override
    public void A(rk3 item) {
        SettingsFragment.dismissCookieDialog(item);
    }
    @Override
    public hv a(Bundle bundle) {
        hv bundleable;
        switch (this.type) {
            case 0:
                // The rating type key picks the factory for values 0 to 3. Any other value,
                // including a missing key read as -1, goes to DebugToaster.fail and yields null if
                // that call returns.
                int ratingType = bundle.getInt(lr2.a, -1);
                if (ratingType == 0) {
                    bundleable = (lr2) jd1.w.a(bundle);
                } else if (ratingType == 1) {
                    bundleable = (lr2) cg2.e.a(bundle);
                } else if (ratingType == 2) {
                    bundleable = (lr2) vf3.w.a(bundle);
                } else if (ratingType == 3) {
                    bundleable = (lr2) vm3.w.a(bundle);
                } else {
                    DebugToaster.fail(CommonUtils2.concat(ratingType, "Unknown RatingType: "));
                    bundleable = null;
                }
                return bundleable;
            case 18:
                boolean validity = false;
                // The stored rating type must be 2 before decoding. maxStars defaults to 5 when
                // the key is absent.
                if (bundle.getInt(lr2.a, -1) == 2) {
                    validity = true;
                }
                o75.b(validity);
                int maxStars = bundle.getInt(vf3.e, 5);
                float rating = bundle.getFloat(vf3.f, -1.0f);
                // -1.0f marks "no rating". A missing key and an explicit -1 both build the unrated
                // form.
                if (rating == -1.0f) {
                    return new vf3(maxStars);
                }
                return new vf3(maxStars, rating);
            case 19:
                // Requires rating type 3. The second flag is read only when the first flag is set.
                o75.b(bundle.getInt(lr2.a, -1) == 3);
                if (bundle.getBoolean(vm3.e, false)) {
                    return new vm3(bundle.getBoolean(vm3.f, false));
                }
                return new vm3();
            case 20:
                int periodIndex = bundle.getInt(jn3.x, 0);
                // A missing duration reads as -9223372036854775807, which is Long.MIN_VALUE + 1.
                // The same default is used for the timeline fields below.
                long durationUs = bundle.getLong(jn3.y, -9223372036854775807L);
                long positionInWindowUs = bundle.getLong(jn3.z, 0L);
                boolean isPlaceholder = bundle.getBoolean(jn3.A, false);
                Bundle adPlaybackStateBundle = bundle.getBundle(jn3.B);
                // A missing ad-state bundle falls back to m5.w.
                m5 adPlaybackState = adPlaybackStateBundle != null ? (m5) m5.C.a(adPlaybackStateBundle) : m5.w;
                jn3 period = new jn3();
                period.f(null, null, periodIndex, durationUs, positionInWindowUs, adPlaybackState, isPlaceholder);
                return period;
            case 21:
                Bundle windowBundle = bundle.getBundle(kn3.J);
                n22 mediaItem = windowBundle != null ? (n22) n22.D.a(windowBundle) : n22.x;
                long presentationStartTimeMs = bundle.getLong(kn3.K, -9223372036854775807L);
                long windowStartTimeMs = bundle.getLong(kn3.L, -9223372036854775807L);
                long elapsedRealtimeEpochOffsetMs = bundle.getLong(kn3.M, -9223372036854775807L);
                boolean isSeekable = bundle.getBoolean(kn3.N, false);
                boolean isDynamic = bundle.getBoolean(kn3.O, false);
                Bundle liveConfigurationBundle = bundle.getBundle(kn3.P);
                i22 liveConfiguration = liveConfigurationBundle != null ? (i22) i22.B.a(liveConfigurationBundle) : null;
                boolean isPlaceholder2 = bundle.getBoolean(kn3.Q, false);
                long defaultPositionUs = bundle.getLong(kn3.R, 0L);
                long durationUs2 = bundle.getLong(kn3.S, -9223372036854775807L);
                int firstPeriodIndex = bundle.getInt(kn3.T, 0);
                int lastPeriodIndex = bundle.getInt(kn3.U, 0);
                long positionInFirstPeriodUs = bundle.getLong(kn3.V, 0L);
                kn3 timeline = new kn3();
                timeline.b(kn3.H, mediaItem, null, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs, durationUs2, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
                timeline.A = isPlaceholder2;
                return timeline;
            case 22:
                ArrayList bundleArray = bundle.getParcelableArrayList(sr3.f);
                // A missing format list yields zt2.e. The zero-length array passed to toArray only
                // supplies the element type.
                hj1 formats = bundleArray == null ? zt2.e : iv.c(r31.F0, bundleArray);
                return new sr3(bundle.getString(sr3.w, ""), (r31[]) formats.toArray(new r31[0]));
            case 23:
                ArrayList readParcelableList = bundle.getParcelableArrayList(tr3.e);
                // A missing list builds tr3 with its no-argument constructor.
                return readParcelableList == null ? new tr3() : new tr3((sr3[]) iv.c(sr3.x, readParcelableList).toArray(new sr3[0]));
            case 24:
                BundleHelper bundleHelper = sr3.x;
                Object of = bundle.getBundle(yr3.c);
                // The track group bundle is required, and requireNonNull throws
                // NullPointerException when it is absent.
                sr3 fromBundle = (sr3) bundleHelper.a((Bundle) Objects.requireNonNull(of));
                int[] intArray = bundle.getIntArray(yr3.d);
                Objects.requireNonNull(intArray);
                // An empty index array maps to the shared immutable empty list. Otherwise ll1
                // covers the whole array.
                return new yr3(fromBundle, intArray.length == 0 ? Collections.EMPTY_LIST : new ll1(intArray, 0, intArray.length));
            default:
                BundleHelper bundleHelper1 = sr3.x;
                Object of2 = bundle.getBundle(es3.f);
                sr3 trackGroup = (sr3) bundleHelper1.a((Bundle) Objects.requireNonNull(of2));
                int[] supportedCodecConfigurations = bundle.getIntArray(es3.w);
                // Missing arrays default to all zeros and all false, sized to trackGroup.a so
                // their lengths match the group.
                int[] compatibilitySupport = supportedCodecConfigurations == null ? new int[trackGroup.a] : supportedCodecConfigurations;
                boolean[] selectedCodecConfigurations = bundle.getBooleanArray(es3.x);
                return new es3(trackGroup, bundle.getBoolean(es3.y, false), compatibilitySupport, selectedCodecConfigurations == null ? new boolean[trackGroup.a] : selectedCodecConfigurations);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Lists each transport context that has at least one event, once each because of DISTINCT.
        // Column 0 (_id) is selected but never read.
        Cursor cursor = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList arrayList = new ArrayList();
            Cursor cursor2 = (Cursor) cursor;
            while (cursor2.moveToNext()) {
                ac builder = dk.a();
                builder.E(cursor2.getString(1));
                builder.d = fn2.b(cursor2.getInt(2));
                String string = cursor2.getString(3);
                // Extras are stored as Base64 with default flags. A null column leaves c null
                // instead of being decoded.
                builder.c = string == null ? null : Base64.decode(string, 0);
                arrayList.add(builder.f());
            }
            return arrayList;
        } finally {
            // The cursor is closed even when building a row throws.
            cursor.close();
        }
    }

    @Override
    public void b(Exception exception) {
    }

    /**
     * Always ends in ClassCastException after reading the provider's value. A null value throws
     * NullPointerException first.
     */
    @Override
    public void c(ip2 provider) {
        provider.get().getClass();
        throw new ClassCastException();
    }

    public void d(Object obj) {
        ((a03) obj).b.release();
    }

    @Override
    public Object j(oa container) {
        switch (this.type) {
            // Types 27 and 28 pick their own registrar. Every other type uses
            // TransportRegistrar.a.
            case 28:
                return TransportRegistrar.b(container);
            case 27:
                return TransportRegistrar.c(container);
            default:
                return TransportRegistrar.a(container);
        }
    }

    @Override
    public Object then(Task task) {
        // On success the queued report's file is deleted. A failed delete is only logged, and the
        // result is still true.
        if (task.isSuccessful()) {
            nh report = (nh) task.getResult();
            a logger = a.w;
            logger.r("Crashlytics report successfully enqueued to DataTransport: " + report.b);
            File file = report.c;
            if (file.delete()) {
                logger.r("Deleted report file: " + file.getPath());
            } else {
                logger.F("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            return true;
        }
            // On failure the task's exception is logged and the result is false.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            return false;
        }
}
