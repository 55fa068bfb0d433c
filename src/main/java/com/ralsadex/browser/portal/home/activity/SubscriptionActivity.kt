/*
 * Loads the current user's stored subscriptions and fetches their content one at a time, appending
 * each non-empty result to a vertical list. initView either shows the spinner and starts the first
 * request, or shows the empty page. Every request, whether it succeeds or fails, ends in
 * requestNextSubscribeData, which advances numCount until all subscriptions have been tried. At
 * that point it hides the spinner, and shows the empty page if nothing was added. Unsubscribe
 * events store deleteBean and open a confirm dialog; confirming removes the row, deletes the
 * stored subscription and posts true to SubscribeUpdateLiveData.
 */
package com.ralsadex.browser.portal.home.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralsadex.browser.R
import com.ralsadex.browser.model.data.HomeSubscribeBean
import com.ralsadex.browser.model.data.SubscribeData
import com.ralsadex.browser.portal.home.databinding.ActivitySubscriptionBinding
import com.ralsadex.common.mvvm.BaseViewModel
import com.ralsadex.common.mvvm.MvvmBaseActivity
import com.ralsadex.common.view.SubscribeUpdateLiveData
import com.ralsadex.uicompat.TCLButton
import com.ralsadex.uicompat.TCLLoading

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import unnamed.AlertDialogBuilder
import unnamed.AppDataUtils
import unnamed.CallbackSubscriber
import unnamed.ConfirmDialog
import unnamed.ErrorLogger4
import unnamed.Errors
import unnamed.LogUtil
import unnamed.Logger2
import unnamed.FirebaseAnalyticsHelper
import unnamed.ServiceLocator2
import unnamed.SubscriptionListAdapter
import unnamed.SubscribeEvents

class SubscriptionActivity : MvvmBaseActivity<ActivitySubscriptionBinding, BaseViewModel>() {
    /**
     * Computed once, on first use, so the initial lookup and any later deletion use the same id.
     */
    private val userId: String by lazy { defaultUserId() }

    private var subscribeAdapter: SubscriptionListAdapter? = null
    /**
     * Assigned only when the stored list is non-empty, and requestNextSubscribeData runs only
     * after that assignment.
     */
    private lateinit var subscribeList: List<SubscribeData>
    /**
     * Holds the single request in flight; each new request disposes the previous one, and
     * onDestroy disposes the last.
     */
    private var disposable: Disposable? = null
    private var viewStub: ViewStub? = null
    private var emptyPageView: View? = null
    private lateinit var tclLoading: TCLLoading
    private var subscribeRecyclerView: RecyclerView? = null
    private var deleteSubscribeDialog: ConfirmDialog? = null
    /**
     * Index into subscribeList of the subscription being requested: 0 for the first, incremented
     * before each following request.
     */
    private var numCount = 0
    /**
     * Item picked by the latest unsubscribe event, read when the user confirms deletion.
     */
    private var deleteBean: HomeSubscribeBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserver()
    }

    /**
     *  delete subscription data
     *  刪除訂閱數据
     */
    private fun deleteSubscribeData() {
        ErrorLogger4.logValue("deleteSubscribeData: ***** ", deleteBean?.domain)
        // The row is found with indexOf; if the bean is not in the list (position -1), the adapter
        // is left as is, but the stored subscription is still deleted below.
        subscribeAdapter?.let { safeSubscribeAdapter ->
            deleteBean?.let { safeBean ->
                val position = safeSubscribeAdapter.items.indexOf(safeBean)
                if (position >= 0) {
                    safeSubscribeAdapter.items.removeAt(position)
                    safeSubscribeAdapter.notifyItemRangeRemoved(position, 1)
                }
            }
        }
        // When the last row is removed, the empty page is shown; if no adapter was ever created,
        // size is null, so the check is false.
        if (subscribeAdapter?.items?.size == 0) {
            displayEmptyPage()
        }
        val tabManager = ServiceLocator2.getInstance().getSubscriptionStore()
        // Deletes this user's stored subscription by domain, then posts true so observers of
        // SubscribeUpdateLiveData learn that the subscriptions changed.
        AppDataUtils.deleteSubscribeData(userId, deleteBean?.domain)
        SubscribeUpdateLiveData.getInstance().postValue(true)
    }

    /**
     * display empty page
     * 给赋值空布局数据
     */
    private fun displayEmptyPage() {
        // A ViewStub can be inflated only once, so the inflated view is cached and later calls
        // only make it visible.
        if (null == emptyPageView) {
            emptyPageView = viewStub?.inflate()
        }
        emptyPageView?.visibility = View.VISIBLE
    }
    /**
     *  display subscription data
     *  给赋值首页订阅数据
     */
    private fun displaySubscribeData() {
        // The RecyclerView and its layout manager are set up only on the first call, but each call
        // attaches a new adapter.
        if (null == subscribeRecyclerView) {
            subscribeRecyclerView = findViewById(R.id.rv_subscription)
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            subscribeRecyclerView?.layoutManager = layoutManager
        }
        subscribeAdapter = SubscriptionListAdapter(this)
        subscribeRecyclerView?.adapter = subscribeAdapter
    }
    /**
     * observe unsubscribe clicks
     * 监听取消订阅点击
     */
    private fun initObserver() {
        // Observed with this activity as lifecycle owner, so event delivery is tied to its
        // lifecycle.
        SubscribeEvents.getUnsubscribeEvent().observe(this) { event ->
            FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_HOME_UNSUB_BTN")
            deleteBean = event.bean
            showDeleteDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun initVariableId(): Int = 1

    override fun setLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_subscription
    private fun initView() {
        viewStub = findViewById(R.id.vs_empty_subscription)
        // The loading view is required; !! throws if the layout lacks it.
        tclLoading = findViewById<TCLLoading>(R.id.portal_loading_anim)!!

        val tabManager = ServiceLocator2.getInstance().getSubscriptionStore()
        // A null or empty stored list both lead to the empty page; a non-empty list shows the
        // spinner and starts the chain at element 0.
        AppDataUtils.findSubscriptionsByUser(userId)?.run {
            if (isNotEmpty()) {
                subscribeList = this
                tclLoading.visibility = View.VISIBLE
                displaySubscribeData()
                requestSubscribeData(subscribeList[0])
            } else {
                displayEmptyPage()
            }
        } ?: displayEmptyPage()
    }

    private fun requestNextSubscribeData() {
        // With two subscriptions: after the first answer numCount becomes 1, which is less than 2,
        // so index 1 is requested; after the second answer it becomes 2, so the chain stops.
        numCount++
        if (numCount < subscribeList.size) {
            requestSubscribeData(subscribeList[numCount])
        } else {
            tclLoading.visibility = View.GONE
            if (subscribeAdapter?.items?.size == 0) {
                displayEmptyPage()
            }
        }
    }

    private fun requestSubscribeData(subscribeInfo: SubscribeData) {
        ErrorLogger4.logValue("requestSubscribeData: ***** ", subscribeInfo.url)
        disposable?.dispose()
        val networkHelper = ServiceLocator2.getInstance().getNetworkHelper()
        // The network call runs on the IO scheduler and results come back on the main thread,
        // where adapter updates are allowed.
        val observable = networkHelper
            .requestShareZone(subscribeInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Both callbacks advance the chain, so a failed subscription is skipped and the later ones
        // are still requested.
        val disposable1 = CallbackSubscriber(
            { list: List<HomeSubscribeBean> -> handleSubscribeResult(subscribeInfo, list) },
            { error: Throwable ->
                run {
                    requestNextSubscribeData()
                    FirebaseAnalyticsHelper.getInstance().logEvent("STATUS_HOME_SUB_SHOW_FAILED")
                    Logger2.d(
                        "explorer_oversea",
                        Log.DEBUG,
                        "network available, get ChannelColumns fail:$error"
                    )
                }
            }
        )
        observable.subscribe(disposable1)
        this.disposable = disposable1
    }

    /** One subscription's answer (also ActionDispatcher's case 13). */
    fun handleSubscribeResult(subscribeInfo: SubscribeData, list: List<HomeSubscribeBean>) {
        // Only beans with a non-empty recomDataList are appended, each at the end with a one-item
        // insert notice; with no adapter, nothing is added.
        list.forEachIndexed { _, it ->
            if (!it.recomDataList.isNullOrEmpty()) {
                subscribeAdapter?.let { adapter ->
                    val size = adapter.items.size
                    adapter.items.add(it)
                    adapter.notifyItemRangeInserted(size, 1)
                    LogUtil.logDebug("AdapterHelper SubscribeAdapter addData")
                }
            }
        }

        // GONE
        if (tclLoading.visibility == View.VISIBLE) {
            tclLoading.visibility = View.GONE
        }
        requestNextSubscribeData()
        ErrorLogger4.logValue("requestSubscribeData accept: **** ", subscribeInfo.url)
    }

    /**
     *  show delete dialogue
     *  刪除訂閱彈窗
     */
    private fun showDeleteDialog() {
        // The dialog is built and wired only once, then reused by later calls.
        if (null == deleteSubscribeDialog) {
            deleteSubscribeDialog = AlertDialogBuilder(this, 2).build()
            val inflate =
                layoutInflater.inflate(R.layout.dialog_delete, null, false)
            // If btn_cancel, btn_delete or delete_tip is missing from dialog_delete, Errors.fail
            // is called and this call returns without showing the dialog.
            val btnCancel = inflate.findViewById<TCLButton?>(R.id.btn_cancel)
                ?: run {
                    Errors.fail("Missing required view with ID: " + inflate.resources.getResourceName(R.id.btn_cancel))
                    return
                }
            val btnDelete = inflate.findViewById<TCLButton?>(R.id.btn_delete)
                ?: run {
                    Errors.fail("Missing required view with ID: " + inflate.resources.getResourceName(R.id.btn_delete))
                    return
                }
            if (inflate.findViewById<TextView?>(R.id.delete_tip) == null) {
                Errors.fail("Missing required view with ID: " + inflate.resources.getResourceName(R.id.delete_tip))
                return
            }
            // The root of dialog_delete is cast to FrameLayout; any other root type throws
            // ClassCastException.
            deleteSubscribeDialog?.setContentView(inflate as FrameLayout)
            // Cancel gets the initial focus when the dialog is built.
            btnCancel.requestFocus()
            btnCancel.setOnClickListener { onDeleteCancelClick(this, it) }
            btnDelete.setOnClickListener { onDeleteConfirmClick(this, it) }
        }
        deleteSubscribeDialog?.show()
    }
    private fun onDeleteCancelClick(activity: SubscriptionActivity, view: View) {
        activity.deleteSubscribeDialog?.dismiss()
    }

    private fun onDeleteConfirmClick(activity: SubscriptionActivity, view: View) {
        activity.deleteSubscribeDialog?.dismiss()
        // Dismisses first, then deletes the item held in deleteBean.
        activity.deleteSubscribeData()
    }

    private fun defaultUserId(): String {
        val safeAccount = ServiceLocator2.getInstance().getAccountManager()
        // Every call returns "unknown", so all lookups and deletions use that id.
        return "unknown"
    }

}
