/*
 * Runs downloads for the app as an Android service. A start intent or a bound caller hands over a
 * URL, which is recorded once in a shared item list. The download is then either posted to a
 * background handler thread or executed directly on a download client that is built on first use.
 * createTaskRecord turns a URL, file name and size into a task record that saves into the public
 * Downloads folder when the name resolves inside it, and pauseDownload cancels by rebuilding that
 * record. onCreate must run first, since startDownload and pauseDownload do nothing while the item
 * list is null. onDestroy cancels items in status 1 or 2 before it clears the shared state.
 */
package com.ralsadex.browser.download.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.text.TextUtils;
import android.util.Log;

import com.ralsadex.browser.download.aidl.DownloadItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;

import com.ralsadex.ff.component.download.callback.DownloadTaskListener;
import com.ralsadex.ff.component.download.core.DownloadClient;
import com.ralsadex.ff.component.download.core.SingleDownloadTaskRecord;
import com.ralsadex.ff.component.utils.common.EncryptUtils;

import unnamed.DownloadControlStub;
import unnamed.DownloadTask;
import unnamed.AppGlobals;
import unnamed.StartDownloadRunnable;

public class DownloadService extends Service {

	public static final int DEFAULT_VALUE = 0;
	public static int initFlag;
	private static final String TAG = "DownloadService";
	/**
	 * Binder returned from every onBind; it is given the service itself, so remote calls reach the
	 * methods below.
	 */
	public final DownloadControlStub binder = new DownloadControlStub(this);
	public DownloadClient mDownloadClient;
	/**
	 * Copy-on-write list of DownloadItem objects, kept to one per URL; its iterators walk a
	 * snapshot, so the loops here can run while other threads add items.
	 */
	public CopyOnWriteArrayList mDownloadItemList;
	public DownloadServiceListener mDownloadTaskListener;
	/**
	 * Set only when the handler thread's looper exists; while it is null, startDownload runs the
	 * client call on the caller's thread instead of posting, and pauseDownload always cancels
	 * directly.
	 */
	public Handler handler;
        public HandlerThread handlerThread;
	public RemoteCallbackList mCallbackList;

	@Override
	public final IBinder onBind(Intent intent) {
		Log.d(TAG, "onBind");
		// Binding with download extras starts a download the same way as onStartCommand does.
		handleIntent(intent);
		return binder;
	}

	@Override
	public final boolean onUnbind(Intent intent) {
		Log.d(TAG, "onUnbind");
		return super.onUnbind(intent);
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		Log.d(TAG, "onCreate");
		// Created here and nulled in onDestroy; startDownload and pauseDownload log and return
		// while it is null, so calls before onCreate or after onDestroy are ignored.
		mDownloadItemList = new CopyOnWriteArrayList();
		mCallbackList = new RemoteCallbackList();
                try {
                    handlerThread = new HandlerThread("DownloadService");
                    handlerThread.start();
                    // A failure here leaves handler null, which switches startDownload to the
                    // synchronous path rather than failing onCreate.
                    if (handlerThread.getLooper() != null)
                        this.handler = new Handler(
                                handlerThread.getLooper());
                } catch (Exception e) {
                    e.printStackTrace();
                }
	}

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		Log.d(TAG, "onStartCommand");
		handleIntent(intent);
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public final void onDestroy() {
		Log.d(TAG, "onDestroy");
		super.onDestroy();
		mDownloadTaskListener = null;
		mCallbackList = null;
		// Running work can exist only once a client has been built. This loop must come before the
		// list is nulled, because pauseDownload returns early on a null list. Passing false takes
		// its direct cancel branch instead of posting to a thread that is about to quit.
		if (this.mDownloadClient != null) {
			if (mDownloadItemList != null) {
				Iterator<DownloadItem> it = mDownloadItemList.iterator();
				while (it.hasNext()) {
					DownloadItem item = (DownloadItem) it.next();
					if ((item.getDownloadStatus() == 2)
							|| (item.getDownloadStatus() == 1)) {
						pauseDownload(item.getUrl(), item.getFileName(),
								item.getMimetype(), item.getTotalSize(), false);
					}
				}
			}
		}
		mDownloadClient = null;
		mDownloadItemList = null;
                this.handler = null;
                if (handlerThread != null) {
                	try {
                              // quitSafely lets messages that are already due finish before the
                              // looper stops.
                              handlerThread.quitSafely();
                        } catch (Exception e) {
                              e.printStackTrace();
                        }
                        handlerThread = null;
                }
	}

	public final void handleIntent(Intent intent) {
		if (intent != null) {
			String url = intent.getStringExtra("extra_url");
			String fileName = intent.getStringExtra("extra_filename");
			String mimetype = intent.getStringExtra("extra_mimetype");
			// A missing length becomes -1, which createTaskRecord turns into the 512,000-byte
			// default update size.
			long totalSize = intent.getLongExtra("extra_content_length", -1);
			// Without a URL nothing starts; the other extras may be null and are passed through as
			// they are.
			if (TextUtils.isEmpty((CharSequence) url)) {
				return;
			}
			startDownload(url, fileName, mimetype, (long) totalSize, (Map) null);
		}

	}

	public final void startDownload(String url, String fileName, String mimetype,
			long totalSize, Map<String, String> headerFields) {

		boolean isEmpty = TextUtils.isEmpty((CharSequence) url);
		Log.d(TAG, "startDownload url: " + url + " mDownloadClient: "
				+ mDownloadClient);
		if (isEmpty)
			return;
		if (mDownloadItemList == null) {
			Log.d(TAG, "startDownload mDownloadItemList == null");
			return;
		}
		DownloadItem downloadItem = new DownloadItem(url, fileName, mimetype,
				totalSize);
		// add the item unless its url is already listed
		boolean needAdd = true;
		Iterator<DownloadItem> iterator = mDownloadItemList.iterator();
		while (iterator.hasNext()) {
			DownloadItem item = (DownloadItem) iterator.next();
			// The match is on URL alone, so a second request for the same URL keeps the first
			// item's name and size, yet it is still posted or executed again below.
			if (url.equals(item.getUrl())) {
				needAdd = false;
			}
		}
		if (needAdd) {
			mDownloadItemList.add(downloadItem);
		}

		// Headers are copied only when the map is present and non-empty. Null keys or values are
		// dropped and the rest are stringified, so an empty map ends up null, just like a missing
		// one.
		HashMap<String, String> headersMap = null;
		if (headerFields != null) {
			if (!headerFields.isEmpty()) {

				headersMap = new HashMap<String, String>();
				Iterator it = headerFields.keySet().iterator();
				while (it.hasNext()) {
					Object key = it.next();
					Object value = headerFields.get(key);
					if (key != null && value != null) {
						headersMap.put(String.valueOf(key),
								String.valueOf(value));
					}
				}
			}
		}

		// Posting runs StartDownloadRunnable on the service's own thread. The fallback builds the
		// record first, which also creates mDownloadClient, so execute never sees a null client.
		if (handler != null) {
			handler.post(new StartDownloadRunnable(this, url, fileName,
					mimetype, totalSize, headersMap));
		} else {
			SingleDownloadTaskRecord request = createTaskRecord(url, fileName, (long) totalSize,
					headersMap);
			this.mDownloadClient.execute(request);
		}
	}

	public final SingleDownloadTaskRecord createTaskRecord(String url, String fileName,
			long totalSize, Map<String, String> headerFields) {

		// Built lazily on first use. Its chain gets two interceptors (cache, then download), both
		// bound to the same client, which shares one dispatcher and scheduler.
		if (this.mDownloadClient == null) {
			// The client and listener are built once and reused by every later record, whether it
			// is used to start a download or to cancel one.
			this.mDownloadClient = new DownloadClient.Builder().build();
			Log.d(TAG, "initTaskRecord create mDownloadClient: "
					+ mDownloadClient);
		}

		if (this.mDownloadTaskListener == null) {
			this.mDownloadTaskListener = new DownloadServiceListener(this);
			Log.d(TAG,
					"initTaskRecord create mDownloadTaskListener: "
							+ mDownloadTaskListener);
		}

		String fixedName = EncryptUtils.encryptMD5ToString("");
		// Target in the app cache directory, kept only when the Downloads path cannot be resolved.
		String path = AppGlobals.getApplication().getCacheDir()
				+ File.separator + fixedName;
		List<Interceptor> interceptors = new ArrayList<Interceptor>();

		if (TextUtils.isEmpty(url)) {
			url = "";
		}

		// Example: fileName "a.apk" gives Download/a.apk, while "../x.apk" escapes the folder, so
		// only "x.apk" is kept.
		String downloadPath = resolveDownloadPath(Environment
				.getExternalStoragePublicDirectory(
						Environment.DIRECTORY_DOWNLOADS), fileName);

		 if (!TextUtils.isEmpty(downloadPath)) {
		 path = downloadPath;
		 }

		// The cast applies before the division. Example: totalSize 10,485,760 gives 104,857, while
		// -1 or any size under 100 gives 0, which falls back to 512,000.
		int startOffset = (int) totalSize / 100;
		// int default : 500k
		if (startOffset <= 0) {
			startOffset = 500 * 1024;
		}

		DownloadTaskListener callback = mDownloadTaskListener == null ? DownloadTaskListener.NONE
				: mDownloadTaskListener;

		// The builder makes the target's folder, and puts the temp file beside the target, for
		// example Download/temp_a.apk. Progress is cached in the record (resumable) and a file
		// already at the path is taken over. The record's interceptors go into the shared client.
		SingleDownloadTaskRecord.Builder record = new SingleDownloadTaskRecord.Builder()
				.url(url).savePath(path).listener(callback).updateSize(startOffset)
				.md5("").cache(true).isCoverSamePath(true);
		for (Interceptor interceptor : interceptors) {
			record.addInterceptor(interceptor);
		}
		return record.build();
	}

	/**
	 * Joins the name onto the base folder and keeps the result if its canonical form stays inside.
	 * Otherwise it retries with only the last path component, and it returns null when neither
	 * stays inside, so createTaskRecord keeps the cache path.
	 */
	private static String resolveDownloadPath(File baseDir, String fileName) {
		String candidate = baseDir.getAbsolutePath() + File.separator + fileName;
		if (isInsideDir(baseDir, candidate)) {
			return candidate;
		}
		String name = new File(String.valueOf(fileName)).getName();
		candidate = baseDir.getAbsolutePath() + File.separator + name;
		return isInsideDir(baseDir, candidate) ? candidate : null;
	}

	/**
	 * Canonical paths resolve "..", "." and symbolic links before the prefix test. The added
	 * separator rejects the base itself and siblings that share its prefix, such as Download2 for
	 * Download, and any IOException counts as outside.
	 */
	private static boolean isInsideDir(File baseDir, String path) {
		try {
			String base = baseDir.getCanonicalPath();
			String resolved = new File(path).getCanonicalPath();
			return resolved.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	public final void pauseDownload(String url, String fileName, String mimetype,
			long totalSize, boolean isReportExitManual) {
		boolean isEmpty = TextUtils.isEmpty((CharSequence) url);
		Log.d(TAG, "pauseDownload url: " + url + " mDownloadClient: "
				+ this.mDownloadClient);
		if (isEmpty)
			return;
		if (mDownloadItemList == null) {
			Log.d(TAG, "pauseDownload mDownloadItemList == null");
			return;
		}
                // The handler path posts a DownloadTask with a final argument of 0. Otherwise a
                // fresh record with no headers is built for the same URL and name and handed to
                // the client to cancel, which also creates the client if it was missing.
                if (isReportExitManual && handler != null) {
                    handler.post(
                            new DownloadTask(this, url, fileName, mimetype, totalSize, 0));
                } else {
                    SingleDownloadTaskRecord records = createTaskRecord(url, fileName, totalSize, null);

                    // The client logs the record it cancels.
                    this.mDownloadClient.cancel(records);
                }

	}
}
