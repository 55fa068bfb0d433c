/*
 * AppCompat counterpart of BaseActivity, built on RxAppCompatActivity with the same back-press,
 * rotation and creation handling, so subclasses override getLayoutId, initViews and
 * onOrientationChanged the same way.
 */
package com.ralsadex.ff.component.frame.mvp.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import com.framework.component.kit.utils.ViewUtils;

/**
 * @className BaseAppCompatActivity
 * @description Appcompat Activity基类
 */
public abstract class BaseAppCompatActivity extends RxAppCompatActivity {

  //方向
  public boolean isLandscape;

  @Override
  public void onBackPressed() {
    // Defers to ViewUtils first and falls back to the default back action only when it reports the
    // press unhandled.
    if (!ViewUtils.handleBackPressed(this)) {
      super.onBackPressed();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    super.onConfigurationChanged(configuration);
    boolean isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    // Example: portrait to landscape flips the flag, reloads the layout if getLayoutId is
    // positive, then calls onOrientationChanged; a second landscape change skips all of it.
    if (isLandscape != this.isLandscape) {

      this.isLandscape = isLandscape;
      int layoutId = this.getLayoutId();
      if (layoutId > 0) {
        setContentView(layoutId);
      }
      onOrientationChanged();
    }

  }

  @Override
  public void onCreate(Bundle bundle) {
    if (bundle != null) {
      bundle.remove("android:support:fragments");
    }
    super.onCreate(bundle);

    ARouter.getInstance().inject(this);

    // Requested before initViews because window features must be requested before any content is
    // set.
    requestWindowFeature(1);

    initViews();
    isLandscape =
        getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Zero, the default, means rotation reloads no layout.
   */
  public int getLayoutId() {
    return 0;
  }

  public void onOrientationChanged() {

  }

  public void initViews() {

  }
}
