/*
 * Defines a persisted bid record that extends LitePalSupport and implements AdBidInfo, with bidAdm
 * marked by the Encrypt annotation with algorithm "AES". getPalConfig hands the persistence layer
 * the shared AdDatabaseSelector.config. toString, equals and hashCode are written out by hand and
 * replace the data-class versions. Each of them walks the same 25 constructor properties in
 * declaration order, so adding a property means updating all three.
 */
package com.ralsadex.ff.component.imagecore.database

import com.ralsadex.ff.component.overseabase.database.annotation.Encrypt
import com.ralsadex.ff.component.overseabase.database.crud.LitePalSupport
import com.ralsadex.ff.component.overseabase.database.parser.LitePalConfig
import unnamed.AdBidInfo
import unnamed.AdDatabaseSelector

/**
 * adType, adPlatformCode, adUnitID, vastTag, requestURL and creativeId have no defaults, so every
 * constructor call must pass them, even as null. bidSaveTime defaults to 0 and every other
 * property defaults to null.
 */
data class LitePalCornerEntity(
    override var requestID: String? = null,
    override var impressId: String? = null,
    override var bidId: String? = null,
    override var bidImpid: String? = null,
    override var bidPrice: Double? = null,
    override var bidAdid: String? = null,
    @field:Encrypt(algorithm = "AES")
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
    var jsUniqueId: String? = null,
) : LitePalSupport(), AdBidInfo {
    /**
     * Reads AdDatabaseSelector.config on each call, so every instance of this class shares
     * whatever that object holds at the time of the call.
     */
    override fun getPalConfig(): LitePalConfig {
        return AdDatabaseSelector.config
    }

    /**
     * Prints the 25 constructor properties in declaration order. It shows each value as currently
     * held in memory and includes nothing inherited from LitePalSupport.
     */
    override fun toString(): String {
        return "LitePalCornerEntity(requestID=$requestID, impressId=$impressId, bidId=$bidId, bidImpid=$bidImpid, bidPrice=$bidPrice, bidAdid=$bidAdid, bidAdm=$bidAdm, bidAdomain=$bidAdomain, bidCrid=$bidCrid, impressCur=$impressCur, bidSaveTime=$bidSaveTime, adType=$adType, adPlatformCode=$adPlatformCode, adUnitID=$adUnitID, vastTag=$vastTag, requestURL=$requestURL, creativeId=$creativeId, extJumpBehavior=$extJumpBehavior, extPackageName=$extPackageName, extActivityName=$extActivityName, extAction=$extAction, extDeeplink=$extDeeplink, extExtraMap=$extExtraMap, creativeType=$creativeType, jsUniqueId=$jsUniqueId)"
    }

    /**
     * Returns false at the first differing property, checked in constructor order. Nothing
     * inherited from LitePalSupport takes part, so two instances with the same 25 values are equal
     * whatever their base-class state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, being a data class, so only another LitePalCornerEntity can get past
        // this check.
        if (other !is LitePalCornerEntity) return false

        if (requestID != other.requestID) return false
        if (impressId != other.impressId) return false
        if (bidId != other.bidId) return false
        if (bidImpid != other.bidImpid) return false
        // Compared with equals(), not IEEE 754 semantics
        if (bidPrice as Any? != other.bidPrice) return false
        if (bidAdid != other.bidAdid) return false
        if (bidAdm != other.bidAdm) return false
        if (bidAdomain != other.bidAdomain) return false
        if (bidCrid != other.bidCrid) return false
        if (impressCur != other.impressCur) return false
        // This compares boxed Longs, so the default 0 and an explicit null are not equal.
        if (bidSaveTime != other.bidSaveTime) return false
        if (adType != other.adType) return false
        if (adPlatformCode != other.adPlatformCode) return false
        if (adUnitID != other.adUnitID) return false
        if (vastTag != other.vastTag) return false
        if (requestURL != other.requestURL) return false
        if (creativeId != other.creativeId) return false
        if (extJumpBehavior != other.extJumpBehavior) return false
        if (extPackageName != other.extPackageName) return false
        if (extActivityName != other.extActivityName) return false
        if (extAction != other.extAction) return false
        if (extDeeplink != other.extDeeplink) return false
        if (extExtraMap != other.extExtraMap) return false
        if (creativeType != other.creativeType) return false
        if (jsUniqueId != other.jsUniqueId) return false

        return true
    }

    /**
     * Folds the same 25 properties as equals with a multiplier of 31. A null property contributes
     * 0 through Kotlin's nullable hashCode, so an instance with every property null hashes to 0.
     * Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = requestID.hashCode()
        result = 31 * result + (impressId.hashCode())
        result = 31 * result + (bidId.hashCode())
        result = 31 * result + (bidImpid.hashCode())
        // Double.hashCode is derived from the value's bits, which matches the equals-based check
        // above. Two NaN prices hash alike, while 0.0 and -0.0 are unequal and may hash
        // differently.
        result = 31 * result + (bidPrice.hashCode())
        result = 31 * result + (bidAdid.hashCode())
        result = 31 * result + (bidAdm.hashCode())
        result = 31 * result + (bidAdomain.hashCode())
        result = 31 * result + (bidCrid.hashCode())
        result = 31 * result + (impressCur.hashCode())
        result = 31 * result + (bidSaveTime.hashCode())
        result = 31 * result + (adType.hashCode())
        result = 31 * result + (adPlatformCode.hashCode())
        result = 31 * result + (adUnitID.hashCode())
        result = 31 * result + (vastTag.hashCode())
        result = 31 * result + (requestURL.hashCode())
        result = 31 * result + (creativeId.hashCode())
        result = 31 * result + (extJumpBehavior.hashCode())
        result = 31 * result + (extPackageName.hashCode())
        result = 31 * result + (extActivityName.hashCode())
        result = 31 * result + (extAction.hashCode())
        result = 31 * result + (extDeeplink.hashCode())
        result = 31 * result + (extExtraMap.hashCode())
        result = 31 * result + (creativeType.hashCode())
        result = 31 * result + (jsUniqueId.hashCode())
        return result
    }

}
