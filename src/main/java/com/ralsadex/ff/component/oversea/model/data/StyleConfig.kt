/*
 * Carries text style settings read from JSON, and rescales the raw font size to the current screen
 * width against a 1920-pixel base each time mFontSize is read.
 */
package com.ralsadex.ff.component.oversea.model.data

import com.google.gson.annotations.SerializedName
import com.ralsadex.ff.component.overseabase.base.util.BasicParameters
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext
import com.ralsadex.ff.component.overseabase.base.util.Logger

data class StyleConfig(
    @SerializedName("content")
    val content: String?,
    @SerializedName("fontFamily")
    val fontFamily: String?,
    @SerializedName("fontSize")
    private val _fontSize: Int?,
    @SerializedName("fontWeight")
    val fontWeight: String?,
    @SerializedName("fontColor")
    val fontColor: String?,
    @SerializedName("focusedBackgroudColor")
    val focusedBackgroudColor: String?,
    @SerializedName("unfocusedBackgroudColor")
    val unfocusedBackgroudColor: String?
) {

    //实际屏幕分辨率X/基准屏幕分辨率X=指定控件实际像素/基准屏幕指定控件像素
    var mFontSize: Int? = null
        get() {
            // Recomputed on every read; if the resolution is unavailable or its width is zero, the
            // last stored value (initially null) is returned.
            val resolution = BasicParameters.get().getScreenResolution(GlobalContext.getAppContext())
            val baseWidth = 1920f
            if (resolution != null && resolution.x > 0) {
                // Example: a 3840-wide screen gives ratio 2.0, so fontSize 24 becomes 48;
                // fractions are truncated by toInt.
                val widthRatio = resolution.x / baseWidth
                // A null raw size leaves the stored field unchanged.
                if (_fontSize != null) {
                    field = (_fontSize * widthRatio).toInt()
                }
            }
            Logger.d("CmpCampaignBean", "field=$field")
            return field
        }

    override fun toString(): String {
        return "StyleConfig(content=$content, fontFamily=$fontFamily, _fontSize=$_fontSize, fontWeight=$fontWeight, fontColor=$fontColor, focusedBackgroudColor=$focusedBackgroudColor, unfocusedBackgroudColor=$unfocusedBackgroudColor)"
    }
}
