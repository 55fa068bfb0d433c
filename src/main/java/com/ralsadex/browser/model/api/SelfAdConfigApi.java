/*
 * Fetches the app's own ad configuration with a GET. build() hands SELF_AD_CONFIG_PATH straight to
 * Retrofit as the @Url, without going through getUrl(), and passes getRequestMap() as query
 * parameters. The request declares no fields of its own, so every query parameter comes from the
 * base class. The reply is read straight into Entity, which has no code or message wrapper. It
 * holds the ad switch, a min and max interval, a reporting switch, four per-screen reporting
 * values and the list of active regions.
 */
package com.ralsadex.browser.model.api;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import unnamed.BaseApiRequest;
import unnamed.AppGlobals;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class SelfAdConfigApi extends BaseApiRequest {
    
    public interface Api {
        @GET
        Flowable<Entity> of(@Url String url, @QueryMap Map<String, Object> param);
    }

    @Override
    public Flowable<Entity> build() {
        // Retrofit uses an absolute @Url as it is and resolves a relative one against the base URL
        // of the Retrofit instance. Where this call goes therefore depends on the form of this
        // constant and on what createApi() sets up.
        return createApi(Api.class).of(AppGlobals.SELF_AD_CONFIG_PATH,getRequestMap());
    }

    public static class Entity {

        private double minInterval;

        private double maxInterval;

        /**
         * The field is named isUseReporting, while its accessors are isUseReporting() and
         * setUseReporting(), so the setter's name does not match the field.
         */
        private boolean isUseReporting;

        private boolean adSwitch;

        private int homeScreenReporting;

        /**
         * Spelled webviewScreenReporting here but WebViewScreenReporting in its accessors.
         * toString() prints the field's spelling.
         */
        private int webviewScreenReporting;

        private int videoPlayerReporting;

        private int searchScreenReporting;

        /**
         * The field and toString() use lower-case regionactive, while the accessors say
         * RegionActive. The list is handed out and stored by reference, never copied.
         */
        private List<String> regionactive;

        public int getHomeScreenReporting() {
            return homeScreenReporting;
        }

        public boolean isUseReporting() {
            return isUseReporting;
        }

        public void setHomeScreenReporting(int homeScreenReporting) {
            this.homeScreenReporting = homeScreenReporting;
        }

        public int getWebViewScreenReporting() {
            return webviewScreenReporting;
        }

        public void setWebViewScreenReporting(int webViewScreeningReporting) {
            this.webviewScreenReporting = webViewScreeningReporting;
        }

        public int getVideoPlayerReporting() {
            return videoPlayerReporting;
        }

        public void setVideoPlayerReporting(int videoPlayerReporting) {
            this.videoPlayerReporting = videoPlayerReporting;
        }

        public int getSearchScreenReporting() {
            return searchScreenReporting;
        }

        public void setSearchScreenReporting(int searchScreenReporting) {
            this.searchScreenReporting = searchScreenReporting;
        }

        public double getMinInterval() {
            return minInterval;
        }

        public void setMinInterval(double minInterval) {
            this.minInterval = minInterval;
        }

        public double getMaxInterval() {
            return maxInterval;
        }

        public void setMaxInterval(double maxInterval) {
            this.maxInterval = maxInterval;
        }

        public boolean isAdSwitch() {
            return adSwitch;
        }

        public void setAdSwitch(boolean isAdSwitch) {
            this.adSwitch = isAdSwitch;
        }

        public List<String> getRegionActive() {
            return regionactive;
        }

        public void setRegionActive(List<String> regionactive) {
            this.regionactive = regionactive;
        }

        public void setUseReporting(boolean useReporting) {
            isUseReporting = useReporting;
        }

        @Override
        public String toString() {
            return "Entity{" +
                    "adSwitch=" + adSwitch +
                    ", minInterval=" + minInterval +
                    ", maxInterval=" + maxInterval +
                    ", isUseReporting=" + isUseReporting +
                    ", homeScreenReporting=" + homeScreenReporting +
                    ", webviewScreenReporting=" + webviewScreenReporting +
                    ", videoPlayerReporting=" + videoPlayerReporting +
                    ", searchScreenReporting=" + searchScreenReporting +
                    ", regionactive=" + regionactive +
                    '}';
        }
    }
}
