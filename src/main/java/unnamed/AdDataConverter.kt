/*
 * Maps a stored bid record, plus pieces the caller has already parsed, to an ImageAdBean in a
 * single call, keeping no state between calls.
 */
package unnamed

import com.ralsadex.ff.component.imagecore.bean.BannerAdBean
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean
import com.ralsadex.ff.component.imagecore.database.LitePalLaneEntity
import com.ralsadex.ff.component.imagecore.database.LitePalMastHeadEntity
import com.ralsadex.ff.component.overseabase.base.constant.AdType
import com.ralsadex.ff.component.overseabase.base.util.BundleParam

/**
 * Turns a stored bid record back into the ImageAdBean the ad views show: the parsed adm and
 * extraMap come from the caller; lane and mast-head rows also carry their ad position.
 */
class AdDataConverter {

    fun createImageAdBean(
        entity: AdBidInfo?,
        admBean: BannerAdBean.AdmBean?,
        adType: AdType?,
        bundleParams: List<BundleParam>?,
        isJsBannerAd: Boolean
    ): ImageAdBean {
        // Only lane and mast-head rows carry an ad position; every other entity type, and a null
        // entity, gives null.
        val adPosition = when (entity) {
            is LitePalLaneEntity -> entity.adPosition
            is LitePalMastHeadEntity -> entity.adPosition
            else -> null
        }
        // The arguments are positional and must follow the order of ImageAdBean's constructor. The
        // entity's raw bidAdm is not passed; the parsed admBean takes its slot. With a null entity
        // every stored field is null, while admBean, adType, bundleParams and isJsBannerAd still
        // come through.
        return ImageAdBean(
            entity?.requestID, entity?.impressId, entity?.bidId, entity?.bidImpid, entity?.bidPrice,
            entity?.bidAdid, admBean, entity?.bidAdomain, entity?.bidCrid, entity?.impressCur,
            entity?.bidSaveTime, adType, entity?.adPlatformCode, entity?.adUnitID, entity?.vastTag,
            entity?.requestURL, entity?.creativeId, entity?.extJumpBehavior, entity?.extPackageName,
            entity?.extActivityName, entity?.extAction, entity?.extDeeplink, bundleParams, adPosition,
            isJsBannerAd
        )
    }
}
