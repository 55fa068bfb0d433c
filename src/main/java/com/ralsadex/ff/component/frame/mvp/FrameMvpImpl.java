package com.ralsadex.ff.component.frame.mvp;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

/**
 * @className FrameMvpImpl
 * @description 基础库mvp组件实现类
 */
public class FrameMvpImpl implements FrameMvpApi {

  @Override
  public void attach(Application application, Map<String, String> map) {
    // ARouter finds the route classes its build step generates by scanning the APK's dex files,
    // which this host doesn't have; it also reads the list it cached from an earlier scan of this
    // version, so its own routes (the interceptor and autowired services) are listed there. The
    // app's groups are added by their components (ARouter.addRouteGroup).
    try {
      PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
      application.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
          .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(
              "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
              "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi")))
          .putString("LAST_VERSION_NAME", info.versionName)
          .putInt("LAST_VERSION_CODE", info.versionCode)
          .commit();
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    // ARouter keeps its own init flag, so repeated attach calls set it up once.
    ARouter.init(application);
  }

  @Override
  public void detach() {
  }

}
