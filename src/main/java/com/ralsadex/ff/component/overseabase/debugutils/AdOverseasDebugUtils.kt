/*
 * Reports debug and log switches from the persist.ad.debug and persist.ad.log_enable system
 * properties, each on only when the value is exactly "true". The debug flag is read once when the
 * companion loads and then cached, while isLogEnable rereads its property on every call.
 */
package com.ralsadex.ff.component.overseabase.debugutils

import android.text.TextUtils
import com.ralsadex.ff.component.overseabase.base.util.BasicParameters
import com.ralsadex.ff.component.overseabase.base.util.Logger
import com.ralsadex.ff.component.overseabase.base.util.SystemPropertiesImp

class AdOverseasDebugUtils {

    companion object{
        private var debug = loadDebugProp()

        private fun loadDebugProp(): Boolean{
            val env = SystemPropertiesImp.INSTANCE().get("persist.ad.debug", "")
            Logger.d("AdOverseasDebugUtils","envi $env")
            return TextUtils.equals("true", env)
        }

        @JvmStatic
        fun isDebug() : Boolean{
            return debug
        }

        @JvmStatic
        fun isLogEnable() : Boolean{
            val env = SystemPropertiesImp.INSTANCE().get("persist.ad.log_enable", "")
            return TextUtils.equals("true", env)
        }

        @JvmStatic
        fun setDebug(debugEnabled: Boolean) {
            // Only internal builds may set the flag directly; a false result falls back to the
            // property, so setDebug(false) cannot turn debug off while persist.ad.debug is true.
            if (BasicParameters.get().isInternal()){
                debug = debugEnabled
            }
            if (!debug) debug = loadDebugProp()
        }
    }
}
