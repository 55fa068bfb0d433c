/*
 * Shows the shared ad container in a dialog whose window passes focus and touches to the app
 * beneath. Builder collects size, position and gravity in AdMediaFileParams. show detaches the
 * container from any previous parent and sets its visibility from the manager's report-only check.
 * It then resumes any pending media callback and sizes and places the window. dismiss detaches the
 * container again and reports the ad finished.
 */
package com.pelrevio.ad

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.ralsadex.browser.R
import com.pelrevio.ad.PelreVioAdManager.Companion.adContainerView
import com.pelrevio.ad.PelreVioAdManager.Companion.instance

class PelreVioAdView(context: Context, builder: Builder) : Dialog(context, R.style.DialogTheme) {
    private var context: Context = context
    private var builder: Builder = builder

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val window = window
        if (window != null) {
            window.setGravity(Gravity.START or Gravity.TOP)
            // Not focusable and not touchable, so key and touch input go to the window behind the
            // dialog.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

            val layoutParams = window.attributes
            layoutParams.dimAmount = 0.0f // Removes the gray area.
            window.setAttributes(layoutParams)
        }
    }

    override fun show() {
        val parent = adContainerView.parent
        // A view can have only one parent, so the container is detached from any earlier dialog
        // before setContentView.
        if (parent != null) {
            (parent as ViewGroup).removeView(adContainerView)
        }
        // On report-only pages the container stays hidden, but the dialog still shows.
        if (instance.checkAdViewReportOnly()) {
            adContainerView.visibility = View.GONE
        } else {
            adContainerView.visibility = View.VISIBLE
        }
        setContentView(adContainerView)
        instance.resumePlayMediaFile()
        super.show()
        val window = window
        // Size and offsets are applied after super.show(). x and y count from the gravity edge set
        // in onCreate.
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.width = builder.adMediaFileParams.width
            layoutParams.height = builder.adMediaFileParams.height
            layoutParams.x = builder.adMediaFileParams.showX
            layoutParams.y = builder.adMediaFileParams.showY
            window.attributes = layoutParams
        }

        // A gravity value of 4 moves the window to the bottom-end corner, and showX and showY then
        // count from that corner.
        if (builder.adMediaFileParams.gravity == 4){
            val window1 = window
            window1?.setGravity(Gravity.END or Gravity.BOTTOM)
        }
    }

    override fun dismiss() {
        super.dismiss()
        val parent =
            adContainerView.parent
        if (parent != null) {
            (parent as ViewGroup).removeAllViews()
        }
        instance.reportAdFinished()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves touch events unhandled by the dialog.
        return false
    }

    class Builder(private val context: Context) {
        val adMediaFileParams: AdMediaFileParams


        init {
            adMediaFileParams = AdMediaFileParams()
        }

        fun build(): PelreVioAdView {
            val customDialog = PelreVioAdView(context, this)
            // The back key and outside touches cannot close the dialog, so only dismiss closes it.
            customDialog.setCanceledOnTouchOutside(false)
            customDialog.setCancelable(false)
            return customDialog
        }

        fun setAdWindowWidth(width: Int): Builder {
            // Setters return the builder for chaining. show reads the values each time it runs.
            adMediaFileParams.width = width
            return this
        }

        fun setAdWindowHeight(height: Int): Builder {
            adMediaFileParams.height = height
            return this
        }

        fun setGravity(gravity: Int) : Builder{
            adMediaFileParams.gravity = gravity
            return this
        }

        fun setShowLocationX(x: Int): Builder {
            adMediaFileParams.showX = x
            return this
        }

        fun setShowLocationY(y: Int): Builder {
            adMediaFileParams.showY = y
            return this
        }
    }
}
