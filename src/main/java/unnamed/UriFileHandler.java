/*
 * Contract for storage backends that resolve, test, convert, write, delete and rename files
 * addressed by Uri.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zzsg;
import com.google.android.gms.internal.measurement.zzsi;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public interface UriFileHandler {

    Resource resolve(Uri uri);

    /**
     * The existence and file-conversion methods declare zzsg and zzsi, while write, delete and
     * rename declare IOException.
     */
    boolean exists(Uri uri) throws zzsg, zzsi;

    File toFile(Uri uri) throws zzsg, zzsi;

    OutputStream openForWrite(Uri uri) throws IOException;

    void delete(Uri uri) throws IOException;

    void rename(Uri from, Uri to) throws IOException;

    String name();
}
