// Library-internal cases split off from MultiTaskRunnable (copies of Guava futures and SequentialExecutor,
// appcompat's overflow menu and activity recreation, recyclerview's list differ, androidx core's typeface
// callbacks, Retrofit's callback executor, kotlinx coroutines, ARouter's interceptor chain, RxJava, fragment,
// material's swipe-dismiss, a BI SDK report, a thread-utility task and pool internals); the app builds
// against the real library, so this copy stays out.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import bi.com.tcl.bi.BaseDataInfo;
import bi.com.tcl.bi.DataReport;

import org.json.JSONArray;
import org.json.JSONObject;
import com.google.common.base.MoreObjects;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Runnable whose run, toString and drainQueue each choose their behaviour from kind. owner and
 * value carry the two inputs of each case, and their types depend on kind, so a pair that does not
 * match the kind fails with ClassCastException only when run executes.
 */
public final class MultiTaskRunnableLibraryCases implements Runnable {
    /**
     * Selects the case in run, toString and drainQueue and never changes after construction. A
     * kind outside 0 to 28 makes run do nothing.
     */
    public final int kind;
    /**
     * First input of each case. It is final, so a runnable that is posted again, as kind 24 does,
     * always sees the same owner.
     */
    public final Object owner;
    /**
     * Second input of each case. It is not final because kinds 1, 16, 21 and 22 use it as working
     * state: a scratch list, the next task to run, or the task currently running.
     */
    public Object value;

    /**
     * flag is accepted but not stored, and owner and value are stored as given, with no check that
     * their types fit kind.
     */
    public MultiTaskRunnableLibraryCases(Object owner, Object value, int kind, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    /**
     * Kind 1 is the pool eviction sweep. value is a scratch list reused by every run.
     */
    public MultiTaskRunnableLibraryCases(ResourcePool owner) {
        kind = 1;
        this.owner = owner;
        // Each sweep runnable gets its own list, so two sweepers never share scratch state.
        value = new ArrayList();
    }

    /**
     * helper is not stored; only the view and the rect are kept.
     */
    public MultiTaskRunnableLibraryCases(ViewRectHelper helper, View value, Rect owner) {
        // run reads value as the View and owner as the Rect for kind 11, which matches the order
        // in which they are stored here.
        kind = 11;
        this.value = value;
        this.owner = owner;
    }

    /**
     * flag is not stored. value is the view that kind 24 reposts itself on.
     */
    public MultiTaskRunnableLibraryCases(SwipeDismissBehavior owner, View value, boolean flag) {
        kind = 24;
        this.owner = owner;
        this.value = value;
    }

    /**
     * value starts null. Kinds 21 and 22 use it to hold the task that is running.
     */
    public MultiTaskRunnableLibraryCases(Executor owner, int kind) {
        // drainQueue casts owner to ExecutorCallback, so kinds 21 and 22 work only when the
        // Executor passed here is also an ExecutorCallback.
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Counts the tasks that kind 16 runs in one call. It starts at zero on every call, so each
        // redispatch gets a fresh batch.
        int i = 0;
        switch (kind) {
            case 0: {
                // The future is expected to be done already. If it is not, getDone throws
                // IllegalStateException, and the catch-all below passes that to onFailure.
                FutureCallback loadCallback2 = (FutureCallback) this.owner;
                Future future = (Future) this.value;
                // A future that already holds its failure reports it directly, without calling
                // getDone.
                if (future instanceof InternalFutureFailureAccess) {
                    // A null failure means the fast path had nothing to report, and the code falls
                    // through to getDone.
                    Throwable failure = InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess) future);
                    if (failure != null) {
                        loadCallback2.onFailure(failure);
                        return;
                    }
                }
                Object result;
                try {
                    result = Futures.getDone(future);
                } catch (ExecutionException e) {
                    // The ExecutionException is unwrapped, so the callback gets the task's own
                    // exception.
                    loadCallback2.onFailure(e.getCause());
                    return;
                } catch (Throwable th) {
                    // Any other throwable, such as the CancellationException that getDone throws
                    // for a cancelled future, goes to onFailure unchanged.
                    loadCallback2.onFailure(th);
                    return;
                }
                // Reached only when getDone returned normally. A null result is passed on as is.
                loadCallback2.onSuccess(result);
                return;
            }
            // The scratch list is cleared both before and after the sweep. The clear after it
            // means no entry stays referenced between runs.
            case 1: {
                ((ArrayList) this.value).clear();
                try {
                    ArrayList arrayList = (ArrayList) this.value;
                    // The copy wraps a fresh ArrayList, which addAll then copies again into the
                    // reused scratch list, so the loop below never touches pool.entries itself.
                    ResourcePool pool = (ResourcePool) this.owner;
                    Collection current;
                    // The entries are copied under their lock so eviction can change the pool
                    // while the copy is walked.
                    synchronized (pool.entries) {
                        current = Collections.unmodifiableCollection(new ArrayList(pool.entries));
                    }
                    arrayList.addAll(current);
                    long cutoff;
                    // idleTimeout is read under pool.lock, which is a different lock from the one
                    // guarding entries.
                    synchronized (((ResourcePool) this.owner).lock) {
                        // Entries idle for longer than 1.5 times idleTimeout (nanoseconds) are
                        // evicted. For example, an idleTimeout of 10_000_000_000 puts the cutoff
                        // 15_000_000_000 ns before now.
                        cutoff = (long) (System.nanoTime() - ((ResourcePool) this.owner).idleTimeout * 1.5);
                    }
                    // Every entry is checked against the same cutoff, which is computed once
                    // before the loop. The multiplication is done in double and then truncated to
                    // long.
                    Iterator it = ((ArrayList) this.value).iterator();
                    while (it.hasNext()) {
                        PooledEntry entry = (PooledEntry) it.next();
                        PoolEvictor.evictIfExpired((ResourcePool) this.owner, entry, cutoff);
                    }
                } catch (Exception ignored) {
                }
                ((ArrayList) this.value).clear();
                return;
            }
            case 2: {
                // owner is the menu controller and value is the popup to open.
                OverflowMenuPopup overflowMenuPopup = (OverflowMenuPopup) this.value;
                ActionMenuController controller = (ActionMenuController) this.owner;
                MenuModel menu = controller.menu;
                if (menu != null) {
                    // The menu callback hears about the mode change before any show attempt, even
                    // when the view turns out to be detached.
                    MenuCallback callback = menu.callback;
                    if (callback != null) {
                        callback.onModeChange(menu);
                    }
                }
                View view = (View) controller.menuView;
                // Only a view attached to a window can show the popup. Either way, the pending
                // open is cleared afterwards.
                if (view != null && view.getWindowToken() != null) {
                    if (!overflowMenuPopup.tryShow()) {
                        // When tryShow fails, the popup is shown at offset 0,0 only if it has an
                        // anchor. overflowPopup is set only when something was shown.
                        if (overflowMenuPopup.anchor != null) {
                            overflowMenuPopup.show(0, 0, false, false);
                            controller.overflowPopup = overflowMenuPopup;
                        }
                    } else {
                        controller.overflowPopup = overflowMenuPopup;
                    }
                }
                // pendingOpen is cleared on every path, whether the popup was shown, failed or the
                // view had no window.
                controller.pendingOpen = null;
                return;
            }
            // Kind 3 stores owner into value's target field and nothing else.
            case 3:
                ((RecreationCallbacks) this.value).target = this.owner;
                return;
            // Kind 4 unregisters the owner callbacks from the value application, so they stop
            // receiving activity lifecycle events from then on.
            case 4:
                ((Application) this.value).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.owner);
                return;
            case 5: {
                // owner is the token passed as the first argument. value is the object the stop
                // method is invoked on.
                Object token = this.owner;
                Object target = this.value;
                try {
                    Method stopWithReason = ActivityRecreation.stopWithReasonMethod;
                    // The stop call that takes a reason string is preferred. The two-argument stop
                    // is used only when that method is absent.
                    if (stopWithReason != null) {
                        // The boolean argument is passed boxed as Boolean.FALSE, as reflective
                        // invoke requires.
                        stopWithReason.invoke(target, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreation.stopMethod.invoke(target, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Any other failure of the reflective stop is logged or ignored, and
                    // recreation goes on.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        // Method.invoke wraps exceptions thrown inside the invoked method in
                        // InvocationTargetException, which is not a RuntimeException. Those reach
                        // the Throwable branch and are logged.
                        throw e;
                    }
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                }
                return;
            }
            // owner is the finished DiffTask and value is its DiffOutcome. This case runs on
            // whatever thread the runnable is posted to.
            case 6: {
                // Applies a finished diff to the list and dispatches the batched updates.
                DiffTask task = (DiffTask) this.owner;
                ListDiffer differ = (ListDiffer) task.differ;
                // A result whose generation is not the differ's newest request is dropped, so a
                // slow diff never replaces a list set by a later one.
                if (differ.maxGeneration == task.generation) {
                    ArrayList newList = (ArrayList) task.newList;
                    DiffOutcome result = (DiffOutcome) this.value;
                    // Both list fields are set before any update goes out, so listeners that read
                    // the list see the new contents.
                    differ.list = newList;
                    differ.readOnlyList = Collections.unmodifiableList(newList);
                    // Every update below goes through the batching wrapper around this listener,
                    // so adjacent updates may reach the listener merged rather than one by one.
                    ListUpdateListener listener = differ.updateCallback;
                    int[] oldStatuses = result.oldStatuses;
                    ArrayList diagonals = result.diagonals;
                    // currentSize starts at the old list's size and follows the size the listener
                    // has seen after each update sent so far.
                    int currentSize = result.oldSize;
                    ItemDiffCallback itemCallback = result.itemCallback;
                    BatchingUpdater batching = new BatchingUpdater(listener);
                    ArrayDeque postponed = new ArrayDeque<>();
                    // posX and posY start just past the ends of the old and new lists. Each
                    // diagonal step handles the items between its end and these positions. For
                    // example, with old size 5 and a last diagonal at x 2 with size 2, old items 4
                    // are handled first.
                    int posY = result.newSize;
                    int posX = result.oldSize;
                    // Diagonals are walked from last to first, so every update is sent at a
                    // position that earlier, not yet handled parts of the list have not shifted.
                    for (int d = diagonals.size() - 1; d >= 0; d--) {
                        DiagonalRun diagonal = (DiagonalRun) diagonals.get(d);
                        int endX = diagonal.x + diagonal.size;
                        int endY = diagonal.y + diagonal.size;
                        while (posX > endX) {
                            posX--;
                            // The low four bits hold flags: 0xc set means the item moved, and 4
                            // set means it also changed. The bits above hold the matching index in
                            // the other list. For example, status 0x34 is a move with a change
                            // whose partner index is 3.
                            int status = oldStatuses[posX];
                            if ((status & 0xc) != 0) {
                                int newPos = status >> 4;
                                // A move is sent only once both of its ends are found. The first
                                // end found is postponed, with its position counted from the end
                                // of the current list.
                                PendingUpdate update = DiffOutcome.findPending(postponed, newPos, false);
                                if (update != null) {
                                    // A postponed position counts from the end, so currentSize - p
                                    // - 1 turns it back into an index. For example, size 10 with
                                    // stored 2 gives index 7.
                                    int movedTo = currentSize - update.currentPosition - 1;
                                    // The item moves from its old index posX to the index where
                                    // the postponed insertion sits.
                                    batching.onMoved(posX, movedTo);
                                    if ((status & 4) != 0) {
                                        // A payload is requested, but the change is always sent
                                        // with a null payload.
                                        itemCallback.getChangePayload(posX, newPos);
                                        batching.onChanged(movedTo, 1, null);
                                    }
                                } else {
                                    // Updates still to come lie at lower positions, so they shift
                                    // this item's index but not its distance from the end. That is
                                    // why the end-relative value stays valid.
                                    postponed.add(new PendingUpdate(posX, true, currentSize - posX - 1));
                                }
                            } else {
                                // An old item with no move flags has no partner and is removed
                                // where it stands.
                                batching.onRemoved(posX, 1);
                                // currentSize follows each removal and insert as it is sent, so
                                // the positions counted from the end stay correct.
                                currentSize--;
                            }
                        }
                        while (posY > endY) {
                            posY--;
                            int status = result.newStatuses[posY];
                            if ((status & 0xc) != 0) {
                                int oldPos = status >> 4;
                                PendingUpdate update = DiffOutcome.findPending(postponed, oldPos, true);
                                if (update == null) {
                                    // The insertion point posX is stored as its distance from the
                                    // end, currentSize - posX. For example, size 10 with posX 4
                                    // stores 6.
                                    postponed.add(new PendingUpdate(posY, false, currentSize - posX));
                                } else {
                                    // The move goes from the index of the postponed removal to
                                    // posX, and the change, if any, is then sent at posX.
                                    batching.onMoved(currentSize - update.currentPosition - 1, posX);
                                    if ((status & 4) != 0) {
                                        itemCallback.getChangePayload(oldPos, posY);
                                        batching.onChanged(posX, 1, null);
                                    }
                                }
                            } else {
                                // Inserts always go at posX, because everything after posX in the
                                // current list has already been handled.
                                batching.onInserted(posX, 1);
                                currentSize++;
                            }
                        }
                        int newIndex = diagonal.y;
                        int oldIndex = diagonal.x;
                        for (int k = 0; k < diagonal.size; k++) {
                            // Items on a diagonal match each other. A low-four-bit status of 2
                            // marks one whose contents changed.
                            if ((oldStatuses[oldIndex] & 0xf) == 2) {
                                itemCallback.getChangePayload(oldIndex, newIndex);
                                // Nothing before this diagonal has been touched yet, so the old
                                // index still equals the item's current index.
                                batching.onChanged(oldIndex, 1, null);
                            }
                            oldIndex++;
                            newIndex++;
                        }
                        // The positions move to the diagonal's start, so the next, earlier
                        // diagonal handles only the gap between its own end and this point.
                        posY = diagonal.y;
                        posX = diagonal.x;
                    }
                    // Updates still held in the batch are sent before the differ is told the list
                    // changed.
                    batching.flush();
                    // onListChanged runs only for a result that passed the generation check. A
                    // dropped result sends no updates and no change notice.
                    differ.onListChanged();
                }
                return;
            }
            case 7: {
                // value is the request and owner the loaded typeface. A request with no loader
                // drops the typeface silently.
                TypefaceRequest request = (TypefaceRequest) this.value;
                Typeface loadedTypeface = (Typeface) this.owner;
                TypefaceLoader loader = (TypefaceLoader) request.loader;
                if (loader != null) {
                    loader.onTypefaceLoaded(loadedTypeface);
                }
                return;
            }
            case 8: {
                // The logged type is read from value, while the report is built from owner.
                Logger2.debug("custReport " + (String) ((HashMap) this.value).get("type"));
                // params may be null. In that case no JSON report is built, but the send checks
                // below still run.
                HashMap params = (HashMap) this.owner;
                ReportParams.prepare(params);
                // Every field of the report except type comes from the shared base data info,
                // which is read once per run.
                BaseDataInfo info = DataReport.mBaseDataInfo;
                JSONObject report;
                if (params != null) {
                    Set keys = params.keySet();
                    try {
                        JSONObject json = new JSONObject();
                        json.put("userId", info.getUserId());
                        json.put("projectId", info.getProjectId());
                        json.put("channel", info.getChannel());
                        json.put("packageNm", info.getAppPackage());
                        json.put("appNm", info.getAppName());
                        json.put("appVersionName", info.getAppVersionName());
                        json.put("appVersionCode", info.getAppVersionCode());
                        // org.json's put with a null value removes the key, so params without a
                        // type produces JSON with no type field.
                        json.put("type", params.get("type"));
                        JSONArray extras = new JSONArray();
                        // Each non-empty key other than "type" goes into extra_map as a key/value
                        // pair. "type" itself sits at the top level.
                        for (String key : (Set<String>) keys) {
                            // TextUtils.isEmpty also treats a null key as empty, so null keys
                            // never reach extra_map.
                            if (!TextUtils.isEmpty(key) && !key.equals("type")) {
                                JSONObject entry = new JSONObject();
                                entry.put("key", key);
                                entry.put("value", params.get(key));
                                extras.put(entry);
                            }
                        }
                        json.put("extra_map", extras);
                        report = json;
                    } catch (Exception e) {
                        e.printStackTrace();
                        report = null;
                    }
                } else {
                    report = null;
                }
                // The report is built before this check, so the skip check and the enable flag
                // decide only whether anything is sent.
                if (!ReportParams.shouldSkip(params) && DataReport.mEnableSDKReport) {
                    // OVERSEA sends the JSON report. Other areas call DataReport.c() first and
                    // send toReportString of the params instead.
                    if ("OVERSEA".equals(DataReport.reportArea)) {
                        // In OVERSEA, a null report, from null params or a JSON failure, sends
                        // nothing. The other branch does not depend on report.
                        if (report == null) {
                            return;
                        }
                        // This is set on first use and reused on later sends. The same set-up runs
                        // in both branches.
                        if (DataReport.h == null) {
                            (DataReport.h = DataReport.a()).c();
                        }
                        DataReport.h.a(report.toString());
                    } else {
                        DataReport.c();
                        if (DataReport.h == null) {
                            (DataReport.h = DataReport.a()).c();
                        }
                        DataReport.h.a(ReportParams.toReportString(params));
                    }
                }
                return;
            }
            case 9: {
                CallbackBinding binding = (CallbackBinding) this.owner;
                retrofit2.Call call = binding.call;
                // isCanceled is read once, so a cancel that arrives after this line still lets
                // onResponse run.
                boolean canceled = call.isCanceled();
                retrofit2.Callback callback = binding.callback;
                // A canceled call always ends in onFailure with IOException "Canceled", even when
                // a response arrived.
                if (canceled) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    // value is the response given to this runnable, and it reaches the callback
                    // unchanged.
                    callback.onResponse(call, (retrofit2.Response) this.value);
                }
                return;
            }
            case 10: {
                CallbackBinding binding = (CallbackBinding) this.owner;
                // Kind 10 passes value as the failure without checking for cancellation, unlike
                // kind 9.
                binding.callback.onFailure(binding.call, (Throwable) this.value);
                return;
            }
            case 11:
                // Kind 11 hands the stored view and rect to applyRect. The helper given to the
                // constructor plays no part.
                ViewRectHelper.applyRect((View) this.value, (Rect) this.owner);
                return;
            case 12: {
                PendingWork work = (PendingWork) this.value;
                WorkTarget target = work.target;
                // The result is created before delivery, and the target is read from the work
                // before create runs.
                WorkResult workResult = ((WorkFactory) this.owner).create(work);
                WorkDispatch.deliver(target, workResult);
                return;
            }
            // Kind 13 resumes value, the continuation, with Unit and owner as the dispatcher. Kind
            // 20 does the same with owner and value the other way round.
            case 13:
                ((CancellableContinuation) this.value).resumeUndispatched((kotlinx.coroutines.android.HandlerDispatcher) this.owner, Unit.INSTANCE);
                return;
            case 14: {
                final InterceptorCallback interceptorCallback = (InterceptorCallback) this.owner;
                final Postcard postcard = (Postcard) this.value;
                // The latch counts one per registered interceptor, and the chain starts at index
                // 0.
                final CancelableLatch latch = new CancelableLatch(ArouterRegistry.interceptors.size());
                try {
                    InterceptorServiceImpl._execute(0, latch, postcard);
                    // The wait lasts at most the postcard's timeout, in seconds. A count still
                    // above zero afterwards means some interceptor did not finish.
                    latch.await(postcard.getTimeout(), TimeUnit.SECONDS);
                    if (latch.getCount() > 0) {
                        interceptorCallback.onInterrupt(new HandlerException("The interceptor processing timed out."));
                    } else if (postcard.getTag() != null) {
                        // A tag left on the postcard is read as the reason to interrupt. It is
                        // cast to Throwable and passed on.
                        interceptorCallback.onInterrupt((Throwable) postcard.getTag());
                    } else {
                        interceptorCallback.onContinue(postcard);
                    }
                    return;
                } catch (Exception e2) {
                    // Any exception from starting the chain or waiting, including an interrupted
                    // wait, goes to onInterrupt in place of onContinue.
                    interceptorCallback.onInterrupt(e2);
                    return;
                }
            }
            case 15:
                // owner is the exception and value the continuation. createFailure wraps the
                // exception as a failed Result, so the intercepted continuation resumes by
                // throwing it.
                BitmapStore.intercept((PendingContinuation) this.value)
                        .resumeWith(ResultKt.createFailure((Exception) this.owner));
                return;
            case 16: {
                LimitedTaskQueue taskQueue = (LimitedTaskQueue) this.owner;
                // The dispatcher is read once and used both for the isDispatchNeeded check and for
                // the redispatch.
                TaskDispatcher dispatcher = taskQueue.dispatcher;
                // This runs the given task, then queued ones, on the same thread. After 16 tasks
                // it goes on only while the dispatcher says no dispatch is needed. Otherwise it
                // hands itself back.
                do {
                    // The first task is the one held in value when run starts, which is either the
                    // original task or the one saved before the last redispatch.
                    try {
                        ((Runnable) this.value).run();
                    } catch (Throwable th2) {
                        // A failing task is reported and does not stop the tasks after it.
                        ShaderHelper.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th2);
                    }
                    Runnable next = taskQueue.pollTask();
                    if (next == null) {
                        return;
                    }
                    // The next task is kept in value, so when this runnable is dispatched again it
                    // starts with that task.
                    this.value = next;
                    // i counts the tasks that had a successor. After the sixteenth task runs and a
                    // seventeenth is polled, i is 16, so the loop goes on only while
                    // isDispatchNeeded is false. Otherwise this runnable is dispatched again with
                    // the seventeenth task in value.
                    i++;
                } while (i < 16 || !dispatcher.isDispatchNeeded(taskQueue));
                // Yield to the dispatcher after a batch of tasks so other work gets a turn.
                dispatcher.dispatch(taskQueue, this);
                return;
            }
            // Kind 17 hands value to the operator's target.
            case 17:
                ((ObservableOperator) this.owner).target.handle((PendingItem) this.value);
                return;
            // Kind 18 passes owner to value's accept, which is the reverse of how most kinds use
            // the two fields.
            case 18:
                ((ValueConsumer) this.value).accept(this.owner);
                return;
            case 19: {
                TypefaceLoader typefaceLoader = (TypefaceLoader) this.owner;
                Typeface typeface = (Typeface) this.value;
                typefaceLoader.onTypefaceLoaded(typeface);
                return;
            }
            // Kind 20 resumes owner, the continuation, without redispatch, using value as the
            // dispatcher.
            case 20:
                ((CancellableContinuation) this.owner).resumeUndispatched((CoroutineDispatcher) this.value, Unit.INSTANCE);
                return;
            case 21:
                // drainQueue returns normally when the queue is empty or another worker already
                // runs. Only an Error reaches the catch, because drainQueue logs task exceptions
                // itself. The lock is released as the rethrow leaves the block.
                try {
                    drainQueue();
                    return;
                } catch (Error e3) {
                    // An Error thrown by a task sets the executor back to state 1 under its lock
                    // before it propagates, so later work can start a new worker.
                    synchronized (((ExecutorCallback) this.owner).queue) {
                        ((ExecutorCallback) this.owner).state = 1;
                        throw e3;
                    }
                }
            case 22:
                try {
                    drainQueue();
                    return;
                } catch (Error e4) {
                    synchronized (((ExecutorCallback) this.owner).queue) {
                        ((ExecutorCallback) this.owner).state = 1;
                        throw e4;
                    }
                }
            case 23: {
                androidx.fragment.app.e eVar = (androidx.fragment.app.e) this.owner;
                androidx.fragment.app.v vVar = (androidx.fragment.app.v) this.value;
                eVar.b.remove(vVar);
                eVar.c.remove(vVar);
                return;
            }
            case 24: {
                DragHelper dragHelper = ((SwipeDismissBehavior) this.owner).a;
                // This reposts itself every animation frame while the helper is still settling. It
                // stops when settling ends or there is no helper.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    View view2 = (View) this.value;
                    // Posting this same runnable keeps owner and view unchanged for every frame
                    // until settling ends.
                    view2.postOnAnimation(this);
                    return;
                }
                return;
            }
            case 25: {
                ConsumeTask consumeTask = (ConsumeTask) this.owner;
                // owner is the task and value its results. The observer is called on whatever
                // thread runs this runnable.
                final ArrayList results = (ArrayList) this.value;
                ((DisposableCallbackObserver) consumeTask.callback).onResult(results);
                // The task is taken off pendingTasks only after its observer has the results.
                ExecutorConfig.pendingTasks.remove(consumeTask);
                return;
            }
            case 26: {
                final ConsumeTask consumeTask2 = (ConsumeTask) this.owner;
                final Throwable th3 = (Throwable) this.value;
                Handler handler = ExecutorConfig.mainHandler;
                // Unlike kind 25, no callback is told. The failure is only logged and the task
                // taken off pendingTasks.
                Logger2.error("qm3", "onFail: " + th3);
                ExecutorConfig.pendingTasks.remove(consumeTask2);
                return;
            }
            // The cancelled flag is set even when the task is no longer in tasks, in which case
            // the remove does nothing.
            case 27:
                ((PrioritizedRunnable) this.value).cancelled = true;
                ((PrioritizedQueue) this.owner).tasks.remove((PrioritizedRunnable) this.value);
                return;
            case 28: {
                SerialTaskRunner runner = (SerialTaskRunner) this.owner;
                // value is the task and owner the runner that starts the next one.
                try {
                    ((Runnable) this.value).run();
                    return;
                } finally {
                    // scheduleNext sits in finally, so the next task starts even when this one
                    // throws.
                    runner.scheduleNext();
                }
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                FutureCallback callback = (FutureCallback) this.owner;
                // The label is MultiTaskRunnable's simple name rather than this class's, followed
                // by the callback.
                return MoreObjects.toStringHelper(MultiTaskRunnable.class.getSimpleName()).addValue(callback).toString();
            }
            case 21: {
                // Kinds 21 and 22 build the same text, because both keep the running task in value
                // and the state in the owning executor.
                String str;
                // While a task is running, that task is shown instead of the state.
                if (((Runnable) this.value) != null) {
                    str = "SequentialExecutorWorker{running=" + this.value + "}";
                } else {
                    StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                    // The state is read without taking the queue lock, so the text may lag behind
                    // a change made on another thread.
                    int state = ((ExecutorCallback) this.owner).state;
                    // 1 is IDLE, 2 QUEUING, 3 QUEUED and 4 RUNNING. Any other state prints "null".
                    sb.append(state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE");
                    sb.append("}");
                    str = sb.toString();
                }
                return str;
            }
            case 22: {
                String str2;
                if (((Runnable) this.value) != null) {
                    str2 = "SequentialExecutorWorker{running=" + this.value + "}";
                } else {
                    StringBuilder sb2 = new StringBuilder("SequentialExecutorWorker{state=");
                    int state2 = ((ExecutorCallback) this.owner).state;
                    sb2.append(state2 != 1 ? state2 != 2 ? state2 != 3 ? state2 != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE");
                    sb2.append("}");
                    str2 = sb2.toString();
                }
                return str2;
            }
            default:
                // All other kinds fall back to Object's class name and hash.
                return super.toString();
        }
    }

    /**
     * Runs queued tasks of the owning executor until its queue is empty.
     * State 4 marks a running worker, state 1 an idle one.
     */
    public void drainQueue() {
        // Kind 21 catches only RuntimeException from a task, while the default branch catches any
        // Exception. Otherwise the two branches take the same steps.
        switch (this.kind) {
            case 21: {
                // This records an interrupt that a task left on the thread, so the flag can be set
                // again once draining stops.
                boolean interrupted = false;
                try {
                    boolean started = false;
                    while (true) {
                        ExecutorCallback executor = (ExecutorCallback) this.owner;
                        synchronized (executor.queue) {
                            if (!started) {
                                // If a worker is already running (state 4), this call leaves at
                                // once without taking any task.
                                if (executor.state == 4) {
                                    if (interrupted) {
                                        Thread.currentThread().interrupt();
                                    }
                                    return;
                                }
                                // runCount goes up once per drain that starts work, not once per
                                // task. For example, a drain that runs three tasks adds 1.
                                executor.runCount++;
                                executor.state = 4;
                                started = true;
                            }
                            // The task is polled under the queue lock but run outside it, so
                            // callers that submit work are not blocked while a task runs.
                            this.value = (Runnable) executor.queue.poll();
                            if (((Runnable) this.value) == null) {
                                // Going idle happens in the same lock hold as the empty poll, so
                                // no task can be queued in between without seeing the state
                                // change.
                                executor.state = 1;
                                if (interrupted) {
                                    Thread.currentThread().interrupt();
                                }
                                return;
                            }
                        }
                        // The interrupt flag is cleared before each task, so one task's interrupt
                        // does not reach the next. It is set again on the thread when draining
                        // ends or fails.
                        interrupted |= Thread.interrupted();
                        try {
                            ((Runnable) this.value).run();
                        } catch (RuntimeException e) {
                            // The logger is fetched from lazyLogger at each failure. The failed
                            // task does not stop the loop, and the next poll follows.
                            ExecutorCallback.lazyLogger.get().log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.value), e);
                        } finally {
                            // value is cleared after every task, so toString shows the executor
                            // state rather than a task that has finished.
                            this.value = null;
                        }
                    }
                } catch (Throwable th) {
                    // Only an Error, or an exception not caught below, gets here. It propagates
                    // without this branch resetting the state, which run does for kinds 21 and 22.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw th;
                }
            }
            // Every kind except 21, kind 22 among them, treats owner as an ExecutorCallback.
            default: {
                boolean interrupted = false;
                try {
                    boolean started = false;
                    while (true) {
                        ExecutorCallback executor = (ExecutorCallback) this.owner;
                        synchronized (executor.queue) {
                            if (!started) {
                                if (executor.state == 4) {
                                    if (interrupted) {
                                        Thread.currentThread().interrupt();
                                    }
                                    return;
                                }
                                executor.runCount++;
                                executor.state = 4;
                                started = true;
                            }
                            this.value = (Runnable) executor.queue.poll();
                            if (((Runnable) this.value) == null) {
                                executor.state = 1;
                                if (interrupted) {
                                    Thread.currentThread().interrupt();
                                }
                                return;
                            }
                        }
                        interrupted |= Thread.interrupted();
                        // The flag is cleared before each task here too, exactly as in kind 21.
                        try {
                            ((Runnable) this.value).run();
                        } catch (Exception e) {
                            // Catching Exception also covers a checked exception thrown undeclared
                            // by a task, which the kind 21 branch lets escape to its outer catch.
                            ExecutorCallback.lazyLogger.get()
                                    .log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.value), e);
                        } finally {
                            this.value = null;
                        }
                    }
                } catch (Throwable th) {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw th;
                }
            }
        }
    }
}
