/*
 * Base activity that injects ARouter fields, requests a window feature before any content, and on
 * rotation reloads the layout from getLayoutId and calls onOrientationChanged; subclasses override
 * those hooks and initViews.
 */
package com.ralsadex.ff.component.frame.mvp.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import com.framework.component.kit.utils.ViewUtils;

/**
 * @className BaseActivity
 * @description Activity基类
 */
public abstract class BaseActivity extends RxFragmentActivity {

  //方向
  public boolean isLandscape;

  @Override
  public void onBackPressed() {
    // ViewUtils gets the first chance at the back press; only when it returns false does the
    // default behaviour run.
    if (!ViewUtils.handleBackPressed(this)) {
      super.onBackPressed();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration configuration) {
    super.onConfigurationChanged(configuration);
    boolean isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    // Only a real switch into or out of landscape reloads, so a change that keeps the orientation
    // does nothing.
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
      // Saved fragment state under this key is discarded before super.onCreate, so fragments are
      // not restored from the bundle.
      bundle.remove("android:support:fragments");
    }
    super.onCreate(bundle);

    ARouter.getInstance().inject(this);

    requestWindowFeature(1);

    initViews();
    // Set after initViews, so during initViews the field still holds its default false.
    isLandscape =
        getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  public int getLayoutId() {
    return 0;
  }

  public void onOrientationChanged() {

  }

  public void initViews() {

  }
}
