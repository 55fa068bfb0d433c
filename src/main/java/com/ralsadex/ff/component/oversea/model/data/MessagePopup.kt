package com.ralsadex.ff.component.oversea.model.data

import com.google.gson.annotations.SerializedName

/**
 * 消息弹窗
 */
data class MessagePopup(
        //第一层弹窗中的信息
        @SerializedName("firstLayer")
        val firstLayer: FirstLayer?,

        //第二层弹窗中的信息
        @SerializedName("secondLayer")
        val secondLayer: SecondLayer?,

        //更新时间
        @SerializedName("updateTime")
        val updateTime: Long?
)
