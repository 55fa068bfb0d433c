/*
 * Exposes the app's installed version name, read from the PackageManager.
 */
package com.ralsadex.browser.portal.home.viewmodel

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.ralsadex.common.mvvm.BaseViewModel
import unnamed.AppContext

class SettingsViewModel(application: Application) : BaseViewModel(application) {
    fun getVersionName(): String {
        try {
            val appContext: Context = AppContext.getApplication()
            val packageManager: PackageManager = appContext.getPackageManager()
            val packageInfo: PackageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0)
            // A missing package or a null along the lookup chain is caught and ends in an empty
            // string rather than an exception.
            return packageInfo.versionName + ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return ""
    }
}
