/*
 * Serves a "video" table and search suggestions through a ContentProvider backed by a SQLite
 * helper, and refills that table from a remote service on every query. query() posts the selection
 * arguments as a title, together with a country and a language, to a fixed URL. It converts the
 * JSON reply into ContentValues rows, inserts them through the resolver, and builds a cursor
 * either over the whole table or over a LIKE match on suggestion columns. insert, bulkInsert,
 * update and delete act only on the plain video URI and notify observers after changes. onCreate
 * must run first, because it creates the helper, the HTTP client, the converter and the handler
 * thread that query() posts a delayed message to.
 */
package com.ralsadex.voice.overall

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import android.os.HandlerThread
import android.util.Base64
import android.util.Log
import com.ralsadex.browser.model.data.voice.SearchVideoEntity
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.AppCore
import unnamed.ClearHandler
import unnamed.CharsetConstants
import unnamed.CommonUtils2
import unnamed.DebugToaster
import unnamed.DownloadDbHelper
import unnamed.ErrorLogger4
import unnamed.AppGlobals
import unnamed.GsonHolder
import unnamed.LocaleProvider
import unnamed.LogUtil
import unnamed.StringUtils4
import unnamed.VideoConverter
import unnamed.VideoUris

/**
 * Most methods dereference databaseHelper and contentResolver with !!, so they throw if they are
 * called before onCreate has set these fields.
 */
class VideoProvider : ContentProvider() {

    /**
     * Created in onCreate; every table operation in this class reads or writes the "video" table
     * through it.
     */
    var databaseHelper: DownloadDbHelper? = null

    /**
     * Taken from the provider's context in onCreate; it sends change notifications and is the
     * target passed to setNotificationUri on returned cursors.
     */
    var contentResolver: ContentResolver? = null
    /**
     * query() only checks this for null; the rows themselves come from the static
     * VideoConverter.convert.
     */
    var videoConverter: VideoConverter? = null
    /**
     * Shared across calls. When a fetch fails or returns no data, query() returns the cursor from
     * an earlier call, or null if none has been built yet or it has been closed.
     */
    var cachedCursor: Cursor? = null
    @JvmField
    var context: Context? = null
    /**
     * Built in onCreate with 10-second read, write and connect timeouts; a null client means no
     * request is made, and query() falls back to the cached cursor.
     */
    var httpClient: OkHttpClient? = null
    var clearThread: HandlerThread? = null
    /**
     * Runs on clearThread's looper and is given this provider; query() replaces its pending
     * message 0 on each call that gets past the fetch.
     */
    var clearHandler: ClearHandler? = null
    /**
     * Content type of the POSTed JSON body; toMediaTypeOrNull gives null instead of throwing if
     * the string cannot be parsed.
     */
    val jsonMediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()

    /**
     * Inserts all rows with CONFLICT_REPLACE, so a row that clashes with an existing key replaces
     * it instead of failing. The result counts inserts that did not return -1: for 3 values where
     * one insert fails, the result is 2. Other URIs go to the base class, which calls insert()
     * once per value.
     */
    override fun bulkInsert(uri: Uri, values: Array<ContentValues>): Int {
        return if (uriMatcher.match(uri) == VIDEO_ALL) {
            val db = databaseHelper!!.writableDatabase
            var i = 0
            Log.e("explorer_oversea", " Cursor retCursor bulkInsert downloading videos")
            // endTransaction commits only if setTransactionSuccessful was reached; an exception
            // from any insert rolls back the whole batch, and notifyChange is then skipped.
            db.beginTransaction()
            try {
                for (value in values) {
                    val id = db.insertWithOnConflict("video", null, value, SQLiteDatabase.CONFLICT_REPLACE)
                    if (id != -1L) {
                        i++
                    }
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            // One notification covers the whole batch, and it is sent even when the count is 0.
            contentResolver!!.notifyChange(uri, null)
            i
        } else {
            super.bulkInsert(uri, values)
        }
    }

    /**
     * Only a null selection is refused, so a call without a selection cannot clear the table.
     * Returns the number of deleted rows, and notifies only when that number is not 0.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return if (selection != null) {
            if (uriMatcher.match(uri) == VIDEO_ALL) {
                val db = databaseHelper!!.writableDatabase
                val deleted = db.delete("video", selection, selectionArgs)
                if (deleted != 0) {
                    contentResolver!!.notifyChange(uri, null)
                }
                deleted
            } else {
                DebugToaster.show(CommonUtils2.concatWithUri(uri, "Unknown uri: "))
                0
            }
        } else {
            DebugToaster.show("Cannot delete without selection specified.")
            0
        }
    }

    /**
     * VIDEO_ALL and VIDEO_ID both report the directory type; uriMatcher maps both search paths to
     * SEARCH_SUGGEST.
     */
    override fun getType(uri: Uri): String? {
        return when (uriMatcher.match(uri)) {
            VIDEO_ALL, VIDEO_ID -> "vnd.android.cursor.dir/com.ralsadex.browser.video"
            SEARCH_SUGGEST -> "vnd.android.cursor.dir/vnd.android.search.suggest"
            SEARCH_SUGGEST_ID -> "vnd.android.cursor.item/vnd.android.search.suggest"
            else -> {
                DebugToaster.show(CommonUtils2.concatWithUri(uri, "Unknown uri: "))
                null
            }
        }
    }

    /**
     * Single-row insert. A positive row id yields VideoUris.contentUri with that id appended. A
     * failed insert throws SQLException with the URI in its message. An unknown URI shows a debug
     * message and returns null.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        if (uriMatcher.match(uri) == VIDEO_ALL) {
            val db = databaseHelper!!.writableDatabase

            val id = db.insert("video", null, values)
            if (id > 0) {
                val videoUri = ContentUris.withAppendedId(
                    VideoUris.contentUri, id
                )
                contentResolver!!.notifyChange(uri, null)
                return videoUri
            }
            throw SQLException(CommonUtils2.concatWithUri(uri, "Failed to insert row into "))
        } else {
            DebugToaster.show(CommonUtils2.concatWithUri(uri, "Unknown uri: "))
        }
        return null
    }

    override fun onCreate(): Boolean {
        context = getContext()
        contentResolver = context?.contentResolver
        databaseHelper = DownloadDbHelper(
            context, "pelrevio_voice_recommend.db", null, 18, 1
        )
        videoConverter = VideoConverter(21)
        httpClient = OkHttpClient().newBuilder()
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .build()
        // The thread is started before its looper is read. getLooper on a started HandlerThread
        // waits until the looper exists, so clearHandler is set unless the looper is null.
        clearThread = HandlerThread("PelreVio video provider clear").apply {
            start()
        }
        clearThread?.looper?.let { looper ->
            clearHandler = ClearHandler(looper, this)
        }
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        // contentToString gives "[a, b]", and the brackets are then removed, so ["cat", "dog"]
        // becomes "cat, dog" and a null array becomes "null".
        val title = StringUtils4.replace(StringUtils4.replace(selectionArgs.contentToString(), "[", ""), "]", "")
        LogUtil.logDebug("Cursor retCursor getVideoDetails title **** $title")

        // Resolve Country Code:
        // 1. Try country code from prefs
        var zone = AppCore.getPrefs(AppGlobals.getApplication().applicationContext, "country").getString("countryCode")

        // 2. Fallback to system locale if empty
        if (android.text.TextUtils.isEmpty(zone)) {
            try {
                // The first configured locale is tried, then the JVM default; an exception here
                // leaves zone as it was read from prefs.
                val locale = AppGlobals.getApplication().getResources().configuration.getLocales().get(0)
                if (locale != null) {
                    zone = locale.country
                }
                if (android.text.TextUtils.isEmpty(zone)) {
                    zone = Locale.getDefault().country
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        LogUtil.logDebug("getZone: **********: $zone")

        // Resolve Language used by the app (LocaleProvider, falling back to "en")
        val language = LocaleProvider.getLocale()?.toString() ?: "en"
        LogUtil.logDebug("getLanguage: ***********: $language")

        // clientType is always empty and appVersion is fixed, so only title, zone and language
        // change between calls.
        val params = hashMapOf(
            "title" to title,
            "zone" to zone,
            "clientType" to "",
            "language" to language,
            "appVersion" to "8.20.066_08a21a5_261023_gp"
        )

        val body = GsonHolder.gsonSerializeNulls.toJson(params).toRequestBody(jsonMediaType)

        val request = Request.Builder()
            .url(videoListUrl)
            .post(body)
            .build()

        val response = try {
            // execute() blocks the calling thread for up to the timeouts. Any exception ends in a
            // null response, and the previous cachedCursor is returned if it is still open.
            httpClient?.newCall(request)?.execute()
        } catch (e: Exception) {
            ErrorLogger4.logException("Cursor retCursor getVideoDetails Exception: ", e)
            null
        }
        // Remembered so that the loop below never closes a cursor that an earlier caller may still
        // hold; cursors built during this call are closed when they are replaced.
        val previousCursor = cachedCursor
        try {
            // use closes the response whether or not the body is read. A response that is not
            // successful, or has no body, falls through to the handler rescheduling and returns
            // the earlier cursor.
            response?.use { res ->
                if (res.isSuccessful && res.body != null) {
                    val videoResponse =
                        GsonHolder.gsonSerializeNulls.fromJson(res.body?.string(), SearchVideoEntity::class.java)

                    // A reply without data returns the current open cursor at once, which also
                    // skips the handler rescheduling at the end.
                    if (videoResponse?.data != null) {
                        LogUtil.logDebug("Cursor retCursor getVideoDetails **** $videoResponse");

                        val collection = videoResponse.data

                        // Each entry of data converts into a list of rows. If a conversion gives
                        // null, or videoConverter is null, the method returns the cursor built so
                        // far, and the remaining entries are left unprocessed.
                        for (videoDataList in collection) {
                            var convertedCollection =
                                if (videoConverter != null) VideoConverter.convert(videoDataList) else null

                            convertedCollection?.let {
                                val videos = convertedCollection.toTypedArray()
                                for (video in videos) {
                                    // Every row is inserted and then the cursor is rebuilt, so n
                                    // rows create n cursors. Each one is closed when the next
                                    // replaces it, except previousCursor and the last one.
                                    context?.contentResolver?.insert(VideoUris.contentUri, video)
                                    cachedCursor?.takeIf { it !== previousCursor }?.close()
                                    // VIDEO_ALL queries the table with the caller's projection,
                                    // selection and sort order. Any other URI, including one that
                                    // matches nothing, searches suggest_text_1 and suggest_text_2.
                                    // For selectionArgs ["Cat"] the pattern is "%cat%"; with no
                                    // arguments it is "%%", which matches every non-null value.
                                    cachedCursor = if (uriMatcher.match(uri) == VIDEO_ALL) {
                                        databaseHelper!!.readableDatabase.query(
                                            "video",
                                            projection,
                                            selection,
                                            selectionArgs,
                                            null,
                                            null,
                                            sortOrder
                                        )
                                    } else {
                                        val originalQuery =
                                            if (!selectionArgs.isNullOrEmpty()) selectionArgs[0] else ""
                                        val queryPattern = originalQuery.lowercase(Locale.getDefault())
                                        suggestQueryBuilder.query(
                                            databaseHelper?.readableDatabase,
                                            suggestProjection,
                                            "suggest_text_1 LIKE ? OR suggest_text_2 LIKE ?",
                                            arrayOf("%$queryPattern%", "%$queryPattern%"),
                                            null,
                                            null,
                                            null
                                        )
                                    }

                                    // Registers uri so that a notifyChange on it tells holders of
                                    // this cursor to reload.
                                    cachedCursor?.let {
                                        it.setNotificationUri(contentResolver, uri)
                                        LogUtil.logDebug("Cursor retCursor getVideoDetails setNotificationUri!")
                                    }

                                }
                            } ?: return cachedCursor?.takeIf { !it.isClosed }
                        }
                    } else {
                        return cachedCursor?.takeIf { !it.isClosed }
                    }

                }
            }
        } catch (e: Exception) {
            // Parse, insert and query errors are logged here; the method still reschedules the
            // handler and returns whatever open cursor it has.
            ErrorLogger4.logException("Cursor retCursor getVideoDetails Exception: ", e)
        }

        // Any pending message 0 is dropped and a new one is posted 60000 ms later, so it is
        // handled only after a full minute in which no query reached this point.
        clearHandler?.let { handler ->
            handler.removeMessages(0)

            handler.sendEmptyMessageDelayed(0, 60000)
        }
        // A closed cursor is never returned; the caller gets null instead.
        return cachedCursor?.takeIf { !it.isClosed }
    }

    /**
     * Updates matching rows of the video table; with a null selection, every row is updated.
     * Notifies only when at least one row changed.
     */
    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        Log.e("explorer_oversea", " Cursor retCursor update downloading videos")
        return if (uriMatcher.match(uri) == VIDEO_ALL) {
            val db = databaseHelper!!.writableDatabase

            val updated = db.update("video", values, selection, selectionArgs)
            if (updated != 0) {
                contentResolver!!.notifyChange(uri, null)
            }
            updated
        } else {
            DebugToaster.show(CommonUtils2.concatWithUri(uri, "Unknown uri: "))
            0
        }
    }

    companion object {
        private const val VIDEO_ALL = 1
        private const val VIDEO_ID = 2
        private const val SEARCH_SUGGEST = 3
        private const val SEARCH_SUGGEST_ID = 4

        val uriMatcher: UriMatcher = UriMatcher(-1).apply {
            addURI("com.ralsadex.browser", "video", VIDEO_ALL)
            addURI("com.ralsadex.browser", "video/*", VIDEO_ID)
            addURI("com.ralsadex.browser", "search/search_suggest_query", SEARCH_SUGGEST)
            addURI("com.ralsadex.browser", "search/search_suggest_query/*", SEARCH_SUGGEST)
        }
        /**
         * Shared by all suggestion queries. projectionMap limits the columns that may be requested
         * and maps suggest_shortcut_id to the row's _id.
         */
        val suggestQueryBuilder: SQLiteQueryBuilder = SQLiteQueryBuilder().apply {
            tables = "video"
            projectionMap = hashMapOf(
                "_id" to "_id",
                "suggest_text_1" to "suggest_text_1", 
                "suggest_text_2" to "suggest_text_2",
                "category" to "category",
                "video_url" to "video_url",
                "bg_image_url" to "bg_image_url",
                "suggest_result_card_image" to "suggest_result_card_image",
                "studio" to "studio",
                "suggest_content_type" to "suggest_content_type",
                "suggest_is_live" to "suggest_is_live",
                "suggest_video_width" to "suggest_video_width",
                "suggest_video_height" to "suggest_video_height",
                "suggest_audio_channel_config" to "suggest_audio_channel_config",
                "suggest_purchase_price" to "suggest_purchase_price",
                "suggest_rental_price" to "suggest_rental_price",
                "suggest_rating_style" to "suggest_rating_style",
                "suggest_rating_score" to "suggest_rating_score",
                "suggest_production_year" to "suggest_production_year",
                "suggest_duration" to "suggest_duration",
                "suggest_intent_action" to "suggest_intent_action",
                "suggest_intent_data" to "suggest_intent_data",
                "suggest_shortcut_id" to "_id AS suggest_shortcut_id"
            )
        }
        /**
         * Columns that suggestion queries request; each name here has an entry in projectionMap.
         */
        val suggestProjection = arrayOf(
            "_id",
            "suggest_text_1",
            "category",
            "suggest_text_2",
            "video_url",
            "bg_image_url",
            "studio",
            "suggest_result_card_image",
            "suggest_content_type",
            "suggest_is_live",
            "suggest_video_width",
            "suggest_video_height",
            "suggest_audio_channel_config",
            "suggest_purchase_price",
            "suggest_rental_price",
            "suggest_rating_style",
            "suggest_rating_score",
            "suggest_production_year",
            "suggest_duration",
            "suggest_intent_action",
            "suggest_intent_data"
        )
        /**
         * run yields its last expression, so the second decoded string becomes videoListUrl. It is
         * decoded once, when the companion is initialised, using Base64 flag 0.
         */
        val videoListUrl: String = run {
            // The first decoded address is not used
            String(
                Base64.decode("aHR0cDovL3Rlc3QudGNsbGF1bmNoZXIudGNsb3VkZmFtaWx5LmNvbS9hcGkvdjQvdGJyb3N3ZXIvZ2V0VmlkZW9MaXN0", 0),
                CharsetConstants.UTF_8
            )
            String(
                Base64.decode("aHR0cHM6Ly9od2xhdW5jaGVyLWFwcHMtby5hcGkubGVpbmlhby5jb20vYXBpL3Y0L3Ricm9zd2VyL2dldFZpZGVvTGlzdA==", 0),
                CharsetConstants.UTF_8
            )
        }
    }
}
