/*
 * Shows a looping Lottie loading animation chosen by an element-type value, which is read from
 * attributes with a default of 3 or set later through setElementType. Playback starts as soon as
 * the view is built.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import unnamed.LoadErrorListener;
import unnamed.LoadingAnimationProvider;
import unnamed.StyleableAttrs2;

public class TCLLoading extends LottieAnimationView {

    public TCLLoading(@androidx.annotation.NonNull Context context) {
        super(context);
        init(null);
    }
    public TCLLoading(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }
    public TCLLoading(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,StyleableAttrs2.attrIdsI);
        int elementType = typedArray.getInt(0, 3);
        typedArray.recycle();
        initLottie(elementType);
    }

    /**
     * Attaches a LoadErrorListener, points image assets at the "animation/loading" folder, loads
     * the animation for the type from LoadingAnimationProvider, sets infinite repeat and starts
     * playback.
     */
    private void initLottie(int elementType) {
        setFailureListener(new LoadErrorListener(1));
        setImageAssetsFolder("animation/loading");
        setAnimation(LoadingAnimationProvider.getAnimation(elementType));
        setRepeatCount(LottieDrawable.INFINITE);
        playAnimation();
    }

    public void setElementType(int elementType) {
        // Stops the running animation before loading the new one.
        cancelAnimation();
        initLottie(elementType);
    }

    /**
     * Logs the throwable as a warning under the tag "TCLLoading" and does not rethrow it.
     */
    public static void logLoadError(Throwable e) {
        logError(e);
    }

    private static void logError(Throwable e) {
        Log.w("TCLLoading", "Something wrong: " + e);
    }
}
