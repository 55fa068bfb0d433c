package com.ralsadex.ff.component.imagecore.database

import com.ralsadex.ff.component.overseabase.database.annotation.Encrypt
import com.ralsadex.ff.component.overseabase.database.crud.LitePalSupport
import com.ralsadex.ff.component.overseabase.database.parser.LitePalConfig
import unnamed.AdBidInfo
import unnamed.AdDatabaseSelector

data class LitePalMastHeadEntity(
    override var requestID: String? = null,// 唯一标识一次广告请求
    override var impressId: String? = null,//填充广告的唯一标识
    override var bidId: String? = null,//唯一标识一次广告响应
    override var bidImpid: String? = null,//竞得的 ROTB 广告报价对应的曝光 ID
    override var bidPrice: Double? = null,//竞得的 ROTB 广告报价
    override var bidAdid: String? = null,//竞得的 ROTB 广告报价的广告 ID
    @Encrypt(algorithm = "AES")
    override var bidAdm: String? = null,//竞得的 ROTB 广告报价的广告素材
    override var bidAdomain: String? = null,//竞得的ROTB广告报价广告的广告品牌域名
    override var bidCrid: String? = null,//竞得的ROTB广告报价的广告创意ID
    override var impressCur: String? = null,//竞得的ROTB广告报价的货币单位（ISO4217）
    override var bidSaveTime: Long? = 0L,//Bid存储时间
    override var adType: String?, //广告类型
    override var adPlatformCode: String?, //广告商
    override var adUnitID: String?, //每个广告对应的ID
    override var vastTag: String?, //视频广告VastTag数据
    override var requestURL: String?,
    override var creativeId: String?,
    override var extJumpBehavior: String? = null,//拓展字段
    override var extPackageName: String? = null,//拓展字段
    override var extActivityName: String? = null,//拓展字段
    override var extAction: String? = null,//拓展字段
    override var extDeeplink: String? = null,//拓展字段
    override var extExtraMap: String? = null,//拓展字段
    var adPosition: Int? = null
) : AdBidInfo, LitePalSupport() {

    /**
     * AdDatabaseSelector.config is read again on every call, not captured once per
     * instance.
     */
    override fun getPalConfig(): LitePalConfig = AdDatabaseSelector.config
}
