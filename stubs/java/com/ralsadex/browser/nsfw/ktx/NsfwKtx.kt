package com.ralsadex.browser.nsfw.ktx

import android.graphics.Bitmap
import com.ralsadex.browser.nsfw.Nsfw

/**
 * Stands in for the NSFW classifier module's Bitmap extension (not served): the bitmap's score
 * from the stand-in Nsfw.
 */
fun Bitmap.decodeNsfwScore(): FloatArray = Nsfw.decode(this)
