/*
 * Holds one ad bid record as a LitePalSupport entity that also satisfies the AdBidInfo contract.
 * The bidAdm markup is tagged for AES encryption through the Encrypt annotation. The storage
 * config is read from AdDatabaseSelector.
 */
package com.ralsadex.ff.component.imagecore.database

import com.ralsadex.ff.component.overseabase.database.annotation.Encrypt
import com.ralsadex.ff.component.overseabase.database.crud.LitePalSupport
import com.ralsadex.ff.component.overseabase.database.parser.LitePalConfig
import unnamed.AdBidInfo
import unnamed.AdDatabaseSelector

/**
 * Six properties (adType, adPlatformCode, adUnitID, vastTag, requestURL, creativeId) have no
 * default, so every caller must pass them, even if only as null. bidSaveTime defaults to 0 rather
 * than null. creativeType and jsUniqueId are extra properties outside AdBidInfo.
 */
data class LitePalPauseEntity(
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
    override var bidSaveTime: Long? = 0,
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
    //JS唯一键
    var jsUniqueId: String? = null,
): LitePalSupport(), AdBidInfo {
    /**
     * Every instance returns the one shared AdDatabaseSelector config.
     */
    override fun getPalConfig(): LitePalConfig {
        // To change which config these records use, change AdDatabaseSelector, not this class.
        return AdDatabaseSelector.config
    }
}
