/*
 * Packs four unrelated callbacks into one class: the interface method that is called picks the
 * job, and apply switches further on kind. apply stores an event through the SQLite database
 * passed as its input (kind 4), turns an events cursor into PersistedEvents (kind 5), or turns a
 * cursor of drop counts into an EventStoreResult (other kinds). execute runs a kind-4
 * ContextualCallback in the store's transaction and then schedules the context. onStatusUpdate
 * filters DOM elements into a collection, and then forwards a Task's outcome to a
 * TaskCompletionSource. Each path casts the three Object fields differently, so the constructor's
 * arguments must suit the path that will use them.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.webkit.GeolocationPermissions;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.ralsadex.browser.model.data.recommend.PersonalizedRecommendBean;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Library-internal cases split off from ContextualCallback (datatransport's event store, jsoup's
 * element collector and play-services-tasks' continuation copies); the app builds against the real
 * libraries, so this copy stays out.
 */
public final class ContextualCallbackLibraryCases implements StatusListener, Continuation, Action2, ValueHandler {
    /**
     * Read only by apply; execute, onStatusUpdate and then ignore it.
     */
    public final int kind;
    /**
     * What primary, secondary and tertiary mean depends on the path; each method casts them to its
     * own types, and a mismatch throws ClassCastException there.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ContextualCallbackLibraryCases(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    // kind 4 stores an event, kind 5 reads events from a cursor, any other kind collects drop statistics
    @Override
    public Object apply(Object input) {
        // The fields are copied to locals once, and each branch casts the ones it needs.
        int kind = this.kind;
        // Fetched once because both the store branch and reason code 2 of the statistics branch
        // use it.
        LogEventDropReason cacheFull = LogEventDropReason.CACHE_FULL;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 4: {
                // For kind 4, primary is the store, secondary the event and tertiary its transport
                // context; the input is the database of the running transaction.
                EventStoreDatabase eventStoreDatabase = (EventStoreDatabase) primary;
                StoredEvent storedEvent = (StoredEvent) secondary;
                EncodedPayload encodedPayload = storedEvent.payload;
                String transportName = storedEvent.transportName;
                TransportContext transportContext = (TransportContext) tertiary;
                SQLiteDatabase db = (SQLiteDatabase) input;
                // The same boxed zero fills next_request_ms and num_attempts.
                Integer zero = 0;
                // Size in bytes is page count times page size, read from the store's own database;
                // for example, 250 pages of 4096 bytes gives 1,024,000.
                long dbSize = eventStoreDatabase.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong() * eventStoreDatabase.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong();
                EventStoreConfig eventStoreConfig = eventStoreDatabase.config;
                // Boxed because apply returns an Object; it ends as the new row id or -1.
                Long eventId;
                // At or above the limit nothing is written. One CACHE_FULL drop is recorded for
                // this transport, and -1 is returned in place of an id.
                if (dbSize >= eventStoreConfig.maxStorageBytes) {
                    eventStoreDatabase.recordLogEventDropped(1L, cacheFull, transportName);
                    eventId = -1L;
                } else {
                    // Reuses an existing context row. Otherwise it inserts one with
                    // next_request_ms 0, and writes extras as Base64 (flag 0, the default
                    // alphabet) only when they are present.
                    Long existingContextId = EventStoreDatabase.getTransportContextId(db, transportContext);
                    long contextId;
                    if (existingContextId != null) {
                        contextId = existingContextId;
                    } else {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("backend_name", transportContext.backendName);
                        // The priority is stored as PriorityMapping's integer rather than as the
                        // enum.
                        contentValues.put("priority", Integer.valueOf(PriorityMapping.priorityToInt(transportContext.priority)));
                        contentValues.put("next_request_ms", zero);
                        byte[] extras = transportContext.extras;
                        if (extras != null) {
                            contentValues.put("extras", Base64.encodeToString(extras, 0));
                        }
                        // insert returns the new row id, which the event row below uses as
                        // context_id.
                        contextId = db.insert("transport_contexts", null, contentValues);
                    }
                    // The test below uses <=, so a payload exactly maxBlobBytesPerRow long is
                    // still inline.
                    int maxBlobSize = eventStoreConfig.maxBlobBytesPerRow;
                    byte[] payloadBytes = encodedPayload.bytes;
                    // small payloads are kept in the events row, larger ones go to event_payloads in chunks
                    boolean inline = payloadBytes.length <= maxBlobSize;
                    // The columns written here must match what kind 5 reads by index from the
                    // events query.
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("context_id", Long.valueOf(contextId));
                    contentValues2.put("transport_name", transportName);
                    // Both wall-clock and uptime milliseconds are stored; kind 5 reads them back
                    // with getLong on columns 2 and 3.
                    contentValues2.put("timestamp_ms", Long.valueOf(storedEvent.eventMillis));
                    contentValues2.put("uptime_ms", Long.valueOf(storedEvent.uptimeMillis));
                    // Only the encoding's name is stored; kind 5 rebuilds a PayloadEncoding from
                    // it.
                    contentValues2.put("payload_encoding", encodedPayload.encoding.name);
                    contentValues2.put("code", storedEvent.code);
                    contentValues2.put("num_attempts", zero);
                    // Kind 5 reads this column back as an integer and treats any nonzero value as
                    // inline.
                    contentValues2.put("inline", Boolean.valueOf(inline));
                    // A chunked event keeps an empty payload here; its bytes live only in
                    // event_payloads.
                    contentValues2.put("payload", inline ? payloadBytes : new byte[0]);
                    contentValues2.put("product_id", storedEvent.productId);
                    contentValues2.put("pseudonymous_id", storedEvent.pseudonymousId);
                    contentValues2.put("experiment_ids_clear_blob", storedEvent.experimentIdsClear);
                    contentValues2.put("experiment_ids_encrypted_blob", storedEvent.experimentIdsEncrypted);
                    // The new events row id keys every chunk and metadata row below.
                    long insert = db.insert("events", null, contentValues2);
                    if (!inline) {
                        // For 2500 bytes with a 1000-byte limit this gives 3 chunks: [0,1000),
                        // [1000,2000) and [2000,2500). sequence_num starts at 1, and the reader
                        // orders by it to rebuild the payload.
                        int chunkCount = (int) Math.ceil(((double) payloadBytes.length) / ((double) maxBlobSize));
                        // A payload one byte over the limit still needs two chunks, and the second
                        // holds one byte.
                        for (int chunk = 1; chunk <= chunkCount; chunk++) {
                            // The end is clamped to the payload length, so only the last chunk may
                            // be shorter than the limit.
                            byte[] copyOfRange = Arrays.copyOfRange(payloadBytes, (chunk - 1) * maxBlobSize, Math.min(maxBlobSize * chunk, payloadBytes.length));
                            ContentValues contentValues3 = new ContentValues();
                            contentValues3.put("event_id", Long.valueOf(insert));
                            contentValues3.put("sequence_num", Integer.valueOf(chunk));
                            contentValues3.put("bytes", copyOfRange);
                            db.insert("event_payloads", null, contentValues3);
                        }
                    }
                    // Writes one event_metadata row per metadata entry, keyed by the new event id.
                    for (Map.Entry entry : Collections.unmodifiableMap(storedEvent.metadata).entrySet()) {
                        ContentValues contentValues4 = new ContentValues();
                        contentValues4.put("event_id", Long.valueOf(insert));
                        // Keys and values are cast to String, so the metadata map must hold
                        // strings only.
                        contentValues4.put("name", (String) entry.getKey());
                        contentValues4.put("value", (String) entry.getValue());
                        db.insert("event_metadata", null, contentValues4);
                    }
                    eventId = insert;
                }
                // This is the events row id, or -1 when the event was dropped for size.
                return eventId;
            }
            case 5: {
                // For kind 5, secondary is the list the events are appended to and tertiary the
                // context given to every event; the input cursor is the events query.
                EventStoreDatabase eventStoreDatabase2 = (EventStoreDatabase) primary;
                ArrayList arrayList = (ArrayList) secondary;
                TransportContext transportContext2 = (TransportContext) tertiary;
                Cursor cursor = (Cursor) input;
                // Reads columns by fixed index, so the query that feeds this cursor must keep its
                // column order. Results are appended to the secondary list.
                while (cursor.moveToNext()) {
                    // Column 0 is the events row id; it becomes the PersistedEvent id and selects
                    // the chunk rows.
                    long eventId = cursor.getLong(0);
                    // Column 7 is the inline flag written by kind 4; nonzero means the payload
                    // sits in the events row.
                    boolean inline = cursor.getInt(7) != 0;
                    EventRecordBuilder eventRecordBuilder = new EventRecordBuilder();
                    // Each row gets its own empty map, so builders share no metadata.
                    eventRecordBuilder.autoMetadata = new HashMap();
                    // Column 1 is the transport name; a null name takes the else branch below.
                    String string = cursor.getString(1);
                    if (string != null) {
                        eventRecordBuilder.transportName = string;
                        eventRecordBuilder.eventMillis = cursor.getLong(2);
                        eventRecordBuilder.uptimeMillis = cursor.getLong(3);
                        if (inline) {
                            String encodingName = cursor.getString(4);
                            // A NULL encoding column falls back to
                            // EventStoreDatabase.DEFAULT_ENCODING.
                            PayloadEncoding payloadEncoding = encodingName == null ? EventStoreDatabase.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                            // Column 5 holds the whole payload for inline rows.
                            eventRecordBuilder.encodedPayload = new EncodedPayload(payloadEncoding, cursor.getBlob(5));
                        } else {
                            String encodingName = cursor.getString(4);
                            PayloadEncoding payloadEncoding = encodingName == null ? EventStoreDatabase.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                            String selection = "event_id = ?";
                            // The id is bound as a string argument rather than written into the
                            // SQL text.
                            String[] selectionArgs = {String.valueOf(eventId)};
                            String[] columns = {"bytes"};
                            // Chunks come back ordered by sequence_num and are joined in that
                            // order. The lengths are summed first so the payload array is
                            // allocated once at its exact size, and no chunk rows yields an empty
                            // payload.
                            Cursor cursor2 = eventStoreDatabase2.getDb().query("event_payloads", columns, selection, selectionArgs, null, null, "sequence_num");
                            try {
                                ArrayList chunks = new ArrayList();
                                int totalLength = 0;
                                while (cursor2.moveToNext()) {
                                    byte[] blob = cursor2.getBlob(0);
                                    chunks.add(blob);
                                    totalLength += blob.length;
                                }
                                // For chunks of 1000, 1000 and 500 bytes, totalLength is 2500 and
                                // the copies land at offsets 0, 1000 and 2000.
                                byte[] payload = new byte[totalLength];
                                int offset = 0;
                                for (int i = 0; i < chunks.size(); i++) {
                                    byte[] chunk = (byte[]) chunks.get(i);
                                    System.arraycopy(chunk, 0, payload, offset, chunk.length);
                                    offset += chunk.length;
                                }
                                eventRecordBuilder.encodedPayload = new EncodedPayload(payloadEncoding, payload);
                            } finally {
                                // Closed even when reading a chunk throws.
                                cursor2.close();
                            }
                        }
                        // Optional columns are set only when not NULL; otherwise the builder keeps
                        // its defaults.
                        if (!cursor.isNull(6)) {
                            eventRecordBuilder.eventCode = cursor.getInt(6);
                        }
                        if (!cursor.isNull(8)) {
                            eventRecordBuilder.productId = cursor.getInt(8);
                        }
                        if (!cursor.isNull(9)) {
                            eventRecordBuilder.packageName = cursor.getString(9);
                        }
                        if (!cursor.isNull(10)) {
                            eventRecordBuilder.extras = cursor.getBlob(10);
                        }
                        if (!cursor.isNull(11)) {
                            eventRecordBuilder.pendingFuture = cursor.getBlob(11);
                        }
                        // build runs after every optional field is set; the context comes from
                        // tertiary, not from the row.
                        arrayList.add(new PersistedEvent(eventId, transportContext2, eventRecordBuilder.build()));
                    } else {
                        // A row with a null transport name ends the loop if this call returns.
                        // Events read before it stay in the list.
                        ErrorUtil.nullPointer("Null transportName");
                        break;
                    }
                }
                // The result is delivered only through the secondary list.
                return null;
            }
            default: {
                // For other kinds, secondary maps a transport name to its drop records, tertiary
                // is the ServiceDispatcher whose fields collect the result, and the input cursor
                // holds the drop counts.
                HashMap<String, List<DroppedEventRecord>> data = (HashMap<String, List<DroppedEventRecord>>) secondary;
                // fourth must already hold an ArrayList; the named lists are appended to it.
                List<NamedItemList> entries = (ArrayList<NamedItemList>) ((ServiceDispatcher) tertiary).fourth;
                Cursor cursor = (Cursor) input;
                ((EventStoreDatabase) primary).getClass();
                // Each row holds a transport name, a reason code and a count. Codes 1 to 6 map to
                // specific reasons. Code 0 and any other code become REASON_UNKNOWN, and the other
                // codes are also logged.
                while (cursor.moveToNext()) {
                    String transportName = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    LogEventDropReason reason = LogEventDropReason.REASON_UNKNOWN;
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = LogEventDropReason.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            reason = cacheFull;
                        } else if (reasonCode == 3) {
                            reason = LogEventDropReason.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            reason = LogEventDropReason.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            reason = LogEventDropReason.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            reason = LogEventDropReason.SERVER_ERROR;
                        } else {
                            LogUtil2.log("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(reasonCode));
                        }
                    }
                    // Column 2 is the row's count, stored with its reason.
                    long count = cursor.getLong(2);
                    // Groups the records by transport name, one record per row, so a transport can
                    // collect several.
                    if (!data.containsKey(transportName)) {
                        // A new list is created only on a transport's first row.
                        data.put(transportName, new ArrayList());
                    }
                    List<DroppedEventRecord> records = (List) data.get(transportName);
                    // Two rows for one transport with codes 1 and 2 leave a list of two records,
                    // MESSAGE_TOO_OLD then CACHE_FULL, in cursor order.
                    records.add(new DroppedEventRecord(count, reason));
                }
                // Every entry in the map is appended, including any that were already there before
                // this call.
                for (Map.Entry entry2 : data.entrySet()) {
                    int defaultFlags = NamedItemList.DEFAULT_FLAGS;
                    new ArrayList();
                    // unmodifiableList is a read-only view, so it still shows records added to the
                    // map's list later.
                    entries.add(new NamedItemList((String) entry2.getKey(), Collections.unmodifiableList((List) entry2.getValue())));
                }
                // The store's clock time seeds a TimestampTransaction, and the RangePair it yields
                // is kept in the dispatcher's first field.
                long time = ((EventStoreDatabase) primary).clock.getTime();
                TimestampTransaction transaction = new TimestampTransaction(time);
                ((ServiceDispatcher) tertiary).first = (RangePair) ((EventStoreDatabase) primary).inTransaction(transaction);
                // Same page count times page size as in kind 4.
                long dbSize = ((EventStoreDatabase) primary).getDb().compileStatement("PRAGMA page_count").simpleQueryForLong() * ((EventStoreDatabase) primary).getDb().compileStatement("PRAGMA page_size").simpleQueryForLong();
                // The limit here comes from EventStoreConfig.DEFAULT, not from the database's own
                // config used when storing.
                EventStoreConfig eventStoreConfig2 = EventStoreConfig.DEFAULT;
                long maxStorageBytes = eventStoreConfig2.maxStorageBytes;
                // PageLimit pairs the current size with that limit.
                PageLimit pageLimit = new PageLimit(dbSize, maxStorageBytes);
                ((ServiceDispatcher) tertiary).second = new EventSupplier(pageLimit);
                ((ServiceDispatcher) tertiary).third = (String) ((EventStoreDatabase) primary).packageNameSupplier.get();
                // The dispatcher's fields are set before they are read back here, so this order
                // must stay; entries is wrapped read-only as well.
                return new EventStoreResult((RangePair) ((ServiceDispatcher) tertiary).first, Collections.unmodifiableList(entries), (EventSupplier) ((ServiceDispatcher) tertiary).second, (String) ((ServiceDispatcher) tertiary).third);
            }
        }
    }

    @Override
    public Object execute() {
        // Logs at DEBUG level (3) only when the tag is loggable. It then stores the event in a
        // transaction through kind 4 and schedules the context.
        final EventStoreWriter writer = (EventStoreWriter) primary;
        TransportContext transportContext = (TransportContext) secondary;
        StoredEvent event = (StoredEvent) tertiary;
        // The writer's eventStore is the database the transaction runs on.
        EventStoreDatabase database = writer.eventStore;
        database.getClass();
        // priority, eventName and destinationName feed only the debug message.
        Priority priority = transportContext.priority;
        String eventName = event.transportName;
        String destinationName = transportContext.backendName;

        // isLoggable is checked before the message is built, so the string concatenation is
        // skipped when the tag is quiet.
        String tag = LogUtil2.getTag("SQLiteEventStore");
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + eventName + " for destination " + destinationName);
        }
        ((Long) database.inTransaction(new ContextualCallback(database, event, transportContext, 4))).getClass();
        // Runs even when the store returned -1 for a full cache.
        writer.scheduler.schedule(transportContext, 1, false);
        return null;
    }

    @Override
    public void onStatusUpdate(ItemVisitable visitable, int status) {
        // Adds only DomElement visitables that the filter matches against the secondary element.
        // The status value is ignored.
        PredicateFilter filter = ((PredicateFilter) this.primary);
        DomElement domElement = (DomElement) this.secondary;
        AbstractCollection result = (ItemCollection) this.tertiary;

        if (visitable instanceof DomElement) {
            DomElement candidate = (DomElement) visitable;
            // matches gets the reference element first and the candidate second.
            if (filter.matches(domElement, candidate)) {
                result.add(candidate);
            }
        }
    }

    @Override
    public Object then(Task task) {
        // primary is the source to complete, secondary the failure flag and tertiary the token
        // source to cancel.
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) primary;
        // An AtomicBoolean, so the read and the set in getAndSet happen as one step even across
        // threads.
        AtomicBoolean atomicBoolean = (AtomicBoolean) secondary;
        CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) tertiary;
        // The trySet calls leave an already completed source unchanged. A failure with no
        // exception only sets the flag the first time; cancel runs from the second such call on,
        // because getAndSet returns the previous value.
        if (task.isSuccessful()) {
            // getResult is called only on success, where it does not throw.
            taskCompletionSource.trySetResult(task.getResult());
        } else {
            if (task.getException() != null) {
                taskCompletionSource.trySetException(task.getException());
            } else if (atomicBoolean.getAndSet(true)) {
                cancellationTokenSource.cancel();
            }
        }
        // Always returns an already completed task with a null result.
        return Tasks.forResult(null);
    }
}
