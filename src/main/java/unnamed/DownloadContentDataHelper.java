/*
 * Builds the list for one download-screen tab on demand. queryStreams returns a cold Observable
 * that, when subscribed, reads every stored record, converts each one to a DownloadItem, stores
 * the full list on the view model and then filters by tab. The filter compares the string form of
 * type with localized tab titles, so it follows the app's current language.
 */
package unnamed;

import com.ralsadex.browser.R;
import com.ralsadex.browser.download.aidl.DownloadItem;
import com.ralsadex.browser.download.viewmodel.DownloadManagerViewModel;
import com.ralsadex.common.mvvm.BaseViewModel;
import com.ralsadex.ff.component.download.db.TaskDBRecord;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The stream column of the download screen: the download records (read through the download
 * provider by DownloadManagerViewModel) as DownloadItems, all of them kept as the model's full
 * list, and those of the focused type shown: all, completed (status 5), failed (status 4) or
 * downloading (any other status). The whole list comes as page 0; later pages are empty.
 */
public final class DownloadContentDataHelper extends ContentDataHelper {
    private final DownloadManagerViewModel model;

    public DownloadContentDataHelper(BaseViewModel viewModel, DownloadManagerViewModel model) {
        super(viewModel);
        this.model = model;
    }

    @Override
    public Observable<List> queryStreams(Object type, int page) {
        return Observable.fromCallable(() -> {
            List<DownloadItem> shown = new ArrayList<>();
            // Any page after 0 returns an empty list without reading the records or touching the
            // model's full list.
            if (page > 0) {
                return (List) shown;
            }
            ArrayList<DownloadItem> all = new ArrayList<>();
            List records = DownloadManagerViewModel.queryDBData(model);
            // A null result counts as no records. The model's full list is then replaced by an
            // empty one.
            if (records != null) {
                for (Object record : records) {
                    // Each record must be a DownloadInfo, and its fields go into TaskDBRecord in
                    // the constructor's order.
                    DownloadInfo info = (DownloadInfo) record;
                    all.add(new DownloadItem(new TaskDBRecord(info.totalSize, info.completedSize, info.url,
                            info.filePath, info.downloadStatus, info.md5, info.cache)));
                }
            }
            DownloadManagerViewModel.setAllDownloadItemList(model, all);
            // String.valueOf turns a null type into "null", which matches no title and so shows
            // every item.
            String typeName = String.valueOf(type);
            for (DownloadItem item : all) {
                int status = item.getDownloadStatus();
                // Titles are checked in the order completed, failed, downloading, and a name that
                // matches none keeps every item. Example: with statuses 5, 4 and 2, the failed tab
                // shows only the 4 and the downloading tab shows only the 2.
                if (typeName.equals(AppGlobals.getApplication().getString(R.string.completed)) ? status == 5
                        : typeName.equals(AppGlobals.getApplication().getString(R.string.failed)) ? status == 4
                        : typeName.equals(AppGlobals.getApplication().getString(R.string.downloading)) ? status != 5 && status != 4
                        : true) {
                    shown.add(item);
                }
            }
            return (List) shown;
        });
    }
}
