/*
 * Feeds a home-page RecyclerView with a mixed list of rows: an edit entrance, subscribed websites,
 * channel columns and a personalized recommendation row, each picked by the item's viewType.
 * addSubscribeChannels appends batches to subscribeChannelList and puts an entrance item first
 * only on the first batch, and only when the repository counts subscriptions for defaultUserId.
 * Binding a recommend row stores its bean and position, which updateRecommendItem later needs to
 * remove or reinsert that row. Each website or column row gets a nested list whose layout manager
 * and adapter are built anew on every bind. The recommend switch state lives in a "recommend"
 * preference store and changes are posted through StatusNotifier.
 */
package com.ralsadex.browser.portal.home.presenter

import a3.h_2
import adapter.ColumnSpotAdapter
import adapter.PersonalizedRecommendAdapter
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralsadex.browser.api.MiddleWareApi
import com.ralsadex.browser.model.data.ChannelColumns
import com.ralsadex.browser.model.data.mainpage.SubscribeChannelBean
import com.ralsadex.browser.model.data.recommend.PersonalizedRecommendBean
import com.ralsadex.browser.portal.home.R
import com.ralsadex.browser.portal.home.activity.SubscriptionActivity
import com.ralsadex.browser.portal.home.helper.ColumnGridLayoutManager
import com.ralsadex.browser.portal.home.helper.SpotLinearLayoutManager
import com.ralsadex.browser.portal.home.view.HorizontalFocusRecycleView
import com.ralsadex.browser.portal.home.view.component.PersonalizedRecyclerView
import com.ralsadex.common.manager.TvLinearLayoutManager
import com.ralsadex.ff.component.utils.common.ActivityUtils
import com.ralsadex.ff.component.utils.common.DimenUtils
import com.ralsadex.ff.component.utils.common.ScreenUtils
import com.ralsadex.ff.component.utils.common.Utils
import common.PreferenceStore
import common.StatusNotifier
import config.UrlConfig
import unnamed.ServiceLocator2
import io.reactivex.disposables.Disposable
import unnamed.ServiceLocator3
import subscribe.WebsiteSpotAdapter
import java.util.Objects

/**
 * lifecycleOwner is used only to construct each WebsiteSpotAdapter for website rows.
 */
internal class MainSubscribeAdapter(private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once on first use and shared by every icon load in both website and column rows, with
     * the dimen_12 pixel size passed in.
     */
    private val requestOptions by lazy {
        h_2()
            .v(r2.h_2(), r2.x_2(DimenUtils.getPixelSize(R.dimen.dimen_12))) }
    val middleWareApi: MiddleWareApi by lazy {
        ServiceLocator3.getService(MiddleWareApi::class.java)
    }
    /**
     * Throws NullPointerException if accountManager() returns null; otherwise the value is always
     * the literal "unknown", which is the key addSubscribeChannels counts subscriptions under.
     */
    private val defaultUserId by lazy {
        val user = ServiceLocator2.getInstance().accountManager()
        Objects.requireNonNull(user)
        "unknown"
    }
    /**
     * Index i here is adapter position i; each bean's viewType decides which holder it gets.
     */
    private val subscribeChannelList: ArrayList<SubscribeChannelBean> = arrayListOf()
    var subscription: Disposable? = null
    /**
     * While true, updateRecommendItem returns at once, so the recommend row can be neither removed
     * nor reinserted.
     */
    var isDataLocked: Boolean = false
    /**
     * Stays -1 until a recommend row has been bound; updateRecommendItem does nothing while it is
     * -1.
     */
    var recommendPosition = -1
    var recommendBean: SubscribeChannelBean? = null



    /**
     * Chooses the branch by holder class, which onCreateViewHolder derived from the item's
     * viewType; entrance holders need no per-item data and fall through every branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context: Context = holder.itemView.context
        val item: SubscribeChannelBean = subscribeChannelList[position]
        if (holder is WebsiteViewHolder) {
            val bean = item.homeSubscribeBean
            // The row's adapter position is written as a tag on the nested list on every bind, so
            // a recycled holder always carries its current position.
            holder.spotsRecyclerView.setTag(R.id.rv_spots_list,position)
            holder.name.text = bean.domain
            // The icon URL is ICON_URL_PREFIX followed by the domain, loaded at the dimen_40 size
            // for both sides, with ic_web_normal as the fallback resource.
            var options = Glide.f(context)
                .a()
                .j(
                    DimenUtils.getPixelSize(R.dimen.dimen_40),
                    DimenUtils.getPixelSize(R.dimen.dimen_40)
                )
                .I(UrlConfig.ICON_URL_PREFIX + bean.domain)
                .a(requestOptions)
                .k(R.drawable.ic_web_normal)
                .e(R.drawable.ic_web_normal)
            options.E(holder.icon)

            // A fresh layout manager and adapter per bind means a rebound row does not keep its
            // earlier nested list state.
            val spotLayoutManager = SubscribeLinearLayoutManager(context)
            spotLayoutManager.y1(RecyclerView.HORIZONTAL)
            holder.spotsRecyclerView.layoutManager = spotLayoutManager
            holder.spotsRecyclerView.adapter = WebsiteSpotAdapter(bean, lifecycleOwner)

            // Gives accessibility services the domain as the nested list's label.
            holder.spotsRecyclerView.contentDescription = bean.domain

        } else if (holder is ColumnViewHolder) {
            val channelColumns = item.channelColumns
            // With no columns or no spots the holder's views are left untouched, so they still
            // show what an earlier bind set.
            if (channelColumns != null && !channelColumns.spots.isNullOrEmpty()) {
                holder.spotsRecyclerView.setTag(R.id.rv_spots_list,position)
                holder.name.text = channelColumns.name
                // Visibility is set in both branches because a recycled holder may arrive with the
                // icon hidden or shown.
                if (!channelColumns.iconPic.isNullOrEmpty()){
                    holder.icon.visibility = View.VISIBLE
                    var options = Glide.f(context)
                        .a()
                        .I(channelColumns.iconPic)
                        .j(
                            DimenUtils.getPixelSize(R.dimen.dimen_40),
                            DimenUtils.getPixelSize(R.dimen.dimen_40)
                        )
                        .a(requestOptions)
                        .k(R.drawable.ic_web_normal)
                        .e(R.drawable.ic_web_normal)
                    options.E(holder.icon)
                }else{
                    holder.icon.visibility = View.GONE
                }

                val layoutManager: RecyclerView.LayoutManager
                var spanCount = 0
                // blockType 2 lays spots out as a grid sized from the screen width; every other
                // value uses a horizontal SpotLinearLayoutManager and leaves spanCount at 0.
                if (channelColumns.blockType == 2) {
                    // 宫格布局
                    val availableWidth = ScreenUtils.getScreenWidth() - DimenUtils.getPixelSize(R.dimen.dimen_160)
                    // The item width follows the poster type from getPosterType; any type not
                    // listed falls back to dimen_372.
                    val spotItemWdith = when (getPosterType(channelColumns)) {
                        1,6 -> DimenUtils.getPixelSize(R.dimen.dimen_372)
                        2 -> DimenUtils.getPixelSize(R.dimen.dimen_195)
                        3, 4, 5, 11 -> DimenUtils.getPixelSize(R.dimen.dimen_234)
                        7, 10 -> DimenUtils.getPixelSize(R.dimen.dimen_784)
                        8, 9 -> DimenUtils.getPixelSize(R.dimen.dimen_510)
                        else -> DimenUtils.getPixelSize(R.dimen.dimen_372) // default spot item width
                    }

                    // Integer division floors the result, e.g. 1760 px available with a 372 px
                    // item and 40 px gap gives 1760 / 412 = 4 columns; it is 0 when one item plus
                    // its gap is wider than the available width.
                    spanCount = availableWidth / (spotItemWdith + DimenUtils.getPixelSize(R.dimen.dimen_40))
                    layoutManager = ColumnGridLayoutManager(context, spanCount)
                    holder.spotsRecyclerView.layoutManager = layoutManager
                } else {
                    layoutManager = SpotLinearLayoutManager(context)
                    layoutManager.y1(RecyclerView.HORIZONTAL)
                    layoutManager.E = 4
                    holder.spotsRecyclerView.layoutManager = layoutManager
                }

                holder.spotsRecyclerView.setHasFixedSize(true)
                // spanCount reaches ColumnSpotAdapter as computed, so linear rows pass 0.
                val columnAdapter = ColumnSpotAdapter(channelColumns, spanCount)
                holder.spotsRecyclerView.adapter = columnAdapter

                // After this, a column of type 2 posts STATUS_NEWS_SUCCESS each time its row
                // binds, including rebinds when scrolled back into view.
                holder.spotsRecyclerView.contentDescription = channelColumns.name

                // type 2: news column
                if(channelColumns.type == 2) StatusNotifier.getInstance().post("STATUS_NEWS_SUCCESS")
            }

        } else if (holder is RecommendViewHolder) {// 开关开启且有推荐数据时才设置推荐列表

            // Keeps this row's bean and the value from holder.e() so updateRecommendItem can put
            // the same bean back at recommendPosition after it was removed.
            recommendPosition = holder.e()
            recommendBean = item
            val recommendList = item.recommendList
            holder.recommendList = recommendList
            holder.switchButton.setTag(R.id.personalize_recommend_switch,position)
            holder.recommendRecyclerView.setTag(R.id.rv_spots_list,position)
            // The list is stored on the holder before this return, so switching on later in
            // onClick can still build the nested list from it.
            if ("on" != holder.switchState || recommendList.isNullOrEmpty()) {
                return
            }

            val recommendLayoutManager =
                TvLinearLayoutManager(holder.itemView.context).apply { y1(RecyclerView.HORIZONTAL) }
            holder.recommendRecyclerView.layoutManager = recommendLayoutManager
            holder.recommendRecyclerView.setHasFixedSize(true)
            val columnAdapter = PersonalizedRecommendAdapter(recommendList)
            holder.recommendRecyclerView.adapter = columnAdapter
        }
    }

    /**
     * Types 3, 1 and 2 map to entrance, website and column holders; any other value, including 4,
     * gets a RecommendViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // 3: subscribe entrance
            3 -> {
                EntranceViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_subscribe_entrance, parent, false)
                )
            }

            // 1: subscribed website
            1 -> {
                WebsiteViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_mainpage_subscribe_item, parent, false)
                )
            }

            // 2: channel column
            2 -> {
                ColumnViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_main_page_column, parent, false)
                )
            }

            else -> {

                RecommendViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_personalized_recommend, parent, false)
                )
            }
        }
    }

    /**
     * Example: on an empty adapter with a repository count of 2 and a batch of 5, the list becomes
     * the entrance plus 5 items and i gets (0, 6); a later batch of 3 skips the entrance and i
     * gets (6, 3).
     */
    fun addSubscribeChannels(subscribeChannels: List<SubscribeChannelBean>) {
        // Read before any add so it is the index where the new batch starts.
        val count = itemCount
        // The entrance is considered only while the adapter is empty; a count of 0 means no
        // entrance, even on the first batch.
        if (count == 0 && ServiceLocator2.getInstance().subscribeRepository()
                .countOf(defaultUserId) > 0)
        {
            val entrance = SubscribeChannelBean()
            entrance.viewType = 3
            subscribeChannelList.add(entrance)
            subscribeChannelList.addAll(subscribeChannels)
            this.i(0,subscribeChannels.size + 1)
        } else {
            subscribeChannelList.addAll(subscribeChannels)
            this.i(count, subscribeChannels.size)
        }
    }


    /**
     * show true reinserts recommendBean at recommendPosition when no viewType 4 item is present;
     * false removes the first viewType 4 item. ArrayList.add throws IndexOutOfBoundsException if
     * recommendPosition exceeds the current list size.
     */
    fun updateRecommendItem(show: Boolean){
      if ( isDataLocked || recommendPosition == -1 || recommendBean == null) {
          return
      }

        var removePosition = -1
        // Stops at the first viewType 4 item, so only one recommend row is ever removed per call.
        for ((subIndex, channelBean) in subscribeChannelList.withIndex()) {
            // 4: personalized recommend
            if (channelBean.viewType == 4) {
                removePosition = subIndex
                break
            }
        }

        if(show){
            // Skipped when a recommend row is already present, so repeated show calls do not add
            // duplicates.
            if(removePosition == -1 && recommendBean != null){
                subscribeChannelList.add(recommendPosition, recommendBean!!)
                this.g(recommendPosition)
            }
        }else{
            if(removePosition != -1){
                subscribeChannelList.removeAt(removePosition)
                this.k(removePosition)
            }
        }


     }

    /**
     * Only posterType 0 is remapped: if the first spot's rssType is 5 or 6 the result is 11, which
     * gets the dimen_234 width; e.g. posterType 0 with rssType 6 yields 11, rssType 2 yields 0.
     */
    private fun getPosterType(bean: ChannelColumns): Int {
        return if (bean.posterType == 0 && !bean.spots.isNullOrEmpty()) {
            when (bean.spots!![0].rssType) {
                5, 6 ->
                    11
                else -> bean.posterType
            }
        } else {
            bean.posterType
        }
    }

    override fun getItemCount(): Int {
        return subscribeChannelList.size
    }

    override fun getItemViewType(position: Int): Int {
        return subscribeChannelList[position].viewType
    }

    class WebsiteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = itemView.findViewById(R.id.website_name)
        val icon: ImageView = itemView.findViewById(R.id.website_icon)
        val spotsRecyclerView : HorizontalFocusRecycleView = itemView.findViewById(R.id.rv_spots_list)

    }
    class ColumnViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = itemView.findViewById(R.id.column_name)
        val icon: ImageView = itemView.findViewById(R.id.column_icon)
        val spotsRecyclerView: HorizontalFocusRecycleView = itemView.findViewById(R.id.rv_spots_list)

    }
    /**
     * The edit button opens SubscriptionActivity when clicked and switches its text to black on
     * focus and white when focus leaves.
     */
    class EntranceViewHolder(view: View) : RecyclerView.ViewHolder(view),View.OnClickListener,View.OnFocusChangeListener{
        val editButton:TextView = itemView.findViewById(R.id.btn_edit)
        init {
            // The drawable may be null; bounds are set only when present, because
            // setCompoundDrawables draws with the bounds the drawable already has.
            val editDrawable = b0.a_2.c_2.b(editButton.context,R.drawable.ic_edit_selector)
            editDrawable?.let{
                val width = DimenUtils.getPixelSize(R.dimen.dimen_24)
                it.setBounds(0, 0, width, width)
            }
            editButton.setCompoundDrawables(editDrawable,null, null,null)
            editButton.setOnClickListener(this)
            // This tag makes SubscribeLinearLayoutManager.onInterceptFocusSearch use the button's
            // parent view for its position lookup.
            editButton.setTag(R.id.subscribe_entrance_tag,"subscribe_entrance")
            editButton.setTag(R.id.drawer_open_focus_event,true)
            // The entrance row carries position 0 under the same rv_spots_list tag key the other
            // rows set on their nested lists.
            view.setTag(R.id.rv_spots_list,0)
            editButton.onFocusChangeListener = this

        }

        override fun onClick(view: View) {
            ActivityUtils.startActivity(SubscriptionActivity::class.java)
        }

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus){
                editButton.setTextColor(Color.BLACK)
            }else{
                editButton.setTextColor(Color.WHITE)
            }
        }
    }
    /**
     * Owns the recommendation on/off switch; its state is read from preferences once when the
     * holder is created and written back on each click.
     */
    class RecommendViewHolder(view: View) : RecyclerView.ViewHolder(view),View.OnClickListener,View.OnFocusChangeListener{

        val switchButton:ImageView = itemView.findViewById(R.id.btn_recommend_switch)
        val recommendRecyclerView:PersonalizedRecyclerView = itemView.findViewById(R.id.personalized_recommend_list)
        /**
         * Compared as plain strings; onBindViewHolder builds the list only for exactly "on".
         */
        var switchState:String? = "on"
        var recommendList:List<PersonalizedRecommendBean>? = null

        init {

            switchButton.setOnClickListener(this)
            switchButton.onFocusChangeListener = this
            switchState = PreferenceStore.getInstance(Utils.getApp(), "recommend").preferences
                .getString("personalize_recommend_switch","on")

            // Any stored value other than "off" leaves the layout's default icon and makes the
            // list visible.
            if(switchState=="off"){
                switchButton.setImageResource(R.drawable.ic_eye_closed_selector)
            }else{
                recommendRecyclerView.visibility = View.VISIBLE
            }
            switchButton.setTag(R.id.drawer_open_focus_event,true)

            updateSwitchDescription(switchState)
        }


        /**
         * Flips the stored switch, icon, list visibility and description, then posts
         * STATUS_YMI_OFF or STATUS_YMI_ON.
         */
        override fun onClick(view: View?) {
            if (switchState == "on"){//目前是开启状态，点击要切换成隐藏
                PreferenceStore.getInstance(Utils.getApp(),"recommend").put("personalize_recommend_switch","off")
                switchState = "off"
                switchButton.setImageResource(R.drawable.ic_eye_closed_selector)
                if(recommendRecyclerView.visibility == View.VISIBLE) recommendRecyclerView.visibility = View.GONE
                StatusNotifier.getInstance()
                    .post("STATUS_YMI_OFF")
            }else{// 目前是关闭状态，点击要切换成显示

                PreferenceStore.getInstance(Utils.getApp(),"recommend").put("personalize_recommend_switch","on")
                switchState = "on"
                switchButton.setImageResource(R.drawable.ic_eye_selector)
                if(recommendRecyclerView.visibility == View.GONE) {
                    recommendRecyclerView.visibility = View.VISIBLE
                }
                // Builds the nested list only when bind skipped it because the switch was off, and
                // only when a non-empty list was handed over.
                if(recommendRecyclerView.adapter == null && !recommendList.isNullOrEmpty() ){
                    val recommendLayoutManager =
                        TvLinearLayoutManager(recommendRecyclerView.context).apply { y1(RecyclerView.HORIZONTAL) }
                    recommendRecyclerView.layoutManager = recommendLayoutManager
                    recommendRecyclerView.setHasFixedSize(true)
                    val columnAdapter = recommendList?.let { PersonalizedRecommendAdapter(it) }
                    recommendRecyclerView.adapter = columnAdapter
                }
                StatusNotifier.getInstance()
                    .post("STATUS_YMI_ON")
            }
            updateSwitchDescription(switchState)
            // Sends an accessibility event from the clicked view once its description has been
            // updated.
            view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }

        /**
         * On gaining focus, the value from layoutManager.T(itemView) decides the call: above 1,
         * parent.l0 receives one less; a missing parent or layout manager yields -1 and nothing
         * happens.
         */
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus){
                val parent = itemView.parent
                if(parent != null && parent is RecyclerView){
                    val layoutManager = parent.layoutManager
                    val position = layoutManager?.T(itemView) ?: -1
                    if(position != -1){
                        if (position>1) parent.l0(position-1)
                    }
                }
            }
        }

        /**
         * The description wraps the feature name in the hide text while on and in the show text
         * otherwise.
         */
        private fun updateSwitchDescription(switchState: String?) {
            val context = Utils.getApp()
            if (switchState == "on") {
                switchButton.contentDescription = String.format(
                    context.getString(R.string.talkback_hide),
                    context.getString(R.string.portal_home_personalized_recommend)
                )
            } else {
                switchButton.contentDescription = String.format(
                    context.getString(R.string.talkback_show),
                    context.getString(R.string.portal_home_personalized_recommend)
                )
            }
        }

    }

    /**
     * Used for website rows' nested spot lists to steer left and right focus moves by position.
     */
    class SubscribeLinearLayoutManager(context: Context) :
        LinearLayoutManager(context) {
        /**
         * Example in LTR: with a count of 5 from L() and position 4, FOCUS_RIGHT gives 5, out of
         * range, so focused is returned; FOCUS_LEFT gives 3 and the method returns null. Up and
         * down keep the same position and also return null.
         */
        override fun onInterceptFocusSearch(focused: View, direction: Int): View? {
            var thisFocused = focused
            // The entrance button is replaced by its parent only for the position lookup; focused
            // itself is still what gets returned when out of range.
            if(focused.getTag(R.id.subscribe_entrance_tag)!=null){
                thisFocused = focused.parent as View
            }
            val itemCount = L()
            val position = T(thisFocused)
            val lastPosition = j1()
            var nextPosition = position
            val config = focused.resources?.configuration
            // A null configuration is treated as not LTR, so left and right are swapped.
            val isLtr = config != null && config.layoutDirection == View.LAYOUT_DIRECTION_LTR

            if (isLtr) {
                if (direction == View.FOCUS_LEFT) {
                    nextPosition = position - 1
                } else if (direction == View.FOCUS_RIGHT) {
                    nextPosition = position + 1
                }
            } else {
                if (direction == View.FOCUS_LEFT) {
                    nextPosition = position + 1
                } else if (direction == View.FOCUS_RIGHT) {
                    nextPosition = position - 1
                }
            }


            if (itemCount == 0 || nextPosition !in 0 until itemCount)
                return focused

            // Both branches return null; the only difference is that L0(nextPosition) is called
            // first when nextPosition is beyond the value from j1().
            return if (nextPosition > lastPosition) {
                // 目标项在可见范围之外时先滚动到该位置
                L0(nextPosition)
                null
            } else null
        }
    }
}
