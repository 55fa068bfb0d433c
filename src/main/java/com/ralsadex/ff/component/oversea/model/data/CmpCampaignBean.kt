package com.ralsadex.ff.component.oversea.model.data

import com.google.gson.annotations.SerializedName
import com.ralsadex.ff.component.overseahttp.http.base.BaseResponse

/**
 * cmp数据文件
 */
data class CmpCampaignBean(
    @SerializedName("code")
    val code: String?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("data")
    val data: Campaign?
) : BaseResponse()
