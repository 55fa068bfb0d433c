/*
 * Bridges Retrofit call callbacks and Play services Task completion to one suspended coroutine.
 * Each outcome resumes the stored continuation, with a value on success or wrapped in
 * ResultFailure on error. A cancelled task without an exception cancels the continuation instead.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

import kotlin.KotlinNullPointerException;

import retrofit2.Call;
import retrofit2.HttpException;

public final class RetrofitTaskCallback
implements ResponseCallback,
OnCompleteListener {
    public final CancellableContinuation continuation;

    public RetrofitTaskCallback(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        CancellableContinuation continuation = this.continuation;
        // The exception is checked first, so a task carrying one resumes as a failure; only
        // exception-free tasks are checked for cancellation.
        if (exception == null) {
            if (task.isCanceled()) {
                // Cancels with no cause attached.
                continuation.cancel(null);
                return;
            }
            continuation.resumeWith(task.getResult());
            return;
        }
        continuation.resumeWith(new ResultFailure(exception));
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Any throwable the call reports, such as a transport failure, resumes the continuation as
        // a failure.
        ResultFailure failure = new ResultFailure(throwable);
        this.continuation.resumeWith(failure);
    }

    @Override
    public void onResponse(Call call, ResponseResult responseResult) {
        // The raw response's success flag decides between delivering the body and raising
        // HttpException.
        boolean successful = responseResult.raw.isSuccessful();
        CancellableContinuation continuation = this.continuation;
        if (successful) {
            Object body = responseResult.body;
            // A successful response with no body becomes a KotlinNullPointerException failure,
            // with a message naming the declaring class and method taken from the request's
            // InvocationInfo tag.
            if (body == null) {
                Object tag = call.request().tag(InvocationInfo.class);
                // Without that tag the exception is thrown to the caller of onResponse instead of
                // reaching the continuation.
                if (tag == null) {
                    throw new KotlinNullPointerException();
                }
                Method method = ((InvocationInfo)tag).method;
                Class declaringClass = method.getDeclaringClass();
                String string = "Response from " + declaringClass.getName() + "." + method.getName()
                        + " was null but response body type was declared as non-null";
                KotlinNullPointerException exception = new KotlinNullPointerException(string);
                continuation.resumeWith(new ResultFailure(exception));
                return;
            }
            continuation.resumeWith(body);
            return;
        }
        // Unsuccessful statuses are wrapped in HttpException built from the full response.
        HttpException exception = new HttpException(responseResult);
        continuation.resumeWith(new ResultFailure(exception));
    }
}
