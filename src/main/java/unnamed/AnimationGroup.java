/*
 * Runs a set of ScaleAnimator objects together, applying a shared start delay, interpolator and
 * listener to each one before starting it. The started flag gates both calls: start does nothing
 * while the group is running, and cancel does nothing until start has run.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class AnimationGroup {
   public boolean started;
   public long startDelay;
   public Interpolator interpolator;
   public AnimationListener listener;
   public final UpdateListener updateListener;
   public final ArrayList animators;

   public AnimationGroup() {
      // -1 means no shared delay; start copies the delay to an animator only when it is 0 or more,
      // so otherwise each keeps its own.
      this.startDelay = -1L;
      this.updateListener = new UpdateListener(this);
      this.animators = new ArrayList();
   }

   public final void start() {
      if (this.started) {
         return;
      }

      for (ScaleAnimator animator : (ArrayList<ScaleAnimator>)this.animators) {
         long delay = this.startDelay;
         if (delay >= 0L) {
            animator.setStartDelay(delay);
         }

         Interpolator currentInterpolator = this.interpolator;
         if (currentInterpolator != null) {
            // The interpolator is set on the view's own property animator and is skipped when the
            // referenced view is no longer available.
            View view = (View)animator.viewRef.get();
            if (view != null) {
               view.animate().setInterpolator(currentInterpolator);
            }
         }

         if (this.listener != null) {
            // The shared update listener is attached to each animator only when a group listener
            // has been set.
            animator.setListener(this.updateListener);
         }

         animator.start();
      }

      this.started = true;
   }

   public final void cancel() {
      if (!this.started) {
         return;
      }

      for (ScaleAnimator animator : (ArrayList<ScaleAnimator>)this.animators) {
         animator.cancel();
      }

      this.started = false;
   }
}
