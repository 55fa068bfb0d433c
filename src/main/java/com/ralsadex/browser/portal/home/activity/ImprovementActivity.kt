/*
 * Shows a web page whose address comes from the stored user_experience_improvement_url setting,
 * next to an on button and an off button that save the choice as fire_base_report_event in the
 * recommend preferences. onCreate runs initWebView, initView and initListener in that order after
 * the base setup. The web view is kept in the shared webViews map under key 1, so it can outlive
 * this activity and be attached again later. onDestroy tears that view down and removes the entry,
 * so the next launch builds a new one.
 */
package com.ralsadex.browser.portal.home.activity

import androidx.lifecycle.viewmodel.CreationExtras
import android.content.MutableContextWrapper
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebView
import android.widget.FrameLayout

import com.ralsadex.browser.R
import com.ralsadex.common.mvvm.BaseViewModel
import com.ralsadex.common.mvvm.MvvmBaseActivity

import androidx.core.content.ContextCompat
import com.ralsadex.browser.webview.BaseWebView
import com.ralsadex.ff.component.utils.common.DimenUtils
import unnamed.ActivityWebViewClient
import unnamed.AppGlobals
import unnamed.ConfigManager
import unnamed.DeleteAllCancelListener
import unnamed.ErrorLogger4
import unnamed.LogUtil
import unnamed.StreamControlBinding

class ImprovementActivity : MvvmBaseActivity<StreamControlBinding, BaseViewModel>(), View.OnClickListener {
    var mWebView: WebView? = null
    /**
     * Marker drawn on whichever button holds the current choice. It is built once, on first use,
     * from the application context, and it is nullable because ContextCompat.getDrawable can
     * return null.
     */
    private val mSelectDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(AppGlobals.getApplication(), R.drawable.element_button_select_selector)
    }

    override fun initVariableId(): Int {
        return 1
    }

    override fun setLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_improvement
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWebView()
        initView()
        initListener()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the field is dropped here; the teardown below works on the shared map entry.
        mWebView = null
        val map = DeleteAllCancelListener.getInstance().webViews
        try {
            // Key 1 is the same slot that initWebView fills and reuses.
            val webView = map[1]
            if (webView != null) {
                webView.stopLoading()
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null) //清空webView
                webView.clearHistory()
                webView.clearFormData()
                webView.clearCache(true)
                // The view is taken out of its parent and emptied of children before destroy. The
                // entry is then removed so that initWebView makes a fresh view next time instead
                // of reusing a destroyed one.
                val parent: ViewGroup? = webView.parent as ViewGroup?
                if (parent != null) {
                    parent.removeView(webView)
                }
                webView.removeAllViews()
                webView.destroy()
                map.remove(1)
                LogUtil.logDebug("***WebViewManager has been destroyed!!!")
            } else {
                LogUtil.logDebug("***WebViewManager has no webView!!!")
            }
        } catch (err: Exception) {
            ErrorLogger4.logError("AdBlockWebView was wrong: ", err)
        }
    }

    private fun initWebView() {
        if(mWebView == null) {
            val webViews = DeleteAllCancelListener.getInstance().webViews
            // A new view is created only when the map has no entries at all. It is wrapped in a
            // MutableContextWrapper so that a later activity can swap in its own base context.
            if (webViews.isEmpty()) {
                val mContext = MutableContextWrapper(this)
                val view = BaseWebView(mContext)
                view.isHorizontalScrollBarEnabled = false
                view.isVerticalScrollBarEnabled = false
                webViews[1] = view
            }
            val cachedWebView = webViews[1]
            if (cachedWebView != null) {
                // 复用缓存的WebView，把其上下文切换到当前Activity
                if (cachedWebView.context is MutableContextWrapper) {
                    (cachedWebView.context as MutableContextWrapper).baseContext = this
                }
                // History left from an earlier activity is cleared, so back navigation starts from
                // this page.
                cachedWebView.clearHistory()
            }
            mWebView = cachedWebView
            cachedWebView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            mWebView?.layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            // addView throws if the child already has a parent, so a reused view is first detached
            // from wherever it was last attached.
            val parent: ViewParent? = mWebView?.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(mWebView)
            }
            mBinding.cursorLayout.addView(mWebView)
        }
        // The client and the page load are set on every call, even when mWebView was already
        // present.
        mWebView?.webViewClient = ActivityWebViewClient(this, 0)
        // Nothing is loaded when the stored URL is null or empty.
        ConfigManager.get(AppGlobals.preferenceName).getString("user_experience_improvement_url").takeIf { url -> !url.isNullOrEmpty() }?.run {
            mWebView?.loadUrl(this)
        }
    }

    private fun initListener() {
        mBinding.buttonOn.setOnClickListener(this)
        mBinding.buttonOff.setOnClickListener(this)
    }

    private fun initView() {
        mBinding.loadingView.setVisibility(View.VISIBLE)
        // setCompoundDrawables draws with the bounds the drawable already has, so the dimen_42
        // square must be set before either button uses it.
        mSelectDrawable?.setBounds(0, 0, DimenUtils.getDimensionPixelSize(R.dimen.dimen_42), DimenUtils.getDimensionPixelSize(R.dimen.dimen_42))
        val sharedPreferencesUtils = ConfigManager.get(this, "recommend")
        val isOn = sharedPreferencesUtils.getString("fire_base_report_event")
        // Any stored value other than "on", including no value, gives focus and the marker to the
        // off button.
        if (isOn == "on") {
            mBinding.buttonOn.requestFocus()
            mBinding.buttonOn.setCompoundDrawables(mSelectDrawable, null, null, null)
        } else {
            mBinding.buttonOff.requestFocus()
            mBinding.buttonOff.setCompoundDrawables(mSelectDrawable, null, null, null)
        }
    }

    /**
     * 监听返回事件，如果Webview当前能返回就返回上一页，如果不能则先把焦点移到开启按钮，焦点已在其上时退出
     */
    override fun onBackPressed() {
        if (mWebView?.canGoBack() == true) {
            mWebView?.goBack()
        } else {
            if (!mBinding.buttonOn.hasFocus()) {
                mBinding.buttonOn.requestFocus()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * A click moves the marker to the clicked button and stores the matching value, which initView
     * reads on the next launch.
     */
    override fun onClick(v: View) {
        if (mBinding.buttonOn == v) {
            mBinding.buttonOn.setCompoundDrawables(mSelectDrawable, null, null, null)
            mBinding.buttonOff.setCompoundDrawables(null, null, null, null)
            ConfigManager.get(this, "recommend").putString("fire_base_report_event","on")
        } else if (mBinding.buttonOff == v) {
            mBinding.buttonOn.setCompoundDrawables(null, null, null, null)
            mBinding.buttonOff.setCompoundDrawables(mSelectDrawable, null, null, null)
            ConfigManager.get(this, "recommend").putString("fire_base_report_event","off")
        }
    }

}
