/*
 * Bundles unrelated roles in one final class: static helpers that build a message from their
 * arguments and throw it, a Bundle creator whose fixed type value picks which ExoPlayer creator
 * restores the object, a confirm callback that closes its dialog, and a failure listener that
 * drops its exception. Every static helper except getBitmapConfig throws on each call. Only
 * fromBundle reads instance state; the static helpers need no instance.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.components.DependencyException;

import java.io.IOException;

/**
 * One class implementing many interfaces. The type field selects the creator used by fromBundle.
 * Its members on Firebase's component, Crashlytics and transport internals wait in BundleHelperLibraryCases.
 */
public final class BundleHelper implements Bundleable.Creator<Bundleable>, PermissionRequestListener, OnFailureListener  {

    /**
     * Set once in the constructor; 0 and 18 to 24 select named creators, and every other value
     * falls through to the Tracks.Group creator.
     */
    public final int type;

    public BundleHelper(int type) {
        this.type = type;
    }

    public static Bitmap.Config getBitmapConfig() {
        // RGBA_F16 stores each channel as a half-precision float, so each pixel takes 8 bytes.
        return Bitmap.Config.RGBA_F16;
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }

    public static void checkEndOfStream(int bytesReceived, long expectedLength) throws IOException {
        // Throws on every call without comparing the two numbers; expectedLength 100 and
        // bytesReceived 80 give "Content-Length (100) and stream length (80) disagree".
        throw new IOException("Content-Length (" + expectedLength + ") and stream length (" + bytesReceived + ") disagree");
    }

    public static void failWithIntValue(int value, String prefix) {
        // The prefix comes first: prefix "size=" and value 3 give "size=3".
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }
    public static void failWithThreeValues(Object a, Object b, Object c, Throwable ex) {
        // Joins the three values with no separator and keeps ex as the cause: "a", 1 and null give
        // "a1null".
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

    public static void failWithTwoValues(Object first, String middle, Object last) {
        // The order differs from the parameter list, with middle first: first "x", middle "m:" and
        // last "y" give "m:xy".
        String message = new StringBuilder(middle).append(first).append(last).toString();
        throw new IllegalStateException(message);
    }
    public static void failWithRuntimeException(String message, Object data, Throwable cause) {
        // data is appended after message, and cause travels with the new exception.
        throw new RuntimeException(new StringBuilder(message).append(data).toString(), cause);
    }
    public static void failWithIllegalArgument(Object obj, String message, Object data) {

        // The message text comes first, then obj, then data.
        throw new IllegalArgumentException(new StringBuilder(message).append(obj).append(data).toString());
    }
    public static void failWithDependency(Object obj, String message, Object suffix) {

        // Same order as failWithIllegalArgument, raised as Firebase's DependencyException.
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

    /**
     * The exception is dropped; nothing is logged or rethrown.
     */
    @Override
    public void onFailure(Exception exception) {
    }

}
