/*
 * Receives a storage-permission answer and passes it to the callback of the ApkInstallHandler held
 * as host. When no callback is set, the answer is dropped.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * A handler that acts for its host. kind 7: the media detail page's play-source list (host: the
 * MovieDetailFragment; a click on the internal source opens the search for the title, see
 * ViewClickDispatcher). kind 16: the storage permission's answer for a page download (host: its
 * ApkInstallHandler), handed to the handler's callback. Written from its callers.
 */
public final class ActionConsumer implements ActivityResultCallback<Boolean> {
    public final Object host;
    public final int kind;

    public ActionConsumer(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        AppCore callback = ((ApkInstallHandler) host).callback;
        if (callback != null) {
            // Boolean.TRUE.equals turns a null answer into false, so the callback gets true only
            // for an explicit grant.
            callback.onStoragePermissionResult(Boolean.TRUE.equals(granted));
        }
    }
}
