/*
 * Builds the binder callback for the in-app review service; the constructor registers it under the
 * review callback descriptor and keeps the service client, a tagged logger and a task completion
 * source.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class InAppReviewCallback extends BaseSelector {
    public final TagLogger callback;
    public final ReviewServiceClient service;
    public final TaskCompletionSource completionSource;

    public InAppReviewCallback(ReviewServiceClient service, TaskCompletionSource completionSource) {
        super(1);
        TagLogger logger = new TagLogger("OnRequestInstallCallback", 1);
        this.service = service;
        this.attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.callback = logger;
        this.completionSource = completionSource;
    }
}
