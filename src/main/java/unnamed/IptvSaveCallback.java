/*
 * Callback for one playlist fetched during a share-code import. A parsed list is stored through a
 * new IptvRepository and the result is logged. Failure and end only write logs that name the
 * playlist held in the field.
 */
package unnamed;

import com.ralsadex.browser.model.data.IptvPlayList;

import java.util.List;

/**
 * Saves the channels of one playlist fetched during a share-code import, with its watch-list
 * entry (IptvRepository.insertM3uList); a failed fetch is only logged.
 */
public final class IptvSaveCallback implements M3uParseCallback {
    public final IptvPlayList playList;

    public IptvSaveCallback(IptvPlayList playList) {
        this.playList = playList;
    }

    @Override
    public void onSuccess(List list) {
        // insertM3uList returns false for a null or empty list, so an empty fetch is logged as not
        // saved.
        boolean saved = new IptvRepository().insertM3uList(list);
        LogUtil.logDebug("requestAndSaveIptvData saved: " + playList.getPlayListName() + " " + saved);
    }

    @Override
    public void onFailure(Throwable throwable) {
        LogUtil.logError("requestAndSaveIptvData failed: " + playList.getPlayListName(), throwable);
    }

    @Override
    public void end() {
        LogUtil.logDebug("requestAndSaveIptvData end: " + playList.getPlayListName());
    }
}
