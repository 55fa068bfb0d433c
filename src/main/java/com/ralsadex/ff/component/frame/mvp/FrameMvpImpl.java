package com.ralsadex.ff.component.frame.mvp;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import b.z.s;

import c.b.a.a.c.a;
import c.b.a.a.c.c_2;
import c.b.a.a.e.b_2;

import com.alibaba.android.arouter.facade.service.InterceptorService;

import java.util.Map;

/**
 * @className FrameMvpImpl
 * @description 基础库mvp组件实现类
 */
public class FrameMvpImpl implements FrameMvpApi {

  @Override
  public void attach(Application application, Map<String, String> map) {
    // A static flag means repeated attach calls skip ARouter setup. The flag is only set after the
    // synchronized block finishes.
    if (!a.b_4) {
      a.c_4 = c_2.a_4;
      ((b_2) a.c_4).info("ARouter::", "ARouter init start.");

      synchronized (c_2.class) {
        c_2.f = application;

        s.w0(application, c_2.d);

        ((b_2) c_2.a_4).info("ARouter::", "ARouter init success!");
        c_2.c_4 = true;
        c_2.e = new Handler(Looper.getMainLooper());
      }
      a.b_4 = true;

      // Always true at this point, because the flag was set on the previous line.
      if (a.b_4) {
        // Looks up the interceptor service by its route path once init is marked done.
        c_2.g = (InterceptorService) a.b().a("/arouter/service/interceptor").navigation();
      }
      ((b_2) c_2.a_4).info("ARouter::", "ARouter init over.");
    }
  }

  @Override
  public void detach() {
  }

}
