/*
 * A Lottie view that starts a looping loading animation as soon as it is constructed. A boolean in
 * the app's shared preferences chooses between an animation from LoadingAnimationProvider and the
 * bundled raw loading resource. Load failures are logged as warnings.
 */
package com.ralsadex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsadex.browser.R;

import unnamed.AppCore;
import unnamed.AppGlobals;
import unnamed.AttrIds;
import unnamed.LoadingAnimationProvider;
import unnamed.LogUtil;

public class PelreVioLoading extends LottieAnimationView {


    public PelreVioLoading(Context context) {
        super(context);
        init(null);
    }

    public PelreVioLoading(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    public PelreVioLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray mTyped = getContext().obtainStyledAttributes(attrs, AttrIds.pelreVioLoading);
        mTyped.recycle();
        initLottie();
    }

    private void initLottie() {
        // With this listener, an animation that fails to load is reported through LogUtil.
        setFailureListener(PelreVioLoading::logFailure);
        // Use the alternative loading animation when the stored flag is set
        if (AppCore.getPreferences(
                AppGlobals.getApplication(),
                AppGlobals.preferenceName
        ).getBoolean(AppGlobals.loadingAnimationKey)) {
            setAnimation(LoadingAnimationProvider.getAnimation(2));
        } else {
            setAnimation(R.raw.loading);
        }
        // Minus one is Lottie's infinite repeat count, so the animation loops until it is stopped.
        setRepeatCount(-1);
        playAnimation();
    }

    private static void logFailure(Throwable e) {
        LogUtil.logWarning("Something wrong: " + e);
    }
}
