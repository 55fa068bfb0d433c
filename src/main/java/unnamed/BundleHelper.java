package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.DependencyException;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * One class implementing many interfaces. The type field selects the creator used by fromBundle and
 * the registrar used by createComponent, and the b73 constructor always sets type 15.
 */
public final class BundleHelper implements Bundleable.Creator<Bundleable>, PermissionRequestListener, uj0, kz2, Continuation, OnFailureListener, ot3, ComponentFactory2  {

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
    public void onConfirm(ConfirmDialog item) {
        item.dismiss();
    }
    // Each type restores one player value from its Bundle through that class's own creator.
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.type) {
            case 0:
                // The stored rating type picks heart, percentage, star or thumb rating.
                return Rating.CREATOR.fromBundle(bundle);
            case 18:
                return StarRating.CREATOR.fromBundle(bundle);
            case 19:
                return ThumbRating.CREATOR.fromBundle(bundle);
            case 20:
                return Timeline.Period.CREATOR.fromBundle(bundle);
            case 21:
                return Timeline.Window.CREATOR.fromBundle(bundle);
            case 22:
                return TrackGroup.CREATOR.fromBundle(bundle);
            case 23:
                return TrackGroupArray.CREATOR.fromBundle(bundle);
            case 24:
                return TrackSelectionOverride.CREATOR.fromBundle(bundle);
            default:
                return Tracks.Group.CREATOR.fromBundle(bundle);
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
    public void onFailure(Exception exception) {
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
    public Object createComponent(ComponentRegistry2 container) {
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
