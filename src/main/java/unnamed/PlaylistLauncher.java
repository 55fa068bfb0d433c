/*
 * Opens a saved IPTV playlist by name. Kind 5 runs as an Xtream login callback: a non-null login
 * result starts the content list, and a null one logs the code and stops. Other kinds call run
 * directly and open the M3U category list. Both screens get the name and an Xtream flag.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.ralsadex.browser.iptv.activity.IptvContentListActivity;
import com.ralsadex.browser.iptv.activity.M3uCategoryListActivity;
import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamCallback;
import com.ralsadex.uniplayer_iptv.xtream.bean.LoginInfo;

/**
 * Written from its caller (PlayListViewHolder): opens a saved playlist by its name. Kind 5 is an
 * Xtream playlist, opened in the content list once its login answers; kind 6 an M3U playlist,
 * opened in the category list. Both pass the name under "playListName", as the add-URL screen does.
 */
public final class PlaylistLauncher implements IptvXtreamCallback<LoginInfo>, Runnable {
    public final String playListName;
    public final int kind;

    public PlaylistLauncher(String playListName, int kind) {
        this.playListName = playListName;
        this.kind = kind;
    }

    @Override
    public void onResponse(LoginInfo result, int resultCode) {
        // A null result is taken as a failed login, so nothing opens.
        if (result == null) {
            Log.d("explorer_oversea", "playlist login failed: " + resultCode);
            return;
        }
        // Success reuses run, so both paths build the same intent.
        run();
    }

    @Override
    public void run() {
        // Only kind 5 selects the Xtream content list; every other kind opens the M3U category
        // list.
        Intent intent = new Intent(AppGlobals.getApplication(),
                kind == 5 ? IptvContentListActivity.class : M3uCategoryListActivity.class);
        intent.putExtra("playListName", playListName);
        // The flag is true only for kind 5, matching the screen chosen above.
        intent.putExtra("iptv_xtream", kind == 5);
        ActivityLauncher.start(intent);
    }
}
