/*
 * Runs one of two TV provider syncs on a background thread, chosen by taskType. Type 0 replaces
 * every visible row at WatchNextProgramContract.CONTENT_URI with the saved Play Next list. Any
 * other type rebuilds one subscribed channel's preview programs from its cached list, and seeds
 * that list first when it is empty. Each path deletes existing rows in one batch and then inserts
 * new rows in a second batch against the android.media.tv authority. Failures are logged rather
 * than thrown.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.ralsadex.browser.model.data.Program;
import com.ralsadex.browser.model.data.Subscription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ProgramSyncTask extends AsyncTask {
    public final int taskType;

    /**
     * A value of 0 selects the Play Next sync, and any other value selects the channel program
     * sync.
     */
    public ProgramSyncTask(int type) {
        this.taskType = type;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (taskType) {
            case 0:
                // Type 0 takes Booleans and every other type Subscriptions; the raw task hands
                // them over as an Object[], so they are copied into arrays of those types.
                return watchNext(Arrays.copyOf(params, params.length, Boolean[].class));
            default:
                // The copy throws ArrayStoreException if any parameter is not a Subscription.
                return insertProgram(Arrays.copyOf(params, params.length, Subscription[].class));
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // The result type matches doInBackground: Boolean true for type 0, and otherwise a Long
        // that is either the channel id or -1.
        switch (taskType) {
            case 0:
                super.onPostExecute((Boolean) result);
                break;
            default:
                super.onPostExecute((Long) result);
                break;
        }
    }

    /**
     * Returns true even when either batch fails, because both failures are only logged.
     */
    private Object watchNext(Boolean[] booleans) {
        Context applicationContext = AppGlobals.getApplication().getApplicationContext();
        List<Program> playNextProgram = PrefsListStore.getList(applicationContext, "com.ralsadex.browser.recommendations.prefs.SUBSCRIBED_Play_Next", Program.class);
        playNextProgram.getClass();
        // An empty saved list leaves the provider untouched.
        if (!playNextProgram.isEmpty()) {
            try {
                // Collects the id of every row the query returns and deletes them all in one
                // batch. The cursor closes when the try block ends.
                try (Cursor cursor = applicationContext.getContentResolver().query(
                        WatchNextProgramContract.CONTENT_URI, new String[]{"_id"}, null, null, null
                )) {
                    // A null cursor or zero rows skips the delete batch but not the insert step
                    // below.
                    if (cursor != null && cursor.getCount() > 0) {
                        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(0);
                            ops.add(ContentProviderOperation.newDelete(
                                    ContentUris.withAppendedId(WatchNextProgramContract.CONTENT_URI, id)).build());
                        }
                        if (!ops.isEmpty()) {
                            applicationContext.getContentResolver().applyBatch("android.media.tv", ops);
                            Log.d("explorer_oversea", "deleteAllWatchNext complete!");
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("explorer_oversea", "deleteAllWatchNext error: " + e.getMessage());
            }
            // The inserts run even when the delete step logged an error.
            try {
                Context context = AppGlobals.getApplication();
                // Sorts in place by descending id. For ids 5, 9 and 2 the order becomes 9, 5, 2,
                // and index 0 goes to id 9.
                playNextProgram.sort((a, b) -> Long.compare(b.getId(), a.getId()));
                ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                for (int i = 0; i < playNextProgram.size(); i++) {
                    PlayNextEntry watchNextProgram = toPlayNextProgram(playNextProgram.get(i), i);
                    operations.add(ContentProviderOperation.newInsert(WatchNextProgramContract.CONTENT_URI)
                            .withValues(watchNextProgram.toContentValues()).build());
                }
                // An exception from applyBatch is caught and logged, not propagated.
                context.getContentResolver().applyBatch("android.media.tv", operations);
                Log.d("explorer_oversea", "insertPlayNext complete! ");
            } catch (Exception e2) {
                Log.e("explorer_oversea", "insertPlayNext error: " + e2.getMessage());
            }
        }
        return true;
    }

    /**
     * Needs exactly one subscription: zero or several return -1 and do nothing. Otherwise it
     * returns that subscription's channel id, even when the sync failed and was logged.
     */
    private Object insertProgram(Subscription[] subscriptionInfoDataTypes) {
        List<Subscription> subscriptionInfoDataTypeList = Arrays.asList(subscriptionInfoDataTypes);
        if (subscriptionInfoDataTypeList.size() != 1) {
            return -1L;
        }
        long channelId = subscriptionInfoDataTypeList.get(0).getChannelId();
        Context context = AppGlobals.getApplication().getApplicationContext();
        Gson gson = PrefsListStore.gson;
        // Each channel's program cache is stored under its own preference key, made of the fixed
        // prefix plus the channel id.
        List<Program> cachedPrograms = PrefsListStore.getList(context,
                "com.ralsadex.browser.recommendations.prefs.SUBSCRIBED_MOVIES_" + channelId, Program.class);
        Logger2.log("explorer_oversea", 3, "doInBackground:****cachedPrograms: " + channelId + " - " + cachedPrograms);
        try {
            // Only an empty cache is seeded. ProgramFactory's programs are inserted one at a time
            // to get provider ids. ChannelProgramUpdater is then called first with an empty list
            // and then with the inserted programs.
            if (cachedPrograms.isEmpty()) {
                List<Program> programList = ProgramFactory.getPrograms();
                cachedPrograms = insertProgramsAndSetIds(context, channelId, programList);
                ChannelProgramUpdater.updatePrograms(context, channelId, Collections.emptyList());
                ChannelProgramUpdater.updatePrograms(context, channelId, cachedPrograms);
            }
            // Runs for both a cached and a freshly seeded list, replacing the channel's rows with
            // it.
            replacePrograms(context, channelId, cachedPrograms);
        } catch (Exception e) {
            Log.e("explorer_oversea", "syncPrograms: error! " + e);
        }
        return channelId;
    }


    /**
     * Inserts programs one at a time and writes each returned row id into its program object. A
     * program whose insert returns a null Uri is left out, so the result can be shorter than the
     * input.
     */
    public static ArrayList<Program> insertProgramsAndSetIds(Context context, long channelId, List<Program> programs) {
        ArrayList<Program> result = new ArrayList<>(programs.size());
        for (Program program : programs) {
            ChannelProgram programData = toProgram(channelId, program);
            Uri uri = context.getContentResolver().insert(TvContract.PreviewPrograms.CONTENT_URI, programData.getContentValues());
            if (uri != null) {
                program.setProgramId(ContentUris.parseId(uri));
                result.add(program);
            }
        }
        return result;
    }

    /**
     * An empty list returns early, so the channel's existing rows stay in place.
     */
    public static void replacePrograms(Context context, long channelId, List<Program> programs) {
        if (programs.isEmpty()) return;
        try {
            // The query selects this channel's rows only, so every returned row belongs to it and
            // is deleted.
            try (Cursor cursor = context.getContentResolver().query(
                    TvContract.PreviewPrograms.CONTENT_URI, new String[]{"_id"},
                    TvContract.PreviewPrograms.COLUMN_CHANNEL_ID + " = ?",
                    new String[]{String.valueOf(channelId)}, null
            )) {
                if (cursor != null && cursor.getCount() > 0) {
                    ArrayList<ContentProviderOperation> ops = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        ops.add(ContentProviderOperation.newDelete(
                                ContentUris.withAppendedId(TvContract.PreviewPrograms.CONTENT_URI, id)).build());
                    }
                    if (!ops.isEmpty()) {
                        context.getContentResolver().applyBatch("android.media.tv", ops);
                        Log.d("explorer_oversea", "deleteAllProgram complete!");
                    }
                }
            }
        } catch (Exception e) {
            Log.e("explorer_oversea", "deleteAllProgram error: " + e.getMessage());
        }

        try {
            // Sorts the caller's list in place by Program's natural order, so the list must allow
            // modification.
            Collections.sort(programs);
            ArrayList<ContentProviderOperation> operations = new ArrayList<>();
            for (Program program : programs) {
                ChannelProgram programData = toProgram(channelId, program);
                operations.add(ContentProviderOperation.newInsert(TvContract.PreviewPrograms.CONTENT_URI)
                        .withValues(programData.getContentValues()).build());
            }
            context.getContentResolver().applyBatch("android.media.tv", operations);
            Log.d("explorer_oversea", "insertPrograms complete!");
        } catch (Exception e2) {
            Log.e("explorer_oversea", "insertPrograms error: " + e2.getMessage());
        }
    }

    /**
     * Builds a row for the program at list position i. The last engagement time is the current
     * time plus i, so programs in one batch get distinct times: position 0 gets now and position 2
     * gets now plus 2.
     */
    public static PlayNextEntry toPlayNextProgram(Program item, int i) {
        TvProgramBuilder info = new PlayNextEntryBuilder();
        ContentValues values = info.values;
        values.put("type", Integer.valueOf(4));
        values.put("watch_next_type", Integer.valueOf(2));
        values.put("last_engagement_time_utc_millis", Long.valueOf(System.currentTimeMillis() + i));
        values.put("title", item.getTitle());
        values.put("short_description", item.getDescription());
        values.put("internal_provider_id", String.valueOf(item.getId()));
        // Poster and intent URIs are set only when non-empty. toProgram sets them unconditionally.
        if (!TextUtils.isEmpty(item.getCardImageUrl())) {
            info.setPosterArtUri(Uri.parse(item.getCardImageUrl()));
        }
        if (!TextUtils.isEmpty(item.getAppLinkUri())) {
            info.setIntentUri(Uri.parse(item.getAppLinkUri()));
        }
        PlayNextEntry entry = new PlayNextEntry();
        // The entry holds the builder's own ContentValues, including any URIs the setters added.
        entry.values = values;
        return entry;
    }

    public static ChannelProgram toProgram(long channelId, Program p) {
        // Uri.parse throws NullPointerException on null, so the card image URL and the app link
        // must both be non-null.
        Uri posterArtUri = Uri.parse(p.getCardImageUrl());
        Uri intentUri = Uri.parse(p.getAppLinkUri());
        TvProgramBuilder builder = new ChannelProgramBuilder();
        ContentValues values = builder.values;
        // channel_id ties the row to the channel that replacePrograms later selects by.
        values.put("channel_id", Long.valueOf(channelId));
        values.put("type", Integer.valueOf(4));
        values.put("title", p.getTitle());
        values.put("short_description", p.getDescription());
        builder.setPosterArtUri(posterArtUri);
        builder.setIntentUri(intentUri);
        ChannelProgram program = new ChannelProgram();
        program.values = values;
        return program;
    }
}
