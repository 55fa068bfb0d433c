/*
 * Timeout-bounded task, with a duration built from 2, that produces the request-signals string.
 * produce blocks on the given task for a service holder, asks the service for signals with a
 * holder built from the context, and wraps the non-null result as a present value. A remote,
 * execution or interrupt failure is logged, reported with code 1, and turned into the absent
 * value.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.google.ads.interactivemedia.pal.zzx;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

public final class NonceGenerator extends TimeoutTask {
    public final Context context;
    public final Task task;
    public final zzx errorReporter;

    public NonceGenerator(Handler handler, ExecutorService executorService, Context context, Task task, zzx zzxVar) {
        super(handler, executorService, TimeoutDuration.of(2L));
        this.context = context;
        this.task = task;
        this.errorReporter = zzxVar;
    }

    @Override
    public final OptionalValue produce() {
        try {
            // Tasks.await blocks the calling thread and throws IllegalStateException if called on
            // the main thread.
            SignalsServiceHolder holder = (SignalsServiceHolder) Tasks.await(this.task);
            Context context = this.context;
            String t = holder.service.getSignals(new ErrorDataHolder(context), null);
            // A null result throws NullPointerException, which the catch below does not cover, so
            // it leaves produce.
            Objects.requireNonNull(t);
            return new PresentValue(t);
        } catch (RemoteException | ExecutionException | InterruptedException unused) {
            Log.e("NonceGenerator", "Unexpected exception while gathering request signals.");
            this.errorReporter.zza(1);
            return AbsentValue.INSTANCE;
        }
    }
}
