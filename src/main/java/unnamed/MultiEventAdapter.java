/*
 * One class that implements several callback interfaces. kind decides what invoke and
 * createComponent do, and the other interface methods act the same for every kind. invoke sends a
 * player event to a PositionCallback, and createComponent calls a Firebase registrar factory.
 * apply encodes a session event to bytes, dispatchEvent dismisses a dialog, onFailure logs a
 * settings fetch error, and release does nothing. Static helpers read the sides of an Insets,
 * return the empty log session id, and throw wrapped exceptions.
 */
package unnamed;

import android.graphics.Insets;
import android.media.metrics.LogSessionId;
import android.util.Log;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.ralsadex.browser.iptv.fragment.FavoriteIptvFragment;

import java.io.IOException;

public final class MultiEventAdapter implements Releasable, ValueTransformer, ComponentFactory2, ListenerEvent, EventDispatcher, OnFailureListener {
    public final int kind;

    /**
     * The owner is not stored. Kind 8 falls to the default branch of both invoke and
     * createComponent.
     */
    public MultiEventAdapter(EventOwner owner) {
        this.kind = 8;
    }

    public MultiEventAdapter(int kind) {
        this.kind = kind;
    }

    public static int getLeft(Insets insets) {
        return insets.left;
    }

    public static LogSessionId getNoneSessionId() {
        return LogSessionId.LOG_SESSION_ID_NONE;
    }

    /**
     * The message comes first, then the value's string form. For example, message "bad: " with
     * value 5 gives "bad: 5", and a null value adds "null".
     */
    public static void throwIOException(Object value, String message) throws IOException {
        throw new IOException(message + value);
    }

    /**
     * Wraps any throwable in an unchecked IllegalStateException, so a checked exception can leave
     * methods that do not declare it.
     */
    public static void rethrowUnchecked(Throwable error) {
        throw new IllegalStateException(error);
    }

    public static int getRight(Insets insets) {
        return insets.right;
    }

    public static int getTop(Insets insets) {
        return insets.top;
    }

    public static int getBottom(Insets insets) {
        return insets.bottom;
    }

    @Override
    public final void dispatchEvent(ConfirmDialog dialog) {
        FavoriteIptvFragment.dismissDialog(dialog);
    }

    @Override
    public final Object apply(Object value) {
        SessionEvent event = (SessionEvent)value;
        // The event is first encoded to a JSON string, then turned into bytes with the shared
        // default charset.
        String json = SessionEventEncoding.encoder.encode(event);
        json.getClass();
        event.getClass();
        // Every event is logged under the same SESSION_START text, whatever its content.
        Log.d("FirebaseSessions", "Session Event Type: SESSION_START");
        byte[] bytes = json.getBytes(CharsetConstants.DEFAULT_CHARSET);
        bytes.getClass();
        return bytes;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        PositionCallback callback = (PositionCallback)listener;;
        // Kind 13 reports a release timeout as a player error, kind 14 a processed seek, and any
        // other kind a rendered first frame.
        switch(kind) {
            case 13:
                ExoTimeoutException timeout = new ExoTimeoutException("Player release timed out.");
                callback.onPlayerError(new ExoPlaybackException(2, timeout, 1003));
                return;
            case 14:
                callback.onSeekProcessed();
                return;
            default:
                callback.onRenderedFirstFrame();
        }
    }

    @Override
    public final Object createComponent(ComponentRegistry2 registry) {
        // Kinds 9 to 12 each use a different executor factory, 25 the installations factory and 27
        // one sessions factory. Any other kind uses the other sessions factory.
        switch(this.kind) {
            case 9:
                return ExecutorsRegistrar.g(registry);
            case 10:
                return ExecutorsRegistrar.e(registry);
            case 11:
                return ExecutorsRegistrar.a(registry);
            case 12:
                return ExecutorsRegistrar.d(registry);
            case 25:
                return FirebaseInstallationsRegistrar.a(registry);
            case 27:
                return FirebaseSessionsRegistrar.b(registry);
            default:
                return FirebaseSessionsRegistrar.a(registry);
        }
    }

    @Override
    public final void onFailure(Exception e) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e);
    }

    @Override
    public final void release() {
    }
}
