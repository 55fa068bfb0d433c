package com.ralsadex.browser.nsfw

import android.graphics.Bitmap
import java.io.File

/**
 * Stands in for the on-device NSFW image classifier module (not served by any registry). The app
 * downloads the classifier's model file and hands it to initByFile; with no inference runtime here
 * the model is never loaded, so isInit() stays false and every caller skips scoring. decode gives
 * a score of 0 (nothing flagged).
 */
object Nsfw {
    @JvmStatic
    fun isInit(): Boolean = false

    /** The runtime that would read the model is not here: the file is left unloaded. */
    fun initByFile(file: File) {
    }

    fun decode(bitmap: Bitmap): FloatArray = floatArrayOf(0f)
}
