/*
 * Each call builds an explicit intent for BrowsePageActivity or PlayWebVideoActivity, copies its
 * arguments into named extras and starts it from the current top activity. The three
 * openBrowsePage overloads catch and print any exception. The video and back methods let
 * exceptions propagate.
 */
package com.ralsadex.browser.portal.browse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import base.common.util.android.app.activity.ActivityLauncher;
import base.common.util.android.app.activity.ActivityUtils;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.activity.PlayWebVideoActivity;

import io.reactivex.annotations.NonNull;

import java.util.Map;

public class BrowseApiImpl implements BrowseApi {
  @Override
  public void attach(Application application, Map<String, String> map) {}


  @Override
  public void detach() {

  }

  /**
   * The int is stored under the key playModel, and web_mode_basic is fixed at false, the same as
   * in openBrowsePage(String).
   */
  @Override
  public void openBrowsePage(String url,  int playModel) {
    try {
      Activity activity = ActivityUtils.getTopActivity();
      // The top activity only supplies the context for the explicit component. It is looked up a
      // second time on the launch line below.
      Intent intent = new Intent(activity, BrowsePageActivity.class);
      intent.putExtra("playModel", playModel);
      intent.putExtra("extra_url", url);
      intent.putExtra("web_mode_basic", false);
      // All three openBrowsePage overloads add FLAG_ACTIVITY_NEW_TASK. backBrowsePage,
      // openWebVideo and openWebVideoList go through ActivityLauncher instead and add no flags
      // here.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      // The same constant goes under from_launcher in all three openBrowsePage overloads, so this
      // extra cannot tell them apart.
      intent.putExtra("from_launcher", 0x01f4);
      ActivityUtils.getTopActivity().startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void openWebVideo(
      String videoUrl,
      String title,
      long exitPos,
      String videoType,
      String videoPx,
      String refererUrl) {
    Activity activity = ActivityUtils.getTopActivity();
    Intent intent = new Intent(activity, PlayWebVideoActivity.class);
    intent.putExtra("videoUrl", videoUrl);
    intent.putExtra("videoTitle", title);
    intent.putExtra("exitPos", exitPos);
    intent.putExtra("videoType", videoType);
    intent.putExtra("videoPx", videoPx);
    // In both video methods the referer URL travels under the key backWeb.
    intent.putExtra("backWeb", refererUrl);
    ActivityLauncher.startActivity(intent);
  }

  @Override
  public void openWebVideoList(
          @NonNull String videoList, String refererUrl, int playPosition) {
    Activity activity = ActivityUtils.getTopActivity();
    Intent intent = new Intent(activity, PlayWebVideoActivity.class);
    intent.putExtra("videoList", videoList);
    intent.putExtra("backWeb", refererUrl);
    intent.putExtra("play_position", playPosition);
    ActivityLauncher.startActivity(intent);
  }


  @Override
  public String getBrowsePageStatus() {
    return null;
  }

  @Override
  public void backBrowsePage(String url, boolean needShowDialog) {
    Activity activity = ActivityUtils.getTopActivity();
    Intent intent = new Intent(activity, BrowsePageActivity.class);
    intent.putExtra("extra_url", url);
    // Only extra_url and needShowDialog are set here. web_mode_basic, playModel and from_launcher
    // are absent, so the page gets whatever defaults it uses for missing extras.
    intent.putExtra("needShowDialog", needShowDialog);
    ActivityLauncher.startActivity(intent);
  }

  @Override
  public void openBrowsePage(String url) {
    try {
      Activity activity = ActivityUtils.getTopActivity();
      Intent intent = new Intent(activity, BrowsePageActivity.class);
      intent.putExtra("extra_url", url);
      intent.putExtra("web_mode_basic", false);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra("from_launcher", 0x01f4);
      ActivityUtils.getTopActivity().startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void openBrowsePage(String url, boolean isWebModeBasic) {
    try {
      Activity activity = ActivityUtils.getTopActivity();
      Intent intent = new Intent(activity, BrowsePageActivity.class);
      intent.putExtra("extra_url", url);
      // Only this overload lets the caller choose web_mode_basic. The other two always send false.
      intent.putExtra("web_mode_basic", isWebModeBasic);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra("from_launcher", 0x01f4);
      ActivityUtils.getTopActivity().startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
