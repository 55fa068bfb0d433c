/*
 * Drives scale animations on a view in two ways. One is a pair of AnimatorSets that play scaleX
 * and scaleY together: an in set and a reverse set. The other is a SpringAnimator driver whose
 * active engine follows its config state. setupAnimations must run before animateScaleRange or
 * animateReverse do anything, and startScaleAnimation must run before any driver method does.
 * cancelAll drops the set animators but leaves the driver.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import java.util.HashMap;

public final class ScaleAnimationController {
   /**
    * Easing shared by every reverse set that setupAnimations builds.
    */
   public static final CubicBezierInterpolator EASE_OUT = new CubicBezierInterpolator(0.22F, 1.0F, 0.36F);
   public SpringAnimator driver;
   public AnimatorSet inAnimatorSet;
   public ObjectAnimator scaleXAnimator;
   public ObjectAnimator scaleYAnimator;
   public AnimatorSet reverseAnimatorSet;
   public ObjectAnimator reverseScaleXAnimator;
   public ObjectAnimator reverseScaleYAnimator;

   /**
    * Cancels the driver only when its active engine reports that it is running, so an idle driver
    * is left untouched.
    */
   public final void stopIfRunning() {
      SpringAnimator driver = this.driver;
      if (driver != null) {
         boolean running;
         resolveRunning: {
            // State 0 checks frictionAnimation, 1 checks springForceAnimation and 2 checks
            // objectAnimator. A missing engine or any other state counts as not running.
            switch(driver.currentConfig.state) {
            case 0:
               DynamicAnimation springAnimation = driver.frictionAnimation;
               if (springAnimation != null) {
                  running = springAnimation.isRunning();
                  break resolveRunning;
               }
               break;
            case 1:
               DynamicAnimation flingAnimation = driver.springForceAnimation;
               if (flingAnimation != null) {
                  running = flingAnimation.isRunning();
                  break resolveRunning;
               }
               break;
            case 2:
               Animator objectAnimator = driver.objectAnimator;
               if (objectAnimator != null) {
                  running = objectAnimator.isRunning();
                  break resolveRunning;
               }
            }

            running = false;
         }

         if (running) {
            this.driver.cancelAnimations();
         }
      }
   }

   /**
    * Each animator is cancelled and then nulled. Later animateScaleRange or animateReverse calls
    * see null and start nothing until setupAnimations runs again.
    */
   public final void cancelAll() {
      AnimatorSet set = this.inAnimatorSet;
      if (set != null) {
         set.cancel();
         this.inAnimatorSet = null;
      }

      Animator animator = this.scaleXAnimator;
      if (animator != null) {
         animator.cancel();
         this.scaleXAnimator = null;
      }

      animator = this.scaleYAnimator;
      if (animator != null) {
         animator.cancel();
         this.scaleYAnimator = null;
      }

      set = this.reverseAnimatorSet;
      if (set != null) {
         set.cancel();
         this.reverseAnimatorSet = null;
      }

      animator = this.reverseScaleXAnimator;
      if (animator != null) {
         animator.cancel();
         this.reverseScaleXAnimator = null;
      }

      animator = this.reverseScaleYAnimator;
      if (animator != null) {
         animator.cancel();
         this.reverseScaleYAnimator = null;
      }

   }

   /**
    * Builds both sets without starting them. The in set runs from→to for 400 ms with the caller's
    * interpolator and listener; the reverse set runs to→from for 250 ms with EASE_OUT and no
    * listener. A repeat call replaces the fields without cancelling the previous animators.
    */
   public final void setupAnimations(View view, float from, float to, CubicBezierInterpolator interpolator, Releasable listener) {
      this.scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{from, to});
      this.scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{from, to});
      this.inAnimatorSet = new AnimatorSet();
      this.inAnimatorSet.playTogether(new Animator[]{this.scaleXAnimator, this.scaleYAnimator});
      this.inAnimatorSet.setDuration(400L);
      this.inAnimatorSet.setInterpolator(interpolator);
      if (listener != null) {
         this.inAnimatorSet.addListener(new ShimmerAnimatorListener(listener, 0));
      }

      this.reverseScaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{to, from});
      this.reverseScaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{to, from});
      this.reverseAnimatorSet = new AnimatorSet();
      this.reverseAnimatorSet.playTogether(new Animator[]{this.reverseScaleXAnimator, this.reverseScaleYAnimator});
      this.reverseAnimatorSet.setDuration(250L);
      this.reverseAnimatorSet.setInterpolator(EASE_OUT);
   }

   public final void startScaleAnimation(View view, float from, float to, Releasable listener) {
      // from and to become the spring's two parameters rather than start and end scales; the
      // animated value starts at the view's current scaleX.
      SessionState spring = SpringAnimator.createProtoPieSpring(from, to);
      ViewProperty property = SpringAnimator.SCALE_TYPE;
      SpringAnimator animator = new SpringAnimator();
      animator.currentConfig = SpringAnimator.createDefaultSpring();
      // animationState is -1 while the driver is being assembled and becomes 1 once its values are
      // attached.
      animator.animationState = -1;
      animator.defaultValue = 1.0F;
      animator.minVisibleChange = 0.001F;
      animator.target = view;
      animator.property = property;
      float scaleX = view.getScaleX();
      AnimationValues values = new AnimationValues();
      HashMap valueMap = new HashMap();
      values.states = valueMap;
      values.value = scaleX;
      values.velocity = 0.0F;
      // The Start state holds the current scaleX and End holds 0. updateProgress reads these
      // states by name.
      valueMap.put("Start", scaleX);
      valueMap.put("End", 0.0F);
      animator.values = values;
      animator.animationState = 1;
      animator.setSpring(spring);
      this.driver = animator;
      // The listener is wrapped as the driver's callback only when it is non-null.
      if (listener != null) {
         animator.callback = new ViewModelActionConsumer(listener, 0);
      }

   }

   /**
    * Feeds an external value to the driver. The second argument is the distance from the driver's
    * current value times defaultValue, which startScaleAnimation sets to 1.0. For example, a
    * current value of 0.8 and a value of 1.0 give 0.2.
    */
   public final void updateProgress(float value) {
      SpringAnimator driver = this.driver;
      if (driver != null) {
         float delta = value - driver.values.value;
         driver.getStateValue("Start");
         driver.getStateValue("End");
         driver.getStateValue("Start");
         driver.updateValue(value, delta * driver.defaultValue);
      }
   }

   /**
    * Starts the driver toward value from its stored current value and velocity, using the engine
    * that its config state selects.
    */
   public final void animateTo(float value) {
      SpringAnimator driver = this.driver;
      if (driver != null) {
         AnimationValues values = driver.values;
         SpringAnimation animation = driver.springForceAnimation;
         switch(driver.currentConfig.state) {
         // State 0 first installs DEFAULT_SPRING and then reads springForceAnimation again instead
         // of using the earlier read. It then breaks to the shared animateToFinalPosition call.
         case 0:
            driver.setFlingSpring(SpringAnimator.DEFAULT_SPRING);
            animation = driver.springForceAnimation;
            animation.setStartValue(values.value);
            animation.setStartVelocity(values.velocity);
            break;
         case 1:
            animation.setStartValue(values.value);
            animation.setStartVelocity(values.velocity);
            animation.animateToFinalPosition(value);
            return;
         // State 2 replays objectAnimator from the current value to the target. Unknown states do
         // nothing.
         case 2:
            driver.objectAnimator.setFloatValues(new float[]{values.value, value});
            driver.objectAnimator.start();
            return;
         default:
            return;
         }

         animation.animateToFinalPosition(value);
      }
   }

   public final void addUpdateListeners() {
      // On API 26 and above only the driver gets a handler. Below that, only the two scaleX
      // animators get ScaleUpdateListener, and the scaleY animators get none.
      if (Build.VERSION.SDK_INT >= 26) {
         SpringAnimator driver = this.driver;
         if (driver != null) {
            driver.handler = new ColorModeHelper(16);
         }

      } else {
         ValueAnimator animator = this.scaleXAnimator;
         if (animator != null) {
            animator.addUpdateListener(new ScaleUpdateListener());
         }

         animator = this.reverseScaleXAnimator;
         if (animator != null) {
            animator.addUpdateListener(new ScaleUpdateListener());
         }

      }
   }

   /**
    * Any running set is cancelled first, so the in and reverse sets never play at the same time.
    */
   public final void animateScaleRange(float from, float to) {
      AnimatorSet set = this.inAnimatorSet;
      if (set != null && set.isRunning()) {
         this.inAnimatorSet.cancel();
      }

      set = this.reverseAnimatorSet;
      if (set != null && set.isRunning()) {
         this.reverseAnimatorSet.cancel();
      }

      // Equal from and to start nothing. Otherwise the in set restarts with new values, but only
      // when setupAnimations has filled all three fields.
      if (from != to) {
         set = this.inAnimatorSet;
         if (set != null) {
            ObjectAnimator xAnimator = this.scaleXAnimator;
            if (xAnimator != null) {
               ObjectAnimator yAnimator = this.scaleYAnimator;
               if (yAnimator != null) {
                  xAnimator.setFloatValues(new float[]{from, to});
                  yAnimator.setFloatValues(new float[]{from, to});
                  set.start();
               }
            }
         }
      }
   }

   /**
    * Returns the view to scale 1.0: for example, from 1.2 it animates down to 1.0 over the reverse
    * set's 250 ms. A from of 1.0 starts nothing.
    */
   public final void animateReverse(float from) {
      AnimatorSet set = this.inAnimatorSet;
      if (set != null && set.isRunning()) {
         this.inAnimatorSet.cancel();
      }

      set = this.reverseAnimatorSet;
      if (set != null && set.isRunning()) {
         this.reverseAnimatorSet.cancel();
      }

      if (from != 1.0F) {
         set = this.reverseAnimatorSet;
         if (set != null) {
            ObjectAnimator xAnimator = this.reverseScaleXAnimator;
            if (xAnimator != null) {
               ObjectAnimator yAnimator = this.reverseScaleYAnimator;
               if (yAnimator != null) {
                  xAnimator.setFloatValues(new float[]{from, 1.0F});
                  yAnimator.setFloatValues(new float[]{from, 1.0F});
                  set.start();
               }
            }
         }
      }
   }

   /** A new spring (tension, friction) for the driver, as updateScale without cancelling. */
   public final void setSpring(float tension, float friction) {
      SpringAnimator driver = this.driver;
      if (driver != null) {
         driver.setSpring(SpringAnimator.createProtoPieSpring(tension, friction));
      }
   }

   /**
    * from and to are passed to createProtoPieSpring as its two parameters, the same way
    * startScaleAnimation passes them.
    */
   public final void updateScale(float from, float to) {
      SpringAnimator driver = this.driver;
      if (driver != null) {
         SessionState spring = SpringAnimator.createProtoPieSpring(from, to);
         driver.cancelAnimations();
         driver.setSpring(spring);
      }
   }
}
