/*
 * Runs one of several jobs picked by an int type code, each built around a shared AtomicReference
 * and an AppHolder. For codes 0 to 4 it computes a value from the AppMeasurementImpl held in the
 * holder's b field. It stores that value in the reference while holding the reference's monitor,
 * then calls notify so one thread waiting on that same object can take it. Code 5 and any unlisted
 * code instead wrap the reference in a ConsumeTask and pass it to the TaskExecutor returned by
 * q(), with no notify here.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable3 implements Runnable {
    public final int type;
    /**
     * Serves as both result slot and monitor, so a thread waiting for the value has to synchronize
     * and wait on this same object.
     */
    public final AtomicReference source;
    public final AppHolder result;

    /**
     * Every branch does the same work: it keeps the code, stores the reference and rejects a null
     * holder with NullPointerException before storing it.
     */
    public TaskRunnable3(AppHolder holder, AtomicReference atomicReference, int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.source = atomicReference;
                Objects.requireNonNull(holder);
                this.result = holder;
                return;
            case 2:
                this.source = atomicReference;
                Objects.requireNonNull(holder);
                this.result = holder;
                return;
            case 3:
                this.source = atomicReference;
                Objects.requireNonNull(holder);
                this.result = holder;
                return;
            case 4:
                this.source = atomicReference;
                Objects.requireNonNull(holder);
                this.result = holder;
                return;
            default:
                this.source = atomicReference;
                Objects.requireNonNull(holder);
                this.result = holder;
                return;
        }
    }

    private final void publishResult() {
        AtomicReference atomicReference;
        AtomicReference atomicReference2 = this.source;
        // Same pattern as codes 0 to 3 in run, but using P with ConfigFlags.e0.
        synchronized (atomicReference2) {
            try {
                AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) this.result.b;
                atomicReference2.set(appMeasurementImpl.d.P(appMeasurementImpl.s().L(), ConfigFlags.e0));
                // Re-reads the final field, which is the same object, so the notify below targets
                // the monitor already held; calling notify without holding it would throw
                // IllegalMonitorStateException.
                atomicReference = this.source;
            } catch (Throwable th) {
                // If computing the value throws, set is never reached and the reference keeps its
                // old value. The waiter is still woken before the throwable propagates, so it is
                // not left blocked.
                this.source.notify();
                throw th;
            }
            atomicReference.notify();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Codes 0 to 3 differ only in the d method and flag used: Q with a0, M with b0, N with c0,
        // O with d0. Each one passes s().L() as the first argument.
        switch (this.type) {
            case 0:
                AtomicReference atomicReference = this.source;
                synchronized (atomicReference) {
                    try {
                        AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) this.result.b;
                        atomicReference.set(appMeasurementImpl.d.Q(appMeasurementImpl.s().L(), ConfigFlags.a0));
                        atomicReference = this.source;
                    } catch (Throwable th) {
                        this.source.notify();
                        throw th;
                    }
                    atomicReference.notify();
                }
                return;
            case 1:
                AtomicReference atomicReference2 = this.source;
                synchronized (atomicReference2) {
                    try {
                        AppMeasurementImpl appMeasurementImpl2 = (AppMeasurementImpl) this.result.b;
                        atomicReference2.set(appMeasurementImpl2.d.M(appMeasurementImpl2.s().L(), ConfigFlags.b0));
                        atomicReference2 = this.source;
                    } catch (Throwable th2) {
                        this.source.notify();
                        throw th2;
                    }
                    atomicReference2.notify();
                }
                return;
            case 2:
                AtomicReference atomicReference3 = this.source;
                synchronized (atomicReference3) {
                    try {
                        AppMeasurementImpl appMeasurementImpl3 = (AppMeasurementImpl) this.result.b;
                        atomicReference3.set(appMeasurementImpl3.d.N(appMeasurementImpl3.s().L(), ConfigFlags.c0));
                        atomicReference3 = this.source;
                    } catch (Throwable th3) {
                        this.source.notify();
                        throw th3;
                    }
                    atomicReference3.notify();
                }
                return;
            case 3:
                AtomicReference atomicReference4 = this.source;
                synchronized (atomicReference4) {
                    try {
                        AppMeasurementImpl appMeasurementImpl4 = (AppMeasurementImpl) this.result.b;
                        atomicReference4.set(appMeasurementImpl4.d.O(appMeasurementImpl4.s().L(), ConfigFlags.d0));
                        atomicReference4 = this.source;
                    } catch (Throwable th4) {
                        this.source.notify();
                        throw th4;
                    }
                    atomicReference4.notify();
                }
                return;
            case 4:
                publishResult();
                return;
            case 5:
                // Passes the e field to the static k before reading a Bundle from it. The
                // ConsumeTask built below carries code 11 and that Bundle.
                EventRecord eventRecord = ((AppMeasurementImpl) this.result.b).e;
                AppMeasurementImpl.k(eventRecord);
                Bundle eventTypeToBundle = eventRecord.E.E();
                TaskExecutor executor = ((AppMeasurementImpl) this.result.b).q();
                AtomicReference atomicReference5 = this.source;
                // E, G and then V(false) are called on the executor before T receives the task,
                // the same order the default branch uses.
                executor.E();
                executor.G();
                TaskFuture future = executor.V(false);
                executor.T(new ConsumeTask(executor, atomicReference5, future, eventTypeToBundle, 11, false));
                return;
            default:
                TaskExecutor executor2 = ((AppMeasurementImpl) this.result.b).q();
                // Any code other than 0 to 5 lands here and builds a ConsumeTask with code 12
                // around a RequestSource made for ClientType.SGTM_CLIENT.
                RequestSource requestSource = RequestSource.h(ClientType.SGTM_CLIENT);
                AtomicReference atomicReference6 = this.source;
                executor2.E();
                executor2.G();
                TaskFuture future2 = executor2.V(false);
                executor2.T(new ConsumeTask(executor2, atomicReference6, future2, requestSource, 12, false));
                return;
        }
    }

    /**
     * Unlike the other constructor, this one stores holder without a null check, so a null holder
     * fails only later, when run reads its b field.
     */
    public TaskRunnable3(AppHolder holder, AtomicReference atomicReference, int i, boolean noCheck) {
        this.type = i;
        this.result = holder;
        this.source = atomicReference;
    }
}
