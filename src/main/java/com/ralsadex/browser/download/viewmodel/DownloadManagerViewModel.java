/*
 * Backs the download manager screen by reading stored download records from a content provider.
 * Pause, continue, retry and delete actions on DownloadItem objects become calls on a
 * DownloadHandler bound to the download service. onCreate creates the handler, and each action
 * rebuilds it when it is null, so actions still work after onDestroy has unbound it.
 * mAllDownloadItemList is assigned through the static setter, and deleteStream trims or clears it
 * together with the displayed stream items.
 */
package com.ralsadex.browser.download.viewmodel;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.ralsadex.browser.download.aidl.DownloadItem;
import com.ralsadex.browser.viewmodel.BaseContentViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentDataHelper;
import unnamed.DownloadContentDataHelper;
import unnamed.DownloadContract;
import unnamed.DownloadHandler;
import unnamed.DownloadRunnable;
import unnamed.DownloadInfo;
import unnamed.DownloadStatusListener;
import unnamed.AppGlobals;
import unnamed.IPlaybackCallback;
import unnamed.Logger2;

public class DownloadManagerViewModel extends BaseContentViewModel {

    private static final String TAG = "DownloadManagerVM";

    private DownloadHandler mDownloadHandler;
    private List<DownloadItem> mAllDownloadItemList;

    public DownloadManagerViewModel(Application application) {
        super(application);
    }

    /**
     * These static accessors give outside code access to the private list and to the private
     * query.
     */
    public static List getAllDownloadItemList(DownloadManagerViewModel model) {
        return model.mAllDownloadItemList;
    }

    public static void setAllDownloadItemList(DownloadManagerViewModel model, ArrayList allDownloadItemList) {
        model.mAllDownloadItemList = allDownloadItemList;
    }

    public static List queryDBData(DownloadManagerViewModel model) {
        return model.queryDBData();
    }

    public void onCreate(Context context) {
        initDownloadHandler(context);
    }

    private void initDownloadHandler(Context context) {
        Log.d(TAG,"initDownloadHandler");
        // The 1 is passed through unchanged, and bindService gets no follow-up runnable because
        // nothing is pending at creation.
        mDownloadHandler = new DownloadStatusListener(this,1);
        mDownloadHandler.bindService(context,null);
    }

    @Override
    public ContentDataHelper onCreateContentDataHelper() {
        return new DownloadContentDataHelper(this,this);
    }

    private List<DownloadInfo> queryDBData(){
        Cursor cursor = AppGlobals.getApplication().getContentResolver().query(
                DownloadContract.allUri, null, null, null, "id DESC");
        if (null == cursor) {
            Logger2.d(TAG,4,"query return null");
            // Null is also returned for an empty result and after any exception, so callers cannot
            // tell an empty store from a failed read.
            return null;
        }
        // Closes the cursor on every exit, including the return inside the loop branch and the
        // catch path.
        try (cursor) {
            if (cursor.moveToFirst()) {
                Logger2.d(TAG,4,"query count = "+ cursor.getCount());
                List<DownloadInfo> downloadInfoList = new ArrayList<DownloadInfo>(cursor.getCount());
                do {
                    String id = cursor.getString(1);
                    long totalSize = cursor.getLong(2);
                    long usedSize = cursor.getLong(3);
                    String mimetype = cursor.getString(4);
                    String fileName = cursor.getString(5);
                    int downloadStatus = cursor.getInt(6);
                    int taskFromType = cursor.getInt(7);
                    DownloadInfo downloadInfo = new DownloadInfo(totalSize,usedSize,
                            id,mimetype,downloadStatus,fileName,
                            taskFromType == 1);
                    downloadInfoList.add(downloadInfo);
                } while (cursor.moveToNext());
                Logger2.d(TAG,4,"query list.size = "+ downloadInfoList.size());
                return downloadInfoList;
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
        Logger2.d(TAG,4,"query return null");
        return null;
    }

    /**
     * Returns the file name of a download item, or null for other objects
     */
    public final String getStreamItemTitle(Object obj) {
        String videoTitle = null;
        if (obj instanceof DownloadItem) {
            final DownloadItem item = (DownloadItem) obj;
            videoTitle = item.getFileName();
        }
        return videoTitle;
    }

    /**
     * Stop download
     */
    public final void pauseStream(Context context,DownloadItem currentStream){
        if (currentStream == null) {
            Log.w(TAG, "pauseStream currentStream == null");
            return;
        }
        if(mDownloadHandler == null){
            initDownloadHandler(context);
        }
        DownloadHandler handler = mDownloadHandler;
        String url = currentStream.getUrl();
        String fileName = currentStream.getFileName();
        String mimetype = currentStream.getMimetype();
        long totalSize = currentStream.getTotalSize();
        Log.d("DownloadHandler", handler.hashCode() + " pauseDownload mDownloadControl: " + handler.downloadControl);
        IPlaybackCallback downloadControl = handler.downloadControl;
        // With a live binding the pause goes straight through reportEvent, and a failure there is
        // logged without falling back to binding.
        if (downloadControl != null) {
            try {
                downloadControl.reportEvent(url, fileName, totalSize, mimetype);
                return;
            } catch (Exception e) {
                Log.d("DownloadHandler", handler.hashCode() + " pauseDownload e: " + e);
                e.printStackTrace();
                return;
            }
        }
        // not bound yet: bind first, then pause
        handler.bindService(context, new DownloadRunnable(handler, url, fileName, mimetype, totalSize, 0));
    }

    /**
     * Download continue
     */
    public final void continueStream(Context context,DownloadItem currentStream){
        if (currentStream == null) {
            Log.w(TAG, "continueStream currentStream == null");
            return;
        }
        if(mDownloadHandler == null){
            initDownloadHandler(context);
        }
        mDownloadHandler.startDownload(context,currentStream.getUrl(),currentStream.getFileName(),
                currentStream.getMimetype(),currentStream.getTotalSize(),null);
    }

    /**
     * Failed retry
     */
    public final void retryStream(Context context,DownloadItem currentStream){

        if (currentStream == null) {
            Log.w(TAG, "retryStream currentStream == null");
            return;
        }
        // Status 2 is the downloading state, so an item that is running is not restarted.
        if (currentStream.getDownloadStatus() == 2) {
            Log.w(TAG, "retryStream currentStream DOWNLOAD_STATUS_DOWNLOADING : " + currentStream);
            return;
        }

        if(mDownloadHandler == null){
            initDownloadHandler(context);
        }

        // Delete runs before start, so the restart follows removal of the earlier task for the
        // same URL.
        mDownloadHandler.deleteDownload(context,currentStream.getUrl(),currentStream.getFileName(),
                currentStream.getMimetype(),currentStream.getTotalSize());
        mDownloadHandler.startDownload(context,currentStream.getUrl(),currentStream.getFileName(),
                currentStream.getMimetype(),currentStream.getTotalSize(),null);
    }

    /**
     * Delete download
     */
    public final void deleteStream(Context context,DownloadItem currentStream){
        Log.d(TAG, "deleteStream start currentStream: " + currentStream);
        if(mDownloadHandler == null){
            initDownloadHandler(context);
        }
        // A null item means every download in the list is deleted.
        if (null != currentStream) {
            mDownloadHandler.deleteDownload(context,currentStream.getUrl(),currentStream.getFileName(),
                    currentStream.getMimetype(),currentStream.getTotalSize());

            // Only the first displayed entry with the same URL is removed. After that the list
            // drops the passed object by equals, which can differ from the entry matched by URL.
            for (int i =0 ;i < mAllDownloadItemList.size();i++){
                if(currentStream.getUrl().equals(mAllDownloadItemList.get(i).getUrl())){
                    removeStreamItem(mAllDownloadItemList.get(i));
                    break;
                }
            }
            mAllDownloadItemList.remove(currentStream);
        } else {
            // Each item is deleted through the handler first, and then the list and the displayed
            // items are cleared together.
            if (null != mAllDownloadItemList) {
                for (DownloadItem item: mAllDownloadItemList) {
                    mDownloadHandler.deleteDownload(context,
                            item.getUrl(),item.getFileName(),
                            item.getMimetype(),item.getTotalSize());
                }
                mAllDownloadItemList.clear();
                removeStreamAll();
            }
        }
        Log.d(TAG, "deleteStream end");
    }

    public void onDestroy(Context context) {
        // Nulling the handler makes the next action bind again through initDownloadHandler.
        if(mDownloadHandler != null){
            mDownloadHandler.unbindService(context);
            mDownloadHandler = null;
        }
    }
}
