/*
 * Posts nineteen values about the page, the device and playback to
 * EncodedStrings.PERSONALIZED_RECOMMEND_PATH on the host from ViewModelScopes.getHost(). It
 * returns a Flowable of Entity whose data is a PersonalizedRecommendResp. The constructor is the
 * only place these values are set, since the class has no setters.
 */
package com.ralsadex.browser.model.api;

import com.ralsadex.browser.model.data.recommend.PersonalizedRecommendResp;
import com.ralsadex.browser.model.data.web.WebPageInfo;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.ViewModelScopes;
import unnamed.BaseApiRequest;
import unnamed.EncodedStrings;
import unnamed.Required;

public class PersonalizedRecommendApi extends BaseApiRequest {

    //请求唯一标识
    @Required
    private String bhgod;

    //地区标识
    @Required
    private String zone;

    //设备当前语言
    @Required
    private String language;

    //页面封面图
    @Required
    private String image;

    //反向搜索结果
    @Required
    private String reverse;

    //匹配内容搜索结果
    @Required
    private List<String> match;

    //域名
    @Required
    private String domain;

    //类似内容
    @Required
    private List<String> similar;

    //当前地址
    @Required
    private String url;

    //当前地址是否已匹配到 TMDB 信息
    @Required
    private boolean matchTmdbInfo;

    //页面元素信息
    @Required
    private WebPageInfo info;

    //时区
    @Required
    private String timeZone;

    //时间段
    @Required
    private int timePeriod;

    //制造商
    @Required
    private String manufacturer;

    //设备品牌
    @Required
    private String brand;

    //安装内存
    @Required
    private Double ramInstalled;

    //存储总空间
    @Required
    private Double storageTotalSpace;

    //分辨率
    @Required
    private String screenResolution;

    //播放时长
    @Required
    private int duration;

    /**
     * Arguments are positional, and several neighbours share a type: image and reverse,
     * manufacturer and brand, ramInstalled and storageTotalSpace. Swapping either member of such a
     * pair compiles without error and stores the values in the wrong fields.
     */
    public PersonalizedRecommendApi(String bhgod, String zone, String language, String image, String reverse, List<String> match, String domain, List<String> similar, String url, boolean matchTmdbInfo, WebPageInfo info, String timeZone, int timePeriod, String manufacturer, String brand, Double ramInstalled, Double storageTotalSpace, String screenResolution, int duration) {
        this.bhgod = bhgod;
        this.zone = zone;
        this.language = language;
        this.image = image;
        this.reverse = reverse;
        // match, similar and info are kept by reference, not copied, so later changes the caller
        // makes to those objects show through this request.
        this.match = match;
        this.domain = domain;
        this.similar = similar;
        this.url = url;
        this.matchTmdbInfo = matchTmdbInfo;
        this.info = info;
        this.timeZone = timeZone;
        // timePeriod and duration are plain ints stored with no range check, so 0 and negative
        // values are kept as given.
        this.timePeriod = timePeriod;
        this.manufacturer = manufacturer;
        this.brand = brand;
        // ramInstalled and storageTotalSpace are boxed Double, so unlike the int and boolean
        // fields they can hold null. Unboxing a null into a double throws NullPointerException.
        this.ramInstalled = ramInstalled;
        this.storageTotalSpace = storageTotalSpace;
        this.screenResolution = screenResolution;
        this.duration = duration;
    }

    @Override
    public Flowable<Entity> build() {
        return createApi(Api.class).of(getUrl(ViewModelScopes.getHost(), EncodedStrings.PERSONALIZED_RECOMMEND_PATH), getJsonBody());
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody requestBody);
    }


    /**
     * data is a PersonalizedRecommendResp and stays null until setData is called. Like the history
     * response, toString prints no class name.
     */
    public static class Entity {

        private int code;
        private String msg;
        private PersonalizedRecommendResp data;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public PersonalizedRecommendResp getData() {
            return data;
        }

        public void setData(PersonalizedRecommendResp data) {
            this.data = data;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            return "{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", data=" + data +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }
}
