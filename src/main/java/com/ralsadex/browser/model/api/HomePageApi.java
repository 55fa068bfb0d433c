/*
 * Builds the home page data request and describes its reply. The constructor fills six client
 * fields marked @ApiParam. build() creates the Api proxy through createApi, joins the current host
 * with the home page path, and passes getJsonBody() as the body. The reply is mapped onto Entity,
 * which carries a status code, a message, the HomePage payload and a timestamp.
 */
package com.ralsadex.browser.model.api;

import app.common.net.url.ApiUrls;
import app.core.net.http.base.config.HostConfig;

import c.a.e_2;

import com.ralsadex.browser.model.data.HomePage;
import com.ralsadex.ff.component.core.http.api.BaseApi;
import com.ralsadex.ff.component.core.http.core.annotation.ApiParam;

import f.j0;

import i.o0.a_2;
import i.o0.m;
import i.o0.v;

/**
 * 首页数据接口
 */
public class HomePageApi extends BaseApi<HomePageApi.Entity>{
    @ApiParam
    public String clientType;
    @ApiParam
    public String language;//语言
    @ApiParam
    public String appVersion;//appVersion 软件版本
    @ApiParam
    public String systemVersion;// 系统版本
    @ApiParam
    public String dnum;
    @ApiParam
    public String zone;

    /**
     * Values are stored as given, with no checks. Zone comes first here, although the fields list
     * it last.
     */
    public HomePageApi(String zone, String clientType, String language, String appVersion, String systemVersion,String dnum) {
        this.zone = zone;
        this.clientType = clientType;
        this.language = language;
        this.appVersion = appVersion;
        this.systemVersion = systemVersion;
        this.dnum = dnum;
    }

    @Override
    public e_2<Entity> build(){
        // The host is looked up from HostConfig on each call rather than cached in this class.
        return  ((Api)createApi(Api.class)).of(getUrl(HostConfig.getHost(), ApiUrls.homePage),getJsonBody());
    }

    public interface Api{
        @m
        e_2<Entity> of(@v String baseUrl, @a_2 j0 body);
    }

    public static class Entity {

        public int code;
        public String msg;
        public HomePage data;
        public long timestamp;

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

        public HomePage getData() {
            return data;
        }

        public void setData(HomePage data) {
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
            return "Entity{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", data=" + data +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }
}
