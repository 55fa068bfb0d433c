/*
 * Two TV-provider helpers working on the Channels table. One counts the channel rows the query
 * returns to the app. The other inserts a preview channel built from a Subscription's name,
 * description and app-link URI. Both use the Context only for its ContentResolver.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;

import com.ralsadex.browser.model.data.Subscription;

/**
 * The app's preview channels in the TV provider (the launcher's channel rows).
 */
public final class DataLoader {

    /** How many channels of this app the TV provider holds. */
    public static int getVersion(Context context) {
        // Only the _ID column is requested because just the row count matters. try-with-resources
        // closes the cursor and skips closing when it is null.
        try (Cursor cursor = context.getContentResolver().query(TvContract.Channels.CONTENT_URI,
                new String[]{TvContract.Channels._ID}, null, null, null)) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }

    /** Adds a preview channel for the subscription and answers its provider id. */
    public static long createChannel(Context context, Subscription subscription) {
        ContentValues values = new ContentValues();
        values.put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW);
        values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, subscription.getName());
        values.put(TvContract.Channels.COLUMN_DESCRIPTION, subscription.getDescription());
        values.put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, subscription.getAppLinkIntentUri());
        Uri channelUri = context.getContentResolver().insert(TvContract.Channels.CONTENT_URI, values);
        // parseId reads the number at the end of the returned URI; for example, …/channel/42 gives
        // 42.
        return ContentUris.parseId(channelUri);
    }
}
