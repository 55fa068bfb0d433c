package unnamed;

import android.content.ContentValues;

/**
 * Stands in for androidx.tvprovider's PreviewProgram (tvprovider is not served): one program row
 * of a preview channel in the TV provider.
 */
public class ChannelProgram {
    public ContentValues values;

    public ContentValues getContentValues() {
        return new ContentValues(values);
    }
}
