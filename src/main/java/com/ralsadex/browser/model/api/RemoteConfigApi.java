/*
 * Fetches the remote configuration and exposes it as nested maps. build() POSTs to the current
 * host plus AppGlobals.REMOTE_CONFIG_PATH, and the reply is read into Entity, then Data. Data
 * holds top-level Parameter entries plus named ParameterGroup entries, each of which has its own
 * Parameter map. A value is read through Parameter.getValue(), which returns the string held in
 * that parameter's DefaultValue.
 */
package com.ralsadex.browser.model.api;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import unnamed.AppGlobals;
import unnamed.BaseApiRequest;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;
import unnamed.ViewModelScopes;

/**
 * 获取 remote config 服务
 */
public class RemoteConfigApi extends BaseApiRequest {

    /**
     * There are no request fields and nothing is set here.
     */
    public RemoteConfigApi() {
    }

    @Override
    public Flowable<Entity> build() {
        return createApi(Api.class).of(
                getUrl(ViewModelScopes.getHost(), AppGlobals.REMOTE_CONFIG_PATH),
                getJsonBody()
        );
    }

    public interface Api {
        @POST
        Flowable<Entity> of(@Url String url, @Body RequestBody body);
    }

    public static class Entity {
        private boolean success;
        private Data data;

        public Data getData() {
            return data;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    /**
     * Either map may be null if the reply leaves it out, so callers must check before looking up
     * keys.
     */
    public static class Data {
        private Map<String, Parameter> parameters;
        private Map<String, ParameterGroup> parameterGroups;

        public Map<String, Parameter> getParameters() {
            return parameters;
        }

        public Map<String, ParameterGroup> getParameterGroups() {
            return parameterGroups;
        }
    }

    public static class ParameterGroup {
        private Map<String, Parameter> parameters;

        public Map<String, Parameter> getParameters() {
            return parameters;
        }
    }

    public static class Parameter {
        private DefaultValue defaultValue;

        /**
         * Returns null in two cases: when defaultValue is absent, and when it is present but holds
         * no value.
         */
        public String getValue() {
            if (defaultValue == null) {
                return null;
            }
            return DefaultValue.extractValue(defaultValue);
        }
    }

    public static class DefaultValue {

        /**
         * Reads the private field directly. Called with null, the field access throws a
         * NullPointerException, which is why getValue checks first.
         */
        public static String extractValue(DefaultValue defaultValue){
            return  defaultValue.value;
        }

        private String value;
    }
}
