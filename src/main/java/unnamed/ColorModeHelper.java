/*
 * Collects small helpers behind one type-switched class: a Bundleable creator for ad playback
 * state, an RxJava Consumer that logs errors, and a Task2 that records that local data was
 * reported, plus static field accessors and throw helpers. Each static throw method builds its
 * message and always throws, so a caller can use it as a one-line error exit. INSTANCE has type 0,
 * so its fromBundle uses the ad-group creator.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.thoughtworks.xstream.InitializationException;

import io.reactivex.functions.Consumer;

import java.nio.file.StandardCopyOption;

public final class ColorModeHelper implements Bundleable.Creator<Bundleable>, Consumer<Object>, Task2 {
    public static final ColorModeHelper INSTANCE = new ColorModeHelper(0);
    public final int type;

    public ColorModeHelper(int type) {
        this.type = type;
    }

    // Type 13 restores an ad playback state, every other type one of its ad groups, through the
    // player's own creators.
    @Override
    public Bundleable fromBundle(final Bundle bundle) {
        switch (type) {
            case 13:
                return AdPlaybackState.CREATOR.fromBundle(bundle);
            default:
                return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
        }
    }

    @Override
    public void accept(final Object o) {
        // The argument must be a Throwable; anything else fails with ClassCastException, and null
        // with NullPointerException.
        Logger2.logDebug("-> ApiErrorConsumer throwable: " + ((Throwable)o).getMessage());
    }

    @Override
    public void run() {
        // The local adult-domain report went through: it is not sent again.
        ConfigManager.get("nsfw_domain").putBoolean("nsfw_local_data_reported", true);
        LogUtil.logDebug("reportLocalAdultData***all***suc and set local data reported");
    }

    /**
     * Reads the field directly; setColorMode is the matching write.
     */
    public static int getColorMode(final Configuration configuration) {
        return configuration.colorMode;
    }

    /**
     * The fragment's toString is appended to the given prefix; never returns normally.
     */
    public static void throwAlreadyAttached(String message, final Fragment fragment) {
        message = new StringBuilder(message).append(fragment.toString()).append(" is already attached to a FragmentManager.").toString();
        throw new IllegalStateException(message);
    }

    /**
     * A format that does not fit its arguments makes String.format throw its own exception
     * instead.
     */
    public static void throwFormatted(String format, final Object[] objArray) {
        String message = String.format(format, objArray);
        throw new IllegalArgumentException(message);
    }

    public static void throwIndexOutOfBounds(StringBuffer stringBuffer) {
        String message = stringBuffer.toString();
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * The five values are appended in order after the prefix, with null ones written as "null".
     */
    public static void throwIllegalArgument(String string2, final Object related, final Object related2, final Object related3, final Object related4, final Object related5) {
        throw new IllegalArgumentException(new StringBuilder(string2).append(related).append(related2).append(related3).append(related4).append(related5).toString());
    }

    public static StandardCopyOption replaceExistingOption() {
        return StandardCopyOption.REPLACE_EXISTING;
    }

    public static Class getTextClassificationManagerClass() {
        return TextClassificationManager.class;
    }

    public static TextClassificationManager asTextClassificationManager(Object object) {
        return (TextClassificationManager) object;
    }

    /**
     * NO_OP is the platform classifier that performs no classification.
     */
    public static TextClassifier getNoOpTextClassifier() {
        return TextClassifier.NO_OP;
    }

    public static StandardCopyOption getAtomicMoveOption() {
        return StandardCopyOption.ATOMIC_MOVE;
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * The message is prefix, then first, then second, whatever the parameter order.
     */
    public static void throwInitialization(Object first, String prefix, Object second) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new InitializationException(message);
    }
}
