/*
 * Loads the model off the main thread in doInBackground and finishes the job on the main thread in
 * onPostExecute. The value doInBackground returns decides the reschedule flag there. Only a weak
 * reference to the service is kept, so a service that has already been collected gets no
 * jobFinished call.
 */
package unnamed;

import android.os.AsyncTask;

import com.ralsadex.browser.nsfw.Nsfw;
import com.ralsadex.browser.portal.home.launcher.sync.SyncNsfwJobService;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Written from its caller SyncNsfwJobService: loads the NSFW model file the app keeps in its cache
 * dir (nswf.tflite, the file PrivacySecurityFragment and MostVisitedWorkerCoroutine look for) into
 * Nsfw, then reports the job finished. The service is held weakly, as SyncTask does.
 */
public final class NsfwSyncTask extends AsyncTask {
    public final WeakReference serviceRef;

    public NsfwSyncTask(SyncNsfwJobService syncNsfwJobService) {
        super();
        this.serviceRef = new WeakReference(syncNsfwJobService);
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        File model = new File(AppGlobals.getApplication().getCacheDir(), "nswf.tflite");
        // A missing model is only logged; as in SyncTask the task returns TRUE, so the job is not
        // rescheduled.
        if (model.exists()) {
            Nsfw.INSTANCE.initByFile(model);
        } else {
            LogUtil.logDebug("nsfw model not downloaded yet");
        }
        return Boolean.TRUE;
    }

    @Override
    public final void onPostExecute(Object obj) {
        SyncNsfwJobService service = (SyncNsfwJobService) this.serviceRef.get();
        if (service != null) {
            // jobFinished takes needsReschedule, so the task's success flag is negated, and it is
            // paired with the params kept on the service.
            service.jobFinished(service.params, !((Boolean) obj).booleanValue());
        }
    }
}
