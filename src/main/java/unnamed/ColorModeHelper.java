package unnamed;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import androidx.fragment.app.Fragment;

import com.thoughtworks.xstream.InitializationException;

import io.reactivex.functions.Consumer;

import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

public final class ColorModeHelper implements ThrowingSupplier, Consumer<Object>, Task2 {
    public static final ColorModeHelper INSTANCE = new ColorModeHelper(0);
    public final int type;

    public ColorModeHelper(int type) {
        this.type = type;
    }

    @Override
    public Bundleable fromBundle(final Bundle bundle) {
        switch (type) {
            default: {
                final long longValue = bundle.getLong(AdGroup.y);
                final int intValue = bundle.getInt(AdGroup.z);
                final int otherIntValue = bundle.getInt(AdGroup.F);
                final ArrayList uris = bundle.getParcelableArrayList(AdGroup.A);
                int[] states = bundle.getIntArray(AdGroup.B);
                if (states == null) {
                    states = new int[0];
                }
                final ArrayList list = uris;
                final Uri[] array = (list == null) ? new Uri[0] : ((Uri[])list.toArray(new Uri[0]));
                long[] states2;
                if ((states2 = bundle.getLongArray(AdGroup.C)) == null) {
                    states2 = new long[0];
                }
                final long[] array2 = states2;
                return new AdGroup(longValue, intValue, otherIntValue, states, array, array2, bundle.getLong(AdGroup.D), bundle.getBoolean(AdGroup.E));
            }
            case 13: {
                final ArrayList list2 = bundle.getParcelableArrayList(AdPlaybackState.y);
                final AdGroup[] array3;
                if (list2 == null) {
                    array3 = new AdGroup[0];
                } else {
                    array3 = new AdGroup[list2.size()];
                    for (int i = 0; i < list2.size(); ++i) {
                        array3[i] = (AdGroup) AdGroup.CREATOR.fromBundle((Bundle) list2.get(i));
                    }
                }
                return new AdPlaybackState(null, array3, bundle.getLong(AdPlaybackState.z, 0L), bundle.getLong(AdPlaybackState.A, -9223372036854775807L), bundle.getInt(AdPlaybackState.B, 0));
            }
        }
    }

    @Override
    public void accept(final Object o) {
        Logger2.logDebug("-> ApiErrorConsumer throwable: " + ((Throwable)o).getMessage());
    }

    @Override
    public void run() {
        // The local adult-domain report went through: it is not sent again.
        ConfigManager.get("nsfw_domain").putBoolean("nsfw_local_data_reported", true);
        LogUtil.logDebug("reportLocalAdultData***all***suc and set local data reported");
    }

    public static int getColorMode(final Configuration configuration) {
        return configuration.colorMode;
    }

    public static void throwAlreadyAttached(String message, final Fragment fragment) {
        message = new StringBuilder(message).append(fragment.toString()).append(" is already attached to a FragmentManager.").toString();
        throw new IllegalStateException(message);
    }

    public static void throwFormatted(String format, final Object[] objArray) {
        String message = String.format(format, objArray);
        throw new IllegalArgumentException(message);
    }

    public static void throwIndexOutOfBounds(StringBuffer stringBuffer) {
        String message = stringBuffer.toString();
        throw new IndexOutOfBoundsException(message);
    }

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

    public static void throwInitialization(Object first, String prefix, Object second) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new InitializationException(message);
    }
}
