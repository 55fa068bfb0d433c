/*
 * Declares the browse component contract. It covers opening a browse page by URL, returning to it,
 * reading its status, and playing a single web video or a list of them. Its initiatorDependsOn is
 * the same string that MiddleWareApi declares as its initiatorName.
 */
package com.ralsadex.browser.portal.browse;

import android.app.Application;

import com.ralsadex.component.arch.annotation.Component;
import com.ralsadex.component.arch.core.IComponent;

import io.reactivex.annotations.NonNull;

import java.util.Map;

@Component(
    impl = "com.ralsadex.browser.portal.browse.BrowseApiImpl",
    initiatorDependsOn = "com.ralsadex.component:middleware",
    initiatorName = "com.ralsadex.component:portal.browse")
public interface BrowseApi extends IComponent {

  @Override
  public void attach(Application application, Map<String, String> map);

  public void openBrowsePage(String url);

  public void openBrowsePage(String url, int from);

  public String getBrowsePageStatus() ;

  public void backBrowsePage(
      String url, boolean needShowDialog);

  public void openBrowsePage(String url, boolean isWebModeBasic);

  public void openWebVideo(
      String videoUrl,
      String title,
      long exitPos,
      String videoType,
      String videoPx,
      String refererUrl);

  /**
   * videoList is a single String, not a collection, and BrowseApiImpl passes it through unchanged
   * as the videoList extra.
   */
  public void openWebVideoList(
      @NonNull String videoList, String refererUrl, int playPosition);


  public void detach() ;

}
