/*
 * Completes a TaskCompletionSource from token callbacks. A failure sets the exception, and a token
 * with status 4 that filter does not report as expired becomes an InstallationToken result.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenCompletionHandler implements TokenListener {
    public final TaskCompletionSource completionSource;
    public final TokenExpiryChecker filter;

    public TokenCompletionHandler(TokenExpiryChecker filter, TaskCompletionSource taskCompletionSource) {
        this.filter = filter;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final boolean onFailure(Exception exc) {
        // trySetException does nothing if the task is already complete, so repeated failures do
        // not throw.
        this.completionSource.trySetException(exc);
        return true;
    }

    @Override
    public final boolean onToken(Token token) {
        // Any other status, or an expired token, returns false and leaves the task untouched.
        if (token.status == 4 && !this.filter.isExpired(token)) {
            String str = token.authToken;
            if (str != null) {
                // setResult throws IllegalStateException if the task was already completed.
                this.completionSource.setResult(new InstallationToken(token.expiresIn, token.createdAt, str));
                return true;
            }
            // A missing authToken is reported, then the method falls through and returns false
            // without completing the task.
            Errors.reportNull("Null token");
        }
        return false;
    }
}
