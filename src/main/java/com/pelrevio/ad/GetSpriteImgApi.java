/*
 * Sends a list of videos as a POST request to a sprite-image endpoint and describes the response
 * it is read into. build() chooses the test or primary base URL from ViewModelScopes.isTestEnv,
 * joins the fixed path with getUrl, and passes the body from getJsonBody to the Retrofit Api
 * interface, which returns a Flowable of Entity. Entity carries a status code, message, timestamp
 * and a SpriteImageData payload. That payload holds a width, a height, a MediaFile and a list of
 * SpriteImage entries.
 */
package com.pelrevio.ad;

import com.pelrevio.ad.model.MediaFile;
import com.pelrevio.ad.model.SpriteParam;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import unnamed.AppGlobals;
import unnamed.BaseApiRequest;
import unnamed.Required;
import unnamed.ViewModelScopes;

public class GetSpriteImgApi extends BaseApiRequest {

    /**
     * Only assigned by the constructor and never read in this class; a null list is stored as
     * given.
     */
    @Required
    private List<SpriteParam.Video> videoList;

    public GetSpriteImgApi(List<SpriteParam.Video> videoList) {
        this.videoList = videoList;
    }

    @Override
    public Flowable<Entity> build() {
        // isTestEnv is read on every build() call, so changing it affects only requests built
        // afterwards.
        String baseUrl = ViewModelScopes.isTestEnv ? AppGlobals.SECONDARY_BASE_URL : AppGlobals.PRIMARY_BASE_URL;
        // The path is relative and is appended to whichever base URL was chosen above.
        return createApi(Api.class).of(getUrl(baseUrl, "/ads/adsVideo/bh/videoToSprite"), getJsonBody());
    }

    /**
     * Mutable holder; the int sizes default to 0 and the object fields to null when never set.
     */
    public static class SpriteImageData {
        private int height;
        private MediaFile mediaFile;
        private List<SpriteImage> spriteImages;

        private int width;

        public int getHeight() {
            return height;
        }

        public MediaFile getMediaFile() {
            return mediaFile;
        }

        public List<SpriteImage> getSpriteImages() {
            return spriteImages;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setMediaFile(MediaFile mediaFile) {
            this.mediaFile = mediaFile;
        }

        public void setSpriteImages(List<SpriteImage> spriteImages) {
            this.spriteImages = spriteImages;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        @Override
        public String toString() {
            // The label currentMediaFile is printed for the mediaFile field.
            return "SpriteImageData{" +
                    "spriteImages=" + spriteImages +
                    ", width=" + width +
                    ", height=" + height +
                    ", currentMediaFile=" + mediaFile +
                    '}';
        }
    }

    /**
     * The accessors are named imageUrls but the field is imageUrl, so anything that maps by field
     * name sees imageUrl.
     */
    public static class SpriteImage {

        private String creativeId;
        private List<String> imageUrl;
        /**
         * Sizes are kept as raw strings and are not parsed in this class.
         */
        private String originalSize;
        private String scaledSize;

        public String getCreativeId() {
            return creativeId;
        }

        public List<String> getImageUrls() {
            return imageUrl;
        }

        public String getOriginalSize() {
            return originalSize;
        }

        public String getScaledSize() {
            return scaledSize;
        }

        public void setCreativeId(String creativeId) {
            this.creativeId = creativeId;
        }

        public void setImageUrls(List<String> imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setOriginalSize(String originalSize) {
            this.originalSize = originalSize;
        }

        public void setScaledSize(String scaledSize) {
            this.scaledSize = scaledSize;
        }

        @Override
        public String toString() {
            return "SpriteImage{" +
                    "creativeId='" + creativeId + '\'' +
                    ", imageUrl=" + imageUrl +
                    ", originalSize='" + originalSize + '\'' +
                    ", scaledSize='" + scaledSize + '\'' +
                    '}';
        }
    }

    /**
     * Top-level response wrapper; data stays null unless setData is called.
     */
    public static class Entity {
        private int code;
        private SpriteImageData data;
        private String msg;
        private long timestamp;

        public int getCode() {
            return code;
        }

        public SpriteImageData getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(SpriteImageData data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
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

    public interface Api {

        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body);
    }
}
