/*
 * Guard checks that return at once when their condition holds and otherwise pass the failure on to
 * BundleHelper, DebugToaster, Errors or CallbackDispatcher2, depending on the check. Whether a
 * failed check throws or only shows a message is decided by those helpers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;


public abstract class PreconditionUtils {

    public static void checkArgument(final boolean expression) {
        if (expression) {
            return;
        }
        BundleHelper.fail();
    }

    public static void checkArgumentWithMessage(final String errorMessage, final boolean expression) {
        if (expression) {
            return;
        }
        DebugToaster.show(errorMessage);
    }

    public static void checkLooper(final Handler handler) {
        Looper looper = Looper.myLooper();
        if (looper != handler.getLooper()) {
            // A thread without a looper is reported with the text "null current looper" instead of
            // a thread name.
            String currentThreadName = looper != null ? looper.getThread().getName() : "null current looper";
            String handlerThreadName = handler.getLooper().getThread().getName();
            int length = String.valueOf(handlerThreadName).length();
            // The fixed text "Must be called on " and " thread, but got " is 35 characters, plus
            // one for the final period. Handler thread "main" and caller "worker" give 4 + 6 + 35
            // + 1 = 46.
            int capacity = String.valueOf(currentThreadName).length() + (length + 35);
            StringBuilder sb = new StringBuilder(capacity + 1);
            sb.append("Must be called on ").append(handlerThreadName).append(" thread, but got ").append(currentThreadName);
            BundleHelper.failWithMessage(sb.append(".").toString());
        }
    }

    public static void checkMainThread(final String errorMessage) {
        // Fails when called on the main looper's thread, so it guards code that must run off the
        // main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            BundleHelper.failWithMessage(errorMessage);
        }
    }

    public static void checkNotEmpty(final String string) {
        checkNotEmptyWithMessage(string, "Given String is empty or null");
    }

    public static void checkNotEmptyWithMessage(final String string, final String errorMessage) {
        // TextUtils.isEmpty treats both null and the empty string as empty.
        if (!TextUtils.isEmpty(string)) {
            return;
        }
        DebugToaster.show(errorMessage);
    }

    public static void checkNotNull(final Object reference) {
        checkNotNullWithMessage(reference, "null reference");
    }

    public static void checkNotNullWithMessage(final Object reference, final String errorMessage) {
        if (reference != null) {
            return;
        }
        Errors.fail(errorMessage);
    }

    public static void checkState(final boolean expression) {
        if (expression) {
            return;
        }
        CallbackDispatcher2.throwIllegalState();
    }

    public static void checkStateWithMessage(final String errorMessage, final boolean expression) {
        if (expression) {
            return;
        }
        BundleHelper.failWithMessage(errorMessage);
    }
}
