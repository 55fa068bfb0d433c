/*
 * Extends the VAST request with a supportFlag bitmask built from a per-instance flag array, whose
 * first entry setSupportJsTag controls.
 */
package com.ralsadex.ff.component.overseabasebusiness.requestparams

import android.content.Context
import com.ralsadex.ff.component.overseabase.base.util.Logger

class VastTagAdRequestParams(context: Context) : VastAdRequestParams(context) {

    private val supportFlags = IntArray(1)

    companion object {
        const val SUPPORT_JS_TAG = 0x01
        const val UN_SUPPORT_JS_TAG = 0x00
    }

    /**
     * With supportFlags[0] = 1 the loop yields 1 shl 0 = 1, logged as binary "1"; with 0 the key
     * is still sent, as 0.
     */
    override fun generateVastTagKeyPairs(): HashMap<String, Any?> {
        val paramsMap = super.generateVastTagKeyPairs()
        var translateFlags: Long = 0
        // each flag sets the bit at its own index
        supportFlags.indices.forEach { i ->
            val flag = supportFlags[i]
            if (flag > 0) {
                translateFlags = translateFlags or ((flag).shl(i)).toLong()
            }
        }
        Logger.i(
            "VastAdImageRequestParams",
            "translateFlags :" + translateFlags + ",byte des is:" + java.lang.Long.toBinaryString(
                translateFlags
            )
        )

        paramsMap["supportFlag"] = translateFlags

        return paramsMap
    }

    /**
     * 支持JS TAG
     */
    fun setSupportJsTag(supportJsTag: Int) {
        // Only 0 and 1 are accepted; any other value is logged and ignored, leaving the previous
        // flag in place.
        if (supportJsTag >= UN_SUPPORT_JS_TAG && supportJsTag < 2) {
            supportFlags[0] = supportJsTag
        } else {
            Logger.i("VastTagAdRequestParams", "invalid mode $supportJsTag")
        }
    }
}
