/*
 * Validates an upload target and hands a serialized batch to an upload queue, and also reports
 * whether the device has a connected network. uploadBatch must run on the checked thread after
 * initialization. It turns the request URL into a java.net.URL, converts the payload to bytes and
 * enqueues an UploadTask carrying the caller's id string, headers and response callback. When
 * parsing fails, the URL is logged against that id string and nothing is enqueued.
 * isNetworkConnected asks the system ConnectivityManager for the active network.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;

public final class BatchUploader extends MeasurementBase {
    public final int sourceId;

    public BatchUploader(ServiceContext context, int sourceId) {
        super(context);
        this.sourceId = sourceId;
    }

    private final void onReset() {}

    private final void onCleanup() {}

    @Override
    public final void onInitialize() {
        int id = this.sourceId;
    }

    public boolean isNetworkConnected() {
        this.checkInitialized();
        // The service is cast to ChunkErrorHandler to reach its Android context; a null manager
        // leaves networkInfo null, which reads as not connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) ((ChunkErrorHandler) service).context.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            // A SecurityException, for example when the network-state permission is not granted,
            // is swallowed so the method reports false instead of throwing.
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException ignored) {
            }
        }
        // A null manager, a thrown SecurityException and having no active network all give false.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void uploadBatch(String remoteConfigs, UploadRequest uploadRequest, UploadPayload presets, ResponseCallback measurements) {
        String urlString = uploadRequest.url;
        ChunkErrorHandler handler = (ChunkErrorHandler) this.service;
        checkThread();
        checkInitialized();
        try {
            // Going through URI first rejects bad syntax with URISyntaxException, and toURL throws
            // IllegalArgumentException for a URI that is not absolute.
            URL url = new URI(urlString).toURL();
            this.coordinator.checkReady();

            byte[] payload = presets.toByteArray();
            UploadQueue queue = handler.uploadQueue;
            ChunkErrorHandler.requireInitialized(queue);
            // Null headers are replaced by an empty map so the task always receives a map.
            queue.enqueue(new UploadTask(this, remoteConfigs, url, payload, /* headers= */ uploadRequest.headers != null ? uploadRequest.headers : Collections.emptyMap(), measurements));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException ignored) {
            ErrorLogger2 errorLogger = handler.errorLogger;
            ChunkErrorHandler.requireInitialized(errorLogger);
            errorLogger.errorLog.log(ErrorLogger2.safeAppId(remoteConfigs), "Failed to parse URL. Not uploading MeasurementBatch. appId", urlString);
        }
    }
}
