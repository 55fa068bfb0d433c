package com.ralsadex.ff.component.oversea.model.data

import com.google.gson.annotations.SerializedName

/**
 * 第二层弹窗中的信息
 */
data class SecondLayer(
        //弹窗背景色
        @SerializedName("messageBackgroundColor")
        val messageBackgroundColor: String?,

        //弹窗标题
        @SerializedName("layerTitle")
        val layerTitle: StyleConfig?,

        //弹窗的供应商标题
        @SerializedName("layerTitleVendor")
        val layerTitleVendor: StyleConfig?,

        //目的区域
        @SerializedName("purposeField")
        val purposeField: PurposeField?,

        //目的详情区域样式
        @SerializedName("purposeDetailFieldStyle")
        val purposeDetailFieldStyle : StyleConfig?,

        //按钮区域
        @SerializedName("buttonField")
        val buttonField: CMPButton
)
