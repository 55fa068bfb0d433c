/*
 * A service interface through which other modules reach client-wide facts and settings. These
 * cover brand and type, region checks, zone, device and version identifiers, terms and notice
 * URLs, language, debug and ad-blocking switches, and a SearchApi instance. The @Component
 * annotation names the implementing class and the two components it declares as dependencies.
 */
package com.ralsadex.browser.api;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ralsadex.component.arch.annotation.Component;

@Component(
        impl = "com.ralsadex.browser.middleware.MiddleWareApiImpl",
        initiatorName = "com.ralsadex.component:middleware",
        initiatorDependsOn = {"com.ralsadex.ff.component.frame:mvp", "com.ralsadex.ff.component:utils-common"})
public interface MiddleWareApi extends IProvider {

    String getClientBrand();

    String getClientType();

    String getBHGod();

    boolean isEurope();

    boolean isKorea();

    boolean is9221();

    void updateZone(String zone);

    String getZone();

    String getDeviceId();

    String getDeviceType();

    String getSystemVersion();

    String getAppVersion();

    String getFormatAppVersion();

    SearchApi getSearchApi();

    String getDeviceNumber();

    String getTermsUrl();

    String getNoticeUrl();

    String getLanguage();

    boolean isDebug();

    boolean adBlock();

    boolean isReportForbidByDefault();

    /** Sends the user's play sources to the server. */
    void getPlaySourceInfo();
}
