package com.ralsadex.browser.portal.home;

import android.app.Application;

import com.ralsadex.component.arch.annotation.Component;
import com.ralsadex.component.arch.core.IComponent;

import java.util.Map;

/**
 * The impl string must name HomeApiImpl exactly. As a plain string, it is not checked when that
 * class is renamed or moved.
 */
@Component(initiatorDependsOn = "com.ralsadex.component:portal.browse",
        initiatorName = "com.ralsadex.component:portal.home",
        impl = "com.ralsadex.browser.portal.home.HomeApiImpl")
public interface HomeApi extends IComponent {
    @Override
    void attach(Application context, Map<String, String> params);

    void detach();

    /**
     * In this interface, you can expose the API you need to provide to external applications
     *
     * 在此接口中，可以暴露需要提供给外部应用的API
     */
    public String getHomePageStatus();
}
