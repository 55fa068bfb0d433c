package com.ralsadex.ff.component.oversea.model.data

import com.google.gson.annotations.SerializedName
import com.ralsadex.ff.component.overseabase.base.util.BundleParam

/**
 * 跳页行为配置
 */
data class CmpJumpBean(
    @SerializedName("behavior")
    val behavior: String?,
    @SerializedName("packageName")
    val packageName: String?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("activityName")
    val activityName: String?,
    @SerializedName("extraMap")
    val extraMap: List<BundleParam>?,
)
