package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * An AnimationListener which posts a task to the container when the animation ends,
 * so it runs after the messages already queued.
 */
public final class PostAnimationEndListener implements Animation.AnimationListener {

  public final ViewGroup container;
  /**
   * Held for the posted task, which receives this listener.
   */
  public final View view;
  public final CompletionListener callback;

  public PostAnimationEndListener(ViewGroup container, View view, CompletionListener callback) {
    this.container = container;
    this.view = view;
    this.callback = callback;
  }

  @Override
  public void onAnimationStart(Animation animation) {}

  @Override
  public void onAnimationEnd(Animation animation) {
    // Only the end of the animation triggers work, and posting means the task never runs inside
    // this callback.
    container.post(new TaskRunnable2(this, 8));
  }

  @Override
  public void onAnimationRepeat(Animation animation) {}
}
