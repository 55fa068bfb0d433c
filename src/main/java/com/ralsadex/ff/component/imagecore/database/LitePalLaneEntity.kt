/*
 * Holds one ad bid record as a Kotlin data class that implements AdBidInfo and extends
 * LitePalSupport for storage. The bidAdm property carries an @Encrypt annotation naming AES, and
 * getPalConfig returns the config held by AdDatabaseSelector.
 */
package com.ralsadex.ff.component.imagecore.database

import com.ralsadex.ff.component.overseabase.database.annotation.Encrypt
import com.ralsadex.ff.component.overseabase.database.crud.LitePalSupport
import com.ralsadex.ff.component.overseabase.database.parser.LitePalConfig
import unnamed.AdBidInfo
import unnamed.AdDatabaseSelector

data class LitePalLaneEntity
/**
 * Six properties (adType through creativeId) have no default, so every call must pass them, though
 * null is allowed. bidSaveTime defaults to 0 rather than null. adPosition is the only property not
 * overriding AdBidInfo.
 */
constructor(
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
    var adPosition: Int? = null
) : LitePalSupport(), AdBidInfo {

    // Reads AdDatabaseSelector.config on each call instead of keeping its own copy.
    override fun getPalConfig(): LitePalConfig {
        return AdDatabaseSelector.config
    }
}
