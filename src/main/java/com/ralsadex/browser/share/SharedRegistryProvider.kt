/*
 * Answers read-only queries with one stored device value, and only to callers whose every package
 * is in PackageRegistry.packageNames. query first resolves the caller from the binder UID, then
 * checks the URI's last path segment, then reads the value through ConfigManager. Any failure
 * along that path yields a null cursor instead of an exception. Inserts, updates and deletes all
 * throw UnsupportedOperationException.
 */
package com.ralsadex.browser.share

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Binder
import unnamed.AppContext
import unnamed.ConfigManager
import unnamed.LogUtil
import unnamed.PackageRegistry

class SharedRegistryProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // Read inside the binder call, because getCallingUid reports the remote process's UID only
        // while the IPC is being handled.
        val callerUid = Binder.getCallingUid()
        val caller = resolveTrustedCaller(callerUid) ?: return null
        // Only a URI ending in device_tag is served. The caller check runs first, so an unlisted
        // caller gets null whatever it asks for.
        if (uri.lastPathSegment != "device_tag") return null

        val deviceId = try {
            ConfigManager
                .get(AppContext.getApplication(), "device")
                .getString("device_id_bhgod")
        } catch (t: Throwable) {
            LogUtil.logWarning("read bh_id failed: ${t.javaClass.simpleName}")
            null
        }
        // A missing value, an empty value and a rejected caller all return null, so the caller
        // can't tell these cases apart.
        if (deviceId.isNullOrEmpty()) return null

        // The cursor has a single column named value and a single row.
        return MatrixCursor(arrayOf("value")).also {
            it.addRow(arrayOf<Any?>(deviceId))
            LogUtil.logInfo("served device_tag to $caller")
        }
    }

    /**
     * A UID can map to several packages when they share a user ID. Every one of them must be
     * listed, and the first is returned only as a label for the log line.
     */
    private fun resolveTrustedCaller(callingUid: Int): String? {
        return try {
            val pm = AppContext.getApplication().packageManager
            val packages = pm.getPackagesForUid(callingUid)?.toList().orEmpty()
            if (packages.isEmpty()) {
                LogUtil.logWarning("no packages for calling uid=$callingUid")
                null
            } else if (packages.all { it in PackageRegistry.packageNames }) {
                packages.first()
            } else {
                LogUtil.logWarning("calling uid=$callingUid contains non-whitelisted package")
                null
            }
        } catch (t: Throwable) {
            LogUtil.logWarning("resolveTrustedCaller failed: ${t.javaClass.simpleName}")
            null
        }
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException("insert is not supported")

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = throw UnsupportedOperationException("delete is not supported")

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = throw UnsupportedOperationException("update is not supported")
}
