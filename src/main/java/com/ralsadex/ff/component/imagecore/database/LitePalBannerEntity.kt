package com.ralsadex.ff.component.imagecore.database

import com.ralsadex.ff.component.overseabase.database.annotation.Encrypt
import com.ralsadex.ff.component.overseabase.database.crud.LitePalSupport
import com.ralsadex.ff.component.overseabase.database.parser.LitePalConfig

import unnamed.AdBidInfo
import unnamed.AdDatabaseSelector

/**
 * Banner ad bid record persisted through LitePal; the ad markup (bidAdm) is stored AES-encrypted.
 */
data class LitePalBannerEntity(
    override var requestID: String? = null,
    override var impressId: String? = null,
    override var bidId: String? = null,
    override var bidImpid: String? = null,
    override var bidPrice: Double? = null,
    override var bidAdid: String? = null,
    @Encrypt(algorithm = "AES")
    override var bidAdm: String? = null,
    override var bidAdomain: String? = null,
    override var bidCrid: String? = null,
    override var impressCur: String? = null,
    override var bidSaveTime: Long? = 0L,
    override var adType: String?,
    override var adPlatformCode: String?,
    override var adUnitID: String?,
    override var vastTag: String?,
    override var requestURL: String?,
    override var creativeId: String?,
    override var extJumpBehavior: String? = null,
    override var extPackageName: String? = null,
    override var extActivityName: String? = null,
    override var extAction: String? = null,
    override var extDeeplink: String? = null,
    override var extExtraMap: String? = null,
    var creativeType: String? = null,
    var jsUniqueId: String? = null
): LitePalSupport(), AdBidInfo {
    /**
     * Read on every call, so this record always uses whichever config AdDatabaseSelector holds
     * at call time, never one captured when the record was built. Being outside the constructor,
     * it takes no part in the data class's equals, hashCode, toString or copy.
     */
    override fun getPalConfig(): LitePalConfig = AdDatabaseSelector.config

}
