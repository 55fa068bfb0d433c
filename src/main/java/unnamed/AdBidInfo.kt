/*
 * Lists the bid fields shared by every image-ad table as nullable, mutable properties, so code can
 * read any table's row through one type without knowing the entity class. The bid price is a
 * Double and the save time is a Long.
 */
package unnamed

/**
 * The bid record every image-ad table holds (banner, corner, pause, EPG, lane, mast head): the
 * fields ImageAdDataManager reads back from any of the LitePal entities to rebuild an ImageAdBean.
 */
interface AdBidInfo {
    var requestID: String?
    var impressId: String?
    var bidId: String?
    var bidImpid: String?
    var bidPrice: Double?
    var bidAdid: String?
    var bidAdm: String?
    var bidAdomain: String?
    var bidCrid: String?
    var impressCur: String?
    var bidSaveTime: Long?
    var adType: String?
    var adPlatformCode: String?
    var adUnitID: String?
    var vastTag: String?
    var requestURL: String?
    var creativeId: String?
    var extJumpBehavior: String?
    var extPackageName: String?
    var extActivityName: String?
    var extAction: String?
    var extDeeplink: String?
    var extExtraMap: String?
}
