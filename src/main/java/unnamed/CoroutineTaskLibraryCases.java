/*
 * Implements several suspend lambdas in one class, chosen by classId. invoke calls create, which
 * makes a fresh instance with the same classId and captured value and stores invoke's first
 * argument in input. invoke then runs that copy's invokeSuspend once with Unit. create's cast of
 * captured and invoke's cast of the argument must match what the same case in invokeSuspend reads.
 * No case suspends, so each finishes in that first call, and an unknown classId throws
 * IllegalArgumentException in all three methods.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Library-internal cases split off from CoroutineTask (kotlinx.coroutines runInterruptible,
 * androidx.datastore preferences and state-version check, a never-returning block and
 * androidx.lifecycle copies);
 * the app builds against the real libraries, so this copy stays out.
 */
public final class CoroutineTaskLibraryCases extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Final and copied into each instance create makes, so the copy runs the same case.
     */
    public final int classId;
    /**
     * Set by create on the new instance only; it is the lambda's receiver, such as the scope or
     * the preferences.
     */
    public Object input;
    /**
     * The value fixed when the lambda was made, passed unchanged to every copy.
     */
    public final Object captured;

    public CoroutineTaskLibraryCases(Object obj, Continuation continuation, int i) {
        // Arity 2 matches Function2's two arguments.
        super(2, continuation);
        this.classId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            // Cases 11 and 25 return invokeSuspend's boolean; 15, 16 and 17 discard the result and
            // return Unit.
            case 11:
                return ((CoroutineTaskLibraryCases) create((CodedValue) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 15:
                ((CoroutineTaskLibraryCases) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 16:
                ((CoroutineTaskLibraryCases) create((PreferencesState) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 17:
                ((CoroutineTaskLibraryCases) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 19:
                ((CoroutineTaskLibraryCases) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                throw null;
            case 25:
                return ((CoroutineTaskLibraryCases) create((PreferencesState) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                throw new IllegalArgumentException(String.valueOf(this.classId));
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 11:
                // Each case passes captured on and takes the new continuation, so invoke never
                // runs the original instance itself.
                CoroutineTaskLibraryCases coroutineTask2 = new CoroutineTaskLibraryCases((CodedValue) this.captured, continuation, 11);
                coroutineTask2.input = obj;
                return coroutineTask2;
            case 15:
                CoroutineTaskLibraryCases coroutineTask4 = new CoroutineTaskLibraryCases((BlockingTask) this.captured, continuation, 15);
                coroutineTask4.input = obj;
                return coroutineTask4;
            case 16:
                CoroutineTaskLibraryCases coroutineTask5 = new CoroutineTaskLibraryCases((PreferencesAction) this.captured, continuation, 16);
                coroutineTask5.input = obj;
                return coroutineTask5;
            case 17:
                CoroutineTaskLibraryCases coroutineTask6 = new CoroutineTaskLibraryCases((LifecycleCoroutineScopeImpl) this.captured, continuation, 17);
                coroutineTask6.input = obj;
                return coroutineTask6;
            case 19:
                CoroutineTaskLibraryCases coroutineTask7 = new CoroutineTaskLibraryCases((PendingTask) this.captured, continuation, 19);
                coroutineTask7.input = obj;
                return coroutineTask7;
            case 25:
                CoroutineTaskLibraryCases coroutineTask8 = new CoroutineTaskLibraryCases((Set) this.captured, continuation, 25);
                coroutineTask8.input = obj;
                return coroutineTask8;
            default:
                throw new IllegalArgumentException(String.valueOf(this.classId));
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.classId) {
                case 11: {
                    // throwOnFailure rethrows when the resume value is a failed Result, so every
                    // case starts only on a successful resume.
                    ResultKt.throwOnFailure(obj);
                    CodedValue codedValue = (CodedValue) this.input;
                    // True only for an IntCodedValue whose code is less than or equal to the
                    // captured code. For example, codes 3 against 5 give true, and 6 against 5
                    // give false.
                    return codedValue instanceof IntCodedValue && codedValue.code <= ((CodedValue) this.captured).code;
                }
                case 15: {
                    ResultKt.throwOnFailure(obj);
                    // Only the context is taken from the scope, to find its Job.
                    CoroutineContext settingsContext = ((CoroutineScope) this.input).getCoroutineContext();
                    BlockingTask blockingTask = (BlockingTask) this.captured;
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // A fresh interrupt state for each call, so separate runs do not share it.
                        InterruptState interruptState = new InterruptState();
                        // Registers a completion handler on the context's Job. Per the message
                        // below, a parent cancellation can then interrupt this thread during the
                        // blocking call.
                        interruptState.cancelHandle = JobSupportUtils.invokeOnCompletion(JobSupportUtils.jobOf(settingsContext), true, interruptState);
                        // The field updater changes the InterruptState's state atomically, since
                        // the completion handler registered above acts on the same object.
                        AtomicIntegerFieldUpdater stateUpdater = InterruptState.STATE_UPDATER;
                        int state;
                        // Move the interrupt state to "working" before running the blocking call.
                        do {
                            state = stateUpdater.get(interruptState);
                            // States 2 and 3 leave the loop without a swap. Any state other than
                            // 0, 2 or 3 is rejected as invalid.
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    InterruptState.invalidState(state);
                                    throw null;
                                }
                                break;
                            }
                        } while (!stateUpdater.compareAndSet(interruptState, state, 0));
                        try {
                            // The blocking work runs on the calling thread.
                            blockingTask.invoke();
                        } finally {
                            // Runs in finally so the interrupt handling ends whether the call
                            // returns or throws.
                            interruptState.clearInterrupt();
                        }
                        // Reached only after clearInterrupt has run in the finally block.
                        return Unit.INSTANCE;
                    } catch (InterruptedException e7) {
                        // An interrupt is reported as cancellation, and the original
                        // InterruptedException is kept as its cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e7);
                    }
                }
                case 16:
                    ResultKt.throwOnFailure(obj);
                    ((PreferencesAction) this.captured).invoke((PreferencesState) this.input);
                    return Unit.INSTANCE;
                case 17: {
                    ResultKt.throwOnFailure(obj);
                    // The receiver scope is used only to find its Job when cancelling.
                    CoroutineScope settingsProvider3 = (CoroutineScope) this.input;
                    LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) this.captured;
                    // The lifecycle is taken from the captured scope, not from the receiver.
                    Lifecycle lifecycleController = lifecycleCoroutineScopeImpl.getLifecycle$lifecycle_common();
                    // When the state is at least INITIALIZED, the scope is handed to dispatch.
                    // Otherwise the Job found in the receiver's context is cancelled, and nothing
                    // happens when the context has no Job.
                    if (lifecycleController.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        // The scope object itself is registered as the observer.
                        lifecycleController.addObserver(lifecycleCoroutineScopeImpl);
                    } else {
                        Job job = (Job) settingsProvider3.getCoroutineContext().get(Job.Key);
                        if (job != null) {
                            // Passing null lets cancel build its own default
                            // CancellationException.
                            job.cancel((CancellationException) null);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope settingsProvider4 = (CoroutineScope) this.input;
                    throw null;
                }
                case 25: {
                    ResultKt.throwOnFailure(obj);
                    // Returns true when captured is the shared empty-set instance, or when any
                    // name in captured is not among the current preference keys. A non-empty set
                    // whose names are all present gives false. For example, keys {a, b} with the
                    // set {a, c} give true, and the set {a} gives false.
                    Iterable iterableKeySet = ((PreferencesState) this.input).getValues().keySet();
                    // The key set's size becomes the list's initial capacity; 10 is used only for
                    // an iterable without a size.
                    ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableKeySet, 10));
                    for (PreferenceKey preferenceKey : (Iterable<PreferenceKey>) iterableKeySet) {
                        // Keys are reduced to their name strings so they can be compared with the
                        // captured names.
                        arrayList3.add(preferenceKey.key);
                    }
                    Set set = (Set) this.captured;
                    boolean changed = false;
                    // An identity test: an empty set of another class is not the shared instance,
                    // so it goes on to isEmpty and the result is false.
                    if (set != SetsKt.emptySet()) {
                        if (set == null || !set.isEmpty()) {
                            Iterator it3 = set.iterator();
                            do {
                                if (!it3.hasNext()) {
                                    // Reaching the end of the iterator means every name was found,
                                    // so false is returned.
                                    return changed;
                                }
                            } while (arrayList3.contains((String) it3.next()));
                            changed = true;
                        }
                    } else {
                        changed = true;
                    }
                    return changed;
                }
                default:
                    throw new IllegalArgumentException(String.valueOf(this.classId));
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * With erasure the cast to T is not checked at run time, so this always throws the given
     * Throwable and never returns; the RuntimeException type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
