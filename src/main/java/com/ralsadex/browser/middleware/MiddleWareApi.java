/*
 * Declares the middleware component contract: one network API and one search API, getters for app,
 * system, device, region, brand, language and notice and terms URL values, and attach and detach
 * for the lifecycle. The @Component annotation ties it to its implementation by class name and
 * lists the initiators it depends on.
 */
package com.ralsadex.browser.middleware;

import android.app.Application;

import base.common.middleware.api.NetworkApi;
import base.common.middleware.api.SearchApi;

import com.ralsadex.component.arch.annotation.Component;
import com.ralsadex.component.arch.core.IComponent;

import java.util.Map;

/**
 * impl is a fully qualified class name held in a string, so it must be kept in step with the
 * implementing class by hand.
 */
@Component(
        impl = "com.ralsadex.browser.middleware.MiddleWareApiImpl",
        initiatorName = "com.ralsadex.component:middleware",
        initiatorDependsOn = {"com.ralsadex.ff.component.frame:mvp", "com.ralsadex.ff.component:utils-common"})
public interface MiddleWareApi extends IComponent {

  NetworkApi getNetworkApi();

  SearchApi getSearchApi();

  public String getAppVersion();

  public String getSystemVersion();

  public String getDeviceNumber();

  public boolean is9221();

  public boolean isDebug();

  public boolean isEurope();
  public String getZone();
  public String getClientBrand();

  public String getClientType();

  public boolean adBlock();

  public String getLanguage();

  String getNoticeUrl();

  String getTermsUrl();

  public String getDeviceId();

  @Override
  public void attach(Application application, Map<String, String> map);

  public void detach() ;
}
