/*
 * RecyclerView adapter that lists a subscription's recommended items in one of two fixed modes,
 * chosen by the constructor: fragment mode uses small holders and activity mode uses full holders.
 * Portrait or landscape layout is chosen once from the items. Each bind sets the title, the focus
 * and load-more tags and the ad marking, then launches a coroutine on the owner's lifecycle scope.
 * When NSFW checking is enabled and the URL is unchecked, that coroutine fetches the thumbnail as
 * a bitmap, scores it under a mutex and draws it only if the score allows; otherwise Glide loads
 * the poster straight away. Recycling clears the poster and its pending request.
 */
package unnamed

import com.ralsadex.ff.component.overseabase.base.util.GlobalContext
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.sync.Mutex
import com.ralsadex.browser.R
import com.ralsadex.browser.model.data.HomeSubscribeBean
import com.ralsadex.browser.model.data.web.RecommendPlayerBean
import com.ralsadex.browser.nsfw.Nsfw
import com.ralsadex.browser.nsfw.ktx.decodeNsfwScore
import com.ralsadex.browser.portal.home.activity.SubscriptionActivity
import com.ralsadex.browser.portal.home.fragment.SubscriptionFragment
import kotlinx.coroutines.launch

class SubscribeAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source bean; items and currentBatch are taken from it in both constructors.
     */
    val subscribeData: HomeSubscribeBean
    var items: List<RecommendPlayerBean> = ArrayList()
    /**
     * Either "portrait" or "landscape". It picks the layout in onCreateViewHolder and the override
     * size in both thumbnail loaders.
     */
    var imageType: String = "landscape"
    var currentBatch: String = "0"
    /**
     * Serialises scoring, so only one decodeNsfwScore call runs at a time across the coroutines
     * that binds launch.
     */
    val nsfwGate = Mutex()
    /**
     * Evaluated once at construction, and all three conditions must hold: the config flag, the
     * user setting (false when absent) and an initialised model. When false, every bind loads
     * thumbnails directly.
     */
    val needNsfw: Boolean = run {
        val loadNsfw = ConfigManager.get(GlobalContext.getAppContext(), "nsfw").getBoolean("is_load_nsfw")
        val sensitiveContent = (ConfigManager.get(GlobalContext.getAppContext(), "sp_setting").preferences as SharedPreferences)
            .getBoolean("sensitive_content_setting", false)
        loadNsfw && sensitiveContent && Nsfw.isInit()
    }
    /**
     * Fixed by the constructor that was used. Every callback branches on this field rather than on
     * the viewType that RecyclerView passes in.
     */
    val viewType: Int
    var hasFocus = false
    var focusedItem: CallbackSubscriber<*>? = null

    /**
     * Its lifecycleScope runs the coroutines launched by binds, so they are cancelled when the
     * fragment or activity is destroyed.
     */
    val lifecycleOwner: LifecycleOwner

    constructor(subscribeData: HomeSubscribeBean, fragment: SubscriptionFragment) {
        lifecycleOwner = fragment
        viewType = FRAGMENT_VIEW
        this.subscribeData = subscribeData
        this.items = this.subscribeData.recomDataList
        this.currentBatch = subscribeData.currentBatch
        // 列表非空且全部为竖图时才使用竖版布局
        this.imageType = if (items.isNotEmpty() && items.all{it.imageType=="portrait"}) {"portrait"} else {"landscape"}
    }

    /**
     * Same steps as the fragment constructor, in activity mode. For example, a list with one
     * landscape item among portrait ones still gets "landscape".
     */
    constructor(subscribeData: HomeSubscribeBean, activity: SubscriptionActivity) {
        lifecycleOwner = activity
        viewType = ACTIVITY_VIEW
        this.subscribeData = subscribeData
        this.items = this.subscribeData.recomDataList
        this.currentBatch = subscribeData.currentBatch
        this.imageType = if (items.isNotEmpty() && items.all{it.imageType=="portrait"}) {"portrait"} else {"landscape"}
    }


    /**
     * Both modes show every item, with no extra header or footer rows.
     */
    override fun getItemCount(): Int {
        when(viewType) {
            FRAGMENT_VIEW -> return items.size
            ACTIVITY_VIEW -> return items.size
        }
        return items.size
    }

    /**
     * The holder class follows the mode, so all rows share one class. Portrait uses the small
     * vertical layout in fragment mode and the full vertical layout in activity mode; landscape
     * uses the horizontal layout in both.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(this.viewType) {
            FRAGMENT_VIEW -> {
                if (imageType == "portrait") {
                    RecommendPlayerSmallViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.layout_subscribe_item_vertical_small, parent, false)
                    )
                } else {
                    RecommendPlayerSmallViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.layout_subscribe_item_horizontal, parent, false)
                    )
                }
            }
            else -> {
                if (imageType == "portrait") {
                    RecommendPlayerViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.layout_subscribe_item_vertical, parent, false)
                    )
                } else {
                    RecommendPlayerViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.layout_subscribe_item_horizontal, parent, false)
                    )
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType) {
            FRAGMENT_VIEW -> {
                // This cast holds because onCreateViewHolder creates small holders whenever the
                // mode is FRAGMENT_VIEW.
                holder as RecommendPlayerSmallViewHolder
                val item = items[position]
                // The bound item is recorded so async callbacks can check identity (===) and skip
                // drawing if the holder has since been rebound to another item.
                holder.playerBean = item
                val itemView = holder.itemView
                // The first row is flagged for the drawer focus event and the last for load-more;
                // with 10 items, only position 9 gets true for load-more.
                itemView.setTag(R.id.drawer_open_focus_event, position == 0)
                itemView.setTag(R.id.recycle_load_more_position, position == items.size-1)

                itemView.onFocusChangeListener = focusListener

                holder.titleView.text = item.title
                // Items with ad equal to 1 have their container's tag set to the waterfall ad id;
                // other values leave the tag as it is.
                if (1 == item.ad) {
                    holder.subscribeAdContainer.setTag(R.id.waterfall_ad_view)
                    Log.d("WaterfallAdManager", "Ad View was marked，position is $position")
                }

                val needClearText = true
                // The placeholder is shown at once, before any asynchronous loading begins.
                holder.bindPlaceholder(needClearText, portraitPlaceholder.value)

                // Read synchronously at bind time. A true value makes the loaders apply the
                // landscape placeholder options instead of the portrait ones.
                val needMorphMask = NsfwChecker.hasNsfwCheckedWithUrl(item.url)
                lifecycleOwner.lifecycleScope.launch {
                    val hasCheckNsfw = NsfwChecker.isCheckedNsfw(item.url)
                    if (needNsfw && !hasCheckNsfw) {
                        // The bitmap is fetched first so it can be scored before anything is
                        // drawn. When isSuccess is false nothing is loaded and the placeholder
                        // stays.
                        item.image.loadThumbnailToGetBitmap(itemView.context){ isSuccess, _, bitmap->
                            if (isSuccess) {
                                // A successful fetch that returns no bitmap skips scoring and
                                // loads on the main thread, but only if the holder still shows
                                // this item.
                                if (bitmap == null) doOnMain { if (holder.playerBean === item) loadVerticalThumbnail(needMorphMask,item.image,holder) }
                                else {
                                    lifecycleOwner.lifecycleScope.launch {
                                        // A true result (score strictly between 0 and 0.78)
                                        // recycles the bitmap and leaves the placeholder. Any
                                        // other score, such as 0 or 0.9, draws the thumbnail. The
                                        // URL is added to checkedNsfwUrls in both cases.
                                        if (detectNsfwScore(bitmap, item.image)) {
                                            bitmap.recycle()
                                            NsfwChecker.checkedNsfwUrls.add(item.url)
                                        } else {
                                            if (holder.playerBean === item) loadVerticalThumbnail(
                                                needMorphMask,
                                                item.image,
                                                holder
                                            )
                                            NsfwChecker.checkedNsfwUrls.add(item.url)
                                        }
                                    }

                                }
                            }
                        }
                    } else {
                        // Reached when checking is off or the URL was already checked; the poster
                        // loads directly, with no holder identity check.
                        loadVerticalThumbnail(needMorphMask, item.image, holder)
                    }
                }
            }
            ACTIVITY_VIEW -> {
                // Mirrors the fragment branch with full holders: the ad container may be null, the
                // content is made visible instead of binding a placeholder, and it uses
                // detectNsfwImage and loadGridThumbnail.
                holder as RecommendPlayerViewHolder
                val item = items[position]
                holder.playerBean = item
                val itemView = holder.itemView

                itemView.setTag(R.id.drawer_open_focus_event, position == 0)
                itemView.setTag(R.id.recycle_load_more_position, position == items.size-1)

                itemView.onFocusChangeListener = focusListener

                holder.titleView.text = item.title
                if (1 == item.ad) {
                    holder.subscribeAdContainer?.setTag(R.id.waterfall_ad_view)
                    Log.d("WaterfallAdManager", "Ad View was marked，position is $position")
                }

                holder.setContentVisible(true)

                val needMorphMask = NsfwChecker.hasNsfwCheckedWithUrl(item.url)
                lifecycleOwner.lifecycleScope.launch {
                    val hasCheckNsfw = NsfwChecker.isCheckedNsfw(item.url)
                    if (needNsfw && !hasCheckNsfw) {
                        item.image.loadThumbnailToGetBitmap(itemView.context) { isSuccess, _, bitmap->
                            if (isSuccess) {
                                if (bitmap == null) doOnMain { if (holder.playerBean === item) loadGridThumbnail(needMorphMask,item.image,holder) }
                                else {
                                    lifecycleOwner.lifecycleScope.launch {
                                        // Same 0 to 0.78 rule as the fragment branch: true
                                        // recycles the bitmap without drawing it.
                                        if (detectNsfwImage(bitmap, item.image)) {
                                            bitmap.recycle()
                                            NsfwChecker.checkedNsfwUrls.add(item.url)
                                        } else {
                                            if (holder.playerBean === item) loadGridThumbnail(
                                                needMorphMask,
                                                item.image,
                                                holder
                                            )
                                            NsfwChecker.checkedNsfwUrls.add(item.url)
                                        }
                                    }

                                }
                            }
                        }
                    } else {
                        loadGridThumbnail(needMorphMask, item.image, holder)
                    }
                }
            }
        }



    }

    /**
     * Both option sets are read from their signature properties on first use only. Portrait is the
     * default; landscape is applied when morphMask is true.
     */
    val portraitPlaceholder: Lazy<RequestOptions> =
        lazy { thumbnailPlaceholderSignature }
    val landscapePlaceholder: Lazy<RequestOptions> = lazy { landscapeThumbnailPlaceholderSignature }

    /**
     * With zero duration, focus scales a row to 110.5% instantly and losing focus returns it to
     * full size; both modes behave the same.
     */
    val focusListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { itemView, hasFocused ->
            when (viewType) {
                FRAGMENT_VIEW -> {
                    if (hasFocused) {
                        itemView.animate().setDuration(0).scaleX(1.105f).scaleY(1.105f).start()
                    } else {
                        itemView.animate().setDuration(0).scaleX(1f).scaleY(1f).start()
                    }
                }
                ACTIVITY_VIEW -> {
                    if (hasFocused) {
                        itemView.animate().setDuration(0).scaleX(1.105f).scaleY(1.105f).start()
                    } else {
                        itemView.animate().setDuration(0).scaleX(1f).scaleY(1f).start()
                    }
                }
            }
        }
    
    /**
     * Clears the drawable and the Glide request so a reused holder neither shows the old poster
     * nor receives a late result.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when(viewType) {
            FRAGMENT_VIEW -> {
                holder as RecommendPlayerSmallViewHolder
                holder.posterView.apply {
                    setImageDrawable(null)
                    Glide.with(context).clear(this)
                }
            }
            ACTIVITY_VIEW -> {
                holder as RecommendPlayerViewHolder
                holder.posterView.apply {
                    setImageDrawable(null)
                    Glide.with(context).clear(this)
                }
            }
        }
    }

    /**
     * The lock is held across decoding, logging and the analytics event. The result is true only
     * when the first score is strictly between 0 and 0.78: 0.5 gives true, while 0 or 0.78 give
     * false.
     */
    suspend fun detectNsfwScore(bitmap: Bitmap, url: String): Boolean {
        nsfwGate.lock()
        val score = bitmap.decodeNsfwScore()
        LogUtil.logDebug("decodeNsfwScore **** ${score[0]} \n")
        val bundle = Bundle().apply {
            putString("NSFW_SCORE", score[0].toString())
            putString("URL", url)
        }
        FirebaseAnalyticsHelper.getInstance().logEventWithParams("DETECT_NSFW_IMAGE", bundle)
        nsfwGate.unlock(null)
        return score[0] > 0f && score[0] < 0.78f
    }

    /**
     * Same steps and threshold as detectNsfwScore; used by the activity-mode bind.
     */
    suspend fun detectNsfwImage(bitmap: Bitmap, url: String): Boolean {
        nsfwGate.lock()
        val score = bitmap.decodeNsfwScore()
        LogUtil.logDebug("decodeNsfwScore **** ${score[0]} \n")
        val bundle = Bundle().apply {
            putString("NSFW_SCORE", score[0].toString())
            putString("URL", url)
        }
        FirebaseAnalyticsHelper.getInstance().logEventWithParams("DETECT_NSFW_IMAGE", bundle)
        nsfwGate.unlock(null)
        return score[0] > 0f && score[0] < 0.78f
    }

    /**
     * Portrait requests 195 by 283 dimens and landscape 372 by 210. Disk caching is off, and
     * RGB_565 uses 2 bytes per pixel instead of 4. clearOnDetach clears the request when the view
     * detaches.
     */
    fun loadVerticalThumbnail(morphMask: Boolean, url: String, holder: RecommendPlayerSmallViewHolder) {
        holder.run {
            posterView.run {
                val type = this@SubscribeAdapter.imageType
                Glide.with(context)
                    .load(url)
                    .override(if (type == "portrait") DimenResolver.pixelSize(R.dimen.dimen_195) else DimenResolver.pixelSize(R.dimen.dimen_372), if (type == "portrait") DimenResolver.pixelSize(R.dimen.dimen_283) else DimenResolver.pixelSize(R.dimen.dimen_210))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .apply(
                        if (morphMask) landscapePlaceholder.value else portraitPlaceholder.value
                    )
                    .listener(ImageLoadListener(holder, this@SubscribeAdapter, 1))
                    .into(this)
                    .clearOnDetach()
            }
        }
    }

    /**
     * Same as loadVerticalThumbnail but for full holders: portrait is 234 by 340 dimens and a
     * ThumbnailLoadListener is attached.
     */
    fun loadGridThumbnail(morphMask: Boolean, url: String, holder: RecommendPlayerViewHolder) {
        holder.run {
            posterView.run {
                val type = this@SubscribeAdapter.imageType
                Glide.with(context)
                    .load(url)
                    .override(if (type == "portrait") DimenResolver.pixelSize(R.dimen.dimen_234) else DimenResolver.pixelSize(R.dimen.dimen_372), if (type == "portrait") DimenResolver.pixelSize(R.dimen.dimen_340) else DimenResolver.pixelSize(R.dimen.dimen_210))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .apply(
                        if (morphMask) landscapePlaceholder.value else portraitPlaceholder.value
                    )
                    .listener(ThumbnailLoadListener(holder, 1))
                    .into(this)
                    .clearOnDetach()
            }
        }
    }

    /**
     * Private mode values stored in the viewType field and compared by every callback.
     */
    companion object {
        private const val FRAGMENT_VIEW = 0
        private const val ACTIVITY_VIEW = 1
    }

}
