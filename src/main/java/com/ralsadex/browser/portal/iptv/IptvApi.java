/*
 * Declares the IPTV portal component: the annotation names its implementation class and an
 * initiator that depends on the middleware initiator, and the interface adds page-opening and
 * bookmark calls to attach and detach.
 */
package com.ralsadex.browser.portal.iptv;

import android.app.Application;

import com.ralsadex.component.arch.annotation.Component;
import com.ralsadex.component.arch.core.IComponent;

import java.util.Map;

@Component(
    impl = "com.ralsadex.browser.iptv.IptvApiImpl",
    initiatorName = "com.ralsadex.component:portal.iptv",
    initiatorDependsOn = "com.ralsadex.component:middleware")
public interface IptvApi extends IComponent {
  void openIptvPage(boolean initCommand);

  void startBookmarksActivity(int position);

  @Override
  void attach(Application application, Map<String, String> attachConfig);

  void detach();
}
