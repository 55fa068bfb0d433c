package com.ralsadex.component.arch.initiator.task;

import androidx.annotation.Keep;

/** Base class for tail task */
@Keep
public abstract class TailTask extends LaunchTask {
  /**
   * Every subclass reports this same name unless it overrides the method.
   */
  @Override
  public String taskName() {
    return TailTask.class.getSimpleName();
  }

  @Override
  public void run() {
    // Default do nothing.
  }
}
