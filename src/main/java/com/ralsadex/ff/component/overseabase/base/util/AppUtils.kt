package com.ralsadex.ff.component.overseabase.base.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** Page jumps of the consent screen and of image ads: extras as a bundle, a guarded start, and app, deeplink and web targets. */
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

    /** Opens an app's page (by class, else by action, else its launcher page); with none of them, the url. */
    @JvmStatic
    fun goToApp(context: Context, packageName: String?, activityName: String?, action: String?, url: String?, extras: Bundle?) {
        val intent = when {
            !packageName.isNullOrEmpty() && !activityName.isNullOrEmpty() -> Intent().setClassName(packageName, activityName)
            !action.isNullOrEmpty() -> Intent(action).apply { if (!packageName.isNullOrEmpty()) setPackage(packageName) }
            !packageName.isNullOrEmpty() -> context.packageManager.getLaunchIntentForPackage(packageName)
            else -> null
        }
        if (intent == null) {
            gotoWeb(context, url)
            return
        }
        extras?.let { intent.putExtras(it) }
        startIntent(context, intent)
    }

    /** Opens the deeplink (in the given app when one is named); without a deeplink, the url. */
    @JvmStatic
    fun gotoDeeplink(context: Context, deeplink: String?, url: String?, packageName: String?) {
        if (deeplink.isNullOrEmpty()) {
            gotoWeb(context, url)
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
        if (!packageName.isNullOrEmpty()) intent.setPackage(packageName)
        startIntent(context, intent)
    }

    /** Opens a web address; an empty one is ignored. */
    @JvmStatic
    fun gotoWeb(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        startIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens a page named by a URI: an intent: URI as the intent it describes, browsable and with no set component or selector; anything else as a view of it. */
    @JvmStatic
    fun gotoPageByUri(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        val intent = try {
            if (url.startsWith("intent:")) Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                addCategory(Intent.CATEGORY_BROWSABLE); component = null; selector = null
            } else Intent(Intent.ACTION_VIEW, Uri.parse(url))
        } catch (e: Exception) {
            Logger.d("AppUtils", "gotoPageByUri bad uri: " + e.message)
            return
        }
        startIntent(context, intent)
    }
}
