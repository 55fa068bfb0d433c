/*
 * Turns a plain file URI into a File, throwing zzsi with a message naming the first check that
 * fails: scheme, then query, then authority.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils
import com.google.android.gms.internal.measurement.zzsi
import java.io.File

/**
 * File-URI check, moved here from CmpUtils, which held it beside the app's language helper.
 */
object FileUriUtils {

    @JvmStatic
    @Throws(zzsi::class)
    fun uriToFile(uri: Uri): File {
        // Comparison is case-sensitive, and a null scheme fails it, so both are rejected.
        if (!uri.scheme.equals("file")) {
            throw zzsi("Scheme must be 'file'")
        }
        // TextUtils.isEmpty counts null and empty alike, so a missing query and a bare empty one
        // both pass.
        if (!TextUtils.isEmpty(uri.query)) {
            throw zzsi("Did not expect uri to have query")
        }
        if (!TextUtils.isEmpty(uri.authority)) {
            throw zzsi("Did not expect uri to have authority")
        }
        // The path is used as is; only a plain file URI with no query and no authority reaches
        // here.
        return File(uri.path)
    }
}
