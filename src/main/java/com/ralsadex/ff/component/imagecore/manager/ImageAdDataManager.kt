/*
 * Saves bid responses for image ad types as database rows, one table per type, then reads them
 * back for display, deletes them after exposure or expiry, and counts them. Each method maps the
 * AdType to one entity class through the same six-way when. It then queries through LitePal's
 * operator for AdDatabaseSelector.DATABASE, not through the repository; getRepository only makes
 * the lazy repository exist. Rows are ranked by bidPrice descending and then by bidSaveTime
 * descending, and that save time also decides timeout cleanup. The pick methods hand results to
 * their callbacks by posting AdLoadResultRunnable to the main thread, while save, delete and clean
 * report to the AdReportImpl given to the constructor.
 */
package com.ralsadex.ff.component.imagecore.manager

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import com.ralsadex.ff.component.imagecore.bean.BannerAdBean
import com.ralsadex.ff.component.imagecore.bean.BannerRequest
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean
import com.ralsadex.ff.component.imagecore.callback.MultipleAdLoadCallback
import com.ralsadex.ff.component.imagecore.callback.SingleAdLoadCallback
import com.ralsadex.ff.component.imagecore.database.LitePalBannerEntity
import com.ralsadex.ff.component.imagecore.database.LitePalCornerEntity
import com.ralsadex.ff.component.imagecore.database.LitePalEpgEntity
import com.ralsadex.ff.component.imagecore.database.LitePalLaneEntity
import com.ralsadex.ff.component.imagecore.database.LitePalMastHeadEntity
import com.ralsadex.ff.component.imagecore.database.LitePalPauseEntity
import com.ralsadex.ff.component.imagecore.errorcode.AdErrorCode
import com.ralsadex.ff.component.imagecore.report.AdReportImpl
import com.ralsadex.ff.component.overseabase.base.constant.AdType
import com.ralsadex.ff.component.overseabase.base.util.BundleParam
import com.ralsadex.ff.component.overseabase.base.util.Logger
import com.ralsadex.ff.component.overseabase.database.LitePal
import com.ralsadex.ff.component.overseabase.database.crud.LitePalSupport
import com.ralsadex.ff.component.overseabasebusiness.adutils.AdRequestUtils
import com.ralsadex.ff.component.overseahttp.http.convert.GsonConverter

import unnamed.AdDataConverter
import unnamed.AdDatabaseSelector
import unnamed.AdLoadResultRunnable
import unnamed.AdBidInfo
import unnamed.LitePalDataRepository

/**
 * 图片广告数据管理器
 *
 * 负责管理图片广告的数据持久化、查询和清理，直接使用 data 层的数据库实体。
 */
class ImageAdDataManager(private val report: AdReportImpl) {

    /**
     * Created on the first getRepository call and kept for the life of this manager; no query here
     * reads its value.
     */
    private val repositoryLazy = lazy { LitePalDataRepository() }

    /**
     * Built on first use by either pick method and then reused for every ImageAdBean they create.
     */
    private val converterLazy = lazy { AdDataConverter() }

    /**
     * Bound to the main looper, so pick callbacks always run on the main thread, whichever thread
     * called the pick method.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    // 数据仓库在首次访问时创建，每次数据库操作前都会先取一次
    private fun getRepository(): LitePalDataRepository = repositoryLazy.value

    companion object {
        /**
         * Tag shared by every Logger.d call in this class; log entries carry this name, not the
         * class name.
         */
        const val TAG = "BannerAdDataManager"
    }

    /**
     * 保存图片广告数据到数据库
     *
     * @param bannerAdBean 广告响应数据
     * @param bannerRequest 广告请求参数
     * @param adType 广告类型
     * @param adPosition 广告位置，仅车道图和 MAST_HEAD 广告保存
     */
    fun saveBannerAdData(
        bannerAdBean: BannerAdBean?,
        bannerRequest: BannerRequest?,
        adType: AdType?,
        adPosition: Int?
    ) {
        // Only the first seat bid is read, so bids under any later seat bid are never saved.
        val seatBidList = bannerAdBean?.seatBid

        // Null here covers two cases: no seat bids at all, or a first seat bid with no bids.
        // Either one ends in a single failure report with code "1" and no save.
        val bidBeanList = if (seatBidList.isNullOrEmpty()) {
            Logger.d(TAG, "validateAndExtractBids: seatBidList.isNullOrEmpty()")
            null
        } else {
            val firstSeatBid = seatBidList[0]
            val bidBeans = firstSeatBid.bid
            if (bidBeans.isNullOrEmpty()) {
                Logger.d(TAG, "validateAndExtractBids: bidBeanList.isNullOrEmpty()")
                null
            } else {
                bidBeans
            }
        }
        Logger.d(TAG, "saveBannerAdData seatBidList isNullOrEmpty=${bidBeanList.isNullOrEmpty()}")
        if (!bidBeanList.isNullOrEmpty()) {
            for (i in bidBeanList.indices) {
                val bidBean = bidBeanList[i]
                // One row per bid, typed by adType. The EPG entity gets no creativeType or
                // jsUniqueId arguments, and the lane and mast-head entities get adPosition
                // instead. Any other adType yields null, so nothing is saved, though the reports
                // below still fire. The current time given to each constructor is the save time
                // later used for ranking and by cleanBannerAdTimeout.
                val entity: LitePalSupport? = when (adType) {
                    AdType.BANNER -> LitePalBannerEntity(
                        bannerRequest?.requestID, bannerAdBean?.id, bidBean.id, bidBean.impid, bidBean.price?.toDouble(),
                        bidBean.adid, bidBean.adm, "", bidBean.crid, bannerAdBean?.bidid,
                        System.currentTimeMillis(), adType?.desc, bannerRequest?.adPlatformCode, bannerRequest?.adUnitID,
                        bannerRequest?.vastTag, bannerRequest?.requestURL, bannerRequest?.creativeId, bidBean.ext?.jumpBehavior,
                        bidBean.ext?.packageName, bidBean.ext?.activityName, bidBean.ext?.action, bidBean.ext?.deeplink,
                        bidBean.ext?.extraMap, bidBean.ext?.creativeType, bidBean.ext?.jsUniqueId.toString()
                    )

                    AdType.CORNER -> LitePalCornerEntity(
                        bannerRequest?.requestID, bannerAdBean?.id, bidBean.id, bidBean.impid, bidBean.price?.toDouble(),
                        bidBean.adid, bidBean.adm, "", bidBean.crid, bannerAdBean?.bidid,
                        System.currentTimeMillis(), adType?.desc, bannerRequest?.adPlatformCode, bannerRequest?.adUnitID,
                        bannerRequest?.vastTag, bannerRequest?.requestURL, bannerRequest?.creativeId, bidBean.ext?.jumpBehavior,
                        bidBean.ext?.packageName, bidBean.ext?.activityName, bidBean.ext?.action, bidBean.ext?.deeplink,
                        bidBean.ext?.extraMap, bidBean.ext?.creativeType, bidBean.ext?.jsUniqueId.toString()
                    )

                    AdType.PAUSE_IMAGE -> LitePalPauseEntity(
                        bannerRequest?.requestID, bannerAdBean?.id, bidBean.id, bidBean.impid, bidBean.price?.toDouble(),
                        bidBean.adid, bidBean.adm, "", bidBean.crid, bannerAdBean?.bidid,
                        System.currentTimeMillis(), adType?.desc, bannerRequest?.adPlatformCode, bannerRequest?.adUnitID,
                        bannerRequest?.vastTag, bannerRequest?.requestURL, bannerRequest?.creativeId, bidBean.ext?.jumpBehavior,
                        bidBean.ext?.packageName, bidBean.ext?.activityName, bidBean.ext?.action, bidBean.ext?.deeplink,
                        bidBean.ext?.extraMap, bidBean.ext?.creativeType, bidBean.ext?.jsUniqueId.toString()
                    )

                    AdType.EPG_BANNER -> LitePalEpgEntity(
                        bannerRequest?.requestID, bannerAdBean?.id, bidBean.id, bidBean.impid, bidBean.price?.toDouble(),
                        bidBean.adid, bidBean.adm, "", bidBean.crid, bannerAdBean?.bidid,
                        System.currentTimeMillis(), adType?.desc, bannerRequest?.adPlatformCode, bannerRequest?.adUnitID,
                        bannerRequest?.vastTag, bannerRequest?.requestURL, bannerRequest?.creativeId, bidBean.ext?.jumpBehavior,
                        bidBean.ext?.packageName, bidBean.ext?.activityName, bidBean.ext?.action, bidBean.ext?.deeplink,
                        bidBean.ext?.extraMap
                    )

                    AdType.LANE_BANNER -> LitePalLaneEntity(
                        bannerRequest?.requestID, bannerAdBean?.id, bidBean.id, bidBean.impid, bidBean.price?.toDouble(),
                        bidBean.adid, bidBean.adm, "", bidBean.crid, bannerAdBean?.bidid,
                        System.currentTimeMillis(), adType?.desc, bannerRequest?.adPlatformCode, bannerRequest?.adUnitID,
                        bannerRequest?.vastTag, bannerRequest?.requestURL, bannerRequest?.creativeId, bidBean.ext?.jumpBehavior,
                        bidBean.ext?.packageName, bidBean.ext?.activityName, bidBean.ext?.action, bidBean.ext?.deeplink,
                        bidBean.ext?.extraMap, adPosition
                    )

                    AdType.MAST_HEAD -> LitePalMastHeadEntity(
                        bannerRequest?.requestID, bannerAdBean?.id, bidBean.id, bidBean.impid, bidBean.price?.toDouble(),
                        bidBean.adid, bidBean.adm, "", bidBean.crid, bannerAdBean?.bidid,
                        System.currentTimeMillis(), adType?.desc, bannerRequest?.adPlatformCode, bannerRequest?.adUnitID,
                        bannerRequest?.vastTag, bannerRequest?.requestURL, bannerRequest?.creativeId, bidBean.ext?.jumpBehavior,
                        bidBean.ext?.packageName, bidBean.ext?.activityName, bidBean.ext?.action, bidBean.ext?.deeplink,
                        bidBean.ext?.extraMap, adPosition
                    )

                    else -> null
                }
                // Duplicates are checked only for bids with a non-empty jsUniqueId. Bids without
                // one skip the lookup and are saved every time, even when the same material is
                // already stored.
                if (TextUtils.isEmpty(bidBean.ext?.jsUniqueId)) {
                    Logger.d(TAG, "shouldSaveAd save bannerAd")
                } else {
                    // Only makes sure the repository exists; the duplicate lookup below goes
                    // through LitePal directly.
                    getRepository()
                    val uniqueId = bidBean.ext?.jsUniqueId.toString()
                    val entityClass: Class<*>? = when (adType) {
                        AdType.BANNER -> LitePalBannerEntity::class.java
                        AdType.CORNER -> LitePalCornerEntity::class.java
                        AdType.PAUSE_IMAGE -> LitePalPauseEntity::class.java
                        AdType.EPG_BANNER -> LitePalEpgEntity::class.java
                        AdType.LANE_BANNER -> LitePalLaneEntity::class.java
                        AdType.MAST_HEAD -> LitePalMastHeadEntity::class.java
                        else -> null
                    }
                    // Looks for rows in the same type's table that share this jsUniqueId. A query
                    // error becomes null, which counts as no duplicate, so the bid is then saved.
                    val existingAds: List<*>? = try {
                        LitePal.getInstance().optOperator(AdDatabaseSelector.DATABASE)
                            .where("jsUniqueId = ?", uniqueId)
                            .find(entityClass)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    Logger.d(TAG, "shouldSaveAd js ad existingAds=${existingAds.isNullOrEmpty()}")
                    if (!existingAds.isNullOrEmpty()) {
                        Logger.d(TAG, "Duplicate ad material not saved: ${bidBean.ext?.jsUniqueId}")
                        // continue also skips both success reports for this bid, so a duplicate is
                        // neither stored nor reported.
                        continue
                    }
                }
                if (entity != null) {
                    getRepository()
                    try {
                        // A failed save is only printed; the success reports below still run.
                        entity.save()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                Logger.d(TAG, "saveBannerAdData insert after")
                // Both reports fire once per bid that was not skipped, so a response with three
                // new bids produces three pairs of reports, each carrying that bid's crid.
                report.onAdMaterialSaveSuccess(bannerRequest)
                report.onAdMaterialRequestSuccess(bannerRequest, bidBean.crid)
            }
        } else {
            // Reached only when no usable bid list was found; one failure report for the whole
            // response.
            report.onAdMaterialRequestFail(bannerRequest, "1")
        }
    }

    /**
     * 从数据库中取出出价最高的单个图片广告
     */
    fun pickSingleBannerAdData(singleAdLoadCallback: SingleAdLoadCallback?, adType: AdType?) {
        // 16 表示加载失败，17 表示加载成功
        if (adType == null || !AdRequestUtils.isConfigOpenToVastTag(adType)) {
            // A missing adType or a closed config answers at once with CONFIG_CLOSED and queries
            // no table.
            mainHandler.post(AdLoadResultRunnable(16, singleAdLoadCallback, AdErrorCode.CONFIG_CLOSED))
            return
        }
        getRepository()
        var singleAdBean: ImageAdBean? = null
        val entityClass: Class<*>? = when (adType) {
            AdType.BANNER -> LitePalBannerEntity::class.java
            AdType.CORNER -> LitePalCornerEntity::class.java
            AdType.PAUSE_IMAGE -> LitePalPauseEntity::class.java
            AdType.EPG_BANNER -> LitePalEpgEntity::class.java
            AdType.LANE_BANNER -> LitePalLaneEntity::class.java
            AdType.MAST_HEAD -> LitePalMastHeadEntity::class.java
            else -> null
        }
        // Ranks by bidPrice, then by bidSaveTime, both descending. With rows (2.0, t=100), (2.0,
        // t=200) and (1.5, t=300), the row saved at t=200 is chosen. A query error is treated like
        // an empty table.
        val findC = try {
            LitePal.getInstance().optOperator(AdDatabaseSelector.DATABASE)
                .order("bidPrice desc,bidSaveTime desc")
                .limit(1)
                .findFirst(entityClass)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        var targetBannerAd: AdBidInfo? = null
        // Any result that is not an AdBidInfo is treated as no ad.
        if (findC != null && findC is AdBidInfo) {
            targetBannerAd = findC
        }
        val converter = converterLazy.value
        try {
            val bidAdm = targetBannerAd?.bidAdm
            val extExtraMap = targetBannerAd?.extExtraMap
            Log.d("AdDataConverter", "convertLitePalEntityToImageAdBean targetBannerAd adType=${targetBannerAd?.adType}")
            // An empty bidAdm leaves singleAdBean null, which becomes SINGLE_DATA_EMPTY below. An
            // empty table and any exception during conversion end the same way.
            if (TextUtils.isEmpty(bidAdm)) {
                Log.w("AdDataConverter", "bidAdm is empty, cannot convert")
            } else {
                // bidAdm holds the creative as JSON for AdmBean, and extExtraMap holds a JSON list
                // of BundleParam entries. Both were stored as given by saveBannerAdData.
                val admBean = GsonConverter<BannerAdBean.AdmBean>().convert(bidAdm, BannerAdBean.AdmBean::class.java)
                val bundleParams = GsonConverter<BundleParam>().convertList(extExtraMap, BundleParam::class.java)
                var isJsBannerAd = false
                if (targetBannerAd != null) {
                    // The js flag is read only for banner, corner and pause rows, the entity types
                    // built with a creativeType. Every other type is converted as non-js.
                    isJsBannerAd = when (adType) {
                        AdType.BANNER -> TextUtils.equals("js", (targetBannerAd as LitePalBannerEntity).creativeType)
                        AdType.CORNER -> TextUtils.equals("js", (targetBannerAd as LitePalCornerEntity).creativeType)
                        AdType.PAUSE_IMAGE -> TextUtils.equals("js", (targetBannerAd as LitePalPauseEntity).creativeType)
                        else -> false
                    }
                }
                Log.d("AdDataConverter", "convertLitePalEntityToImageAdBean isJsBannerAd=$isJsBannerAd")
                singleAdBean = converter.createImageAdBean(targetBannerAd, admBean, adType, bundleParams, isJsBannerAd)
            }
        } catch (e: Exception) {
            Log.e("AdDataConverter", "Failed to convert LitePalEntity to ImageAdBean", e)
        }
        if (singleAdBean != null) {
            // The result is posted rather than delivered inline, so the callback runs later on the
            // main thread even when this method already runs there.
            mainHandler.post(AdLoadResultRunnable(17, singleAdLoadCallback, singleAdBean))
        } else {
            mainHandler.post(AdLoadResultRunnable(16, singleAdLoadCallback, AdErrorCode.SINGLE_DATA_EMPTY))
        }
    }

    /**
     * 从数据库中取出多个图片广告：车道图和 MAST_HEAD 按广告位置各取出价最高的一条，其余类型按出价取前 adCount 条
     */
    fun pickMultipleImageAdData(
        laneBannerPositions: List<Int>?,
        multipleAdLoadCallback: MultipleAdLoadCallback?,
        adType: AdType?,
        adCount: Int?,
    ) {
        // Same config gate as the single pick, answered with CONFIG_CLOSED before any query.
        if (adType == null || !AdRequestUtils.isConfigOpenToVastTag(adType)) {
            mainHandler.post(AdLoadResultRunnable(16, multipleAdLoadCallback, AdErrorCode.CONFIG_CLOSED))
            return
        }
        val targetBannerAdList = mutableListOf<AdBidInfo>()
        when (adType) {
            // Lane and mast-head results come one per requested position, so the list holds at
            // most as many entries as laneBannerPositions. A position with no stored row adds
            // nothing, and a repeated position adds the same row twice. A null or empty position
            // list ends in MULTIPLE_DATA_EMPTY.
            AdType.MAST_HEAD, AdType.LANE_BANNER -> {
                if (!laneBannerPositions.isNullOrEmpty()) {
                    laneBannerPositions.forEach { position ->
                        getRepository()
                        val entityClass: Class<*>? = when (adType) {
                            AdType.BANNER -> LitePalBannerEntity::class.java
                            AdType.CORNER -> LitePalCornerEntity::class.java
                            AdType.PAUSE_IMAGE -> LitePalPauseEntity::class.java
                            AdType.EPG_BANNER -> LitePalEpgEntity::class.java
                            AdType.LANE_BANNER -> LitePalLaneEntity::class.java
                            AdType.MAST_HEAD -> LitePalMastHeadEntity::class.java
                            else -> null
                        }
                        // adPosition is matched as a string argument, the column these two types
                        // fill at save time. A query error drops only that position.
                        val entity = try {
                            LitePal.getInstance().optOperator(AdDatabaseSelector.DATABASE)
                                .where("adPosition = ?", position.toString())
                                .order("bidPrice desc,bidSaveTime desc")
                                .limit(1)
                                .findFirst(entityClass)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        // A row is kept only if it is an AdBidInfo, the type that supplies bidAdm
                        // and extExtraMap for conversion below.
                        if (entity is AdBidInfo) {
                            targetBannerAdList.add(entity)
                        }
                    }
                }
            }
            else -> {
                // A null adCount skips the query entirely, so the list stays empty and the
                // callback gets MULTIPLE_DATA_EMPTY.
                adCount?.let { requestCount ->
                    getRepository()
                    val entityClass: Class<*>? = when (adType) {
                        AdType.BANNER -> LitePalBannerEntity::class.java
                        AdType.CORNER -> LitePalCornerEntity::class.java
                        AdType.PAUSE_IMAGE -> LitePalPauseEntity::class.java
                        AdType.EPG_BANNER -> LitePalEpgEntity::class.java
                        AdType.LANE_BANNER -> LitePalLaneEntity::class.java
                        AdType.MAST_HEAD -> LitePalMastHeadEntity::class.java
                        else -> null
                    }
                    var entities: List<*>? = null
                    try {
                        // The column is checked at run time; a table without creativeType falls
                        // back to the unfiltered query. An error in this check counts as the
                        // column being absent.
                        val columnExist = try {
                            LitePal.getInstance().optOperator(AdDatabaseSelector.DATABASE)
                                .isColumnExist("creativeType", entityClass)
                        } catch (e: Exception) {
                            Log.e("LitePalDataRepository", "isColumnExist error", e)
                            false
                        }
                        Log.d("LitePalDataRepository", "getSomeByPrice isColumnExist=$columnExist")
                        // 请求多条时排除带 creativeType 的素材
                        val query = if (columnExist && requestCount > 1) {
                            LitePal.getInstance().optOperator(AdDatabaseSelector.DATABASE)
                                .where("creativeType IS NULL OR creativeType = ?", "")
                                .order("bidPrice desc,bidSaveTime desc")
                        } else {
                            LitePal.getInstance().optOperator(AdDatabaseSelector.DATABASE)
                                .order("bidPrice desc,bidSaveTime desc")
                        }
                        // limit caps the rows at requestCount. With requestCount 3 and the column
                        // present, the three best-ranked rows whose creativeType is null or empty
                        // come back. With requestCount 1, the best row comes back whatever its
                        // creativeType.
                        entities = query.limit(requestCount).find(entityClass)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Rows that are not AdBidInfo are dropped.
                    entities?.let { targetBannerAdList.addAll(it.filterIsInstance<AdBidInfo>()) }
                }
            }
        }

        Logger.d(TAG, "fetchMultipleAdEntities, targetImageAdList.size = ${targetBannerAdList.size}, adType = $adType")
        // The list order is kept through conversion: by position order for lane and mast head, by
        // rank for the other types.
        if (targetBannerAdList.isNotEmpty()) {
            val converter = converterLazy.value
            val imageAdBeans = mutableListOf<ImageAdBean>()
            if (targetBannerAdList.isEmpty()) {
                Log.w("AdDataConverter", "Entity list is null or empty")
            } else {
                try {
                    // One try covers the whole loop, so an exception on one entity stops
                    // conversion of all later ones. The beans converted before it are still posted
                    // with the success code, and that list can be empty.
                    for (entity in targetBannerAdList) {
                        val admBean = GsonConverter<BannerAdBean.AdmBean>()
                            .convert(entity.bidAdm, BannerAdBean.AdmBean::class.java)
                        val bundleParams = GsonConverter<BundleParam>().convertList(entity.extExtraMap, BundleParam::class.java)
                        // Same js rule as the single pick: only banner, corner and pause rows can
                        // be marked js.
                        val isJsBannerAd = when (adType) {
                            AdType.BANNER -> TextUtils.equals("js", (entity as LitePalBannerEntity).creativeType)
                            AdType.CORNER -> TextUtils.equals("js", (entity as LitePalCornerEntity).creativeType)
                            AdType.PAUSE_IMAGE -> TextUtils.equals("js", (entity as LitePalPauseEntity).creativeType)
                            else -> false
                        }
                        Log.d("AdDataConverter", "convertToImageAdBeanList isJsBannerAd=$isJsBannerAd")
                        imageAdBeans.add(converter.createImageAdBean(entity, admBean, adType, bundleParams, isJsBannerAd))
                    }
                } catch (e: Exception) {
                    Log.e("AdDataConverter", "Failed to convert entity list to ImageAdBean list", e)
                }
            }
            mainHandler.post(AdLoadResultRunnable(17, multipleAdLoadCallback, imageAdBeans))
        } else {
            mainHandler.post(AdLoadResultRunnable(16, multipleAdLoadCallback, AdErrorCode.MULTIPLE_DATA_EMPTY))
        }
    }

    /**
     * 删除单个图片广告素材
     * 根据 imageAdBean 的 impressId 删除数据库中对应的记录
     *
     * @param imageAdBean 图片广告对象，包含 impressId 用于定位数据库记录
     * @param adType 广告类型（如 BANNER, LANE_BANNER 等）
     */
    fun deleteAdById(imageAdBean: ImageAdBean?, adType: AdType?) {
        // 从广告对象中提取 impressId
        val impressId = imageAdBean?.impressId
        Logger.d(TAG, "deleteAdById impressId =$impressId adType=$adType")
        // 校验 impressId 有效性，空值直接返回，避免无效数据库操作
        if (impressId.isNullOrEmpty()) return

        // The impressId here is the one on the ImageAdBean that the converter built from a stored
        // row.
        getRepository()
        val entityClass: Class<*>? = when (adType) {
            AdType.BANNER -> LitePalBannerEntity::class.java
            AdType.CORNER -> LitePalCornerEntity::class.java
            AdType.PAUSE_IMAGE -> LitePalPauseEntity::class.java
            AdType.EPG_BANNER -> LitePalEpgEntity::class.java
            AdType.LANE_BANNER -> LitePalLaneEntity::class.java
            AdType.MAST_HEAD -> LitePalMastHeadEntity::class.java
            else -> null
        }
        try {
            // Removes every row of this type with that impressId, not just one. An unmapped adType
            // passes a null class, and any error is only printed.
            LitePal.getInstance().optOperator(AdDatabaseSelector.DATABASE).deleteAll(entityClass, "impressId = ?", impressId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The exposure report is sent whenever impressId was non-empty, whether or not a row was
        // deleted.
        report.onAdMaterialDeleteByExposure(imageAdBean)
    }

    /**
     * 获取当前广告类型的图片广告数据总数
     *
     * @param adType 广告类型
     * @return 广告数据总数
     */
    fun bannerAdDataCount(adType: AdType?): Int {
        getRepository()
        // Same type-to-table mapping as above; a null or unmapped adType leaves entityClass null
        // for the count.
        val entityClass: Class<*>? = when (adType) {
            AdType.BANNER -> LitePalBannerEntity::class.java
            AdType.CORNER -> LitePalCornerEntity::class.java
            AdType.PAUSE_IMAGE -> LitePalPauseEntity::class.java
            AdType.EPG_BANNER -> LitePalEpgEntity::class.java
            AdType.LANE_BANNER -> LitePalLaneEntity::class.java
            AdType.MAST_HEAD -> LitePalMastHeadEntity::class.java
            else -> null
        }
        // Errors count as zero, so a zero result cannot tell an empty table apart from a failed
        // query.
        val count = try {
            LitePal.getInstance().optOperator(AdDatabaseSelector.DATABASE).count(entityClass)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        Logger.d(TAG, "BannerAdDataCount=$count adType=$adType")
        return count
    }

    /**
     * 按广告位置获取当前广告类型的图片广告数据总数
     *
     * @param adType 广告类型
     * @param position 广告位置
     * @return 广告数据总数
     */
    fun bannerAdDataCountByPosition(adType: AdType?, position: Int): Int {
        getRepository()
        val entityClass: Class<*>? = when (adType) {
            AdType.BANNER -> LitePalBannerEntity::class.java
            AdType.CORNER -> LitePalCornerEntity::class.java
            AdType.PAUSE_IMAGE -> LitePalPauseEntity::class.java
            AdType.EPG_BANNER -> LitePalEpgEntity::class.java
            AdType.LANE_BANNER -> LitePalLaneEntity::class.java
            AdType.MAST_HEAD -> LitePalMastHeadEntity::class.java
            else -> null
        }
        // position is compared as a string. Only lane and mast-head rows are saved with
        // adPosition, so other types are not given one here. Errors count as zero, as in the plain
        // count.
        val count = try {
            LitePal.getInstance().optOperator(AdDatabaseSelector.DATABASE)
                .where("adPosition = ?", position.toString())
                .count(entityClass)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        Logger.d(TAG, "bannerAdDataCountByPosition position=$position count=$count adType=$adType")
        return count
    }

    /**
     * 清理当前广告类型的超时图片广告数据
     *
     * @param currentTime 当前时间戳
     * @param adType 广告类型
     * @return 清理的广告数量
     */
    fun cleanBannerAdTimeout(currentTime: Long, adType: AdType?): Int {
        getRepository()
        val entityClass: Class<*>? = when (adType) {
            AdType.BANNER -> LitePalBannerEntity::class.java
            AdType.CORNER -> LitePalCornerEntity::class.java
            AdType.PAUSE_IMAGE -> LitePalPauseEntity::class.java
            AdType.EPG_BANNER -> LitePalEpgEntity::class.java
            AdType.LANE_BANNER -> LitePalLaneEntity::class.java
            AdType.MAST_HEAD -> LitePalMastHeadEntity::class.java
            else -> null
        }
        // Deletes rows saved strictly before currentTime, so the argument works as a cutoff. With
        // currentTime 1000, a row saved at 999 is removed and one saved at 1000 is kept.
        val clearAdCount = try {
            LitePal.getInstance().optOperator(AdDatabaseSelector.DATABASE)
                .deleteAll(entityClass, "bidSaveTime < ?", currentTime.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        Logger.d(TAG, "cleanBannerAdTimeout currentTime=$currentTime clearAdCount=$clearAdCount adType=$adType")
        // The expiry report is sent only when at least one row was removed, and it carries that
        // count. A failed delete returns 0 and is not reported.
        if (clearAdCount > 0) {
            report.onAdMaterialDeleteByExpire(adType, clearAdCount)
        }
        return clearAdCount
    }

}
