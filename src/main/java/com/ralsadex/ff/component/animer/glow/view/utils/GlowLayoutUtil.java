/*
 * Process-wide singleton that matches a glow layer to the focused view and scales that view. When
 * focus is gained, it applies the GlowParam, sizes and places the glow layout over the view's
 * bounds, and then runs the scale from start to end. It uses the spring path on API 26 and up, and
 * the interpolator path below that. When focus is lost, it runs the same scale in reverse.
 */
package com.ralsadex.ff.component.animer.glow.view.utils;

import android.os.Build;
import android.view.View;

import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.ff.component.animer.glow.view.GlowParam;

public class GlowLayoutUtil {
    private static final String TAG = GlowLayoutUtil.class.getSimpleName();
    /**
     * One helper serves every view, so each focus change takes over from the animation the
     * previous change left running.
     */
    AnimerHelper mAnimerHelper = new AnimerHelper();

    private GlowLayoutUtil() {

    }
    private static GlowLayoutUtil INSTANCE = null;
    /**
     * Creates the instance lazily under the class lock. After release, the next call builds a new
     * instance with a new helper.
     */
    public static GlowLayoutUtil getInstance() {
        synchronized (GlowLayoutUtil.class) {
            if (INSTANCE == null) {
                synchronized (GlowLayoutUtil.class) {
                    INSTANCE = new GlowLayoutUtil();
                }
            }
            return INSTANCE;
        }
    }


    public void focusChange(View view, AllCellsGlowLayout allCellsGlowLayout, boolean isFocus, GlowParam mGlowParam) {
        if (view == null || allCellsGlowLayout == null || mGlowParam == null) {
            return;
        }

        if (isFocus) {
            allCellsGlowLayout.setGlowTypeParam(mGlowParam);

            //让发光层与焦点视图的大小和位置一致
            final int width = view.getWidth();
            final int height = view.getHeight();
            // getLeft and getTop are relative to the view's parent. The translation therefore
            // lines the glow up only when the glow layout shares that parent's coordinate origin.
            final int left = (int) view.getLeft();
            final int top = (int) view.getTop();
            LogUtil.i(TAG, "width: " + width + ", height: " + height + ", left: " + left + ", top: " + top);

            allCellsGlowLayout.setSize(width, height);
            allCellsGlowLayout.setTranslationX(left);
            allCellsGlowLayout.setTranslationY(top);

            allCellsGlowLayout.focusChange(true);
            if(Build.VERSION.SDK_INT >= AnimerHelper.ANIMER_SDK_VERSION) {
                mAnimerHelper.startAnimerAnim(view,mGlowParam.mScaleAnimStartValue, mGlowParam.mScaleAnimEndValue,mGlowParam.mAnimerTension,mGlowParam.mAnimerFriction);
            } else {
                mAnimerHelper.startInterpolatorAnim(view, mGlowParam.mScaleAnimStartValue, mGlowParam.mScaleAnimEndValue, mGlowParam.mInterpolator,AnimerHelper.FOCUS_ANIM_DURATION);
            }
        } else {
            allCellsGlowLayout.focusChange(false);

            if(Build.VERSION.SDK_INT >= AnimerHelper.ANIMER_SDK_VERSION) {
                // Reverses the scale from end to start, passing fixed spring values 650 and 50 as
                // tension and friction instead of the GlowParam values.
                mAnimerHelper.startAnimerAnim(view, mGlowParam.mScaleAnimEndValue, mGlowParam.mScaleAnimStartValue,650f,50F);
            } else {
                mAnimerHelper.startInterpolatorAnim(view,mGlowParam.mScaleAnimEndValue, mGlowParam.mScaleAnimStartValue, AnimerHelper.UNFOCUSED_ANIMATION_INTERPOLATOR,AnimerHelper.UNFOCUSED_ANIMATION_DURATION);
            }
        }
    }

    public void release(){
        // 释放
        INSTANCE = null;
        mAnimerHelper = null;
    }


}
