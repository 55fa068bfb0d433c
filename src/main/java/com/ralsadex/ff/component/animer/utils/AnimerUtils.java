/*
 * Static helpers that animate a View's scale, alpha and translation for dialogs, message boxes,
 * toasts, clicks and edge rebounds. Several entry points check Build.VERSION.SDK_INT: below
 * Android 8.0 (O) they use ObjectAnimator or AnimatorSet with an EaseCubicInterpolator, and from O
 * they use SpringAnimator. A click runs as a chain. showClickAnimation starts a 50 ms shrink, the
 * shrink's end listener starts the grow-back, and the grow-back's end reaches the
 * PressAnimationCallback. The press animators are kept in static fields, so a new click on any
 * view is ignored while one of them runs. A rebound plays the edge sound, then moves the view out
 * and back along one axis.
 */
package com.ralsadex.ff.component.animer.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ralsadex.ff.component.animer.glow.view.utils.EaseCubicInterpolator;

import java.util.Arrays;

import unnamed.SpringAnimator;
import unnamed.SpringConfig;
import unnamed.SpringEndListener;
import unnamed.SpringUpdateListener;

public class AnimerUtils {
    /**
     * Direction codes read by reboundCube, reboundSpring and spring. They are 0–3, not
     * View.FOCUS_* values, and any other value makes those methods return without animating.
     */
    public static final int LEFT = 0;           //左
    public static final int UP = 1;             //上
    public static final int RIGHT = 2;          //右
    public static final int DOWN = 3;           //下

    /**
     * Distance in pixels the view moves away from its offset before returning. spring repeats this
     * 30 as a literal, so both must change together, or the spring will start away from where the
     * linear move ended.
     */
    private static final int REBOUND_STEP = 30;         //回弹距离

    /**
     * Last press-down and press-up sets, replaced on every click. showClickAnimation only reads
     * whether they are running, so they act as one shared busy flag for all views.
     */
    private static AnimatorSet pressScaleBigAnimationSet, pressScaleSmallAnimationSet;
    /**
     * Spring used for the press-up from Android O. Like the two sets, it is replaced on each click
     * and checked by showClickAnimation.
     */
    private static SpringAnimator pressAnimer;

    /**
     * Receives the pressed view once the grow-back step of an accepted click finishes.
     */
    public interface PressAnimationCallback {
        void onAnimationEnd(View view);
    }

    /**
     * desc: notifies the callback when the spring press animation ends
     */
    public static void invokeAnimationEnd(PressAnimationCallback callback, View view, float fs) {
        // A null callback is allowed and does nothing.
        if (callback != null) {
            callback.onAnimationEnd(view);
        }
    }

    /**
     * desc: dialog start animation with scale
     *
     * @param view scale view with animation
     */
    public static void dialogIn(View view) {
        // Below Android 8.0 the ObjectAnimator version is used; from O the spring version is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            popWindowV2(view);
        } else {
            popWindow(view);
        }
    }

    /**
     * desc: dialog exit animation with scale
     *
     * @param view scale view with animation
     */
    public static void dialogOut(View view) {
        // Scale shrinks to 0.8 over 320 ms while alpha reaches 0 after 270 ms, so the view is
        // fully transparent 50 ms before the shrink ends. The view is left at alpha 0 and scale
        // 0.8; nothing here restores or hides it.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.8f);
        animatorX.setDuration(320);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f);
        animatorY.setDuration(320);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.0f);
        animatorAlpha.setDuration(270);
        // An interpolator set on an AnimatorSet is applied to every child animator, so all three
        // animators share this one curve.
        animatorSet.setInterpolator(new EaseCubicInterpolator(0.22f, 1f, 0.36f, 1f));
        animatorSet.playTogether(Arrays.asList(animatorX, animatorY, animatorAlpha));
        animatorSet.start();
    }

    /**
     * desc: message box animation in with Android 8.0
     *
     * @param view scale view with animation
     */
    private static void notificationInV1(View view, float startX, float endX) {
        // From Android O the box slides in on a spring along translationX from startX to endX. No
        // duration is set here; the spring config alone governs the motion.
        SpringAnimator springAnim = new SpringAnimator(view, SpringAnimator.createSpringConfig(300, 25), SpringAnimator.TRANSLATION_X, startX, endX);
        springAnim.start();
    }

    /**
     * desc: message box animation out with Android 8.0
     *
     * @param view scale view with animation
     */
    private static void notificationOutV1(View view, float startX, float endX) {
        // The exit uses a 510 ms ObjectAnimator rather than a spring, so the slide-out always
        // takes a fixed time.
        ObjectAnimator notice = ObjectAnimator.ofFloat(view, "translationX", startX, endX);
        notice.setInterpolator(new EaseCubicInterpolator(0.16f, 1f, 0.3f, 1f));
        notice.setDuration(510);
        notice.start();
    }

    /**
     * desc: message box animation with Android version 8.0 below
     */
    private static void notificationV2(View view, float ax, float mx) {
        // Below Android 8.0 both the entry and the exit run through here; only the ax and mx
        // values from the caller decide the direction.
        ObjectAnimator notice = ObjectAnimator.ofFloat(view, "translationX", ax, mx);
        notice.setInterpolator(new EaseCubicInterpolator(0.11f, 1.2f, 0.55f, 1f));
        notice.setDuration(450);
        notice.start();
    }

    /**
     * desc: execute pressup animation logic
     */
    private static void playPressScaleBigAnimationByAnimer(View view, float scaleX, float scaleY, PressAnimationCallback callback) {
        // The spring works on a factor that starts at 0.94, where the press-down ended relative to
        // the base scale. Each update multiplies the factor by scaleX and scaleY, so with a base
        // scale of 1.2 the first frame sets 0.94 × 1.2 = 1.128.
        SpringConfig springForce = SpringAnimator.createSpringConfig(300, 15);
        pressAnimer = new SpringAnimator();
        pressAnimer.setSpringConfig(springForce);
        pressAnimer.setStartValue(0.94f);
        pressAnimer.updateListener = new SpringUpdateListener() {
            @Override
            public void onUpdate(float value, float velocity, float mx) {
                view.setScaleX(value * scaleX);
                view.setScaleY(value * scaleY);
            }
        };
        pressAnimer.endListener = new SpringEndListener(0, callback, view);
        pressAnimer.start();
    }

    private static void playPressScaleBigAnimationByNative(View view, float scaleX, float scaleY, PressAnimationCallback callback) {
        // Stored in the static field so that showClickAnimation sees it running and ignores
        // further clicks until it ends.
        pressScaleBigAnimationSet = new AnimatorSet();
        // Grows from 0.94 to 1 times the base scale in 500 ms; with a base of 1.2 that is 1.128 to
        // 1.2, which restores the scale the press started from.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.94f * scaleX, 1f * scaleX);
        animatorX.setDuration(500);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.94f * scaleY, 1f * scaleY);
        animatorY.setDuration(500);
        pressScaleBigAnimationSet.setInterpolator(new EaseCubicInterpolator(0.11f, 1.8f, 0.55f, 1f));
        pressScaleBigAnimationSet.play(animatorX).with(animatorY);
        pressScaleBigAnimationSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Only the end event is forwarded, and a null callback is skipped.
                if (callback != null) {
                    callback.onAnimationEnd(view);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        pressScaleBigAnimationSet.start();
    }

    /**
     * desc: pop window animation
     *
     * @param view scale view with animation
     */
    public static void popWindow(View view) {
        // Scale goes from 0.5 to 1 and alpha from 0 to 1, on two independent springs started one
        // after the other, each with its own config.
        SpringAnimator scaleAnim = new SpringAnimator(view, SpringAnimator.createSpringConfig(450, 30), SpringAnimator.SCALE, 0.5f, 1.0f);
        scaleAnim.start();

        SpringAnimator alphaAnim = new SpringAnimator(view, SpringAnimator.createSpringConfig(750, 50), SpringAnimator.ALPHA, 0.0f, 1.0f);
        alphaAnim.start();
    }

    /**
     * desc: pop window animation below android version 8.0
     *
     * @param view scale view with animation
     */
    public static void popWindowV2(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Below O, scale runs from 0.8 to 1 over 400 ms and alpha from 0 to 1 over 300 ms, all on
        // the set's single curve.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1.0f);
        animatorX.setDuration(400);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1.0f);
        animatorY.setDuration(400);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        animatorAlpha.setDuration(300);
        animatorSet.setInterpolator(new EaseCubicInterpolator(0.11f, 1.6f, 0.55f, 1f));
        animatorSet.playTogether(Arrays.asList(animatorX, animatorY, animatorAlpha));
        animatorSet.start();
    }

    /**
     * desc: control view pressdown animation
     */
    private static void pressDownAnimation(View view, float scaleX, float scaleY, PressAnimationCallback callback) {
        // Stored statically so that showClickAnimation sees the press-down as running.
        pressScaleSmallAnimationSet = new AnimatorSet();
        // Shrinks to 94% of the base scale in 50 ms; a base of 1.0 ends at 0.94, the value both
        // press-up paths start from.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1f * scaleX, 0.94f * scaleX);
        animatorX.setDuration(50);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f * scaleY, 0.94f * scaleY);
        animatorY.setDuration(50);
        pressScaleSmallAnimationSet.setInterpolator(new EaseCubicInterpolator(0.83f, 0.0f, 0.17f, 1.0f));
        pressScaleSmallAnimationSet.play(animatorX).with(animatorY);
        pressScaleSmallAnimationSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Android calls onAnimationEnd after a cancel as well, so the press-up still
                // follows even when the press-down is cancelled.
                pressUpAnimation(view, scaleX, scaleY, callback);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        pressScaleSmallAnimationSet.start();
    }

    /**
     * desc: control view pressup animation
     */
    private static void pressUpAnimation(View view, float scaleX, float scaleY, PressAnimationCallback callback) {
        // Chooses the ObjectAnimator press-up below Android 8.0 and the spring press-up from O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            playPressScaleBigAnimationByNative(view, scaleX, scaleY, callback);
        } else {
            playPressScaleBigAnimationByAnimer(view, scaleX, scaleY, callback);
        }
    }

    public static void rebound(Context context, View view, int direction) {
        // An offset of zero means the view springs back to translation 0.
        rebound(context, view, direction, 0);
    }

    /**
     * desc: View rebound animation
     *
     * @param direction 回弹的方向
     * @param offset    回弹时的偏移距离
     */
    public static void rebound(Context context, View view, int direction, int offset) {
        // The edge-bound sound is requested before the movement starts, and its boolean result is
        // ignored.
        TCLSoundUtils.playSound(context, TCLSoundUtils.EDGE_BOUND_TIPS);
        reboundWithoutSound(view, direction, offset);
    }

    private static void reboundCube(View view, int direction, int offset) {
        // A null view is ignored without any error.
        if (view == null) return;

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator1;
        ObjectAnimator animator2;

        switch (direction) {
            case LEFT:
                // Example: LEFT with offset 10 moves translationX from 10 to −20, then from −20
                // back to 10.
                animator1 = ObjectAnimator.ofFloat(
                        view, "translationX", offset, offset - REBOUND_STEP);
                animator2 = ObjectAnimator.ofFloat(view,
                        "translationX", offset - REBOUND_STEP, offset);
                break;
            case UP:
                animator1 = ObjectAnimator.ofFloat(
                        view, "translationY", offset, offset - REBOUND_STEP);
                animator2 = ObjectAnimator.ofFloat(
                        view, "translationY", offset - REBOUND_STEP, offset);
                break;
            case RIGHT:
                animator1 = ObjectAnimator.ofFloat(
                        view, "translationX", offset, offset + REBOUND_STEP);
                animator2 = ObjectAnimator.ofFloat(
                        view, "translationX", offset + REBOUND_STEP, offset);
                break;
            case DOWN:
                animator1 = ObjectAnimator.ofFloat(
                        view, "translationY", offset, offset + REBOUND_STEP);
                animator2 = ObjectAnimator.ofFloat(
                        view, "translationY", offset + REBOUND_STEP, offset);
                break;
            default:
                return;
        }
        // The outward move is linear and lasts 100 ms; the return uses a cubic curve over 300 ms.
        animator1.setInterpolator(new LinearInterpolator());
        animator2.setInterpolator(new EaseCubicInterpolator(0.11f, 1.8f, 0.55f, 1f));
        animator1.setDuration(100);
        animator2.setDuration(300);

        // before() starts the return only after the outward move ends, which gives 400 ms in
        // total.
        animatorSet.play(animator1).before(animator2);
        animatorSet.start();
    }

    private static void reboundSpring(View view, int direction, int offset) {
        if (view == null) return;

        ObjectAnimator animator;
        switch (direction) {
            case LEFT:
                animator = ObjectAnimator.ofFloat(view, "translationX", offset, offset - REBOUND_STEP);
                break;
            case UP:
                animator = ObjectAnimator.ofFloat(view, "translationY", offset, offset - REBOUND_STEP);
                break;
            case RIGHT:
                animator = ObjectAnimator.ofFloat(view, "translationX", offset, offset + REBOUND_STEP);
                break;
            case DOWN:
                animator = ObjectAnimator.ofFloat(view, "translationY", offset, offset + REBOUND_STEP);
                break;
            default:
                return;
        }
        // Only the outward move is an ObjectAnimator; when it ends, the listener hands the return
        // to spring.
        animator.setDuration(100);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Passes offset as both ax and mx, because spring reads ax for horizontal
                // directions and mx for vertical ones. The view therefore springs from offset ± 30
                // back to offset on the matching axis.
                spring(view, direction, offset, offset);
            }
        });
        animator.start();
    }

    public static void reboundWithoutSound(View view, int direction) {
        // Same as rebound, but with no sound and an offset of 0.
        reboundWithoutSound(view, direction, 0);
    }

    public static void reboundWithoutSound(View view, int direction, int offset) {
        // Below Android 8.0 the two-step ObjectAnimator rebound runs; from O a linear move is
        // followed by a spring.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            reboundCube(view, direction, offset);
        } else {
            reboundSpring(view, direction, offset);
        }
    }

    /**
     * desc: 点击view的动画
     *
     * @param view scale view with animation
     */
    public static void showClickAnimation(View view, PressAnimationCallback callback) {
        // Uses the view's current scale as the base, so the view must not be null. A view already
        // at 1.1 presses to 1.034 and returns to 1.1.
        showClickAnimation(view, view.getScaleX(), view.getScaleY(), callback);
    }

    /**
     * desc: 点击view的动画
     *
     * @param view   scale view with animation
     * @param scaleX x轴缩放比
     * @param scaleY y轴缩放比
     */
    public static void showClickAnimation(View view, float scaleX, float scaleY, PressAnimationCallback callback) {
        // A running press step on any view makes this call a no-op, because the fields are shared
        // across all views. Rapid clicks therefore neither restart nor stack the press animation.
        if (pressScaleSmallAnimationSet != null && pressScaleSmallAnimationSet.isRunning()) {
            return;
        }

        if (pressScaleBigAnimationSet != null && pressScaleBigAnimationSet.isRunning()) {
            return;
        }
        if (pressAnimer != null && pressAnimer.isRunning()) {
            return;
        }

        pressDownAnimation(view, scaleX, scaleY, callback);
    }

    /**
     * desc: message box animation in
     *
     * @param view scale view with animation
     */
    public static void showMessageInAnimation(View view, float ax, float mx) {
        // A null view is ignored. Below Android 8.0 the curve-based slide is used; from O a spring
        // is used.
        if (view == null) return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationV2(view, ax, mx);
        } else {
            notificationInV1(view, ax, mx);
        }
    }

    /**
     * desc: message box animation out
     *
     * @param view scale view with animation
     */
    public static void showMessageOutAnimation(View view, float ax, float mx) {
        // Below O the same animation as the entry is reused; from O the 510 ms eased slide runs.
        if (view == null) return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationV2(view, ax, mx);
        } else {
            notificationOutV1(view, ax, mx);
        }
    }

    /**
     * desc: toast slid with alpha animation when request shown
     */
    public static void slidAlpha(View view, boolean isStart) {
        ObjectAnimator anim;
        // isStart chooses a fade-in from 0 to 1 or a fade-out from 1 to 0. Both take 800 ms on the
        // same curve, and the view's visibility is not changed.
        if (isStart) {
            anim = ObjectAnimator.ofFloat(view, "alpha", 0, 1f);
        } else {
            anim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0);
        }
        anim.setDuration(800);
        anim.setInterpolator(new EaseCubicInterpolator(0.16f, 1f, 0.3f, 1f));
        anim.start();
    }

    /**
     * desc: toast slid with length animation when request shown
     */
    public static void slide(View view, int ax, int mx) {
        // The view is made visible before animating so that the slide from ax to mx shows from its
        // first frame. The set holds only this one animator.
        view.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator valueAnimator = ObjectAnimator.ofFloat(view, "translationX", ax, mx);
        valueAnimator.setInterpolator(new EaseCubicInterpolator(0.16f, 1f, 0.3f, 1f));
        valueAnimator.setDuration(800);
        animatorSet.play(valueAnimator);
        animatorSet.start();
    }

    private static void spring(View view, int direction, float ax, float mx) {
        SpringAnimator springAnim;
        switch (direction) {
            case LEFT:
                // Each case starts 30 px to one side of the target and springs back to it;
                // horizontal cases use ax and vertical cases use mx. Example: RIGHT with ax 10
                // goes from 40 to 10.
                springAnim = new SpringAnimator(view, SpringAnimator.createSpringConfig(700, 25), SpringAnimator.TRANSLATION_X, ax - 30, ax);
                break;
            case UP:
                springAnim = new SpringAnimator(view, SpringAnimator.createSpringConfig(700, 25), SpringAnimator.TRANSLATION_Y, mx - 30, mx);
                break;
            case RIGHT:
                springAnim = new SpringAnimator(view, SpringAnimator.createSpringConfig(700, 25), SpringAnimator.TRANSLATION_X, ax + 30, ax);
                break;
            case DOWN:
                springAnim = new SpringAnimator(view, SpringAnimator.createSpringConfig(700, 25), SpringAnimator.TRANSLATION_Y, mx + 30, mx);
                break;
            default:
                return;
        }
        springAnim.start();
    }
}
