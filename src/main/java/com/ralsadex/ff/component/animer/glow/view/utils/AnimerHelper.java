/*
 * Animates a view's scaleX and scaleY in two ways: a spring-based ViewAnimer, or pairs of
 * ObjectAnimators grouped in AnimatorSets with an interpolator and a duration. On the interpolator
 * path, a reusable focused set (start to end) and an unfocused set (end to start) are built by
 * initAnimator or initInterpolatorAnim. The float-based start methods then replay those sets, and
 * they do nothing until a build call has run. destroyInterpolatorAnim returns them to that unbuilt
 * state. On the spring path, mAnimer is built by initAnimer and driven by the setters, while
 * startAnimerAnim replaces scaleAnimer on every call. Static notify helpers forward values to
 * callbacks and ignore a null callback.
 */
package com.ralsadex.ff.component.animer.glow.view.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;

import unnamed.AnimatorUpdateBridge;
import unnamed.AnimerCallbackBridge;
import unnamed.SpringCurve;
import unnamed.SpringSolver;
import unnamed.ViewAnimer;

public class AnimerHelper {
    private static final String TAG = AnimerHelper.class.getSimpleName();
    /**动画的持续时间（单位：毫秒 ms）*/
    public static final int FOCUS_ANIM_DURATION = 400;
    /**失去焦点时动画的持续时间（单位：毫秒 ms）*/
    public static final int UNFOCUSED_ANIMATION_DURATION = 250;
    /**
     * The focused pair animates from start to end. It is built by initAnimator or
     * initInterpolatorAnim and reused by the float-based start methods.
     */
    private ObjectAnimator mFocusedObjectAnimatorX;
    private ObjectAnimator mFocusedObjectAnimatorY;
    /**
     * The unfocused pair runs in the reverse direction, and only initAnimator builds it.
     */
    private ObjectAnimator mUnfocusedObjectAnimatorX;
    private ObjectAnimator mUnfocusedObjectAnimatorY;
    private AnimatorSet mFocusedAnimatorSet, mUnfocusedAnimatorSet;
    /**
     * Belongs to the view-based startInterpolatorAnim, which replaces it on each call.
     */
    private AnimatorSet mAnimatorSet;
    /**
     * Shared ease for unfocus transitions, used both here and by callers.
     */
    public static final EaseCubicInterpolator UNFOCUSED_ANIMATION_INTERPOLATOR = new EaseCubicInterpolator(0.22f, 1f, 0.36f, 1f);
    /**
     * Callers compare SDK_INT against this value to choose the spring ViewAnimer path over
     * ObjectAnimator sets.
     */
    public static final int ANIMER_SDK_VERSION = 26;

    /**
     * Spring animator set up by initAnimer and reached through the setters below. It is separate
     * from scaleAnimer, which startAnimerAnim rebuilds on each call.
     */
    private ViewAnimer mAnimer;
    private ViewAnimer scaleAnimer;

    public AnimerHelper() {
    }

    public interface AnimUpdateCallback {
        void onUpdate(Object value);
    }

    public interface AnimEndCallback {
        void onEnd();
    }

    /**
     * Only value reaches the callback; velocity and extra are accepted but dropped.
     */
    public static void notifyFloatUpdate(AnimUpdateCallback callback, float value, float velocity, float extra) {
        invokeFloatUpdate(callback, value, velocity, extra);
    }

    public static void notifyAnimatedUpdate(AnimUpdateCallback callback, ValueAnimator animator) {
        invokeAnimatedUpdate(callback, animator);
    }

    /**
     * Behaves the same as notifyAnimatedUpdate, since both forward getAnimatedValue.
     */
    public static void notifyAnimatedValueUpdate(AnimUpdateCallback callback, ValueAnimator animator) {
        invokeAnimatedValueUpdate(callback, animator);
    }

    /**
     * onEnd takes no arguments, so the value is not passed on.
     */
    public static void notifyEnd(AnimEndCallback callback, float value) {
        invokeEnd(callback, value, 0.0F, true);
    }

    private static void invokeEnd(AnimEndCallback callback, float value, float velocity, boolean finished) {
        if (callback != null) {
            callback.onEnd();
        }

    }

    private static void invokeFloatUpdate(AnimUpdateCallback callback, float value, float velocity, float extra) {
        if (callback != null) {
            callback.onUpdate(value);
        }

    }

    private static void invokeAnimatedUpdate(AnimUpdateCallback callback, ValueAnimator animator) {
        if (callback != null) {
            callback.onUpdate(animator.getAnimatedValue());
        }

    }

    private static void invokeAnimatedValueUpdate(AnimUpdateCallback callback, ValueAnimator animator) {
        if (callback != null) {
            callback.onUpdate(animator.getAnimatedValue());
        }

    }


    /**
     * Replaces mAnimer with a new ViewAnimer on the view, using a curve built from the two floats.
     * If an end callback is given, it is wrapped in a bridge with tag 1.
     */
    public void initAnimer(final View mView, final float scaleStartValue, float scaleEndValue, AnimEndCallback endCallback) {
        SpringCurve curve = ViewAnimer.createCurve(scaleStartValue, scaleEndValue);
        ViewAnimer animer = new ViewAnimer(mView, curve);
        mAnimer = animer;
        if (endCallback != null) {
            animer.endListener = new AnimerCallbackBridge(endCallback, 1);
        }
    }

    /**
     * Builds both interpolator sets from one scale pair. The focused set runs start to end with
     * the given duration and interpolator, and the unfocused set runs end to start for 250 ms with
     * the shared unfocus ease. For example, (1.0, 1.1, d) grows the view to 1.1 in d ms and
     * shrinks it back in 250 ms.
     */
    public void initAnimator(final View mView, final float scaleStartValue, float scaleEndValue,
                             final EaseCubicInterpolator mInterpolator,int FOCUS_ANIM_DURATION, final AnimEndCallback endCallback) {
        mFocusedObjectAnimatorX = ObjectAnimator.ofFloat(mView, "scaleX", scaleStartValue, scaleEndValue);
        mFocusedObjectAnimatorY = ObjectAnimator.ofFloat(mView, "scaleY", scaleStartValue, scaleEndValue);
        mFocusedAnimatorSet = new AnimatorSet();
        mFocusedAnimatorSet.playTogether(mFocusedObjectAnimatorX, mFocusedObjectAnimatorY);
        mFocusedAnimatorSet.setDuration(FOCUS_ANIM_DURATION);
        mFocusedAnimatorSet.setInterpolator(mInterpolator);

        // The end callback is attached to the focused set only. Android calls onAnimationEnd after
        // onAnimationCancel as well, so the cancel in startFocusAnim or cancelFocusAnim also fires
        // it.
        if (endCallback != null) {
            mFocusedAnimatorSet.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animator) {
                }

                public void onAnimationEnd(Animator animator) {
                    if (endCallback != null) {
                        endCallback.onEnd();
                    }

                }

                public void onAnimationCancel(Animator animator) {
                }

                public void onAnimationRepeat(Animator animator) {
                }
            });
        }

        mUnfocusedObjectAnimatorX = ObjectAnimator.ofFloat(mView, "scaleX", scaleEndValue, scaleStartValue);
        mUnfocusedObjectAnimatorY = ObjectAnimator.ofFloat(mView, "scaleY", scaleEndValue, scaleStartValue);
        mUnfocusedAnimatorSet = new AnimatorSet();
        mUnfocusedAnimatorSet.playTogether(mUnfocusedObjectAnimatorX, mUnfocusedObjectAnimatorY);
        mUnfocusedAnimatorSet.setDuration(UNFOCUSED_ANIMATION_DURATION);
        mUnfocusedAnimatorSet.setInterpolator(UNFOCUSED_ANIMATION_INTERPOLATOR);
    }

    /**
     * Must run after initAnimer or initAnimator, because it only attaches to objects that already
     * exist. On API 26 and up it replaces mAnimer's single update listener; below that it adds
     * listeners, so each call stacks another one.
     */
    public void setOnUpdateCallback(AnimUpdateCallback updateCallback) {
        if (Build.VERSION.SDK_INT >= 26) {
            if (mAnimer != null) {
                mAnimer.updateListener = new AnimerCallbackBridge(updateCallback, 0);
            }
        } else {
            // Only the X animator gets a listener, because X and Y share values, duration and
            // interpolator and so report the same scale.
            if (mFocusedObjectAnimatorX != null) {
                mFocusedObjectAnimatorX.addUpdateListener(new AnimatorUpdateBridge(updateCallback, 0));
            }

            if (mUnfocusedObjectAnimatorX != null) {
                mUnfocusedObjectAnimatorX.addUpdateListener(new AnimatorUpdateBridge(updateCallback, 1));
            }
        }
    }

    /**
     * 设置动画的当前值
     */
    public void setAnimerCurrentValue(float currentValue) {
        // Does nothing until initAnimer has created mAnimer.
        if (mAnimer != null) {
            mAnimer.setCurrentValue(currentValue);
        }

    }

    public void setAnimerEndValue(float endValue) {
        if (mAnimer != null) {
            mAnimer.setEndValue(endValue);
        }
    }

    public float getAnimerCurrentValue() {
        // Reports 1.0, the unscaled value, when no spring exists.
        return mAnimer == null ? 1.0F : mAnimer.current.value;
    }

    /**
     * Cancels and drops all six focused and unfocused objects, so the float-based start methods do
     * nothing until a build call runs again. mAnimatorSet and both spring animators are left
     * untouched.
     */
    public void destroyInterpolatorAnim() {
        if (mFocusedAnimatorSet != null) {
            mFocusedAnimatorSet.cancel();
            mFocusedAnimatorSet = null;
        }

        if (mFocusedObjectAnimatorX != null) {

            mFocusedObjectAnimatorX.cancel();
            mFocusedObjectAnimatorX = null;
        }

        if (mFocusedObjectAnimatorY != null) {
            mFocusedObjectAnimatorY.cancel();
            mFocusedObjectAnimatorY = null;
        }

        if (mUnfocusedAnimatorSet != null) {
            mUnfocusedAnimatorSet.cancel();
            mUnfocusedAnimatorSet = null;
        }

        if (mUnfocusedObjectAnimatorX != null) {
            mUnfocusedObjectAnimatorX.cancel();
            mUnfocusedObjectAnimatorX = null;
        }

        if (mUnfocusedObjectAnimatorY != null) {
            mUnfocusedObjectAnimatorY.cancel();
            mUnfocusedObjectAnimatorY = null;
        }

    }

    /**
     * Rebuilds only the focused pair without a duration or interpolator, so the children's
     * defaults apply until startInterpolatorAnim(float...) sets them. Any unfocused set built
     * earlier by initAnimator stays as it was.
     */
    public void initInterpolatorAnim(View view, final float scaleStartValue, final float scaleEndValue) {
        mFocusedObjectAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", scaleStartValue, scaleEndValue);
        mFocusedObjectAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", scaleStartValue, scaleEndValue);
        mFocusedAnimatorSet = new AnimatorSet();
        mFocusedAnimatorSet.playTogether(mFocusedObjectAnimatorX, mFocusedObjectAnimatorY);
    }

    /**
     * First settles any scaleAnimer that is still running. Then it builds a new animator from
     * tension and friction and sets its current value to the start and its end value to the end.
     */
    public void startAnimerAnim(final View mView, final float scaleStartValue, final float scaleEndValue,float mAnimerTension,float mAnimerFriction) {
        if (this.scaleAnimer != null && this.scaleAnimer.isRunning()) {
            ViewAnimer runningAnimer = this.scaleAnimer;
            runningAnimer.cancel();
            // 按当前动画类型结束正在运行的动画
            switch(runningAnimer.config.type) {
                case 0:
                    runningAnimer.switchCurve(ViewAnimer.DEFAULT_CURVE);
                    SpringSolver springSolver = runningAnimer.solver;
                    if (springSolver.params.speed > 0.0D) {
                        springSolver.settle();
                    }
                    break;
                case 1:
                    SpringSolver activeSolver = runningAnimer.solver;
                    if (activeSolver.params.speed > 0.0D) {
                        activeSolver.settle();
                    }
                    break;
                case 2:
                    runningAnimer.valueAnimator.end();
            }

            runningAnimer.cancel();
            float fraction = (runningAnimer.getProperty("End") - runningAnimer.getProperty("Start")) / (runningAnimer.getProperty("End") - runningAnimer.getProperty("Start"));

            // Passes the old animator's End property and current velocity to animateTo before the
            // field is replaced.
            runningAnimer.animateTo(runningAnimer.getProperty("End"), runningAnimer.current.velocity, fraction);

        }

        SpringCurve curve = ViewAnimer.createCurve(mAnimerTension, mAnimerFriction);
        ViewAnimer animer = new ViewAnimer(mView, curve);
        // Each call works on this fresh animator, and the previous instance is no longer held
        // here.
        scaleAnimer = animer;

        animer.setCurrentValue(scaleStartValue);
        animer.setEndValue(scaleEndValue);
    }

    public void startInterpolatorAnim(final View view, final float scaleStartValue, final float scaleEndValue,
                                         final EaseCubicInterpolator mInterpolator,int FOCUS_ANIM_DURATION) {
        // Cancelling leaves the view at its interrupted scale, and the new set starts from
        // scaleStartValue. For example, if a 1.0 to 1.1 run is cancelled at 1.05 and a 1.1 to 1.0
        // run starts, the view jumps to 1.1 first.
        if (this.mAnimatorSet != null && this.mAnimatorSet.isRunning()) {
            this.mAnimatorSet.cancel();
        }

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", scaleStartValue, scaleEndValue);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", scaleStartValue, scaleEndValue);
        this.mAnimatorSet = new AnimatorSet();
        this.mAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        this.mAnimatorSet.setDuration(FOCUS_ANIM_DURATION);
        this.mAnimatorSet.setInterpolator(mInterpolator);
        this.mAnimatorSet.start();
    }

    /**
     * Reuses the focused set and writes the duration and interpolator into it, so they persist for
     * later startFocusAnim calls.
     */
    public void startInterpolatorAnim(final float focusStartValue, final float focusEndValue,
                                      final EaseCubicInterpolator mInterpolator,int FOCUS_ANIM_DURATION) {
        if (this.mFocusedAnimatorSet != null && this.mFocusedAnimatorSet.isRunning()) {
            this.mFocusedAnimatorSet.cancel();
        }

        // The equality check comes after the cancel, so equal values still stop a running
        // animation and leave the view at its interrupted scale.
        if (focusStartValue == focusEndValue) {
            LogUtil.i(TAG, "startScale == endScale，Don't run startInterpolatorAnim！");
            return;
        }


        if (this.mFocusedAnimatorSet != null) {
            // Nothing starts unless initAnimator or initInterpolatorAnim has built the set.
            if (this.mFocusedObjectAnimatorX != null && this.mFocusedObjectAnimatorY != null) {
                this.mFocusedObjectAnimatorX.setFloatValues(new float[]{focusStartValue, focusEndValue});
                this.mFocusedObjectAnimatorY.setFloatValues(new float[]{focusStartValue, focusEndValue});

                this.mFocusedAnimatorSet.setDuration(FOCUS_ANIM_DURATION);
                this.mFocusedAnimatorSet.setInterpolator(mInterpolator);
                this.mFocusedAnimatorSet.start();
            }
        }
    }

    /**
     * Stops both directions so they never compete for scaleX and scaleY. It then replays the
     * focused set with the new values but keeps its stored duration and interpolator.
     */
    public void startFocusAnim(final float focusStartValue, final float focusEndValue) {

        if (this.mFocusedAnimatorSet != null && this.mFocusedAnimatorSet.isRunning()) {
            this.mFocusedAnimatorSet.cancel();
        }

        if (this.mUnfocusedAnimatorSet != null && this.mUnfocusedAnimatorSet.isRunning()) {
            this.mUnfocusedAnimatorSet.cancel();
        }

        if (focusStartValue == focusEndValue) {
            LogUtil.e(TAG, "startScale == endScale，不进行缩放动画！");
            return;
        }

        if (this.mFocusedAnimatorSet != null) {
            if (this.mFocusedObjectAnimatorX != null && this.mFocusedObjectAnimatorY != null) {
                this.mFocusedObjectAnimatorX.setFloatValues(new float[]{focusStartValue, focusEndValue});
                this.mFocusedObjectAnimatorY.setFloatValues(new float[]{focusStartValue, focusEndValue});
                this.mFocusedAnimatorSet.start();
            }
        }
    }

    /**
     * Replays the focused set with whatever values it last held.
     */
    public void startFocusAnim() {

        if (this.mFocusedAnimatorSet != null && this.mFocusedAnimatorSet.isRunning()) {
            this.mFocusedAnimatorSet.cancel();
        }

        if (this.mUnfocusedAnimatorSet != null && this.mUnfocusedAnimatorSet.isRunning()) {
            this.mUnfocusedAnimatorSet.cancel();
        }

        if (this.mFocusedAnimatorSet != null) {
            this.mFocusedAnimatorSet.start();
        }
    }

    /**
     * Takes the focused scale first and the resting scale second, and animates from the first to
     * the second. For example, (1.1f, 1.0f) shrinks the view from 1.1 to 1.0 over 250 ms with the
     * unfocus ease.
     */
    public void startUnfocusAnim(final float focusEndValue, final float focusStartValue) {

        if (this.mFocusedAnimatorSet != null && this.mFocusedAnimatorSet.isRunning()) {
            this.mFocusedAnimatorSet.cancel();
        }

        if (this.mUnfocusedAnimatorSet != null && this.mUnfocusedAnimatorSet.isRunning()) {
            this.mUnfocusedAnimatorSet.cancel();
        }

        if (focusStartValue == focusEndValue) {
            LogUtil.e(TAG, "startScale == endScale，不进行缩放动画！");
            return;
        }

        if (this.mUnfocusedAnimatorSet != null) {
            if (this.mUnfocusedObjectAnimatorX != null && this.mUnfocusedObjectAnimatorY != null) {
                this.mUnfocusedObjectAnimatorX.setFloatValues(new float[]{focusEndValue, focusStartValue});
                this.mUnfocusedObjectAnimatorY.setFloatValues(new float[]{focusEndValue, focusStartValue});
                this.mUnfocusedAnimatorSet.start();
            }
        }
    }

    /**
     * 取消当前放大动画
     */
    public void cancelFocusAnim() {
        // Cancelling triggers the set's end listener, so the end callback from initAnimator fires.
        if (mFocusedAnimatorSet != null) {
            mFocusedAnimatorSet.cancel();
        }
    }

    /**
     * 取消正在运行的动画
     */
    public void cancelAnimer() {
        // Stops the spring but keeps mAnimer for reuse.
        if (mAnimer != null && mAnimer.isRunning()) {
            mAnimer.cancel();
        }
    }

    public void destroyAnimer() {
        // After this call the setters do nothing, and getAnimerCurrentValue returns 1.0.
        if (mAnimer != null) {
            mAnimer.cancel();
            mAnimer = null;
        }
    }

    public void updateAnimerParam(final float tension, final float friction) {
        if (mAnimer != null) {
            // Swaps the curve on the existing spring and creates nothing if initAnimer has not
            // run.
            mAnimer.setCurve(ViewAnimer.createCurve(tension, friction));
        }
    }
}
