/*
 * Runs one remote call on a connected client and settles a TaskCompletionSource with its outcome.
 * The constructor rejects id 2 when the request asks to auto-resolve missing features.
 * registerCompletion records the completion source in the shared pendingResults map with that
 * flag, then adds a completion listener to its task. runTask makes the call: a dead binder is
 * rethrown unchecked, other remote errors become a Status failure through failWithStatus, and
 * runtime errors fail the task directly.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

/**
 * Runs an API call and completes its task with the result or the failure.
 */
public final class ApiCallRunner extends BaseApiCall {

  public final CallSpec request;
  public final TaskCompletionSource completionSource;
  public final ExceptionMapper listenerHolder;

  public ApiCallRunner(
      int id, CallSpec request, TaskCompletionSource completionSource, ExceptionMapper listenerHolder) {
    super(id);
    this.completionSource = completionSource;
    this.request = request;
    this.listenerHolder = listenerHolder;

    // The throw null after the check raises a NullPointerException, so this combination always
    // aborts construction even if the check call returns.
    if (id == 2 && request.autoResolve) {
      Checks.illegalState(
          "Best-effort write calls cannot pass methods that should auto-resolve missing features.");
      throw null;
    }
  }

  @Override
  public final FeatureSpec[] getRequiredFeatures(ClientConnection apiKey) {
    return request.features;
  }

  @Override
  public final boolean canRun(ClientConnection connection) {
    // Depends only on the request's auto-resolve flag; the connection is not consulted.
    return request.autoResolve;
  }

  @Override
  public final void registerCompletion(
      LanguageData results, boolean autoResolveMissingFeatures) {
        Boolean complete = autoResolveMissingFeatures;
     
    ((Map) results.pendingResults).put(completionSource, complete);
    // The map entry is keyed by the same completion source whose task gets the listener.
    completionSource.getTask().addOnCompleteListener(new LanguageData(8, results, completionSource));
  }

  @Override
  public final void failWithException(Exception exception) {
    completionSource.trySetException(exception);
  }

  @Override
  public final void runTask(ClientConnection asyncImpl) {
    final TaskCompletionSource completion = completionSource;

    try {
      // lets the checked DeadObjectException be caught below
      if (false) {
        throw (DeadObjectException) null;
      }
      ((RemoteCall) ((RegisteredCall) request).source.call).accept(asyncImpl.client, completion);
    } catch (DeadObjectException deadObjectException) {
      // rethrow never returns; the throw only satisfies the compiler, while the generic cast lets
      // the checked exception leave a method that does not declare it.
      throw rethrow(deadObjectException);
    } catch (RemoteException remoteException) {
      // A RemoteException that is not a dead object is turned into a Status, so the caller sees an
      // ApiException rather than the raw remote error.
      failWithStatus(toStatus(remoteException));
    } catch (RuntimeException runtimeException) {
      // Runtime errors from the call complete the task exceptionally instead of propagating out of
      // runTask.
      completion.trySetException(runtimeException);
    }
  }

  @Override
  public final void failWithStatus(Status status) {
    ((SizeSpec) listenerHolder).getClass();
    // A non-null c on the status picks ResolvableApiException; otherwise a plain ApiException is
    // used.
    ApiException e = status.c != null ? new com.google.android.gms.common.api.ResolvableApiException(status)
                    : new ApiException(status);
    // trySetException does nothing if the task is already complete, so a late failure cannot
    // overwrite an earlier result.
    completionSource.trySetException(e);
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
