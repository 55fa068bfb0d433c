// Library-internal cases split off from ProxyDispatcher (copies of ExoPlayer's DASH time-sync loader and
// track-name provider, Play services, appcompat's toolbar menu, ViewPager2 accessibility, datatransport,
// Firebase sessions and Crashlytics, the ads SDK's flag store, Glide's URL loader, fragment and PAL
// internals); the app builds against the real library, so this copy stays out.
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ralsadex.browser.R;
import com.ralsadex.browser.download.aidl.DownloadItem;
import com.ralsadex.browser.download.fragment.DownloadContentFragment;
import com.ralsadex.browser.download.viewmodel.DownloadManagerViewModel;
import com.ralsadex.browser.iptv.activity.viewmodel.IptvContentViewModel;
import com.ralsadex.ff.component.bannerad.BannerAd;
import com.ralsadex.ff.component.bannerad.data.listener.OnAttachStatusListener;
import com.ralsadex.ff.component.bannerad.data.listener.OnImageExposureListener;
import com.ralsadex.ff.component.bannerad.data.listener.OnImageLoadListener;
import com.ralsadex.ff.component.bannerad.data.listener.OnSomeImageAdPickListener;
import com.ralsadex.ff.component.carousel.CarouselAd;
import com.ralsadex.ff.component.carousel.listener.CarouselAdListener;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.overseabase.base.util.Logger;
import com.bumptech.glide.load.model.ModelCache;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamCallback;

import io.reactivex.ObservableEmitter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class stands in for ten interfaces. The kind is fixed per instance, and target holds the one
 * object that kind works on. Each method casts target to the type it needs, so a method called on
 * an instance built for another kind fails with ClassCastException, or with NullPointerException
 * when target is null, rather than doing the wrong work.
 */
public final class ProxyDispatcherLibraryCases implements ServiceCallback, SourceInterface, Converter,
        ValueSupplier, ObjectProvider, Loader.Callback<Loader.Loadable>, MenuCallback, ViewCommand,
        ByteArrayCallback, PairConsumer {
    /**
     * This is read only by toString, get and the int constructor; the other methods rely on
     * target's type instead.
     */
    public final int kind;
    /**
     * Every constructor sets this, and no method here reassigns it. Its type depends on the kind:
     * a Resources for the label builders, an AppExecutors for the load callbacks, an
     * AtomicStateRef for the state methods, and so on.
     */
    public Object target;

    /**
     * This is for kinds whose target the caller builds. Nothing checks that the object suits the
     * kind, so a mismatch shows only when a method casts it.
     */
    public ProxyDispatcherLibraryCases(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 16:
                // Only kind 16 appends the fragment.
                return super.toString() + "{fragment=" + ((FragmentRecord) target) + "}";
            default:
                return super.toString();
        }
    }


    /**
     * Kinds 6, 10, 14, 15 and 26 create their own target. Every other kind leaves target null
     * here.
     */
    public ProxyDispatcherLibraryCases(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                // ABSENT as the first value makes the first updateState always take the new state,
                // since that branch replaces ABSENT unconditionally.
                this.target = new AtomicStateRef(AbsentIndex.ABSENT);
                break;
            case 10:
                // The GlideUrl model cache HttpGlideUrlLoader shares (Glide's own factory keeps 500).
                this.target = new ModelCache(500);
                break;
            case 14:
                this.target = new HashMap();
                break;
            case 15:
                this.target = new TrackSelectorHolder(3);
                break;
            case 26:
                this.target = new ConcurrentHashMap();
                break;
        }
    }

    /**
     * Never retries. The manifest is still processed after the failure is logged.
     */
    @Override
    public Loader.LoadErrorAction onLoadError(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        // The target must be an AppExecutors whose mediaSource is a DashMediaSourceHolder. Of the
        // parameters, only error is used, and only in the log line below.
        DashMediaSourceHolder dashMediaSourceHolder = (DashMediaSourceHolder) ((AppExecutors) target).mediaSource;
        FontXmlParser.logErrorWithThrowable("DashMediaSource", "Failed to resolve time offset.", error);
        // onLoadCompleted runs this same log-and-process pair when the sync state is not
        // initialized, so both failures end in processManifest(true).
        dashMediaSourceHolder.processManifest(true);
        // DONT_RETRY tells the Loader to stop this load here rather than schedule another attempt.
        return Loader.DONT_RETRY;
    }

    /**
     * At the first page the previous index is -1. The pager moves only while H is true. True is
     * returned in every case, so the event counts as handled.
     */
    @Override
    public boolean goToPreviousPage(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        PagerHolder pagerHolder = (PagerHolder) target;
        // The index is taken from the view passed in, but the move is made on the holder's pager.
        // For the same pager on item 3, this asks for item 2.
        int previousItem = viewPager2.getCurrentItem() - 1;
        ViewPager2 pager = (ViewPager2) pagerHolder.pager;
        if (pager.isUserInputEnabled()) {
            // The second argument, true, requests a smooth scroll.
            pager.setCurrentItem(previousItem, true);
        }
        return true;
    }

    /**
     * The binder callback is written before the string, with transaction code 5. The receiving
     * side reads in that order, so both must stay as they are.
     */
    @Override
    public void accept(Object obj, Object task) {
        // Checked exceptions from the remote call are rethrown unchanged.
        try {
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) task;
            RemoteServiceClient client = (RemoteServiceClient) obj;
            // target holds the string that is sent with the call.
            String str = (String) target;
            int versionCode = ServiceVersion.CODE;
            // accept never completes the source itself; the source is only wrapped in the callback
            // that is written into the parcel.
            TaskResultCallback callback = new TaskResultCallback(taskCompletionSource);
            RemoteServiceProxy service = (RemoteServiceProxy) client.getService();
            Parcel parcel = service.obtainParcel();
            ParcelUtil.writeBinder(parcel, callback);
            parcel.writeString(str);
            service.transactVoid(5, parcel);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every item click is reported as not consumed.
     */
    @Override
    public boolean onMenuItemClicked(MenuModel menu, MenuItem menuItem) {
        return false;
    }

    /**
     * With selected true, the index goes to the holder's select. With false, the only effect is a
     * NullPointerException if target is null.
     */
    public void applySelection(int index, boolean selected) {
        TrackSelectorHolder trackSelectorHolder = (TrackSelectorHolder) target;
        if (selected) {
            trackSelectorHolder.select(index);
        } else {
            trackSelectorHolder.getClass();
        }
    }

    /**
     * Returns the language name plus role labels. If that is empty, it returns format.label, and
     * if that is empty too, an empty string.
     */
    public String buildTrackLabel(Format format) {
        Locale locale;
        String languageString = format.language;
        String courseName = format.label;
        // This stays empty; it is the last fallback when neither a language nor format.label gives
        // text.
        String languageLabel = "";
        String string = "";
        // An empty language or "und" adds no language name.
        if (!TextUtils.isEmpty(languageString) && !"und".equals(languageString)) {
            int sdkInt = Util.SDK_INT;
            // forLanguageTag parses full tags such as "pt-BR". Before SDK 21, the whole string is
            // used as the language.
            if (sdkInt >= 21) {
                locale = Locale.forLanguageTag(languageString);
            } else {
                locale = new Locale(languageString);
            }
            Locale displayLocale;
            // Locale.Category exists from API 24; before that, the single default locale is used
            // for display.
            if (sdkInt >= 24) {
                displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                displayLocale = Locale.getDefault();
            }
            // The name is given in the display locale: tag "fr" becomes "français" on a French
            // device and "French" on an English one.
            string = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(string)) {
                // An IndexOutOfBoundsException from this step is swallowed, which leaves the name
                // as getDisplayName returned it.
                try {
                    // Only the first code point is uppercased, in the display locale, so a
                    // surrogate pair is never split: "english" becomes "English".
                    string = string.substring(0, string.offsetByCodePoints(0, 1)).toUpperCase(displayLocale) + string.substring(string.offsetByCodePoints(0, 1));
                } catch (IndexOutOfBoundsException unused) {
                }
            }
        }
        // Role labels follow the language, so "en" with roleFlags 8 gives English and the
        // commentary label joined through exo_item_list. buildRoleLabel and joinNonEmpty cast
        // target to Resources, so this method needs a Resources target.
        String languageLabel2 = joinNonEmpty(string, buildRoleLabel(format));
        if (!TextUtils.isEmpty(languageLabel2)) {
            return languageLabel2;
        }
        if (!TextUtils.isEmpty(courseName)) {
            return courseName;
        }
        return languageLabel;
    }

    /**
     * A cancelled time-sync load is dropped without a trace. Unlike the error and completion
     * paths, the manifest is not processed here.
     */
    @Override
    public void onLoadCanceled(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    }

    /**
     * Nothing happens without a window callback. If the overflow menu is showing, the panel is
     * reported closed. Otherwise it is reported open only when onPreparePanel agrees.
     */
    @Override
    public void onMenuStateChanged(MenuModel menu) {
        ToolbarMenuHost menuHost = (ToolbarMenuHost) target;
        MenuWindowCallback windowCallback = menuHost.windowCallback;
        if (windowCallback != null) {
            if (menuHost.toolbarWrapper.toolbar.isOverflowMenuShowing()) {
                // Close and open report feature id 108, while onPreparePanel is asked with id 0
                // and a null view.
                windowCallback.onPanelClosed(108, menu);
            } else if (windowCallback.onPreparePanel(0, null, menu)) {
                windowCallback.onMenuOpened(108, menu);
            }
        }
    }

    /**
     * Kind 9 wraps the store. Every other kind builds a new EventSchemaManager on each call,
     * always with the same database name.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 9:
                // Kind 9's target is a SpringDebugger. Its store is cast to BackingStore and
                // wrapped anew on each call, so callers get distinct wrappers over one store.
                BackingStore store = (BackingStore) ((SpringDebugger) target).store;
                return new StoreWrapper(store);
            default:
                ContextSource contextSource = (ContextSource) target;
                // The Context is fetched from the source on every call rather than held here.
                Context context = (Context) contextSource.get();
                // The boxed value is unboxed when the manager is built, so a null SCHEMA_VERSION
                // would throw NullPointerException.
                Integer schemaVersion = EventSchemaManager.SCHEMA_VERSION;
                return new EventSchemaManager(context, "com.google.android.datatransport.events", schemaVersion.intValue());
        }
    }

    /**
     * Each set role bit adds a label in a fixed order, and bit 64 or bit 1024 adds the captions
     * label. For example, roleFlags 6 gives alternate joined with supplementary.
     */
    public String buildRoleLabel(Format format) {
        Resources resources = (Resources) target;
        int roleFlags = format.roleFlags;
        String languageLabel = "";
        // Bits are tested in a fixed order (alternate, supplementary, commentary, then captions),
        // so the label order does not depend on which bits are set. For example, roleFlags 72,
        // that is 8 plus 64, gives commentary then closed captions.
        if ((roleFlags & 2) != 0) {
            languageLabel = resources.getString(R.string.exo_track_role_alternate);
        }
        if ((roleFlags & 4) != 0) {
            languageLabel = joinNonEmpty(languageLabel, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((roleFlags & 8) != 0) {
            languageLabel = joinNonEmpty(languageLabel, resources.getString(R.string.exo_track_role_commentary));
        }
        return (roleFlags & 1088) != 0 ? joinNonEmpty(languageLabel, resources.getString(R.string.exo_track_role_closed_captions)) : languageLabel;
    }

    /**
     * Valid only for kind 6, whose target holds the state ref.
     */
    public CodedValue getCurrentState() {
        // This is a plain read with no retry; updateState on another thread may replace the value
        // just after it is returned.
        return (CodedValue) ((AtomicStateRef) target).getValue();
    }

    /**
     * The type comes from the sample MIME type first, then the codecs string, then
     * dimensions for video or channel count and sample rate for audio. -1 means unknown
     * throughout.
     */
    public String buildTrackDescription(Format format) {
        String languageLabel;
        Resources resources = (Resources) target;
        int bitrate = format.bitrate;
        int channelCount = format.channelCount;
        int height = format.height;
        int width = format.width;
        String sampleMimeType = format.sampleMimeType;
        // getTrackType gives -1 for a null or unrecognized MIME type. Below, 2 is handled as video
        // and 1 as audio.
        int trackType = MimeTypes.getTrackType(sampleMimeType);
        if (trackType == -1) {
            // The video check runs first, so codecs naming both a video and an audio codec make
            // the track video.
            if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
                trackType = 2;
            } else if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
                trackType = 1;
            } else {
                // Only when codecs say nothing do the raw fields decide. A single known dimension,
                // such as width 1920 with height -1, already marks video.
                if (width != -1 || height != -1) {
                    trackType = 2;
                } else if (channelCount != -1 || format.sampleRate != -1) {
                    trackType = 1;
                } else {
                    trackType = -1;
                }
            }
        }
        if (trackType == 2) {
            // Video text is role, then resolution, then bitrate, joined in that order.
            String roleLabel = buildRoleLabel(format);
            // Both dimensions must be known; one -1 drops the resolution part.
            if (width == -1 || height == -1) {
                languageLabel = "";
            } else {
                // exo_track_resolution takes width then height, for example 1280 and 720.
                languageLabel = resources.getString(R.string.exo_track_resolution, Integer.valueOf(width), Integer.valueOf(height));
            }
            String bitrateLabel = "";
            if (bitrate != -1) {
                // Bitrate is in bits per second and is shown in megabits: 2500000 becomes 2.5.
                bitrateLabel = resources.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1000000.0f));
            }
            // Empty parts are dropped, so a video with only a known bitrate shows just the
            // bitrate.
            languageLabel = joinNonEmpty(roleLabel, languageLabel, bitrateLabel);
        } else if (trackType == 1) {
            // Audio text starts with the language label, which itself may fall back to
            // format.label.
            String languageLabel2 = buildTrackLabel(format);
            String channelCountLabel = "";
            // 1 is mono, 2 stereo, 6 or 7 is 5.1, and 8 is 7.1. Any other positive count, such as
            // 3, 4 or 10, gets the generic surround label.
            if (channelCount != -1 && channelCount >= 1) {
                if (channelCount == 1) {
                    channelCountLabel = resources.getString(R.string.exo_track_mono);
                } else if (channelCount == 2) {
                    channelCountLabel = resources.getString(R.string.exo_track_stereo);
                } else if (channelCount == 6 || channelCount == 7) {
                    channelCountLabel = resources.getString(R.string.exo_track_surround_5_point_1);
                } else if (channelCount != 8) {
                    channelCountLabel = resources.getString(R.string.exo_track_surround);
                } else {
                    channelCountLabel = resources.getString(R.string.exo_track_surround_7_point_1);
                }
            }
            String bitrateLabel = "";
            if (bitrate != -1) {
                // This is the same conversion as for video: 128000 bits per second passes 0.128 to
                // the format.
                bitrateLabel = resources.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1000000.0f));
            }
            languageLabel = joinNonEmpty(languageLabel2, channelCountLabel, bitrateLabel);
        } else {
            // Any other type, including the unknown -1, shows only the language label.
            languageLabel = buildTrackLabel(format);
        }
        // If every part was empty or unknown, the unknown-track string is shown.
        if (languageLabel.length() == 0) {
            return resources.getString(R.string.exo_track_unknown);
        }
        return languageLabel;
    }

    /**
     * Empty parts are skipped. The first non-empty part is taken as is, and each later one is
     * merged with the running result through the exo_item_list format. A null part throws
     * NullPointerException.
     */
    public String joinNonEmpty(String... parts) {
        String str = "";
        for (String part : parts) {
            if (part.length() > 0) {
                if (TextUtils.isEmpty(str)) {
                    str = part;
                } else {
                    // Three parts a, b and c call the format twice: first on (a, b), then on that
                    // result with c. The nesting therefore grows to the left.
                    str = ((Resources) target).getString(R.string.exo_item_list, str, part);
                }
            }
        }
        return str;
    }

    /**
     * target is the CrashController; settingsProvider, thread and e are handed unchanged to the
     * queued task.
     */
    public void handleUncaughtException(CrashSettingsProvider settingsProvider, Thread thread, Throwable e) {
        CrashController crashController = (CrashController) target;
        // The controller monitor is held for the whole wait, so concurrent crashes are handled one
        // after another. The crashing thread blocks until the task ends or times out.
        synchronized (crashController) {
            // The message holds e.toString(), so it shows the exception class and its message,
            // plus the thread's name.
            String message = "Handling uncaught exception \"" + e + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            WorkerChecks.check();
            // The time is taken before queueing, so it reflects when the crash happened, not when
            // the task runs.
            long currentTimeMillis = System.currentTimeMillis();
            // The work itself runs on the controller's background worker queue; this thread only
            // queues it and then waits below.
            Task task = ((TaskQueue) crashController.backgroundWorker.taskQueue).submit(new UncaughtExceptionTask(crashController, currentTimeMillis, e, thread, settingsProvider));
            // A timeout and any other failure are both only logged; nothing is rethrown from the
            // crash handler.
            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException timeout) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception ex) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", ex);
            }
        }
    }

    public void updateState(CodedValue state) {
        // A null state throws NullPointerException here, before the ref is read.
        state.getClass();
        AtomicStateRef atomicStateRef = (AtomicStateRef) target;
        Object current;
        Object updated;
        // This is a compare-and-set loop. The decision is recomputed from a fresh read on every
        // pass and retried until no other thread changed the value in between.
        do {
            current = atomicStateRef.getValue();
            CodedValue currentState = (CodedValue) current;
            updated = currentState;
            // If the current value is FailureResult2 or ABSENT, the new state always wins. A
            // PendingResult is replaced only by a strictly higher code: current 2 and new 3
            // replaces, but new 2 keeps 2. A FailureResult is kept. Any other type throws.
            if (currentState instanceof FailureResult2 || Intrinsics.areEqual(currentState, AbsentIndex.ABSENT)) {
                updated = state;
            } else if (currentState instanceof PendingResult) {
                if (state.code > currentState.code) {
                    updated = state;
                }
            } else if (!(currentState instanceof FailureResult)) {
                // A CodedValue of a type not listed here throws inside the loop, before any
                // compareAndSet, so the ref keeps its old value.
                throw new NoWhenBranchMatchedException();
            }
            // A null on either side is passed to compareAndSet as NULL_MARKER, never as a plain
            // null.
            HmacKdf hmacKdf = ViewModelScopes.NULL_MARKER;
            if (current == null) {
                current = hmacKdf;
            }
            if (updated == null) {
                updated = hmacKdf;
            }
        } while (!atomicStateRef.compareAndSet(current, updated));
    }

    @Override
    public void onLoadCompleted(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        boolean initialized;
        // target is the same AppExecutors that onLoadError uses.
        AppExecutors appExecutors = (AppExecutors) target;
        // The flag is read under the shared lock so a write from another thread is seen.
        synchronized (TimeSyncState.lock) {
            initialized = TimeSyncState.initialized;
        }
        // An uninitialized result is handled exactly like a load error: it is logged and the
        // manifest is processed anyway.
        if (!initialized) {
            // The wrapping exception exists only so the log line carries a throwable.
            IOException iOException = new IOException(new ConcurrentModificationException());
            DashMediaSourceHolder dashMediaSourceHolder = (DashMediaSourceHolder) appExecutors.mediaSource;
            FontXmlParser.logErrorWithThrowable("DashMediaSource", "Failed to resolve time offset.", iOException);
            dashMediaSourceHolder.processManifest(true);
            return;
        }
        // onInitialized is reached only when the flag was set; the manifest step from the other
        // branch does not run on this one.
        appExecutors.onInitialized();
    }

    public Object initializeAdsSdk() {
        // target is the Context the caller passed in. This local is reassigned further down to the
        // Play services or application context.
        Context context = (Context) target;
        AdsClientInfo clientInfo = AdsDefaults.DEFAULT;
        // The flag store is one shared object, so every instance that calls this works on the same
        // state.
        FlagConfigStore flagConfigStore = AdsRegistry.instance.flagStore;
        // This check runs once without the lock and once under it, so at most one thread loads the
        // flags. Later callers skip the lock entirely.
        if (!flagConfigStore.initialized) {
            Object obj = flagConfigStore.lock;
            synchronized (obj) {
                if (!flagConfigStore.initialized) {
                    if (!flagConfigStore.ready) {
                        // ready is raised for the length of the setup. The finally block below
                        // lowers it whether the setup ends normally or throws.
                        flagConfigStore.ready = true;
                    }
                    Context appContext;
                    // This falls back to the given context when it has no application context.
                    if (context.getApplicationContext() == null) {
                        appContext = context;
                    } else {
                        appContext = context.getApplicationContext();
                    }
                    // When an application context exists, that is stored, not the caller's
                    // context.
                    flagConfigStore.context = appContext;
                    try {
                        // 128 is PackageManager.GET_META_DATA; without it, metaData would be null.
                        // A missing package or a null is ignored, and flagBundle keeps what it
                        // had.
                        flagConfigStore.flagBundle = Wrappers.packageManager(appContext).getApplicationInfo(flagConfigStore.context.getPackageName(), 128).metaData;
                    } catch (PackageManager.NameNotFoundException | NullPointerException e2) {
                    }
                    try {
                        int versionCode = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
                        try {
                            // Flags 3 are CONTEXT_INCLUDE_CODE with CONTEXT_IGNORE_SECURITY.
                            // Preferences come from the Play services package context when it
                            // exists, otherwise from the application context.
                            Context contextCreatePackageContext = context.createPackageContext("com.google.android.gms", 3);
                            if (contextCreatePackageContext != null) {
                                context = contextCreatePackageContext;
                            } else {
                                Context applicationContext = context.getApplicationContext();
                                if (applicationContext != null) {
                                    context = applicationContext;
                                }
                            }
                        } catch (PackageManager.NameNotFoundException e5) {
                            // When the application context is null, the caller's own context is
                            // kept.
                            Context applicationContext2 = context.getApplicationContext();
                            if (applicationContext2 != null) {
                                context = applicationContext2;
                            }
                        }
                        FlagValidator flagsValid = AdsRegistry.instance.flagValidator;
                        // Mode 0 is Context.MODE_PRIVATE. The file is read through whichever
                        // context was chosen just above.
                        flagConfigStore.prefs = context.getSharedPreferences("google_ads_flags", 0);
                        SharedPreferences sharedPreferences = flagConfigStore.prefs;
                        if (sharedPreferences != null) {
                            // The store is registered as a listener, so later edits to these
                            // preferences reach it.
                            sharedPreferences.registerOnSharedPreferenceChangeListener(flagConfigStore);
                        }
                        // The holder is published before reloadFlagConfiguration runs, so this
                        // order decides what a reader of GlobalRefs.first finds during the load.
                        GlobalRefs.first.set(new ConfigHolder(flagConfigStore));
                        flagConfigStore.reloadFlagConfiguration();
                        // This is set only after loadFlagConfig returns. A throw leaves it false,
                        // so the next call tries again.
                        flagConfigStore.initialized = true;
                    } finally {
                        flagConfigStore.ready = false;
                        // initSignal opens even when setup throws, so a thread waiting on it is
                        // released whether or not initialized became true.
                        flagConfigStore.initSignal.open();
                    }
                }
            }
        }
        // Always returns null; the work is the side effect on the shared flag store.
        return null;
    }

    @Override
    public NodeFactory convert(ConvertInput input) {
        // A new loader is built on every call, all sharing the same target.
        return new HttpGlideUrlLoader((ModelCache) target);
    }

    // Mixes part of the state, then writes its 64 output words little-endian into output.
    @Override
    public void onResult(byte[] input, byte[] output) {
        // Fields are read and written in place, so each call starts from the state the previous
        // call left.
        ScrambleState state = (ScrambleState) target;
        int aux0 = state.aux0;
        int word45 = state.word45;
        // The locals aux0, word45, aux3, word53 and word7 keep the values read here. Later steps
        // use them even after the fields change.
        int aux1 = ~word45 & aux0;
        state.aux1 = aux1;
        int aux2 = ~aux1 & aux0;
        state.aux2 = aux2;
        int aux3 = state.aux3;
        int word53 = state.word53;
        int aux4 = state.aux4 ^ aux1;
        state.aux4 = aux4;
        // aux6 is stored first, then XORed with the old aux5 to give the new aux5.
        int aux5 = state.aux5 = (state.aux6 = (aux3 | aux2) & ~word53 ^ aux4) ^ state.aux5;
        int oldAux7 = state.aux7;
        int word7 = state.word7;
        // This reads aux8 before it is replaced just below, and oldAux7 holds aux7 from before
        // this assignment.
        int aux7 = state.aux7 = (aux4 ^ oldAux7) & word7 ^ state.aux8;
        int aux8 = state.aux9 ^ (aux1 ^ aux3) & word53;
        state.aux8 = aux8;
        int aux10 = state.aux10;
        // The new word22 goes into both the field and a local; the output below writes the local.
        int word22 = aux7 ^ (aux8 ^ word7 & aux8 | aux10) ^ state.word22;
        state.word22 = word22;
        // aux3OrAux1 uses the aux1 stored just above and the aux3 read at entry.
        int aux3OrAux1 = aux3 | aux1;
        int masked = (~(state.aux11 ^ (aux0 ^ aux3OrAux1)) & word7 ^ state.aux12) & ~aux10;
        int notAux3 = ~aux3;
        int aux13 = state.aux13;
        int oldAux14 = state.aux14;
        // This reads aux16 and aux17 before they are reassigned a few steps below. Evaluation runs
        // left to right, so nested assignments take effect mid-expression.
        int mixed = (state.aux14 = state.aux15 ^ ~aux0 & oldAux14) ^ state.aux16 ^ state.aux17;
        int aux18 = state.aux18;
        int aux19 = state.aux19;
        // word62 and word52 both come from mixed with aux18 and aux19. word52 uses the AND form
        // where aux16 used the OR form.
        int word62 = (state.aux16 = aux19 ^ (aux18 | mixed)) ^ state.word62;
        state.word62 = word62;
        int word52 = aux19 ^ mixed & aux18 ^ state.word52;
        state.word52 = word52;
        // aux0 is overwritten here, so every step above this one relies on its old value. Moving
        // them below would change the output.
        int newAux0 = word45 ^ aux0;
        state.aux0 = newAux0;
        int partial = ((state.aux17 = newAux0 ^ (aux3 | newAux0)) ^ ~(aux3OrAux1 ^ aux13) & word53) & word7;
        // aux20's new value mixes its old value with newAux0, so this step must stay after aux0 is
        // updated.
        int word4 = (state.aux20 = aux5 ^ (aux2 ^ (state.aux20 ^ newAux0) & word53 & word7 | aux10)) ^ state.word4;
        state.word4 = word4;
        int newAux3 = aux3 ^ newAux0;
        state.aux3 = newAux3;
        // aux21 is XORed in place first, then aux12 is built from it, then aux22. Reordering these
        // assignments changes every later value.
        int word2 = ~((state.aux22 = (state.aux12 = (state.aux21 ^= newAux3) ^ ~(aux1 ^ newAux0 & notAux3 ^ ~(aux1 & notAux3 ^ word45) & word53) & word7) ^ state.aux22) ^ state.word2);
        state.word2 = word2;
        // One expression sets aux23, then aux9, then aux11 and word16, each from the one before,
        // so they must stay in that order.
        int word16 = (state.aux11 = (state.aux9 = partial ^ (state.aux23 = newAux3 ^ (state.aux23 ^ newAux0) & word53)) ^ masked) ^ state.word16;
        state.word16 = word16;
        // Each word is written low byte first: 0x11223344 becomes 44 33 22 11. The final shift may
        // be signed because the byte cast drops the high bits. Output must hold at least 256 bytes
        // or an ArrayIndexOutOfBoundsException is thrown.
        output[0] = (byte) (state.word0 & 0xFF);
        output[1] = (byte) ((state.word0 >>> 8) & 0xFF);
        output[2] = (byte) ((state.word0 >>> 16) & 0xFF);
        // For word0 equal to -2, the four bytes are FE FF FF FF; the cast drops the sign bits that
        // >> 24 carries in.
        output[3] = (byte) (state.word0 >> 24);
        output[4] = (byte) (state.word1 & 0xFF);
        output[5] = (byte) ((state.word1 >>> 8) & 0xFF);
        output[6] = (byte) ((state.word1 >>> 16) & 0xFF);
        output[7] = (byte) (state.word1 >> 24);
        // Words changed in this call are written from their locals, which equal the fields just
        // stored, so the output shows the state after mixing.
        output[8] = (byte) (word2 & 0xFF);
        output[9] = (byte) ((word2 >>> 8) & 0xFF);
        output[10] = (byte) ((word2 >>> 16) & 0xFF);
        output[11] = (byte) (word2 >> 24);
        output[12] = (byte) (state.word3 & 0xFF);
        output[13] = (byte) ((state.word3 >>> 8) & 0xFF);
        output[14] = (byte) ((state.word3 >>> 16) & 0xFF);
        output[15] = (byte) (state.word3 >> 24);
        output[16] = (byte) (word4 & 0xFF);
        output[17] = (byte) ((word4 >>> 8) & 0xFF);
        output[18] = (byte) ((word4 >>> 16) & 0xFF);
        output[19] = (byte) (word4 >> 24);
        output[20] = (byte) (state.word5 & 0xFF);
        output[21] = (byte) ((state.word5 >>> 8) & 0xFF);
        output[22] = (byte) ((state.word5 >>> 16) & 0xFF);
        output[23] = (byte) (state.word5 >> 24);
        output[24] = (byte) (state.word6 & 0xFF);
        output[25] = (byte) ((state.word6 >>> 8) & 0xFF);
        output[26] = (byte) ((state.word6 >>> 16) & 0xFF);
        output[27] = (byte) (state.word6 >> 24);
        // word7 is only read in this call, so these bytes repeat its value on entry.
        output[28] = (byte) (word7 & 0xFF);
        output[29] = (byte) ((word7 >>> 8) & 0xFF);
        output[30] = (byte) ((word7 >>> 16) & 0xFF);
        output[31] = (byte) (word7 >> 24);
        output[32] = (byte) (state.word8 & 0xFF);
        output[33] = (byte) ((state.word8 >>> 8) & 0xFF);
        output[34] = (byte) ((state.word8 >>> 16) & 0xFF);
        output[35] = (byte) (state.word8 >> 24);
        output[36] = (byte) (state.word9 & 0xFF);
        output[37] = (byte) ((state.word9 >>> 8) & 0xFF);
        output[38] = (byte) ((state.word9 >>> 16) & 0xFF);
        output[39] = (byte) (state.word9 >> 24);
        output[40] = (byte) (state.word10 & 0xFF);
        output[41] = (byte) ((state.word10 >>> 8) & 0xFF);
        output[42] = (byte) ((state.word10 >>> 16) & 0xFF);
        output[43] = (byte) (state.word10 >> 24);
        output[44] = (byte) (state.word11 & 0xFF);
        output[45] = (byte) ((state.word11 >>> 8) & 0xFF);
        output[46] = (byte) ((state.word11 >>> 16) & 0xFF);
        output[47] = (byte) (state.word11 >> 24);
        output[48] = (byte) (state.word12 & 0xFF);
        output[49] = (byte) ((state.word12 >>> 8) & 0xFF);
        output[50] = (byte) ((state.word12 >>> 16) & 0xFF);
        output[51] = (byte) (state.word12 >> 24);
        output[52] = (byte) (state.word13 & 0xFF);
        output[53] = (byte) ((state.word13 >>> 8) & 0xFF);
        output[54] = (byte) ((state.word13 >>> 16) & 0xFF);
        output[55] = (byte) (state.word13 >> 24);
        output[56] = (byte) (state.word14 & 0xFF);
        output[57] = (byte) ((state.word14 >>> 8) & 0xFF);
        output[58] = (byte) ((state.word14 >>> 16) & 0xFF);
        output[59] = (byte) (state.word14 >> 24);
        output[60] = (byte) (state.word15 & 0xFF);
        output[61] = (byte) ((state.word15 >>> 8) & 0xFF);
        output[62] = (byte) ((state.word15 >>> 16) & 0xFF);
        output[63] = (byte) (state.word15 >> 24);
        // word16 carries the result of the aux23, aux9 and aux11 chain.
        output[64] = (byte) (word16 & 0xFF);
        output[65] = (byte) ((word16 >>> 8) & 0xFF);
        output[66] = (byte) ((word16 >>> 16) & 0xFF);
        output[67] = (byte) (word16 >> 24);
        output[68] = (byte) (state.word17 & 0xFF);
        output[69] = (byte) ((state.word17 >>> 8) & 0xFF);
        output[70] = (byte) ((state.word17 >>> 16) & 0xFF);
        output[71] = (byte) (state.word17 >> 24);
        output[72] = (byte) (state.word18 & 0xFF);
        output[73] = (byte) ((state.word18 >>> 8) & 0xFF);
        output[74] = (byte) ((state.word18 >>> 16) & 0xFF);
        output[75] = (byte) (state.word18 >> 24);
        output[76] = (byte) (state.word19 & 0xFF);
        output[77] = (byte) ((state.word19 >>> 8) & 0xFF);
        output[78] = (byte) ((state.word19 >>> 16) & 0xFF);
        output[79] = (byte) (state.word19 >> 24);
        output[80] = (byte) (state.word20 & 0xFF);
        output[81] = (byte) ((state.word20 >>> 8) & 0xFF);
        output[82] = (byte) ((state.word20 >>> 16) & 0xFF);
        output[83] = (byte) (state.word20 >> 24);
        output[84] = (byte) (state.word21 & 0xFF);
        output[85] = (byte) ((state.word21 >>> 8) & 0xFF);
        output[86] = (byte) ((state.word21 >>> 16) & 0xFF);
        output[87] = (byte) (state.word21 >> 24);
        // word22 here is the value stored at the mixing step above, not the one read on entry.
        output[88] = (byte) (word22 & 0xFF);
        output[89] = (byte) ((word22 >>> 8) & 0xFF);
        output[90] = (byte) ((word22 >>> 16) & 0xFF);
        output[91] = (byte) (word22 >> 24);
        output[92] = (byte) (state.word23 & 0xFF);
        output[93] = (byte) ((state.word23 >>> 8) & 0xFF);
        output[94] = (byte) ((state.word23 >>> 16) & 0xFF);
        output[95] = (byte) (state.word23 >> 24);
        output[96] = (byte) (state.word24 & 0xFF);
        output[97] = (byte) ((state.word24 >>> 8) & 0xFF);
        output[98] = (byte) ((state.word24 >>> 16) & 0xFF);
        output[99] = (byte) (state.word24 >> 24);
        output[100] = (byte) (state.word25 & 0xFF);
        output[101] = (byte) ((state.word25 >>> 8) & 0xFF);
        output[102] = (byte) ((state.word25 >>> 16) & 0xFF);
        output[103] = (byte) (state.word25 >> 24);
        output[104] = (byte) (state.word26 & 0xFF);
        output[105] = (byte) ((state.word26 >>> 8) & 0xFF);
        output[106] = (byte) ((state.word26 >>> 16) & 0xFF);
        output[107] = (byte) (state.word26 >> 24);
        output[108] = (byte) (state.word27 & 0xFF);
        output[109] = (byte) ((state.word27 >>> 8) & 0xFF);
        output[110] = (byte) ((state.word27 >>> 16) & 0xFF);
        output[111] = (byte) (state.word27 >> 24);
        output[112] = (byte) (state.word28 & 0xFF);
        output[113] = (byte) ((state.word28 >>> 8) & 0xFF);
        output[114] = (byte) ((state.word28 >>> 16) & 0xFF);
        output[115] = (byte) (state.word28 >> 24);
        output[116] = (byte) (state.word29 & 0xFF);
        output[117] = (byte) ((state.word29 >>> 8) & 0xFF);
        output[118] = (byte) ((state.word29 >>> 16) & 0xFF);
        output[119] = (byte) (state.word29 >> 24);
        output[120] = (byte) (state.word30 & 0xFF);
        output[121] = (byte) ((state.word30 >>> 8) & 0xFF);
        output[122] = (byte) ((state.word30 >>> 16) & 0xFF);
        output[123] = (byte) (state.word30 >> 24);
        output[124] = (byte) (state.word31 & 0xFF);
        output[125] = (byte) ((state.word31 >>> 8) & 0xFF);
        output[126] = (byte) ((state.word31 >>> 16) & 0xFF);
        output[127] = (byte) (state.word31 >> 24);
        output[128] = (byte) (state.word32 & 0xFF);
        output[129] = (byte) ((state.word32 >>> 8) & 0xFF);
        output[130] = (byte) ((state.word32 >>> 16) & 0xFF);
        output[131] = (byte) (state.word32 >> 24);
        output[132] = (byte) (state.word33 & 0xFF);
        output[133] = (byte) ((state.word33 >>> 8) & 0xFF);
        output[134] = (byte) ((state.word33 >>> 16) & 0xFF);
        output[135] = (byte) (state.word33 >> 24);
        output[136] = (byte) (state.word34 & 0xFF);
        output[137] = (byte) ((state.word34 >>> 8) & 0xFF);
        output[138] = (byte) ((state.word34 >>> 16) & 0xFF);
        output[139] = (byte) (state.word34 >> 24);
        output[140] = (byte) (state.word35 & 0xFF);
        output[141] = (byte) ((state.word35 >>> 8) & 0xFF);
        output[142] = (byte) ((state.word35 >>> 16) & 0xFF);
        output[143] = (byte) (state.word35 >> 24);
        output[144] = (byte) (state.word36 & 0xFF);
        output[145] = (byte) ((state.word36 >>> 8) & 0xFF);
        output[146] = (byte) ((state.word36 >>> 16) & 0xFF);
        output[147] = (byte) (state.word36 >> 24);
        output[148] = (byte) (state.word37 & 0xFF);
        output[149] = (byte) ((state.word37 >>> 8) & 0xFF);
        output[150] = (byte) ((state.word37 >>> 16) & 0xFF);
        output[151] = (byte) (state.word37 >> 24);
        output[152] = (byte) (state.word38 & 0xFF);
        output[153] = (byte) ((state.word38 >>> 8) & 0xFF);
        output[154] = (byte) ((state.word38 >>> 16) & 0xFF);
        output[155] = (byte) (state.word38 >> 24);
        output[156] = (byte) (state.word39 & 0xFF);
        output[157] = (byte) ((state.word39 >>> 8) & 0xFF);
        output[158] = (byte) ((state.word39 >>> 16) & 0xFF);
        output[159] = (byte) (state.word39 >> 24);
        output[160] = (byte) (state.word40 & 0xFF);
        output[161] = (byte) ((state.word40 >>> 8) & 0xFF);
        output[162] = (byte) ((state.word40 >>> 16) & 0xFF);
        output[163] = (byte) (state.word40 >> 24);
        output[164] = (byte) (state.word41 & 0xFF);
        output[165] = (byte) ((state.word41 >>> 8) & 0xFF);
        output[166] = (byte) ((state.word41 >>> 16) & 0xFF);
        output[167] = (byte) (state.word41 >> 24);
        output[168] = (byte) (state.word42 & 0xFF);
        output[169] = (byte) ((state.word42 >>> 8) & 0xFF);
        output[170] = (byte) ((state.word42 >>> 16) & 0xFF);
        output[171] = (byte) (state.word42 >> 24);
        output[172] = (byte) (state.word43 & 0xFF);
        output[173] = (byte) ((state.word43 >>> 8) & 0xFF);
        output[174] = (byte) ((state.word43 >>> 16) & 0xFF);
        output[175] = (byte) (state.word43 >> 24);
        output[176] = (byte) (state.word44 & 0xFF);
        output[177] = (byte) ((state.word44 >>> 8) & 0xFF);
        output[178] = (byte) ((state.word44 >>> 16) & 0xFF);
        output[179] = (byte) (state.word44 >> 24);
        // word45 is never reassigned in this method, so the local and the field agree.
        output[180] = (byte) (word45 & 0xFF);
        output[181] = (byte) ((word45 >>> 8) & 0xFF);
        output[182] = (byte) ((word45 >>> 16) & 0xFF);
        output[183] = (byte) (word45 >> 24);
        output[184] = (byte) (state.word46 & 0xFF);
        output[185] = (byte) ((state.word46 >>> 8) & 0xFF);
        output[186] = (byte) ((state.word46 >>> 16) & 0xFF);
        output[187] = (byte) (state.word46 >> 24);
        output[188] = (byte) (state.word47 & 0xFF);
        output[189] = (byte) ((state.word47 >>> 8) & 0xFF);
        output[190] = (byte) ((state.word47 >>> 16) & 0xFF);
        output[191] = (byte) (state.word47 >> 24);
        output[192] = (byte) (state.word48 & 0xFF);
        output[193] = (byte) ((state.word48 >>> 8) & 0xFF);
        output[194] = (byte) ((state.word48 >>> 16) & 0xFF);
        output[195] = (byte) (state.word48 >> 24);
        output[196] = (byte) (state.word49 & 0xFF);
        output[197] = (byte) ((state.word49 >>> 8) & 0xFF);
        output[198] = (byte) ((state.word49 >>> 16) & 0xFF);
        output[199] = (byte) (state.word49 >> 24);
        output[200] = (byte) (state.word50 & 0xFF);
        output[201] = (byte) ((state.word50 >>> 8) & 0xFF);
        output[202] = (byte) ((state.word50 >>> 16) & 0xFF);
        output[203] = (byte) (state.word50 >> 24);
        output[204] = (byte) (state.word51 & 0xFF);
        output[205] = (byte) ((state.word51 >>> 8) & 0xFF);
        output[206] = (byte) ((state.word51 >>> 16) & 0xFF);
        output[207] = (byte) (state.word51 >> 24);
        // word52 and word53 sit side by side in the output: the first changed in this call, while
        // the second was only read.
        output[208] = (byte) (word52 & 0xFF);
        output[209] = (byte) ((word52 >>> 8) & 0xFF);
        output[210] = (byte) ((word52 >>> 16) & 0xFF);
        output[211] = (byte) (word52 >> 24);
        output[212] = (byte) (word53 & 0xFF);
        output[213] = (byte) ((word53 >>> 8) & 0xFF);
        output[214] = (byte) ((word53 >>> 16) & 0xFF);
        output[215] = (byte) (word53 >> 24);
        output[216] = (byte) (state.word54 & 0xFF);
        output[217] = (byte) ((state.word54 >>> 8) & 0xFF);
        output[218] = (byte) ((state.word54 >>> 16) & 0xFF);
        output[219] = (byte) (state.word54 >> 24);
        output[220] = (byte) (state.word55 & 0xFF);
        output[221] = (byte) ((state.word55 >>> 8) & 0xFF);
        output[222] = (byte) ((state.word55 >>> 16) & 0xFF);
        output[223] = (byte) (state.word55 >> 24);
        output[224] = (byte) (state.word56 & 0xFF);
        output[225] = (byte) ((state.word56 >>> 8) & 0xFF);
        output[226] = (byte) ((state.word56 >>> 16) & 0xFF);
        output[227] = (byte) (state.word56 >> 24);
        output[228] = (byte) (state.word57 & 0xFF);
        output[229] = (byte) ((state.word57 >>> 8) & 0xFF);
        output[230] = (byte) ((state.word57 >>> 16) & 0xFF);
        output[231] = (byte) (state.word57 >> 24);
        output[232] = (byte) (state.word58 & 0xFF);
        output[233] = (byte) ((state.word58 >>> 8) & 0xFF);
        output[234] = (byte) ((state.word58 >>> 16) & 0xFF);
        output[235] = (byte) (state.word58 >> 24);
        output[236] = (byte) (state.word59 & 0xFF);
        output[237] = (byte) ((state.word59 >>> 8) & 0xFF);
        output[238] = (byte) ((state.word59 >>> 16) & 0xFF);
        output[239] = (byte) (state.word59 >> 24);
        output[240] = (byte) (state.word60 & 0xFF);
        output[241] = (byte) ((state.word60 >>> 8) & 0xFF);
        output[242] = (byte) ((state.word60 >>> 16) & 0xFF);
        output[243] = (byte) (state.word60 >> 24);
        output[244] = (byte) (state.word61 & 0xFF);
        output[245] = (byte) ((state.word61 >>> 8) & 0xFF);
        output[246] = (byte) ((state.word61 >>> 16) & 0xFF);
        output[247] = (byte) (state.word61 >> 24);
        // word62 is the last changed word; word63 after it is copied unchanged.
        output[248] = (byte) (word62 & 0xFF);
        output[249] = (byte) ((word62 >>> 8) & 0xFF);
        output[250] = (byte) ((word62 >>> 16) & 0xFF);
        output[251] = (byte) (word62 >> 24);
        output[252] = (byte) (state.word63 & 0xFF);
        output[253] = (byte) ((state.word63 >>> 8) & 0xFF);
        output[254] = (byte) ((state.word63 >>> 16) & 0xFF);
        output[255] = (byte) (state.word63 >> 24);
    }

    /**
     * Fixes kind 7 for the label builders. A null Resources throws right away instead of at first
     * use.
     */
    public ProxyDispatcherLibraryCases(Resources resources) {
        // No method here switches on 7; the label builders need only a Resources target, which
        // this constructor fixes.
        kind = 7;
        resources.getClass();
        this.target = resources;
    }


    /**
     * The cast to T is erased, so the original throwable propagates unchanged even when checked.
     * The return type only lets callers write throw; the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call in accept, T is inferred as RuntimeException, so accept needs no throws
        // clause.
        throw (T) thrown;
    }
}
