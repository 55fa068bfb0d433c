/*
 * Runs a paged M3uBean query and hands the resulting list to the callback, with the query chosen
 * by kind. Kind 0 loads the entries of one playlist from the LitePal database. Any other kind
 * searches titles locally and also fetches live streams for every stored Xtream login, appending
 * them after the local matches. The callback is cast to the type its branch expects, so kind and
 * callback must be paired correctly when the task is built.
 */
package unnamed;

import android.util.Log;

import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamApi;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.LoginInfo;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public final class IptvQueryTask implements Runnable {
    public final int kind;
    /**
     * Exact playlist name for kind 0; search text for other kinds.
     */
    public final String playlistName;
    public final int limit;
    public final int offset;
    public final Callback2 callback;

    public IptvQueryTask(String playlistName, int limit, int offset, Callback2 callback, int kind) {
        this.kind = kind;
        this.playlistName = playlistName;
        this.limit = limit;
        this.offset = offset;
        this.callback = callback;
    }

    @Override
    public void run() {
        int kind = this.kind;
        Callback2 callback = this.callback;
        int offset = this.offset;
        int limit = this.limit;
        String playlistName = this.playlistName;
        switch (kind) {
            case 0:
                ((ListConsumer) callback).accept(LitePal.where("playListName = ?", playlistName).limit(limit).offset(offset).find(M3uBean.class));
                break;
            default:
                OpenHelderWrapper wrapper = (OpenHelderWrapper) callback;
                // The text is wrapped in % so LIKE matches it anywhere in the title. offset and
                // limit page only this local part.
                List<M3uBean> local = LitePal.where("title like ? ", StringUtils2.concat3("%", playlistName, "%")).offset(offset).limit(limit).find(M3uBean.class);
                Log.d("IptvXtreamRepository", "searchAllLiveStream start");
                List<LoginInfo> loginInfos = IptvXtreamApi.getInstance(AppGlobals.getApplication()).getLoginInfoList();
                List<M3uBean> liveStreams = null;
                // A null or empty login list leaves liveStreams null, so only local results are
                // passed on.
                if (loginInfos != null && loginInfos.size() > 0) {
                    liveStreams = new ArrayList<>();
                    for (LoginInfo loginInfo : loginInfos) {
                        // Each login is passed the same offset and limit, so the remote part is
                        // paged per login, not across all of them.
                        List<LiveStream> streams = IptvXtreamApi.getInstance(AppGlobals.getApplication()).getLiveStreams(loginInfo, playlistName, offset, limit);
                        if (streams != null && streams.size() > 0) {
                            for (LiveStream stream : streams) {
                                M3uBean m3uBean = IptvPlaylistUtils.buildM3uBean(loginInfo, stream);
                                liveStreams.add(m3uBean);
                            }
                        }
                    }
                }
                StringBuilder builder = new StringBuilder();
                builder.append("searchAllLiveStream result: ");
                // Logs a size of 0 when no remote list was built.
                int size = liveStreams == null ? 0 : liveStreams.size();
                StringUtils2.logDebugBuilder(size, "IptvXtreamRepository", builder);
                // Remote streams go after local matches. If the local query gave null, the remote
                // list is used alone.
                if (liveStreams != null) {
                    if (local != null) {
                        local.addAll(liveStreams);
                    } else {
                        local = liveStreams;
                    }
                }
                // Passes null when the local query gave null and no remote list was built.
                wrapper.accept(local);
        }
    }
}
