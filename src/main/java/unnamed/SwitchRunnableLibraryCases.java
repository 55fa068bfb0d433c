/*
 * A single Runnable that picks one of many small jobs by an action code, casting target to
 * whatever type that job expects. The jobs include toolbar, list and binding refreshes, a toast
 * for a missing route, an HTTP fetch reported through a callback, and measurement and upload work
 * that runs on a worker thread. Action and target are fixed at construction, so a mismatched pair
 * fails with a ClassCastException only when run executes. Cases 24 to 28 hand off to private
 * helpers, and the default branch builds the upload service and then processes its queue.
 */
package unnamed;

// Library-internal cases split off from SwitchRunnable (recyclerview, appcompat, databinding, ARouter,
// Play services, PAL and Firebase measurement copies); the app builds against the real library, so this copy stays out.

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.ConditionVariable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.android.gms.internal.pal.zzda;
import com.ralsadex.browser.view.VirtualCursorLayout;
import com.ralsadex.ff.component.bannerad.data.listener.OnImageExposureListener;
import com.ralsadex.ff.component.carousel.listener.CarouselAdListener;
import com.ralsadex.ff.component.nonlinear.PasterController;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.ralsadex.ff.component.overseabase.base.util.MainHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both fields are final and set once, so an instance can be posted and run repeatedly with the
 * same action and target each time.
 */
public final class SwitchRunnableLibraryCases implements Runnable
{
	/**
	 * Selects the branch in run. Any value without its own case, including 29, goes to the default
	 * branch.
	 */
	public final int action;
	/**
	 * Cast to a different type in each branch, so it must match the action or run throws a
	 * ClassCastException.
	 */
	public final Object target;

	/**
	 * Action 24. The target must be an UploadControllerHandle, and the work is done by the
	 * controller it holds.
	 */
	private final void processControllerQueue()
	{
		((UploadControllerHandle) this.target).controller.processQueue();
	}

	/**
	 * Always action 24 with the handle as target, whatever the flag.
	 */
	public SwitchRunnableLibraryCases(UploadControllerHandle handle, boolean ignored) {
		this.action = 24;
		this.target = handle;
	}

/**
 * Action 25. The target is a ResultSink.
 */
private final void locale() {
	Context subject = (Context) ((ResultSink)this.target).context;
	// A missing key returns the -1 default, which is the same value as a time that was never
	// recorded.
	long time = ResultSink.getPreferences(subject).getLong("app_set_id_last_used_time", -1L);
	long l;
	// -1 means no use time was ever recorded. It stays -1 so the ID never expires.
	if(time != -1L) {
		// 33,696,000,000 ms is 390 days, so an ID last used at time t expires at t plus 390 days.
		l = time + 33696000000L;
	} else {
		l = -1L;
	}

	// Expiry needs a recorded time and a clock strictly past the deadline.
	if(l == -1L ? false : System.currentTimeMillis() > l) {
		// commit() writes synchronously and returns false on failure. A failure is only logged,
		// and the last-used time is still cleared below.
		if(!ResultSink.getPreferences(subject).edit().remove("app_set_id").commit()) {
			// String.valueOf turns a null package name into the text null, so the length test only
			// catches an empty name, which gets the bare message.
			String str = String.valueOf(subject.getPackageName());
			if(str.length() != 0) {
				str = "Failed to clear app set ID generated for App ".concat(str);
			} else {
				str = new String("Failed to clear app set ID generated for App ");
			}

			// The failure is logged at error level under the AppSet tag and nothing is thrown, so
			// the second removal still runs.
			Log.e("AppSet", str);
		}

		// The last-used time lives in the "app_set_id_storage" preferences and is cleared
		// separately, so one removal can succeed while the other fails.
		if(!subject.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
			String str = String.valueOf(subject.getPackageName());
			if(str.length() != 0) {
				str = "Failed to clear app set ID last used time for App ".concat(str);
			} else {
				str = new String("Failed to clear app set ID last used time for App ");
			}

			Log.e("AppSet", str);
		}
	}
}

/**
 * Action 26. It reports the measurement service component as disconnected, named with the owner's
 * context.
 */
private final void readAdId() {
	// The target must be a MeasurementServiceConnection, and its holder's owner must be a
	// ChunkErrorHandler that supplies the context.
	MeasurementServiceHolder serviceHolder = ((MeasurementServiceConnection)this.target).serviceHolder;
	// Only the holder is told about the disconnect. The component name pairs the owner's context
	// with a fixed service class name.
	serviceHolder.onServiceDisconnected(new ComponentName(((ChunkErrorHandler) serviceHolder.owner).context, "com.google.android.gms.measurement.AppMeasurementService"));
}

/**
 * Action 27. The task is posted to the upload queue instead of running inline, after the queue is
 * verified active.
 */
private final void resetAdId() {
	// The target is an UploadBatch whose connection leads to the service holder, and that holder's
	// owner supplies the upload queue.
	MeasurementServiceHolder holder = ((MeasurementServiceConnection)((UploadBatch)this.target).connection).serviceHolder;
    UploadQueue uq = ((ChunkErrorHandler)holder.owner).uploadQueue;
    // The queue is checked before it receives work, so the post below only follows a completed
    // check.
    ChunkErrorHandler.verifyActive(uq);
    // The ServiceTask gets the same holder and 0 as its second argument. Its work happens later on
    // the queue, not during this run.
    uq.post(new ServiceTask(holder, 0));
}

/**
 * Action 28, run on the worker thread. The order is: mark the app backgrounded, stop the session
 * timer, signal the measurement service, then optionally schedule a batch upload.
 */
private final void resetAnalyticsData() {
	BackgroundTask  task    = (BackgroundTask)this.target;
	// The task carries the elapsed and timestamp values used below, and its listener leads to the
	// tracker whose owner holds the shared components.
	ActivityTracker tracker = (ActivityTracker)task.listener.tracker;
	// This must run on the worker thread.
	tracker.checkOnWorkerThread();
	ChunkErrorHandler owner = ((ChunkErrorHandler) tracker.owner);

	ErrorLogger2 logger  = owner.logger;
	Context      context = owner.context;
	ChunkErrorHandler.verifyActive(logger);
	logger.info.log("Application going to the background");

	EventRecord eventRecord = owner.eventRecord;
	ChunkErrorHandler.verifyPresent(eventRecord);
	// The shared event record is flagged first, and then the tracker's own flag is set after a
	// second thread check.
	eventRecord.inBackground.set(true);

	// The thread is checked again just before the tracker's own state is written.
	tracker.checkOnWorkerThread();
	tracker.isBackgrounded = true;

	MeasurementConfig config = owner.config;
	// With the timer disabled, no elapsed time is recorded and the engagement timer keeps running.
	if(!config.isTimerDisabled()) {
		long elapsedMillis = task.elapsedMillis;
		SessionTimer sessionTimer = tracker.sessionTimer;
		// The elapsed time from the task is recorded with both trailing arguments false before the
		// engagement timer is cancelled.
		sessionTimer.record(elapsedMillis, false, false);
		EngagementTimer engagementTimer = (EngagementTimer)sessionTimer.timer;
		engagementTimer.cancel();
	}

	// The timestamp is only logged at debug level and drives no other step here.
	long timestampMillis = task.timestampMillis;
	ChunkErrorHandler.verifyActive(logger);
	logger.debug.logValue(timestampMillis, "Application backgrounded at: timestamp_millis");
	AppHolder appHolder = owner.appHolder;
	ChunkErrorHandler.verifyStarted(appHolder);
	appHolder.checkOnWorkerThread();
	ChunkErrorHandler holderOwner = (ChunkErrorHandler) appHolder.owner;
	appHolder.checkInitialized();
	// The service holder comes from the AppHolder's owner, after the AppHolder passes its start,
	// thread and initialization checks.
	MeasurementServiceHolder serviceHolder = holderOwner.getServiceHolder();
	serviceHolder.checkOnWorkerThread();
	serviceHolder.checkInitialized();
	// When not connected the request is always sent. When connected it is sent only if the version
	// check below passes.
	if(serviceHolder.isConnected()) {
		// The version comes from the package utilities of the holder's owner, which is checked for
		// presence first.
		PackageUtils packageUtils = ((ChunkErrorHandler) serviceHolder.owner).packageUtils;
		ChunkErrorHandler.verifyPresent(packageUtils);
		// older connected services are left alone
		if(packageUtils.getServiceVersion() >= 242600) {
			// The holder is fetched again rather than reused, and it is checked for the worker
			// thread and initialization before use.
			MeasurementServiceHolder freshHolder = holderOwner.getServiceHolder();
			freshHolder.checkOnWorkerThread();
			freshHolder.checkInitialized();
			TaskFuture request = freshHolder.createRequest(true);
			ServiceCallTask callTask = new ServiceCallTask(freshHolder, request, 2);
			freshHolder.execute(callTask);
		}
	} else {
		// This builds the same request as the connected branch: a freshly fetched holder,
		// createRequest(true) and a ServiceCallTask with 2, run through execute.
		MeasurementServiceHolder freshHolder = holderOwner.getServiceHolder();
		freshHolder.checkOnWorkerThread();
		freshHolder.checkInitialized();
		TaskFuture request = freshHolder.createRequest(true);
		ServiceCallTask callTask = new ServiceCallTask(freshHolder, request, 2);
		freshHolder.execute(callTask);
	}

	// The batch-upload flag is read with a null package argument. The latency read below passes
	// the package name instead.
	if(config.getBoolean((String)null, ConfigFlags.sgtmBatchUpload)) {
		PackageUtils packageUtils = owner.packageUtils;
		ChunkErrorHandler.verifyPresent(packageUtils);
		// Allowed packages get a fixed 1000 ms minimum latency, and the return skips the
		// per-package configured latency.
		if(packageUtils.isPackageAllowed(context.getPackageName(), config.origin)) {
			long latency = 1000L;
			ChunkErrorHandler.verifyActive(logger);
			logger.verbose.logValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
			ChunkErrorHandler.verifyCreated(owner.uploadScheduler);
			// schedule receives the latency in milliseconds, as the log text before it says.
			owner.uploadScheduler.schedule(latency);
			return;
		}

		// Every other package uses its own configured latency.
		long latency = config.getLong(context.getPackageName(), ConfigFlags.sgtmUploadLatency);
		ChunkErrorHandler.verifyActive(logger);
		logger.verbose.logValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
		ChunkErrorHandler.verifyCreated(owner.uploadScheduler);
		owner.uploadScheduler.schedule(latency);
	}
}

@Override
public final void run() {
    // The streams are declared outside the switch so case 14's finally blocks can close whichever
    // one was opened.
    OutputStream outputStream = null;
    InputStream inputStream = null;

    // Every case ends in a return or a throw, so no case falls through into the next one.
    switch(action) {
        case 0: ((StaggeredGridLayoutManager)this.target).R0();
                return;

        case 1: ((Toolbar)this.target).showOverflowMenu();
                return;

        // Rebuilds the toolbar menu with item-change dispatch paused. If creation or preparation
        // returns false, the menu is left empty.
        case 2: ToolbarMenuHost host = (ToolbarMenuHost)this.target;
                // The wrapped callback creates the panel menu and the wrapper itself prepares it,
                // so both take part in the rebuild.
                WindowCallbackWrapper hostCallbacks = host.callback;

                PanelMenu panelMenu;
                // getMenu can return any Menu. Only a PanelMenu supports pausing item-change
                // dispatch, so other menus are rebuilt without a pause.
                Menu menu = host.getMenu();
                if(menu instanceof PanelMenu) {
                    panelMenu = (PanelMenu)menu;
                } else {
                    panelMenu = null;
                }

                if(panelMenu != null) {
                    panelMenu.stopDispatchingItemsChanged();
                }

                try {
                    int featureId = 0;
                    // The menu is cleared first so the creation callback starts from an empty menu
                    // instead of adding to old items.
                    menu.clear();

                    // Short-circuit evaluation means onPreparePanel runs only after
                    // onCreatePanelMenu returned true.
                    if (!hostCallbacks.wrapped.onCreatePanelMenu(featureId, menu) || !hostCallbacks.onPreparePanel(featureId, (View)null, menu)) {
                        menu.clear();
                    }
                } finally {
                    // Dispatch resumes in finally so an exception never leaves the menu muted.
                    // Menus that are not a PanelMenu are never paused.
                    if(panelMenu != null) {
                        panelMenu.startDispatchingItemsChanged();
                    }
                }
                return;

        // The pending flag is cleared before binding, so a rebind requested meanwhile schedules a
        // new run.
        case 3: ((ViewDataBinding)this.target).executePendingBindings();
                return;

        case 4: ((StateController)this.target).setState(0);
                return;

        case 5: Request2 recycler = (Request2)this.target;
                recycler.setScrollState(0);
                recycler.resetScroll();
                return;

        // A null path or group is printed as the text null, because string concatenation converts
        // it.
        case 8: Postcard postcard = (Postcard)this.target;

                // The toast uses the application context, so it does not depend on any activity.
                Toast.makeText(
                        GlobalContext.getAppContext(),
                        "There's no route matched!" + "\n Path = [" + postcard.getPath() + "]"
                        + "\n Group = [" + postcard.getGroup() + "]",
                        Toast.LENGTH_LONG
                    ).show();
                return;

        // Fetches a URL with GET when there is no post data and with POST otherwise. It calls
        // onResponse exactly once on every path.
        case 14: FontRequest fontTask = (FontRequest)this.target;

                // body stays empty unless a read completes. str is never reassigned, so the
                // empty-message path passes an empty string.
                String body = "";
                String str = "";
                System.currentTimeMillis();
                // Cookies, callback, URL and post data all come from the FontRequest target. Null
                // or empty cookies mean no Cookie header is set.
                HashMap cookieMap = (HashMap)fontTask.cookies;
                AppCore appCore = (AppCore)fontTask.callback;
                String url = (String)fontTask.url;

                // This stays null if connection setup throws. The code then reports code -1 with
                // an empty string.
                HttpsURLConnection httpURLConnection = null;
                try {
                    SSLContext instance = SSLContext.getInstance("TLS");
                    // Null key and trust managers make the TLS context use the platform defaults.
                    instance.init(null, null, null);
                    URL server = new URL(url);
                    // An http URL gives a connection that is not an HttpsURLConnection, so this
                    // cast throws, the generic catch takes it, and the connection stays null.
                    httpURLConnection = (HttpsURLConnection) server.openConnection();
                    // This sets the process-wide default socket factory for HttpsURLConnection
                    // instances, not only for this request.
                    HttpsURLConnection.setDefaultSSLSocketFactory(instance.getSocketFactory());
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(httpURLConnection != null) {
                    // The timeouts are 5 s to connect and 10 s to read. A timeout throws inside
                    // the request blocks below and leaves body empty.
                    httpURLConnection.setConnectTimeout(5000);
                    httpURLConnection.setReadTimeout(10000);
                    httpURLConnection.setUseCaches(false);
                    httpURLConnection.setRequestProperty("Accept-Charset", "UTF-8");
                    httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                    // Cookie entries with an empty key or value are skipped. The rest are appended
                    // as key=value after any existing Cookie header.
                    if(cookieMap != null && cookieMap.size() > 0) {
                        String cookies = httpURLConnection.getRequestProperty("Cookie");
                        String formatCookies = "";
                        if (!TextUtils.isEmpty(cookies))
                            formatCookies = cookies + ";";

                        // With cookies a=1 and b empty and no earlier header, the header becomes
                        // a=1; and b is dropped.
                        for (Map.Entry entry : (Set<Map.Entry>) cookieMap.entrySet())
                            if (!TextUtils.isEmpty((CharSequence) entry.getKey()) && !TextUtils.isEmpty((CharSequence) entry.getValue()))
                                formatCookies = new StringBuilder(formatCookies).append((String) entry.getKey()).append("=").append((String) entry.getValue()).append(";").toString();

                        httpURLConnection.setRequestProperty("Cookie", formatCookies);
                    }

                    byte[] postData = (byte[])fontTask.postData;
                    if(postData == null) {
                        try {
                            httpURLConnection.setRequestMethod("GET");

                            // getInputStream throws for error statuses, so a failed GET leaves
                            // body empty and goes on to the status check below.
                            inputStream = httpURLConnection.getInputStream();
                            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                            byte[] bytes = new byte[8192];
                            // Bytes are collected in 8 KB chunks and decoded as UTF-8 only once at
                            // the end, so multi-byte characters split across reads stay intact.
                            for(int len = 0; (len = inputStream.read(bytes)) != -1;) {
                                buffer.write(bytes, 0, len);
                            }
                            inputStream.close();
                            body = buffer.toString("UTF-8");
                        } catch (SSLHandshakeException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } catch (Throwable e) {
                            // other failures also leave the body empty
                        } finally {
                            if(inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    } else {
                        try {
                            httpURLConnection.setRequestMethod("POST");
                            // Content-Length is the byte count of postData, for example 12 for a
                            // 12-byte form body.
                            httpURLConnection.setRequestProperty("Content-Length", String.valueOf(postData.length));

                            // The whole array is written in one call before the status is read,
                            // and that read sends the request.
                            outputStream = httpURLConnection.getOutputStream();
                            outputStream.write(postData);
                            // A POST reads the body only on HTTP 200. Any other status leaves the
                            // body empty.
                            if(httpURLConnection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                                inputStream = httpURLConnection.getInputStream();
                                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                                byte[] bytes = new byte[8192];
                                for(int len = 0; (len = inputStream.read(bytes)) != -1; ) {
                                    buffer.write(bytes, 0, len);
                                }
                                inputStream.close();
                                body = buffer.toString("UTF-8");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if(outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if(inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }

                // The status is read again after the streams are closed. If the connection is null
                // or the read throws, -1 remains.
                int responseCode = -1;
                try {
                    if(httpURLConnection != null) {
                        responseCode = httpURLConnection.getResponseCode();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // A 200 status or any non-empty body counts as success and passes the body.
                // Otherwise the status message is passed, or an empty string when there is none.
                if(responseCode == HttpsURLConnection.HTTP_OK || !TextUtils.isEmpty(body)) {
                    int responseCode1 = -1;
                    try {
                        if(httpURLConnection != null) {
                            // The status is fetched again for the callback instead of reusing
                            // responseCode, so the code reported comes from a new call.
                            responseCode1 = httpURLConnection.getResponseCode();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // A GET answered with 200 and body ok calls onResponse(200, ok). A 404 with
                    // any non-empty body also lands here with that body.
                    appCore.onResponse(responseCode1, body);
                } else {
                    String responseMessage = "";
                    try {
                        if(httpURLConnection != null) {
                            responseMessage = httpURLConnection.getResponseMessage();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // An empty or null status message falls back to str, which is still empty.
                    if(TextUtils.isEmpty(responseMessage)) {
                        int responseCode1 = -1;
                        try {
                            if(httpURLConnection != null) {
                                responseCode1 = httpURLConnection.getResponseCode();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        appCore.onResponse(responseCode1, str);
                    } else {
                        int responseCode1 = -1;
                        try {
                            if(httpURLConnection != null) {
                                responseCode1 = httpURLConnection.getResponseCode();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        String responseMessage1 = "";
                        try {
                            if(httpURLConnection != null) {
                                responseMessage1 = httpURLConnection.getResponseMessage();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // A 404 with an empty body and the message Not Found calls onResponse(404,
                        // Not Found).
                        appCore.onResponse(responseCode1, responseMessage1);
                    }
                }

                return;

        case 15: ClientConnection opt = (ClientConnection)this.target;
                opt.handleResult();
                return;

        case 16: ApiClient client = ((ClientConnection)((MultiRoleHolder)this.target).state).client;
                // The reason names the client's runtime class followed by fixed text, for example
                // Foo disconnecting because it was signed out.
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;

        // A new ConnectionOutcome with code 4 and both other arguments null goes straight to the
        // manager's callbacks.
        case 17: ((ConnectionManager)this.target).callbacks.onConnectionResult(new ConnectionOutcome(4, null, null));
                return;

        case 18: throw null;

        case 19:
            // The target's owner must be a ChunkErrorHandler, because its logger is used on
            // failure.
            EventDatabase rawEventsDb = (EventDatabase) this.target;
            try {
                // Opening the database is inside the try, so a SQLiteException while opening is
                // logged the same way as one during the update.
                SQLiteDatabase writableDb = rawEventsDb.openDatabase();

                ContentValues contentValues = new ContentValues();
                contentValues.put("elapsed_time", 0L);
                // A null where clause zeroes elapsed_time on every row. A SQLite failure is
                // logged, not rethrown.
                writableDb.update("raw_events", contentValues, (String) null, (String[]) null);
            } catch (SQLiteException e) {
                ErrorLogger2 cm = ((ChunkErrorHandler) rawEventsDb.owner).logger;
                ChunkErrorHandler.verifyActive(cm);
                cm.error.logValue(e, "Failed to remove elapsed times from raw events table");
            }
            return;

        case 20: ((PendingAction)this.target).perform();
                 return;

        // Double-checked: the unlocked test skips the lock once the result is known, and the
        // locked recheck makes the load run at most once.
        case 21: if(((ModuleLoader)this.target).available == null) {
                     // The shared ConditionVariable is both the monitor for the recheck and the
                     // signal that releases waiters.
                     ConditionVariable conditionVariable = ModuleLoader.lock;
                     synchronized (conditionVariable) {
                         if(((ModuleLoader)this.target).available == null) {
                             boolean enabled = false;
                             try {
                                 // A flag read that throws IllegalStateException counts as
                                 // disabled.
                                 enabled = (Boolean) FlagStore.moduleFlag.read();
                             } catch (IllegalStateException e) {
                             }

                             // loaded starts as the flag value and can only fall to false. A
                             // disabled flag therefore skips loading completely.
                             boolean loaded = enabled;
                             if(loaded) {
                                 try {
                                     // The module is kept in a static field shared by all loaders,
                                     // while available is stored on this loader instance.
                                     ModuleLoader.module = TrackSelectorHolder.load(((ModuleLoader)this.target).host.context);
                                 } catch (Throwable th) {
                                     // a module that fails to load counts as unavailable
                                     loaded = false;
                                 }
                             }

                             ((ModuleLoader)this.target).available = loaded;
                             // Waiters are released only after available has been assigned, so
                             // they never observe null.
                             ModuleLoader.lock.open();
                         }
                     }
                 }
                 return;

        case 22: ((QueuedAction)this.target).execute();
                 return;

        // The class and method names are stored encoded. Each is decoded with the host's key and
        // read as UTF-8 before it is looked up.
        case 23: DelayedMethodLookup delayedMethodLookup = (DelayedMethodLookup)this.target;
                 try {
                     ClassLoaderHost classHost = delayedMethodLookup.host;
                     // A null decoder throws NullPointerException here. The catch below swallows
                     // it and leaves method unassigned.
                     Objects.requireNonNull(classHost.decoder);
                     Class<?> loadClass = classHost.classLoader.loadClass(new String(SizeSpec.decode(classHost.key, delayedMethodLookup.className), "UTF-8"));
                     if (loadClass != null) {
                         ClassLoaderHost methodHost = delayedMethodLookup.host;
                         Objects.requireNonNull(methodHost.decoder);
                         // getMethod finds only public methods, inherited ones included, whose
                         // parameters match parameterTypes exactly.
                         delayedMethodLookup.method = loadClass.getMethod(new String(SizeSpec.decode(methodHost.key, delayedMethodLookup.methodName), "UTF-8"), delayedMethodLookup.parameterTypes);
                         Method method = delayedMethodLookup.method;
                     }
                 } catch (zzda | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException e) {
                 } catch (NullPointerException e) {
                 } finally {
                     // countDown runs in finally so waiters are released even when lookup fails.
                     // In that case method is left unassigned.
                     delayedMethodLookup.ready.countDown();
                 }

                 return;

        // Each helper below casts target itself, and the helper's own comment names the type it
        // needs.
        case 24: this.processControllerQueue();
                 return;

        case 25: this.locale();
                 return;

        case 26: this.readAdId();
                 return;

        case 27: this.resetAdId();
                 return;

        case 28: this.resetAnalyticsData();
                 return;

        // Initializes the upload service on the worker thread. Components are created,
        // initialized, then published in order, and initialized is set only after all are
        // assigned.
        default: ServiceContext svcCtx;
        ((ServiceContext)this.target).getScheduler().checkOnWorkerThread();
        // The scheduler's thread check comes first, before any component is built or stored.
        svcCtx = (ServiceContext)this.target;
        // AppCore is created with no initialize call, unlike every component built after it.
        svcCtx.appCore = new AppCore(svcCtx);
        EventDatabase eventDatabase = new EventDatabase(svcCtx);
        eventDatabase.initialize();
        svcCtx.database = eventDatabase;
        AppDataProvider appData = svcCtx.appData;
        MeasurementConfig config = svcCtx.getConfig();
        Checks.checkNotNull(appData);
        // checkNotNull guards appData before it is handed to the config as its data provider.
        config.dataProvider = appData;
        StateStore stateStore = new StateStore(svcCtx);
        stateStore.initialize();
        svcCtx.stateStore = stateStore;
        NetworkMonitor networkMonitor = new NetworkMonitor(svcCtx);
        networkMonitor.initialize();
        svcCtx.networkMonitor = networkMonitor;
        BatchUploader uploadBatch = new BatchUploader(svcCtx, 1);
        uploadBatch.initialize();
        svcCtx.batchUploader = uploadBatch;
        UploadAlarm uploadAlarm = new UploadAlarm(svcCtx);
        uploadAlarm.initialize();
        svcCtx.uploadAlarm = uploadAlarm;
        // The controller handle is built last with no initialize step. It is the same type that
        // action 24 drives.
        svcCtx.controllerHandle = new UploadControllerHandle(svcCtx);
        // A count mismatch is only logged. Initialization still completes.
        if (svcCtx.initializedCount != svcCtx.registeredCount) {
            svcCtx.getLogger().error.logValues(svcCtx.initializedCount, "Not all upload components initialized", svcCtx.registeredCount);
        }
        svcCtx.initialized.set(true);
        svcCtx.getLogger().verbose.log("UploadController is now fully initialized");
        // The thread is checked again before the database work, which reads the component fields
        // published above.
        svcCtx.getScheduler().checkOnWorkerThread();
        EventDatabase database = svcCtx.database;
        ServiceContext.checkComponent(database);
        database.prune();
        // The database is read again from the field and rechecked for thread and initialization,
        // rather than reusing the local.
        EventDatabase checkedDatabase = svcCtx.database;
        ServiceContext.checkComponent(checkedDatabase);
        checkedDatabase.checkOnWorkerThread();
        checkedDatabase.checkInitialized();
        if (checkedDatabase.isAvailable()) {
            ConfigFlag maxAgeFlag = ConfigFlags.triggerUriMaxAge;
            // The flag value is cast to Long and unboxed, so a null value would throw
            // NullPointerException here.
            long longValue = ((Long) maxAgeFlag.get(null)).longValue();
            // A max age of 0 turns the pruning off.
            if (longValue != 0) {
                SQLiteDatabase sqLiteDatabase = checkedDatabase.openDatabase();
                ChunkErrorHandler appMeasurement = (ChunkErrorHandler) checkedDatabase.owner;
                // The clock is only null-checked. The cutoff uses System.currentTimeMillis
                // directly, and the max age is read from the flag again.
                Objects.requireNonNull(appMeasurement.clock);
                // Deletes trigger URIs whose timestamp lies more than the max age away from now in
                // either direction, so future-dated rows go too. With a max age of 1000 and now at
                // 10000, rows below 9000 or above 11000 are removed.
                int delete = sqLiteDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAgeFlag.get(null))});
                // The delete count is logged at verbose level only when at least one row was
                // removed.
                if (delete > 0) {
                    ErrorLogger2 cm = appMeasurement.logger;
                    ChunkErrorHandler.verifyActive(cm);
                    cm.verbose.logValue(delete, "Deleted stale trigger uris. rowsDeleted");
                }
            }
        }
        // 0 means the check time was never stored, so it is set only once.
        if (svcCtx.stateStore.lastCheckTime.get() == 0) {
            LongPreference lastCheckTime = svcCtx.stateStore.lastCheckTime;
            svcCtx.getClock().getClass();
            // getClass throws if the clock is null. The stored time itself comes from the system
            // clock.
            lastCheckTime.set(System.currentTimeMillis());
        }
        // The queue is processed last, after initialization, pruning and the first-check timestamp
        // are done.
        svcCtx.processQueue();
    }
}

	/**
	 * Nothing ties action to target here. The pairing is only tested by the casts inside run.
	 */
	public SwitchRunnableLibraryCases(Object target, int action) {
		this.action = action;
		this.target = target;
	}

	/**
	 * Always action 29, which takes the default branch. appCore is not stored.
	 */
	public SwitchRunnableLibraryCases(ServiceContext serviceContext, AppCore appCore) {
		this.action = 29;
		this.target = serviceContext;
	}
}
