/*
 * Declares the utilities component contract: the @Component annotation names the implementing
 * class and initiator by string, implementations receive the Application and string init
 * parameters through attach, and they also expose a parameterless detach.
 */
package com.ralsadex.ff.component.utils.common;

import android.app.Application;

import com.ralsadex.component.arch.annotation.Component;
import com.ralsadex.component.arch.core.IComponent;

import java.util.Map;

/**
 * Description:  工具类组件的接口
 *
 */
@Component(
        impl = "com.ralsadex.ff.component.utils.common.UtilsApiImpl",
        initiatorName = "com.ralsadex.ff.component:utils-common")
public interface UtilsApi extends IComponent {

    /**
     * 用来attach注册的接口，可以用来做初始化工作
     *
     * @param application
     * @param initParams
     */
    @Override
    void attach(Application application, Map<String, String> initParams);

    void detach();

}
