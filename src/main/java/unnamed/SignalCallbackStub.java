/*
 * Binder callback that completes a task from incoming transactions. Code 1 carries an optional
 * bundle whose token string becomes the result. Code 2 carries an error code that fails the task.
 * Any other code is reported as unhandled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.pal.zzgy;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SignalCallbackStub extends BaseSelector {
    public final TaskCompletionSource taskSource;

    public SignalCallbackStub(TaskCompletionSource taskSource) {
        super("com.google.android.gms.ads.signalsdk.ISignalSdkCallback", 3);
        this.taskSource = taskSource;
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
        TaskCompletionSource taskCompletionSource = this.taskSource;
        if (code == 1) {
            Parcelable.Creator creator = Bundle.CREATOR;
            int marker = ParcelUtils.marker;
            // A leading non-zero int signals that a bundle follows.
            boolean hasBundle = data.readInt() != 0;
            Parcelable parcelable = hasBundle ? (Parcelable) creator.createFromParcel(data) : null;
            ParcelUtils.finishReading(data);
            // trySetResult does nothing if the task has already completed.
            taskCompletionSource.trySetResult(((Bundle) parcelable).getString("newToken"));
        } else {
            if (code != 2) {
                return false;
            }
            int errorCode = data.readInt();
            ParcelUtils.finishReading(data);
            taskCompletionSource.trySetException(new zzgy(errorCode));
        }
        return true;
    }
}
