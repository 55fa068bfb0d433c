/*
 * Lets a screen share one IPTV entry to a community service. It reads the entry and an Xtream flag
 * from the launching Intent, loads country and category choices, and submits the share. Each
 * repository call runs on an IO thread, delivers on the main thread and is registered through
 * addSubscribe. Results reach the UI through the three SingleLiveEvent fields. parseIntent must
 * run before shareIptvCommunity; otherwise a null entry goes to the repository and no local record
 * is written after success.
 */
package com.ralsadex.browser.iptv.activity.viewmodel

import android.app.Application
import android.content.Intent
import android.util.Log
import com.ralsadex.browser.model.data.M3uBean
import com.ralsadex.browser.repository.IptvCommunityRepository
import com.ralsadex.common.mvvm.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.SingleLiveEvent

class IptvCommunityShareViewModel(application: Application) : BaseViewModel(application) {

    val TAG = "IptvCommunityShareVM"

    var mCommunityCountryList = SingleLiveEvent<List<IptvCommunityRepository.Country>?>()
    var mCommunityCategoryList = SingleLiveEvent<List<IptvCommunityRepository.Category>?>()
    var mShareResult = SingleLiveEvent<Boolean>()

    private var mCurrentIptv: M3uBean? = null //分享的信息
    private var mIsCurrentIptvXtream: Boolean = false //是否是xtream播放器链接

    fun parseIntent(intent: Intent?) {
        // A null intent or missing extra leaves mCurrentIptv null, and the Xtream flag then
        // defaults to false.
        mCurrentIptv = intent?.getSerializableExtra("iptv_m3u") as M3uBean?
        mIsCurrentIptvXtream = intent?.getBooleanExtra("iptv_xtream", false) ?: false
    }

    fun getCommunityCountry() {
        addSubscribe(IptvCommunityRepository.getCommunityCountry()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null or empty list posts nothing, so observers keep their last value; only
                    // an error posts null.
                    if (it != null && it.isNotEmpty()) {
                        mCommunityCountryList.value = it
                    }
                }, {
                    // Null tells observers that loading failed.
                    mCommunityCountryList.value = null
                    it.printStackTrace()
                })
        )
    }

    fun getCommunityCategory() {
        addSubscribe(IptvCommunityRepository.getCommunityCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Same rule as countries: an empty result posts nothing.
                    if (it != null && it.isNotEmpty()) {
                        mCommunityCategoryList.value = it
                    }
                }, {
                    mCommunityCategoryList.value = null
                    it.printStackTrace()
                })
        )
    }

    fun shareIptvCommunity(shareCountryCode: String?, categoryId: Int) {
        // The emitted value is used as the community id; any value above zero is success, e.g. 42
        // reports true and is stored as communityId 42, while 0 reports false and writes nothing
        // locally.
        addSubscribe(IptvCommunityRepository.shareIptvItem(shareCountryCode, categoryId, mCurrentIptv)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mShareResult.value = it > 0
                    if (it > 0) {
                        if (mCurrentIptv != null) {
                            if(mIsCurrentIptvXtream) {
                                // Xtream links are stored as a new bookmarked entry
                                val m3uBean:M3uBean? = M3uBean().apply {
                                    videoUrl = mCurrentIptv?.videoUrl
                                    title = mCurrentIptv?.title
                                    communityId = it
                                    shareStatus = 1
                                    bookMark = 1
                                    isSubscribeStatus = true
                                    sharedCountryCode = shareCountryCode
                                    sharedCategoryId = categoryId
                                    origin = 1
                                }
                                // save() runs inside the log string, so removing this log line
                                // would also drop the save.
                                Log.d(TAG, "shareIptvCommunity mIsCurrentIptvXtream: true, m3uBean?.save(): ${m3uBean?.save()}")
                            } else {
                                // Non-Xtream entries are changed in place, marking the existing
                                // record as shared, bookmarked and subscribed.
                                mCurrentIptv?.communityId = it
                                mCurrentIptv?.shareStatus = 1
                                mCurrentIptv?.bookMark = 1
                                mCurrentIptv?.isSubscribeStatus = true
                                mCurrentIptv?.sharedCountryCode = shareCountryCode
                                mCurrentIptv?.sharedCategoryId = categoryId
                                // update(bean.id) likewise runs only as part of this log message.
                                Log.d(TAG, "shareIptvCommunity mIsCurrentIptvXtream: false, m3uBean?.update(): ${mCurrentIptv?.let { bean -> bean.update(bean.id) }}")
                            }
                        }
                    }
                }, {
                    // Any error reports failure and leaves local data untouched.
                    mShareResult.value = false
                    it.printStackTrace()
                })
        )
    }
}
