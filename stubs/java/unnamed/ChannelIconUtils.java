package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.media.tv.TvContract;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stands in for androidx.tvprovider's ChannelLogoUtils (tvprovider is not served): writes a
 * channel's logo into the TV provider through the framework's channel-logo URI.
 */
public final class ChannelIconUtils {

    public static boolean saveIcon(Context context, long channelId, Bitmap logo) {
        try (OutputStream out = context.getContentResolver().openOutputStream(TvContract.buildChannelLogoUri(channelId))) {
            if (out == null) {
                return false;
            }
            return logo.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException | SQLiteException e) {
            Log.i("ChannelIconUtils", "Failed to store the logo of channel " + channelId, e);
            return false;
        }
    }
}
