/*
 * Declares the MVP base-library component: the annotation names FrameMvpImpl as its implementation
 * and an initiator that depends on the utils-common initiator, with attach and detach as its
 * calls.
 */
package com.ralsadex.ff.component.frame.mvp;

import android.app.Application;

import com.ralsadex.component.arch.annotation.Component;
import com.ralsadex.component.arch.core.IComponent;

import java.util.Map;

/**
 * @className FrameMvpApi
 * @description 基础库mvp组件Api
 */
@Component(
  impl = "com.ralsadex.ff.component.frame.mvp.FrameMvpImpl",
  initiatorName = "com.ralsadex.ff.component.frame:mvp",
  initiatorDependsOn = "com.ralsadex.ff.component:utils-common"
)
public interface FrameMvpApi extends IComponent {

  @Override
  void attach(Application application, Map<String, String> map);

  void detach();

}
