package unnamed;

import android.content.ContentValues;
import android.net.Uri;

/**
 * Stands in for androidx.tvprovider's BaseProgram.Builder (tvprovider is not served): the column
 * values of one TV-provider program row, filled by the app's program code.
 */
public class TvProgramBuilder {
    public ContentValues values = new ContentValues();

    public TvProgramBuilder setPosterArtUri(Uri posterArtUri) {
        values.put("poster_art_uri", posterArtUri == null ? null : posterArtUri.toString());
        return this;
    }

    public TvProgramBuilder setIntentUri(Uri intentUri) {
        values.put("intent_uri", intentUri == null ? null : intentUri.toString());
        return this;
    }
}
