/*
 * Builds ad server endpoint URLs by appending a fixed path to a host chosen by debug mode. The
 * config and VAST tag endpoints choose their path from the TripartiteAttributes source first and
 * the BasicParameters internal flag second. Every URL is rebuilt from current state on each call.
 */
package com.ralsadex.ff.component.overseabasebusiness.constant;

import com.ralsadex.ff.component.overseabase.base.constant.AdServerHost;
import com.ralsadex.ff.component.overseabase.base.util.BasicParameters;
import com.ralsadex.ff.component.overseabase.debugutils.AdOverseasDebugUtils;
import com.ralsadex.ff.component.overseabasebusiness.TripartiteAttributes;

public class ServerApi {

  /**
   * Debug builds get the test host, and every endpoint below is built on this, so switching debug
   * mode moves all of them together.
   */
  public static String getApiHost() {
    if (AdOverseasDebugUtils.isDebug()) {
      return AdServerHost.HOST_TEST;
    } else {
      return AdServerHost.HOST;
    }
  }

  public static String getLiveVastTagApi() {
    return getApiHost() + "/ads/delivery/v2/liveTag";
  }

  public static String getMixedVastTagApi() {
    // Internal callers get the delivery path and all others get the adsSdk path.
    if (BasicParameters.get().isInternal()) {
      return getApiHost() + "/ads/delivery/getWaterfall/ad";
    } else {
      return getApiHost() + "/ads/adsSdk/getWaterfall/ad";
    }
  }

  public static String getRealConfigUrl() {
    // A source of third_os or self_develop_os wins over the internal flag: with source third_os
    // and internal true, the launcher path is still returned.
    if ("third_os".equals(TripartiteAttributes.get().getSource()) || "self_develop_os".equals(TripartiteAttributes.get().getSource())) {
      return getApiHost() + "/ads/adConfig/launcher/getALLConfig";
    } else {
      if (BasicParameters.get().isInternal()) {
        return getApiHost() + "/ads/adConfig/getALLConfig";
      } else {
        return getApiHost() + "/ads/adConfig/third/getALLConfig";
      }
    }
  }

  public static String getRealVastTagUrl() {
    // Same three-way choice as getRealConfigUrl, with the launcher case checked before the
    // internal flag.
    if ("third_os".equals(TripartiteAttributes.get().getSource()) || "self_develop_os".equals(TripartiteAttributes.get().getSource())) {
      return getApiHost() + "/ads/delivery/launcher/vastTag";
    } else {
      if (BasicParameters.get().isInternal()) {
        return getApiHost() + "/ads/delivery/v3/vastTag";
      } else {
        return getApiHost() + "/ads/adsSdk/v2/vastTag";
      }
    }
  }
}
