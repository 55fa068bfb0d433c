// Cases split off from DispatchTask2 that stay out; nothing creates them. 1, 10, 14, 15, 16, 17 and 28 are
// compiled-lambda copies of built screens (bookmarks, IPTV favourites and community, language, legal, start), which
// hold the same lambdas; 18 and 19 are another version's IPTV clean-up and play-list listing (with Xtream data);
// 12, 22 and 27 name members no class has (CallbackDispatcher.dispatch, HostFragment.registerReceiversAction,
// VideoSession).
package unnamed;

import com.ralsadex.common.databinding.DialogPinModelBinding;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import android.os.HandlerThread;
import android.widget.ScrollView;

import com.pelrevio.ad.event.Events;
import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.BookMarkActivity;
import com.ralsadex.browser.iptv.activity.IptvCommunityReportActivity;
import com.ralsadex.browser.iptv.activity.IptvCommunityShareActivity;
import com.ralsadex.browser.iptv.fragment.FavoriteIptvFragment;
import com.ralsadex.browser.model.data.IptvPlayList;
import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.browser.portal.home.activity.LanguageSettingsActivity;
import com.ralsadex.browser.portal.home.activity.StartActivity;
import com.ralsadex.browser.portal.home.fragment.LegalInfoFragment;
import com.ralsadex.ff.component.imagecore.cache.ImageAdProduceManager;
import com.ralsadex.ff.component.oversea.view.widget.purpose.ExplainView;
import com.ralsadex.ff.component.overseabase.base.util.HandlerThreadImp;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.uicompat.TCLTextView;
import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamApi;
import com.ralsadex.uniplayer_iptv.xtream.bean.LoginInfo;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public final class DispatchTask2PendingCases implements Runnable {
    /**
     * Picks which action run performs. An id with no case, such as 0 or 2, makes run return
     * without effect.
     */
    public final int id;
    public final Object target;

    /**
     * target must have the type that id's case casts it to, or run throws ClassCastException.
     */
    public DispatchTask2PendingCases(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (id) {
            // Ids 1, 10, 14, 15, 16, 17 and 28 all pass the target to a static action of that
            // screen's own class, which then acts on that screen.
            case 1:
                BookMarkActivity.onCreateAction((BookMarkActivity) target);
                return;
            case 10:
                FavoriteIptvFragment.showIptvSelectDialogAction((FavoriteIptvFragment) target);
                return;
            case 12:
                ((CallbackDispatcher) target).dispatch();
                return;
            case 14:
                IptvCommunityReportActivity.reportAction((IptvCommunityReportActivity) target);
                return;
            case 15:
                IptvCommunityShareActivity.shareAction((IptvCommunityShareActivity) target);
                return;
            case 16:
                LanguageSettingsActivity.pushToHomeAction((LanguageSettingsActivity) target);
                return;
            case 17:
                LegalInfoFragment.onKeyDownAction((LegalInfoFragment) target);
                return;
            case 18: {
                // The clears and deletes run in order on whatever thread runs this task. If
                // clearAllData throws, no table is deleted and the listener is never called.
                DeleteAllCancelListener listener = (DeleteAllCancelListener) target;
                // Order is Xtream data, then playlists, then M3u entries. The listener receives
                // only the M3u delete count.
                IptvXtreamApi.getInstance(GlobalContext.getAppContext()).clearAllData();
                LitePal.deleteAll(IptvPlayList.class);
                // deleteAll returns the number of rows removed. Only the M3uBean count is kept,
                // and the IptvPlayList count is dropped.
                listener.accept(LitePal.deleteAll(M3uBean.class));
                return;
            }
            case 19: {
                PlayListCallback callback = (PlayListCallback) target;
                // Example: 3 stored playlists and 2 logins give a list of 5, with the stored ones
                // first. With no logins, the stored list is passed on unchanged.
                List<IptvPlayList> playLists = LitePal.findAll(IptvPlayList.class);
                List<LoginInfo> loginInfoList = IptvXtreamApi.getInstance(GlobalContext.getAppContext()).getLoginInfoList();
                List<IptvPlayList> xtreamPlayLists = null;
                // Each Xtream login becomes a playlist. A null entry stays in the list as a null
                // element.
                if (loginInfoList != null && loginInfoList.size() > 0) {
                    ArrayList<IptvPlayList> converted = new ArrayList<>();
                    for (LoginInfo info : loginInfoList) {
                        IptvPlayList playList;
                        if (info != null) {
                            playList = new IptvPlayList();
                            playList.setId(info.getId());
                            playList.setIptvUrl(info.getServerAddress());
                            playList.setPlayListName(info.getTitle());
                            playList.setLoginInfo(info);
                            playList.setSize(info.getLiveStreamSize());
                        } else {
                            playList = null;
                        }
                        converted.add(playList);
                    }
                    xtreamPlayLists = converted;
                }
                // Xtream lists are appended to the stored ones, or used alone when findAll gives
                // null. The callback gets null only when both are missing.
                if (xtreamPlayLists != null) {
                    if (playLists != null) {
                        playLists.addAll(xtreamPlayLists);
                    } else {
                        playLists = xtreamPlayLists;
                    }
                }
                callback.accept(playLists);
                return;
            }
            case 22:
                ((HostFragment) target).registerReceiversAction();
                return;
            case 27:
                ((VideoSession) target).closePlayerIfNoUser();
                return;
            case 28:
                StartActivity.startAction((StartActivity) target);
                return;
        }
    }
}
