package com.ralsadex.ff.component.overseabase.base.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Page jumps of the consent screen: the jump bean's extras as a bundle, and a guarded start. */
object AppUtils {
    /** Null for no extras; each extra is put under its key as its declared type (string otherwise). */
    @JvmStatic
    fun bundleOf(params: List<BundleParam>?): Bundle? {
        if (params.isNullOrEmpty()) return null
        val bundle = Bundle()
        for (param in params) {
            val key = param.key ?: continue
            val value = param.value
            when (param.type?.lowercase()) {
                "int" -> value?.toIntOrNull()?.let { bundle.putInt(key, it) }
                "long" -> value?.toLongOrNull()?.let { bundle.putLong(key, it) }
                "boolean" -> bundle.putBoolean(key, value.toBoolean())
                "float" -> value?.toFloatOrNull()?.let { bundle.putFloat(key, it) }
                "double" -> value?.toDoubleOrNull()?.let { bundle.putDouble(key, it) }
                else -> bundle.putString(key, value)
            }
        }
        return bundle
    }

    /** Starts the page; a page no installed app offers is logged, not thrown. */
    @JvmStatic
    fun startIntent(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.d("AppUtils", "startIntent failed: " + e.message)
        }
    }
}
