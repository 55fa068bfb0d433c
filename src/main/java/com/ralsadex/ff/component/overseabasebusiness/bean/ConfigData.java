/*
 * Settings for one ad type, parsed from config JSON, whose field initializers act as defaults when
 * a key is absent or when AdConfigFetcher hands out a blank instance. Most members are plain
 * accessors. getWidth and getHeight turn a "W*H" banner size into pixels scaled from a 1920-wide
 * base to the current screen width. getAnchors turns a comma-separated "mm:ss" list into
 * millisecond offsets and supplies a default list for the corner ad type.
 */
package com.ralsadex.ff.component.overseabasebusiness.bean;

import android.graphics.Point;
import android.text.TextUtils;

import com.ralsadex.ff.component.overseabase.base.constant.AdType;
import com.ralsadex.ff.component.overseabase.base.util.BasicParameters;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

import java.util.ArrayList;
import java.util.List;

public class ConfigData {
    public void setWeekEffectList(List<Integer> weekEffectList) {
        this.weekEffectList = weekEffectList;
    }
    public List<Integer> getWeekEffectList() {
        return weekEffectList;
    }

    public ConfigLdp getLdp() {
        return ldp;
    }

    public void setLdp(ConfigLdp ldp) {
        this.ldp = ldp;
    }

    private ConfigNumber adNumberConfig;

    public ConfigNumber getAdNumberConfig() {
        return adNumberConfig;
    }

    public void setAdNumberConfig(ConfigNumber adNumberConfig) {
        this.adNumberConfig = adNumberConfig;
    }

    private int adCacheNum = 3;//广告缓存数

    private int cacheTimeout = 60 * 60;//广告缓存超时时间

    private int requestTimeout = 5 * 1000;//广告请求超时时间
    private int requestIntervalTime = 10;
    private int requestMaxTime = 1;

    private int adSource;
    private double adReqsProb;
    private int id;
    private int podDuration = 60;
    private int skipTime;//跳过广告时间
    private int skipAd;
    private String createTime;
    private String updateTime;
    private int adProjectId;
    private int maxAdDuration = 60;
    private int minAdDuration = 5;
    /**
     * The key that AdSystemConfig.getConfig matches against AdType values; getAnchors also
     * compares it with the corner type to decide on its default.
     */
    private int adType;
    private int bannerReqNum = 1;//banner广告请求数量
    private int bannerPresentSec = 15;//banner广告显示时间

    private int bannerCarouselNum = 2;
    /**
     * Expected as "width*height", for example "400*300"; there is no getter, and only getWidth and
     * getHeight read it.
     */
    private String bannerResolution;//图片资源显示大小

    private int bannerFreshSecond = 15;
    private String laneBannerPositions = "";//车道banner广告的预设位置
    private ConfigLdp ldp;

    /**
     * Only the value 1 turns carousel on, as isBannerCarousel shows; the default 0 and any other
     * number mean off.
     */
    private int bannerCarousel;//banner广告是否轮播标志位

    public int getWrapperTimeout() {
        return wrapperTimeoutMs;
    }

    /**
     * Gson maps JSON keys to field names, so this comes from the key wrapperTimeoutMs even though
     * the getter is getWrapperTimeout; beaconingType likewise feeds getAdvertiseBeaconType.
     */
    private int wrapperTimeoutMs = 3000; //3秒
    private int beaconingType = 2;

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * No setter exists, so this changes only through JSON parsing; a blank instance reports an
     * empty string, not null.
     */
    private String countryCode = "";

    /**
     * 广告预设时间点
     */
    private String timeIntervals;



    /**
     * weekEffect and weekEffectList are filled separately; nothing in this class derives one from
     * the other.
     */
    private String weekEffect;
    private List<Integer> weekEffectList;
    //每日生效时间段
    private String dailyEffectStartTime;
    private String dailyEffectEndTime;

    private int dailyNthPlay;


    public int getRequestFreshMethod() {
        return requestFreshMethod;
    }

    public void setRequestFreshMethod(int requestFreshMethod) {
        this.requestFreshMethod = requestFreshMethod;
    }

    private int requestFreshMethod = 1;

    public int getRequestFreshFixedTime() {
        return requestFreshFixedTime;
    }

    public void setRequestFreshFixedTime(int requestFreshFixedTime) {
        this.requestFreshFixedTime = requestFreshFixedTime;
    }

    private int requestFreshFixedTime = 300;


    public int getDailyNthPlay() {
        return dailyNthPlay;
    }

    public void setDailyNthPlay(int dailyNthPlay) {
        this.dailyNthPlay = dailyNthPlay;
    }

    public String getDailyEffectStartTime() {
        return dailyEffectStartTime;
    }

    public void setDailyEffectStartTime(String dailyEffectStartTime) {
        this.dailyEffectStartTime = dailyEffectStartTime;
    }

    public String getDailyEffectEndTime() {
        return dailyEffectEndTime;
    }

    public void setDailyEffectEndTime(String dailyEffectEndTime) {
        this.dailyEffectEndTime = dailyEffectEndTime;
    }



    public String getWeekEffect() {
        return weekEffect;
    }

    public void setWeekEffect(String weekEffect) {
        this.weekEffect = weekEffect;
    }

    public int getAdCacheNum() {
        return adCacheNum;
    }

    public void setAdCacheNum(int adCacheNum) {
        this.adCacheNum = adCacheNum;
    }

    public int getCacheTimeout() {
        return cacheTimeout;
    }

    public void setCacheTimeout(int cacheTimeout) {
        this.cacheTimeout = cacheTimeout;
    }

    public double getAdReqsProb() {
        return adReqsProb;
    }

    public void setAdReqsProb(double adReqsProb) {
        this.adReqsProb = adReqsProb;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPodDuration() {
        return podDuration;
    }

    public void setPodDuration(int podDuration) {
        this.podDuration = podDuration;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    public int getSkipAd() {
        return skipAd;
    }

    public void setSkipAd(int skipAd) {
        this.skipAd = skipAd;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getAdProjectId() {
        return adProjectId;
    }

    public void setAdProjectId(int adProjectId) {
        this.adProjectId = adProjectId;
    }

    public int getMaxAdDuration() {
        return maxAdDuration;
    }

    public void setMaxAdDuration(int maxAdDuration) {
        this.maxAdDuration = maxAdDuration;
    }

    public int getMinAdDuration() {
        return minAdDuration;
    }

    public void setMinAdDuration(int minAdDuration) {
        this.minAdDuration = minAdDuration;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getBannerPresentSec() {
        return bannerPresentSec;
    }

    public int getBannerReqNum() {
        return bannerReqNum;
    }

    public void setBannerReqNum(int bannerReqNum) {
        this.bannerReqNum = bannerReqNum;
    }

    public void setBannerPresentSec(int bannerPresentSec) {
        this.bannerPresentSec = bannerPresentSec;
    }

    public int getAdSource() {
        return adSource;
    }

    public void setAdSource(int adSource) {
        this.adSource = adSource;
    }

    public int getBannerCarouselNum() {
        return bannerCarouselNum;
    }

    public void setBannerCarouselNum(int bannerCarouselNum) {
        this.bannerCarouselNum = bannerCarouselNum;
    }

    public void setBannerResolution(String bannerResolution) {
        this.bannerResolution = bannerResolution;
    }

    public int getBannerFreshSecond() {
        return bannerFreshSecond;
    }

    public void setBannerFreshSecond(int bannerFreshSecond) {
        this.bannerFreshSecond = bannerFreshSecond;
    }


    public String getLaneBannerPositions() {
        return laneBannerPositions;
    }

    public void setLaneBannerPositions(String laneBannerPositions) {
        this.laneBannerPositions = laneBannerPositions;
    }

    public int getBannerPosition() {
        return bannerPosition;
    }

    public void setBannerPosition(int bannerPosition) {
        this.bannerPosition = bannerPosition;
    }

    private int bannerPosition;
    public int getRequestTimeout() {
        return requestTimeout;
    }

    public void setRequestTimeout(int requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    public int getRequestIntervalTime() {
        return requestIntervalTime;
    }

    public void setRequestIntervalTime(int requestIntervalTime) {
        this.requestIntervalTime = requestIntervalTime;
    }

    public int getRequestMaxTime() {
        return requestMaxTime;
    }

    public void setRequestMaxTime(int requestMaxTime) {
        this.requestMaxTime = requestMaxTime;
    }

    /**
     * Parses the part before "*" and scales it by screen width over 1920: "400*300" on a 1280-wide
     * screen gives 1280/1920 ≈ 0.6667, and 400 × 0.6667 = 266.67, truncated to 266. A null size
     * gives 0, a non-numeric width is caught and leaves 0, and a missing or zero-width screen
     * reading keeps the unscaled 400.
     */
    public int getWidth() {
        int width = 0;
        if (bannerResolution != null) {
            // "*" alone is a regex quantifier and would make split throw, so it is escaped to
            // split on the literal character.
            String[] arr = bannerResolution.split("\\*");
            try {
                if (arr.length > 0) {
                    width = Integer.parseInt(arr[0]);
                    Point resolution = BasicParameters.get().getScreenResolution(GlobalContext.getAppContext());
                    if (null != resolution && resolution.x > 0) {
                        float percent = resolution.x / 1920f;
                        width = (int) (width * percent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return width;
    }

    /**
     * Scales by screen width, not height, so both sides shrink by the same factor and keep the W:H
     * ratio: "400*300" at 1280 wide gives 300 × 0.6667 = 200. A value with no "*" has one part, so
     * the result is 0.
     */
    public int getHeight() {
        int height = 0;
        if (bannerResolution != null) {
            String[] arr = bannerResolution.split("\\*");
            try {
                if (arr.length > 1) {
                    height = Integer.parseInt(arr[1]);
                    Point resolution = BasicParameters.get().getScreenResolution(GlobalContext.getAppContext());
                    if (null != resolution && resolution.x > 0) {
                        float percent = resolution.x / 1920f;
                        height = (int) (height * percent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return height;
    }

    public boolean isBannerCarousel() {
        return bannerCarousel == 1;
    }

    public void setBannerCarousel(int bannerCarousel) {
        this.bannerCarousel = bannerCarousel;
    }

    public int getAdvertiseBeaconType() {
        return beaconingType;
    }

    /**
     * Returns null when there are no intervals, otherwise a list of offsets in milliseconds that
     * can be empty if every piece is rejected. Each piece is minutes, then seconds: "1:30" gives
     * (1 × 60 + 30) × 1000 = 90000.
     */
    public List<Integer> getAnchors() {

        // The default is written into the field itself, so it stays for this object; it yields
        // 300000, 600000 and 300000.
        if (adType == AdType.CORNER.getValue() && TextUtils.isEmpty(timeIntervals)) {
            timeIntervals = "05:00,10:00,05:00";
        }

        if (TextUtils.isEmpty(timeIntervals)) {
            return null;
        }

        String[] groupPos = timeIntervals.trim().split(",");
        if (groupPos == null || groupPos.length <= 0) {
            return null;
        }

        ArrayList<Integer> anchors = new ArrayList<>();

        for (int i = 0; i < groupPos.length; i++) {
            String pos = groupPos[i];

            // An empty piece, such as one between two adjacent commas, is skipped instead of
            // ending the loop.
            if (TextUtils.isEmpty(pos)) {
                continue;
            }

            String[] secs = pos.trim().split(":");

            // Pieces without exactly one colon, such as "90" or "1:2:3", are dropped.
            if (secs == null || secs.length != 2) {
                continue;
            }

            // A part that is not a plain integer, such as "1 " from "1 : 30", makes parseInt
            // throw, and only that anchor is lost.
            try {
                int second = Integer.parseInt(secs[1]);
                int minus = Integer.parseInt(secs[0]);
                // The int product overflows once the total passes 2147483 seconds, about 35791
                // minutes.
                int time = (minus * 60 + second) * 1000;
                anchors.add(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return anchors;
    }

}
