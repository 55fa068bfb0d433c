/*
 * Holds one ad bid record, combining bid fields and ad-extension fields, as a LitePalSupport
 * entity that also implements AdBidInfo. The database settings it uses come from
 * AdDatabaseSelector.config.
 */
package com.ralsadex.ff.component.imagecore.database

import com.ralsadex.ff.component.overseabase.database.annotation.Encrypt
import com.ralsadex.ff.component.overseabase.database.crud.LitePalSupport
import com.ralsadex.ff.component.overseabase.database.parser.LitePalConfig
import unnamed.AdBidInfo
import unnamed.AdDatabaseSelector

/**
 * The six fields from adType through creativeId have no defaults, so every constructor call must
 * pass them. bidSaveTime starts at 0L and all other fields start at null. Only bidAdm carries the
 * Encrypt annotation, which names AES.
 */
data class LitePalEpgEntity(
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
    override var extExtraMap: String? = null
) : LitePalSupport(), AdBidInfo {

    /**
     * Reads AdDatabaseSelector.config on each call, so this entity uses whatever config that
     * holder exposes at that moment.
     */
    override fun getPalConfig(): LitePalConfig = AdDatabaseSelector.config

}
