/*
 * Reads and writes strings in the app's private media_ad_sp preferences file, where a missing key
 * reads as an empty string. Writes use apply, so they show in memory at once and reach disk
 * asynchronously.
 */
package com.ralsadex.ff.component.overseabasebusiness.adutils

import android.content.Context
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext

object SharedPreferenceUtil {

    fun getPrefStringValue(spKey: String?): String? {
        val preferences =
            GlobalContext.getAppContext().getSharedPreferences("media_ad_sp", Context.MODE_PRIVATE)
        return preferences.getString(spKey, "")
    }

    fun savePrefString(spKey: String?, spValue: String?) {
        val preferences =
            GlobalContext.getAppContext().getSharedPreferences("media_ad_sp", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString(spKey, spValue)
        editor.apply()
    }
}
