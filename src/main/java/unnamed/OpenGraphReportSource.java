/*
 * Each subscription sends one request. subscribe gathers zone, language, app version and getBHGod
 * from MiddleWareApi and adds screen, memory, storage and time-zone facts. It builds a
 * PlayerReportApi from these and the constructor's page fields, then sends it through
 * RequestHeaderAppender.subscribeWithHeaders. The answer's data goes to onNext, while a request
 * failure or an empty answer goes to onError. Beyond the final constructor fields the source keeps
 * no state.
 */
package unnamed;

import android.graphics.Point;
import android.os.Build;

import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.model.api.PlayerReportApi;
import com.ralsadex.browser.model.data.web.WebPageInfo;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;
import com.ralsadex.ff.component.overseabase.base.util.BasicParameters;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.utils.common.MemoryUtils;

import java.util.TimeZone;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Reports a played web video's page (its Open Graph image, title and description, the minutes
 * played) with the device facts, through PlayerReportApi (BrowserViewModel.reportOpenGraphInfo),
 * and emits the server's answer. Written from its callers.
 */
public final class OpenGraphReportSource implements ObservableOnSubscribe<String> {
    public final BrowseModelHolder browseModel;
    public final String webUrl;
    public final String playbackUrl;
    public final String domain;
    public final String image;
    public final String title;
    public final String desc;
    public final int playTime;
    public final String duration;
    public final WebPageInfo info;
    public final int hourOfDay;

    public OpenGraphReportSource(BrowseModelHolder browseModel, String webUrl, String playbackUrl, String domain, String image,
                                 String title, String desc, int playTime, String duration, WebPageInfo info, int hourOfDay) {
        this.browseModel = browseModel;
        this.webUrl = webUrl;
        this.playbackUrl = playbackUrl;
        this.domain = domain;
        this.image = image;
        this.title = title;
        this.desc = desc;
        this.playTime = playTime;
        this.duration = duration;
        this.info = info;
        this.hourOfDay = hourOfDay;
    }

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        MiddleWareApi api = ServiceLocator3.get(MiddleWareApi.class);
        Point screen = BasicParameters.get().getScreenResolution(GlobalContext.getAppContext());
        // A 1920x1080 screen gives "1920x1080"; when no resolution is known the field is sent as
        // an empty string rather than failing.
        String screenResolution = screen != null ? screen.x + "x" + screen.y : "";
        // total flash, as MemoryUtils rounds it
        double storage = MemoryUtils.getFlashSpace()[1];
        // The argument order must match PlayerReportApi's constructor exactly. Neighbours such as
        // webUrl and playbackUrl are both Strings, so a swap still compiles but sends wrong
        // fields.
        PlayerReportApi request = new PlayerReportApi(api.getZone(), webUrl, playbackUrl, api.getLanguage(), domain,
                api.getAppVersion(), image, title, desc, api.getBHGod(), playTime, duration, info,
                TimeZone.getDefault().getID(), hourOfDay, Build.MANUFACTURER, Build.BRAND,
                DeviceUtils.getTotalMemory("KB"), storage, screenResolution);
        RequestHeaderAppender.subscribeWithHeaders(request.build(), new ApiSubscriber() {
            @Override
            public void onError(Throwable th) {
                // Any failure the request reports passes to the subscriber unchanged.
                emitter.onError(th);
            }

            @Override
            public void onNext(Object object) {
                PlayerReportApi.Entity entity = (PlayerReportApi.Entity) object;
                // A null entity errors with "no answer"; an entity without data errors with the
                // entity's own message, so that message reaches the subscriber.
                if (entity == null || entity.getData() == null) {
                    emitter.onError(new Exception(entity == null ? "no answer" : entity.getMsg()));
                } else {
                    emitter.onNext(entity.getData());
                }
            }
        });
    }
}
