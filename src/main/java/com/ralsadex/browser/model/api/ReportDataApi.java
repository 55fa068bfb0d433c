/*
 * Uploads two pre-built strings, basicInfo and dataInfo, as separate form fields rather than as a
 * JSON body. build() picks the base URL from one of two encoded values depending on
 * ViewModelScopes.isTestEnv, then adds a fixed encoded path. Unlike most requests here, it reports
 * false from enableTCLDns(), and its reply uses string returnCode and returnMessage fields.
 */
package com.ralsadex.browser.model.api;

import io.reactivex.Flowable;

import unnamed.BaseApiRequest;
import unnamed.EncodedStrings;
import retrofit2.http.Field;
import unnamed.Marker;
import retrofit2.http.POST;
import unnamed.Required;
import retrofit2.http.Url;
import unnamed.ViewModelScopes;

public class ReportDataApi extends BaseApiRequest {

    @Required
    private String basicInfo;

    @Required
    private String dataInfo;

    public ReportDataApi(String basicInfo, String dataInfo) {
        this.basicInfo = basicInfo;
        this.dataInfo = dataInfo;
    }

    @Override
    public Flowable<Entity> build() {
        // isTestEnv is read each time build() runs, so switching environments affects later builds
        // of the same object.
        return createApi(Api.class).of(
                getUrl(ViewModelScopes.isTestEnv ? EncodedStrings.STRING_22 : EncodedStrings.STRING_21, EncodedStrings.STRING_23),
                basicInfo,
                dataInfo
        );
    }

    @Override
    public boolean enableTCLDns() {
        return false;
    }

    public interface Api {

        @Marker
        @POST()
        Flowable<Entity> of(@Url String url,
                            @Field("basicInfo") String basicInfo,
                            @Field("dataInfo") String dataInfo);
    }

    /**
     * returnCode is a String, unlike the numeric code in the other responses, so success must be
     * checked by string comparison.
     */
    public static class Entity  {
        private String returnCode;
        private String returnMessage;

        public String getReturnCode() {
            return returnCode;
        }

        public String getReturnMessage() {
            return returnMessage;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public void setReturnMessage(String returnMessage) {
            this.returnMessage = returnMessage;
        }

        @Override
        public String toString() {
            return "Entity{" +
                    "returnCode='" + returnCode + '\'' +
                    ", returnMessage='" + returnMessage + '\'' +
                    '}';
        }
    }
}
