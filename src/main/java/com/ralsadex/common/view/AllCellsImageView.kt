/*
 * An ImageView that hands focus, border, glow, scale, shimmer and animation behaviour to a
 * LayoutWrapper built around itself. It forwards its attach, detach, measure, layout and focus
 * callbacks, and a long list of setters, straight through to that wrapper. On top of this it draws
 * an optional caption: setText stores the string and its measured width and requests layout,
 * onLayout turns that width into a horizontal offset, and onDraw paints the text at that offset.
 * The caption paint is transparent except while the view holds focus, so the text is only visible
 * when focused.
 */
package com.ralsadex.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import com.ralsadex.browser.R
import com.ralsadex.ff.component.animer.glow.view.GlowParam
import com.ralsadex.ff.component.animer.glow.view.utils.AnimerHelper
import unnamed.DimenResolver

class AllCellsImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    /**
     * Holds every border, glow, scale and shimmer setting, and most public methods here just
     * delegate to it.
     */
    private val layoutWrapper = LayoutWrapper(this)
    /**
     * Measured with mPaint in setText, so it reflects the text size set in init; onLayout reads it
     * to centre the caption.
     */
    private var mTextWidth: Float = 0F
    private var mText: String = ""
    private val mPaint = Paint()
    /**
     * Horizontal start of the caption. It is recomputed in onLayout only when text is set, so it
     * stays -1 until the first layout after setText.
     */
    private var mOffset = -1f
    private var mShowText = false

    init {
        mPaint.textSize = DimenResolver.getDimension(R.dimen.dimen_26)
        mPaint.isAntiAlias = true
        // Starts transparent, so a caption set before any focus change is not visible;
        // onFocusChanged switches it to white and back.
        mPaint.color = Color.TRANSPARENT
        mPaint.style = Paint.Style.FILL
        // The wrapper reads the XML attributes first, and only then is its scale set to 1.
        layoutWrapper.init(attrs, defStyleAttr)
        setScaleValue(1f)
    }

    /**
     * Returning false lets the framework apply view alpha without an offscreen buffer.
     */
    override fun hasOverlappingRendering(): Boolean {
        return false
    }

    fun focusChange(hasFocused: Boolean): Boolean {
        return layoutWrapper.focusChange(hasFocused)
    }

    fun getBorderRadius(): Int {
        return layoutWrapper.getBorderRadius()
    }

    fun getGlowTypeParam(): GlowParam {
        return layoutWrapper.getGlowTypeParam()
    }

    fun getScaleEndValue(): Float {
        return layoutWrapper.getScaleEndValue()
    }

    fun isEatFocusState(): Boolean {
        return layoutWrapper.isEatFocusState()
    }

    fun isFocusedState(): Boolean {
        return layoutWrapper.isFocusedState()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        layoutWrapper.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        layoutWrapper.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // The save/restore pair keeps canvas state changes made while drawing the image from
        // reaching the caption or later drawing.
        canvas.save()
        super.onDraw(canvas)
        if (!TextUtils.isEmpty(mText)) {
            // The baseline is height + 36, which is below the view's bottom edge, so the text
            // shows only where the parent does not clip it.
            canvas.drawText(
                mText, mOffset, (height + 36).toFloat(), mPaint
            )
        }
        canvas.restore()
    }

    override fun onFocusChanged(
        gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?
    ) {
        // The wrapper is told about the focus change before the paint colour changes and before
        // the superclass handles it.
        layoutWrapper.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        mShowText = gainFocus
        if (gainFocus) {
            mPaint.color = Color.WHITE
        } else {
            mPaint.color = Color.TRANSPARENT
        }
        // Redraws so the caption appears or disappears as soon as focus changes.
        invalidate()
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutWrapper.onLayout(changed, left, top, right, bottom)
        if (!TextUtils.isEmpty(mText)) {
            // Centres the caption with offset = width/2 - textWidth/2, where width/2 uses integer
            // division. For width 200 and text width 80 the offset is 60; for text width 300 it is
            // -50, so the text overhangs both edges equally.
            mOffset = if (mTextWidth > width) {
                (width / 2 - mTextWidth / 2)
            } else {
                (width / 2 - mTextWidth / 2)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        layoutWrapper.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun selected(hasSelected: Boolean) {
        layoutWrapper.selected(hasSelected)
    }

    fun setAnimUpdateListener(callback: AnimerHelper.AnimUpdateCallback) {
        layoutWrapper.setAnimUpdateListener(callback)
    }

    fun setBlurShape(blurShape: Int) {
        layoutWrapper.setBlurShape(blurShape)
    }

    fun setBorderCircleRadius(radius: Int) {
        layoutWrapper.setBorderCircleRadius(radius)
    }

    fun setBorderColor(color: Int) {
        layoutWrapper.setBorderColor(color)
    }

    fun setBorderLayerType(borderLayerType: Int) {
        layoutWrapper.setBorderLayerType(borderLayerType)
    }

    fun setBorderPadding(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        layoutWrapper.setBorderPadding(left, top, right, bottom)
    }

    fun setBorderPadding(allPadding: Int) {
        // Applies one value to all four sides.
        setBorderPadding(allPadding, allPadding, allPadding, allPadding)
    }

    fun setBorderStrokeWidth(width: Int) {
        layoutWrapper.setBorderStrokeWidth(width)
    }

    fun setEatFocusState(eatState: Boolean) {
        layoutWrapper.setEatFocusState(eatState)
    }

    fun setFillContentColor(fillContentColor: Int) {
        layoutWrapper.setFillContentColor(fillContentColor)
    }

    fun setFillContentFocusedColor(fillContentFocusedColor: Int) {
        layoutWrapper.setFillContentFocusedColor(fillContentFocusedColor)
    }

    fun setFillContentSelectedColor(fillContentSelectedColor: Int) {
        layoutWrapper.setFillContentSelectedColor(fillContentSelectedColor)
    }

    fun setGlowRadius(glowRadius: Int) {
        layoutWrapper.setGlowRadius(glowRadius)
    }

    fun setGlowTypeParam(typeParam: GlowParam) {
        layoutWrapper.setGlowTypeParam(typeParam)
    }

    fun setNeedBorder(needBorder: Boolean) {
        layoutWrapper.setNeedBorder(needBorder)
    }

    fun setNeedBorderAnimation(needAnim: Boolean) {
        layoutWrapper.setNeedBorderAnimation(needAnim)
    }

    fun setNeedChildViewSize(needChildViewSize: Boolean) {
        layoutWrapper.setNeedChildViewSize(needChildViewSize)
    }

    fun setNeedFillContent(needFillContent: Boolean) {
        layoutWrapper.setNeedFillContent(needFillContent)
    }

    fun setNeedFocus(needFocus: Boolean) {
        layoutWrapper.setNeedFocus(needFocus)
    }

    fun setNeedGlowAnim(needAnim: Boolean) {
        layoutWrapper.setNeedGlowAnim(needAnim)
    }

    fun setNeedShimmerView(needShimmerView: Boolean) {
        layoutWrapper.setNeedShimmerView(needShimmerView)
    }

    fun setScaleAnimStartValue(value: Float) {
        layoutWrapper.setScaleAnimStartValue(value)
    }

    fun setScaleAnimerDelay(delay: Int) {
        layoutWrapper.setScaleAnimerDelay(delay)
    }

    fun setScaleValue(scaleValue: Float) {
        layoutWrapper.setScaleValue(scaleValue)
    }

    fun setShimmerOnce(isOnce: Boolean) {
        layoutWrapper.setShimmerOnce(isOnce)
    }

    fun setSize(width: Int, height: Int) {
        layoutWrapper.setSize(width, height)
    }

    fun setText(text: String) {
        mText = text
        // The width is measured now so the layout pass requested below can centre the text.
        mTextWidth = mPaint.measureText(text)
        invalidate()
        // requestLayout is what makes onLayout recompute mOffset for the new width; invalidate
        // alone would draw the text at the old offset.
        requestLayout()
    }

    fun startShowAnim() {
        layoutWrapper.startShowAnim()
    }

    fun stopShowAnim() {
        layoutWrapper.stopShowAnim()
    }
}
