/*
 * Packs many unrelated callback bodies into one class. Each instance holds an integer kind and two
 * captured objects, first and second, and each interface method casts those objects to whatever
 * its body needs. Several methods switch on kind with one explicit case that falls out of the
 * switch to the code below it, while the default branch serves every other kind. The bodies cover
 * privacy prompts, player event reports, channel list loading, event store reads and deletes,
 * track entries, component creation and a settings checkbox. All three fields are final, so an
 * instance never changes after construction.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Trace;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;

import com.google.firebase.FirebaseCommonRegistrar;
import com.ralsadex.browser.iptv.fragment.FavoriteIptvFragment;
import com.ralsadex.browser.model.data.ChannelColumns;
import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.browser.model.data.mainpage.SubscribeChannelBean;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.common.view.OnCheckedChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DispatchCallback implements PermissionRequestListener, ComponentFactory2, FlagsListener, Action, TrackEntryFactory, ListLoader, ResultConsumer, ResultCallback2, DatabaseFunction, Action2, OnCheckedChangeListener {
    // Selects which of the callback bodies below runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchCallback(int n, Object object, Object object2) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    /**
     * Takes the string first and the target second, which is the reverse of the field order used
     * by the other constructor; the string is stored in second.
     */
    public DispatchCallback(String s, Object object, int n) {
        this.kind = n;
        this.second = s;
        this.first = object;
    }

    @Override
    public final void onPrivacyResult(PrivacyResult privacyInfo) {
        Object argument = this.second;
        Object target = this.first;
        // Kind 0 leaves the switch and runs the geolocation handler below it. Kind 1 answers a web
        // permission request. Any other kind confirms unsharing a favorite channel.
        switch (this.kind) {
            default: {
                FavoriteIptvFragment.confirmUnShare((FavoriteIptvFragment) target, (M3uBean) argument, privacyInfo);
                return;
            }
            case 1: {
                BrowsePageActivity.handlePermissionResult((PermissionRequest) target, (BrowsePageActivity) argument, privacyInfo);
                return;
            }
            case 0: 
        }
        BrowsePageActivity.handleGeolocationResult((GeolocationPermissions.Callback) target, (String) argument, privacyInfo);
    }

    @Override
    public final void onReport(Object object, EventFlags flags) {
        ListPresenterActions presenter = (ListPresenterActions) this.first;
        BaseListener baseListener = (BaseListener) this.second;
        ReportStore reportStore = (ReportStore) object;
        Object emptySink = ResultSink.EMPTY;
        SparseArray eventTimes = presenter.eventTimes;
        ResultSink resultSink = new ResultSink();
        resultSink.flags = flags;
        SparseBooleanArray sparseBooleanArray = flags.flags;
        int size = sparseBooleanArray.size();
        // For each event id set in the flags, copies the matching PlayerEvent from the presenter's
        // eventTimes into a new sparse array, so the store sees only the events this report names.
        SparseArray selected = new SparseArray(size);
        for (int i = 0; i < sparseBooleanArray.size(); ++i) {
            int eventId = flags.get(i);
            PlayerEvent playerEvent = (PlayerEvent) eventTimes.get(eventId);
            // Throws NullPointerException when eventTimes holds no event for a flagged id.
            playerEvent.getClass();
            selected.append(eventId, playerEvent);
        }
        resultSink.eventTimes = selected;
        ((BaseStore) reportStore).onEvents(baseListener, resultSink);
    }

    @Override
    public final void accept(Object object) {
        Object argument = this.second;
        Object target = this.first;
        // Kind 9 leaves the switch to turn the list into subscribe beans. Every other kind treats
        // the object as a Throwable, logs its message, and still hands the captured list to the
        // callback.
        switch (this.kind) {
            default: {
                ChannelListCallback callback = (ChannelListCallback) target;
                List list = (List) argument;
                Logger2.error("Error occurred: " + ((Throwable) object).getMessage());
                callback.onLoaded(list);
                return;
            }
            case 9: 
        }
        ChannelColumnsModel model = (ChannelColumnsModel) target;
        String columnKey = (String) argument;
        List list = (List) object;
        // A null or empty list posts nothing. The load handle below is released in either case.
        if (list != null && !list.isEmpty()) {
            ArrayList beans = new ArrayList();
            for (int i = 0; i < list.size(); i++) {
                SubscribeChannelBean bean = new SubscribeChannelBean();
                bean.setChannelColumns((ChannelColumns) list.get(i));
                bean.setSubscribed(false);
                bean.setViewType(2);
                beans.add(bean);
            }
            ChannelColumnsModel.channelColumns.postValue(beans);
            Logger2.debug("loadChannelColumns accept: ************ " + columnKey + "-- " + list.size());
        }
        LoadHandle loadHandle = model.loadHandle;
        if (loadHandle != null) {
            LoadHandles.release(loadHandle);
        }
    }

    // Loads events of every priority up to the batch size, then attaches their stored metadata.
    @Override
    public Object apply(Object object) {
        EventStoreDatabase eventStoreDatabase = (EventStoreDatabase) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        SQLiteDatabase database = (SQLiteDatabase) object;
        EventStoreConfig config = eventStoreDatabase.config;
        // Begins with the context's own priority and loads at most loadBatchSize events.
        ArrayList list = eventStoreDatabase.loadEvents(database, transportContext, config.loadBatchSize);
        // The other priorities follow in enum order, each limited to the space left. For example,
        // a batch size of 200 with 150 events already loaded lets the next priority add at most
        // 50, and a full list ends the loop.
        for (EventPriority priority : EventPriority.values()) {
            if (priority != transportContext.priority) {
                int remaining = config.loadBatchSize - list.size();
                if (remaining <= 0) {
                    break;
                }
                list.addAll(eventStoreDatabase.loadEvents(database, transportContext.withPriority(priority), remaining));
            }
        }
        HashMap map = new HashMap();
        // Builds a filter such as event_id IN (4,7,9) from the loaded ids, with commas only
        // between ids.
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            builder.append(((StoredEvent) list.get(i)).id);
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        builder.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(),
                null, null, null, null);
        try {
            // Groups the metadata rows into one set per event id. The finally block closes the
            // cursor even if a read throws.
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                Set set = (Set) map.get(eventId);
                if (set == null) {
                    set = new HashSet();
                    map.put(eventId, set);
                }
                set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        // Rebuilds each event that has metadata and puts it back at the same position through the
        // list iterator, so the order is kept. Events without metadata rows stay as they were
        // loaded.
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) iterator.next();
            long id = storedEvent.id;
            if (!map.containsKey(id)) {
                continue;
            }
            EventRecordBuilder recordBuilder = storedEvent.event.toBuilder();
            for (MetadataEntry entry : (Set<MetadataEntry>) map.get(id)) {
                recordBuilder.addMetadata(entry.key, entry.value);
            }
            TransportContext eventContext = storedEvent.transportContext;
            EventRecord record = recordBuilder.build();
            iterator.set(new StoredEvent(id, eventContext, record));
        }
        return list;
    }

    @Override
    public final ReadOnlyList createRequests(int groupIndex, TrackGroupId trackGroupId, int[] formatSupport) {
        Object argument = this.second;
        PlayerState playerState = (PlayerState) this.first;
        // Kind 5 leaves the switch for the video branch. Other kinds build one language-aware
        // entry per track in the group, each with that track's own support value.
        switch (this.kind) {
            default: {
                String language = (String) argument;
                ListBuilder builder = ImmutableList4.builder();
                for (int i = 0; i < trackGroupId.length; ++i) {
                    builder.add(new LanguageTrackEntry(groupIndex, trackGroupId, i, playerState, formatSupport[i], language));
                }
                return builder.build();
            }
            case 5: 
        }
        // The video branch reads a single support value for the whole group from the captured
        // array at groupIndex.
        int support = ((int[]) argument)[groupIndex];
        int viewportWidth = playerState.viewportWidth;
        int viewportHeight = playerState.viewportHeight;
        boolean orientationMayChange = playerState.viewportOrientationMayChange;
        // Smallest pixel count among the formats that still cover at least 98% of the viewport.
        int maxPixels;
        // A viewport dimension of Integer.MAX_VALUE means no limit. maxPixels then stays at
        // MAX_VALUE, and every track counts as within the viewport.
        if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int i = 0; i < trackGroupId.length; ++i) {
                AudioFormat format = trackGroupId.formats[i];
                int width = format.width;
                int height = format.height;
                // Formats without a positive width and height are left out of the search.
                if (width > 0 && height > 0) {
                    int boundHeight;
                    int boundWidth;
                    // When the orientation may change and the format and viewport disagree on
                    // landscape versus portrait, the bounds are swapped so that both are compared
                    // in the same orientation.
                    if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                        boundHeight = viewportWidth;
                        boundWidth = viewportHeight;
                    } else {
                        boundWidth = viewportWidth;
                        boundHeight = viewportHeight;
                    }
                    int scaledByHeight = width * boundHeight;
                    int scaledByWidth = height * boundWidth;
                    Point point;
                    // Fits the format into the bounds while keeping its aspect ratio. For example,
                    // a 1920x1080 viewport and a 1280x720 format give equal products of 1382400,
                    // so point becomes (1920, 1382400 / 1280 = 1080).
                    if (scaledByHeight >= scaledByWidth) {
                        point = new Point(boundWidth, PlatformUtils.divideRoundingUp(scaledByWidth, width));
                    } else {
                        point = new Point(PlatformUtils.divideRoundingUp(scaledByHeight, height), boundHeight);
                    }
                    int formatWidth = format.width;
                    int pixelCount = formatWidth * height;
                    // Only formats reaching 98% of the fitted size on both axes compete for the
                    // smallest pixel count. In the example, 1280 is below 1881, so 1280x720 is
                    // skipped, while 1920x1080 sets maxPixels to 2073600. If no format qualifies,
                    // maxPixels stays at MAX_VALUE.
                    if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixelCount < maxPixels) {
                        maxPixels = pixelCount;
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        ListBuilder builder = ImmutableList4.builder();
        for (int i = 0; i < trackGroupId.length; ++i) {
            AudioFormat format = trackGroupId.formats[i];
            int width = format.width;
            int height;
            int pixelCount;
            if (width != -1 && (height = format.height) != -1) {
                pixelCount = width * height;
            } else {
                pixelCount = -1;
            }
            // A track is within the viewport when no limit was found, or when its known pixel
            // count is at most maxPixels. Tracks with a width or height of -1 fail whenever a
            // limit exists.
            boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
            builder.add(new VideoTrackEntry(groupIndex, trackGroupId, i, playerState, formatSupport[i], support, withinViewport));
        }
        return builder.build();
    }

    @Override
    public final void onResult(CallbackResult result) {
        ResultCallback2 firstCallback = (ResultCallback2) this.first;
        ResultCallback2 secondCallback = (ResultCallback2) this.second;
        // Delivers the same result to the first callback and then to the second. If the first one
        // throws, the second is never called.
        firstCallback.onResult(result);
        secondCallback.onResult(result);
    }

    @Override
    public Object execute() {
        Object argument = this.second;
        EventUploader uploader = (EventUploader) this.first;
        // Kind 15 leaves the switch to delete events. Every other kind reads the argument as a map
        // from a string key to an Integer count, and records each count as dropped events with
        // reason INVALID_PAYLOD.
        switch (this.kind) {
            default: {
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) argument).entrySet()) {
                    EventStoreDatabase metricsStore = (EventStoreDatabase) uploader.metricsStore;
                    long count = ((Integer) entry.getValue()).intValue();
                    String key = (String) entry.getKey();
                    metricsStore.recordDroppedEvent(count, LogEventDropReason.INVALID_PAYLOD, key);
                }
                return null;
            }
            case 15: 
        }
        Iterable iterable = (Iterable) argument;
        EventStoreDatabase eventStore = (EventStoreDatabase) uploader.eventStore;
        eventStore.getClass();
        // An empty iterable skips the statement, so nothing is compiled or executed.
        if (iterable.iterator().hasNext()) {
            // All the ids go into one DELETE, using the IN clause built by toInClause.
            String sql = "DELETE FROM events WHERE _id in ".concat(EventStoreDatabase.toInClause(iterable));
            eventStore.getDatabase().compileStatement(sql).execute();
        }
        return null;
    }

    @Override
    public final void onResult(ResultEmitter emitter) {
        // Kind 7 runs a ConsumeTask on the executor from ExecutorConfig. Any other kind hands the
        // captured list to the shared AppExecutors service through a DispatchRunnable that reports
        // to the emitter.
        switch (this.kind) {
            case 7: {
                TaskHandler handler = (TaskHandler) this.first;
                Object argument = this.second;
                ConsumeTask task = new ConsumeTask(handler, argument, emitter);
                Executor executor = ExecutorConfig.getExecutor(-1);
                ConcurrentHashMap runningTasks = ExecutorConfig.runningTasks;
                // The lookup and the put happen under one lock on runningTasks, so two threads
                // cannot both pass the check for the same task. The executor is stored as the
                // value, and the task starts only after the lock is released.
                synchronized (runningTasks) {
                    if (runningTasks.get(task) != null) {
                        Logger2.warn("qm3", "Task can only be executed once.");
                        return;
                    }
                    runningTasks.put(task, executor);
                }
                executor.execute(task);
                return;
            }
            default: {
                ListRepository repository = (ListRepository) this.first;
                List list = (List) this.second;
                repository.getClass();
                AppExecutors appExecutors = AppExecutors.getInstance();
                EmitterCallback callback = new EmitterCallback(emitter);
                appExecutors.getClass();
                // A failure to submit, such as a rejected execution, is printed and not rethrown,
                // so this method still returns normally.
                try {
                    ((ExecutorService) appExecutors.executorService).execute(new DispatchRunnable(appExecutors, list, callback, 23));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public final void invoke(Object object) {
        PlayerEvent playerEvent = (PlayerEvent) this.first;
        DownloadError downloadError = (DownloadError) this.second;
        BaseStore store = (BaseStore) object;
        store.getClass();
        EventGroup eventGroup = playerEvent.eventGroup;
        // Does nothing when the player event has no event group.
        if (eventGroup != null) {
            Object emptyUpdate = FormatUpdate.EMPTY;
            AudioFormat format = (AudioFormat) downloadError.format;
            format.getClass();
            int selectionReason = downloadError.selectionReason;
            BaseTracker tracker = store.tracker;
            MediaTimeline timeline = playerEvent.timeline;
            eventGroup.getClass();
            // The key comes from the store's tracker for this timeline and group, and it is
            // carried in the update.
            String key = tracker.getKey(timeline, eventGroup);
            FormatUpdate update = new FormatUpdate(format, selectionReason, key, 5);
            // Track types 0 and 2 fall out of the switch and replace the pending video format.
            // Type 1 replaces the audio format and type 3 the text format. Any other type drops
            // the update.
            switch (downloadError.trackType) {
                default: {
                    return;
                }
                case 3: {
                    store.pendingTextFormat = update;
                    return;
                }
                case 1: {
                    store.pendingAudioFormat = update;
                    return;
                }
                case 0: 
                case 2: 
            }
            store.pendingVideoFormat = update;
        }
    }

    @Override
    public final Object createComponent(ComponentRegistry2 registry) {
        Object target = this.first;
        String name = (String) this.second;
        // Kind 2 leaves the switch for traced creation. Other kinds return a ComponentImpl that
        // pairs the captured name with a version string.
        switch (this.kind) {
            default: {
                VersionReader reader = (VersionReader) target;
                Context context = (Context) registry.get(Context.class);
                String version;
                // reader.kind values 20, 21 and 22 each pick their own FirebaseCommonRegistrar
                // method, and any other value uses the remaining one. Each method receives the
                // Context fetched from the registry.
                switch (reader.kind) {
                    case 20:
                        version = FirebaseCommonRegistrar.c(context);
                        break;
                    case 21:
                        version = FirebaseCommonRegistrar.b(context);
                        break;
                    case 22:
                        version = FirebaseCommonRegistrar.d(context);
                        break;
                    default:
                        version = FirebaseCommonRegistrar.a(context);
                        break;
                }
                return new ComponentImpl(name, version);
            }
            case 2: 
        }
        ComponentDescriptor componentDescriptor = (ComponentDescriptor) target;
        // The trace section is named after the captured name. The finally block ends it even when
        // the factory throws, which keeps Trace begin and end calls paired on this thread.
        try {
            Trace.beginSection(name);
            return componentDescriptor.factory.createComponent(registry);
        }
        finally {
            Trace.endSection();
        }
    }

    @Override
    public final void onCheckedChanged(boolean checked) {
        Object target = this.first;
        InputConfig config = (InputConfig) this.second;
        // Checking shows the extra layout (View.VISIBLE) and copies the hint, unless the hint is
        // empty or the literal text null. Unchecking hides the layout with View.GONE and leaves
        // the hint as it was.
        if (checked) {
            SettingsDialog dialog = (SettingsDialog) target;
            dialog.extraLayout.setVisibility(0);
            if (!ObjectUtils.areEqual(config.hint, "") && !ObjectUtils.areEqual(config.hint, "null")) {
                dialog.extraInput.setHint(config.hint);
            }
        } else {
            ((SettingsDialog) target).extraLayout.setVisibility(8);
        }
    }
}
