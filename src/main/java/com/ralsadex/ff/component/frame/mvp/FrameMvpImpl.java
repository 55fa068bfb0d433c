package com.ralsadex.ff.component.frame.mvp;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

/**
 * @className FrameMvpImpl
 * @description 基础库mvp组件实现类
 */
public class FrameMvpImpl implements FrameMvpApi {

  @Override
  public void attach(Application application, Map<String, String> map) {
    // ARouter keeps its own init flag, so repeated attach calls set it up once.
    ARouter.init(application);
  }

  @Override
  public void detach() {
  }

}
