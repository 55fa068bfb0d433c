/*
 * A Glide DataFetcher whose behaviour depends on sourceType. Type 0 looks up a content Uri's file
 * path and delivers a File, type 1 converts a byte array with a ByteArrayLoader.Converter, and any
 * other value turns a data URL string into a stream through AppDataUtils. The meaning of source
 * and data follows the type, and the string constructor always picks type 2. Results and errors
 * reach the callback passed to loadData, and every type reports DataSource.LOCAL.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ByteArrayLoader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class UriDataFetcher implements DataFetcher {
    /**
     * This is the only column queried for type 0; MediaStore-style providers keep the file path in
     * it.
     */
    public static final String[] DATA_PROJECTION = {"_data"};

    public final int sourceType;

    // Fields for different source types
    public Object data;
    /**
     * source is the Context for type 0, the byte array for type 1 and the data URL string
     * otherwise. data holds the Uri, the converter, or the stream once loadData opens it.
     */
    public final Object source;

    private final void doNothingOne() {
    }

    private final void doNothingTwo() {
    }

    private final void doNothingThree() {
    }

    private final void doNothingFour() {
    }

    private final void doNothingFive() {
    }

    // Primary constructor
    public UriDataFetcher(int sourceType, Object source, Object data) {
        this.sourceType = sourceType;
        this.source = source;
        this.data = data;
    }

    @Override
    public Class getDataClass() {
        switch (sourceType) {
            case 0:
                return File.class;
            case 1:
                // The reported class comes from the converter, not from this fetcher.
                return ((ByteArrayLoader.Converter) data).getDataClass();
            default:
                return InputStream.class;
        }
    }

    @Override
    public void cleanup() {
        switch (sourceType) {
            case 0:
                // No-op
                break;
            case 1:
                // No-op
                break;
            default:
                // Closes the stream that loadData saved; an IOException on close is ignored.
                try {
                    ((ByteArrayInputStream) data).close();
                } catch (IOException e) {
                    // Ignored
                }
        }
    }

    @Override
    public void cancel() {
        switch (sourceType) {
            case 0:
                // No-op
                break;
            case 1:
                // No-op
                break;
            default:
                // No-op
        }
    }

    @Override
    public DataSource getDataSource() {
        switch (sourceType) {
            case 0:
                return DataSource.LOCAL;
            case 1:
                return DataSource.LOCAL;
            default:
                return DataSource.LOCAL;
        }
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback callback) {
        switch (sourceType) {
            case 0:
                ContentResolver contentResolver = ((Context) source).getContentResolver();
                String filePath = null;
                Cursor cursor = contentResolver.query((Uri) data, DATA_PROJECTION, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        }
                        cursor.close();
                    } catch (Throwable th) {
                        cursor.close();
                        throw th;
                    }
                }
                // No row, or a null path, leaves filePath empty and fails the load with
                // FileNotFoundException.
                if (TextUtils.isEmpty(filePath)) {
                    callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + data));
                    return;
                } else {
                    callback.onDataReady(new File(filePath));
                    return;
                }
            case 1:
                callback.onDataReady(((ByteArrayLoader.Converter) data).convert((byte[]) source));
                return;
            default:
                try {
                    // The stream is kept in data so cleanup can close it. A malformed URL's
                    // IllegalArgumentException becomes onLoadFailed.
                    data = AppDataUtils.dataUrlToStream((String) this.source);
                    callback.onDataReady(data);
                } catch (IllegalArgumentException e) {
                    callback.onLoadFailed(e);
                }
        }
    }

    // Secondary constructor for data URL strings
    public UriDataFetcher(String data, AppDataUtils appDataUtils) {
        // Always creates a type 2 fetcher, with the string as source and no data yet.
        this(2, data, null);
    }
}
