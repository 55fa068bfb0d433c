/*
 * Handles the release-log API response for an AboutActivity. A successful, non-empty result
 * replaces every stored ReleaseLog row with the new ones, remembers the entry matching the
 * installed version and records the request time. It then refills the activity's list with either
 * all logs or only the entry for targetVersionCode. Errors are only logged.
 */
package unnamed;

import android.view.View;

import com.ralsadex.browser.model.data.ReleaseLog;
import com.ralsadex.browser.model.data.ReleaseLogsEntity;
import com.ralsadex.browser.portal.home.activity.AboutActivity;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public final class ReleaseLogCallback extends ApiSubscriber {
    public final long targetVersionCode;
    public final AboutActivity activity;

    public ReleaseLogCallback(AboutActivity release, long versionCode) {
        this.activity = release;
        this.targetVersionCode = versionCode;
    }

    @Override
    public final void onNext(Object t) {
        ReleaseLogsEntity logsEntity = (ReleaseLogsEntity) t;
        Logger2.log("explorer_oversea", 3, "get releaseLogsEntity: " + logsEntity.toString());
        final String status = logsEntity.getErrcode();
        final List<ReleaseLog> releaseLogs = logsEntity.getResult();

        if (status != null && status.equals("200") && releaseLogs != null && releaseLogs.size() > 0) {
            AboutActivity aboutActivity = this.activity;
            // Throws NullPointerException before any rows are deleted if releaseLogCache is null.
            aboutActivity.releaseLogCache.getClass();
            Logger2.log("explorer_oversea", 4, "Delete " + LitePal.deleteAll(ReleaseLog.class) + " history");

            for (ReleaseLog releaseLog : releaseLogs) {
                releaseLog.save();
                // The installed version is reparsed on each pass, so a non-numeric value throws
                // NumberFormatException after earlier rows are already saved. When nothing
                // matches, cachedReleaseLog keeps its previous value.
                long versionCode = Long.parseLong(aboutActivity.middleWareApi.getAppVersion());
                if (versionCode == releaseLog.getVersionCode()) {
                    aboutActivity.cachedReleaseLog = releaseLog;
                }
            }

            // The time is stored as a string of milliseconds since the epoch.
            ConfigManager.get(aboutActivity.getApplicationContext(), "explorer_oversea")
                   .putString("lastTimeRequestReleaseLog", String.valueOf((new Date()).getTime()));

            aboutActivity.releaseLogs.clear();

            // -1 selects all logs. Any other value shows a single entry, and a mismatch returns
            // with the list cleared and the info views left as they were.
            if (this.targetVersionCode == -1) {
                aboutActivity.releaseLogs.addAll(releaseLogs);
            } else {
                if (aboutActivity.cachedReleaseLog == null || aboutActivity.cachedReleaseLog.getVersionCode() != this.targetVersionCode)
                {
                    aboutActivity.releaseAdapter.notifyDataSetChanged();
                    return;
                }

                aboutActivity.releaseLogs.add(aboutActivity.cachedReleaseLog);
            }
            aboutActivity.releaseAdapter.notifyDataSetChanged();
            aboutActivity.infoList.setAlpha(1);
            aboutActivity.emptyView.setVisibility(View.INVISIBLE);

            aboutActivity.appNameView.setVisibility(View.INVISIBLE);
            aboutActivity.communicateView.setVisibility(View.INVISIBLE);
            aboutActivity.iconView.setVisibility(View.INVISIBLE);
            aboutActivity.infoList.requestFocus();
        }
    }

    @Override
    public final void onError(Throwable e) {
        Logger2.logError("explorer_oversea", e.getMessage());
    }
}
