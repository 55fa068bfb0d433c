/*
 * Runs one of six tasks chosen by kind, with its inputs held in four untyped fields and cast
 * inside the chosen branch. The tasks parse an M3U HTTP response for a parser's callback, schedule
 * a stored event on a transport backend, forward a download error, position a search bubble, write
 * a session's user metadata files, and fetch banner image ads. Any throwable from a branch,
 * checked or not, leaves run unchanged.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.ralsadex.browser.portal.home.activity.SearchForKeywordActivity;
import com.ralsadex.ff.component.imagecore.config.ImageAdConfigManager;
import com.ralsadex.ff.component.imagecore.manager.ImageAdDataManager;
import com.ralsadex.ff.component.imagecore.request.ImageAdRequestManagerImpl;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import okhttp3.Response;

import org.json.JSONObject;

public final class MultiTaskRunnable3 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    /**
     * Fixes kind 4, the session metadata task, with the fields in parameter order.
     */
    public MultiTaskRunnable3(UserMetadataState first, String second, Map third, List fourth) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The second parameter goes into third and the third into second, so callers must pass them in
     * this swapped order to match the casts in run.
     */
    public MultiTaskRunnable3(Object firstArg, Object thirdArg, Object secondArg, Object fourthArg, int i) {
        this.kind = i;
        this.first = firstArg;
        this.third = thirdArg;
        this.second = secondArg;
        this.fourth = fourthArg;
    }

    @Override
    public final void run() {
        try {
            Object fourthValue;
            Object secondValue;
            Object thirdValue;
            Object firstValue;
            int i = this.kind;
            fourthValue = this.fourth;

            secondValue = this.second;
            thirdValue = this.third;
            firstValue = this.first;
            switch (i) {
                case 0:
                    BackendDependencies dependencies = (BackendDependencies) firstValue;
                    Response response = (Response) thirdValue;
                    String str = (String) secondValue;
                    String str2 = (String) fourthValue;
                    // The M3U parser is taken from the dependencies' payload; its callback
                    // receives the result.
                    M3uParser m3uParser = (M3uParser) dependencies.payload;
                    if (response.body() != null) {
                        InputStream byteStream = response.body().byteStream();
                        try {
                            // A failed parse is only printed, so onResult is skipped but end below
                            // still runs.
                            m3uParser.callback.onResult(m3uParser.parsePlaylist(byteStream, str, str2));
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The body stream is closed whether parsing succeeded or not.
                            try {
                                byteStream.close();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    } else {
                        // A response without a body reaches the callback as an error instead of a
                        // result.
                        m3uParser.callback.onError(new NullPointerException("M3U response is Null !"));
                    }
                    // end follows the result, the error or a printed parse failure alike.
                    m3uParser.callback.end();
                    return;
                case 1:
                    EventStoreWriter scheduler = (EventStoreWriter) firstValue;
                    dk transportContext = (dk) thirdValue;
                    String backendName = transportContext.a;
                    ScheduleCallback scheduleCallback = (ScheduleCallback) secondValue;
                    StoredEvent event = (StoredEvent) fourthValue;
                    scheduler.getClass();
                    Logger logger = EventStoreWriter.LOGGER;
                    try {
                        jt3 backend = scheduler.backendRegistry.get(backendName);
                        // An unregistered backend is logged and reported to the callback as
                        // IllegalArgumentException, and nothing is queued.
                        if (backend == null) {
                            String message = "Transport backend '" + backendName + "' is not registered";
                            logger.warning(message);
                            scheduleCallback.onSchedule(new IllegalArgumentException(message));
                        } else {
                            // The decorated event goes to the executor and the callback gets null
                            // right away, so success here means queued, not yet done.
                            scheduler.executor.execute(new ContextualCallback(scheduler, transportContext, ((DecoratingBackend) backend).decorate(event), 3));
                            scheduleCallback.onSchedule(null);
                        }
                    } catch (Exception e2) {
                        logger.warning("Error scheduling event " + e2.getMessage());
                        scheduleCallback.onSchedule(e2);
                    }
                    return;
                case 2:
                    l32 dispatcher = (l32) firstValue;
                    m32 eventListener = (m32) thirdValue;
                    f32 request = (f32) secondValue;
                    DownloadError error = (DownloadError) fourthValue;
                    eventListener.c(dispatcher.a, request, error);
                    return;
                case 3:
                    SearchForKeywordActivity.positionBubbleAfterLayout((SearchForKeywordActivity) firstValue, (EditText) thirdValue, (View) secondValue, (View) fourthValue);
                    return;
                case 4:
                    UserMetadataState session = (UserMetadataState) firstValue;
                    String sessionId = (String) secondValue;
                    Map keysToAdd = (Map) thirdValue;
                    List rollouts = (List) fourthValue;
                    MetadataFileStore store = (MetadataFileStore) session.metadataStore;
                    AtomicMarkableReference userIdRef = (AtomicMarkableReference) session.userIdReference;
                    // Without a user id no user-data file is written; keys and rollouts below are
                    // still handled.
                    if ((String) userIdRef.getReference() != null) {
                        String userId = (String) userIdRef.getReference();
                        File userDataFile = store.fileStore.getSessionFile(sessionId, "user-data");
                        BufferedWriter userWriter = null;
                        try {
                            // The file holds one JSON object with a single entry, e.g.
                            // {"userId":"42"}.
                            JSONObject json = new MetadataJson();
                            json.put("userId", userId);
                            String content = json.toString();
                            // Opening the stream truncates an existing user-data file, so each
                            // write replaces the previous id.
                            userWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(userDataFile), MetadataFileStore.CHARSET));
                            userWriter.write(content);
                            userWriter.flush();
                        } catch (Exception e3) {
                            Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e3);
                        } finally {
                            // Runs after both a successful and a failed write; the writer is still
                            // null if the file could not be opened.
                            CloseUtils.closeOrLog(userWriter, "Failed to close user metadata file.");
                        }
                    }
                    // An empty key map or rollout list leaves its file untouched.
                    if (!keysToAdd.isEmpty()) {
                        store.writeKeyData(sessionId, keysToAdd, false);
                    }
                    if (!rollouts.isEmpty()) {
                        File rolloutsFile = store.fileStore.getSessionFile(sessionId, "rollouts-state");
                        if (rollouts.isEmpty()) {
                            MetadataFileStore.deleteFileWithReason(rolloutsFile, "Rollout state is empty for session: " + sessionId);
                        } else {
                            BufferedWriter rolloutsWriter = null;
                            try {
                                String serialized = MetadataFileStore.serializeRollouts(rollouts);
                                rolloutsWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(rolloutsFile), MetadataFileStore.CHARSET));
                                rolloutsWriter.write(serialized);
                                rolloutsWriter.flush();
                            } catch (Exception e4) {
                                Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e4);
                                // After a failed serialize or write, the log is followed by a call
                                // to deleteFile on the rollouts file.
                                MetadataFileStore.deleteFile(rolloutsFile);
                            } finally {
                                CloseUtils.closeOrLog(rolloutsWriter, "Failed to close rollouts state file.");
                            }
                        }
                    }
                    return;
                default:
                    BannerAdModel adModel = (BannerAdModel) firstValue;
                    List list = (List) thirdValue;
                    Integer num = (Integer) secondValue;
                    AdCallback adCallback = (AdCallback) fourthValue;

                    ImageAdDataManager imageAdDataManager = adModel.dataManager;
                    ImageAdConfigManager imageAdConfigManager = adModel.configManager;
                    ImageAdRequestManagerImpl imageAdRequestManagerImpl = adModel.requestManager;
                    // Unless the model can request at once, ads are picked from stored data,
                    // possibly after a wait.
                    if (!adModel.canRequestImmediately()) {
                        boolean isVastTagConfigOpen = imageAdConfigManager.isVastTagConfigOpen();
                        // With VAST tag config open and no banner data stored for this ad type,
                        // the thread blocks on a new latch for up to getRequestTimeoutMills
                        // milliseconds, e.g. 3000 ms; storing the latch on the model first lets
                        // other code holding the model end the wait early.
                        if (isVastTagConfigOpen && imageAdDataManager.bannerAdDataCount(adModel.adType) <= 0) {
                            CountDownLatch countDownLatch = new CountDownLatch(1);
                            adModel.loadLatch = countDownLatch;
                            countDownLatch.await(imageAdConfigManager.getRequestTimeoutMills(), TimeUnit.MILLISECONDS);
                        }
                        imageAdRequestManagerImpl.getClass();
                        // Once the request count has reached the maximum it is reset before
                        // picking.
                        if (!imageAdRequestManagerImpl.isLessThanMaxRequestTime()) {
                            imageAdRequestManagerImpl.resetRequestTime();
                        }
                        // The callback reaches the pick wrapped in a MultiTypeHolder with index
                        // 18.
                        MultiTypeHolder holder = new MultiTypeHolder(adCallback, 18);
                        imageAdDataManager.pickMultipleImageAdData(list, holder, adModel.adType, num);
                        return;
                    }
                    // The callback is stored on the model before the request starts, so the
                    // request can report to it.
                    adModel.statusListener = adCallback;
                    adModel.requestBannerAdDataImmediately();
                    return;
            }
        } catch (Throwable thrown) {
            // Checked exceptions, e.g. InterruptedException from the latch wait, pass out of run
            // unwrapped despite Runnable's signature.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable itself is thrown; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
