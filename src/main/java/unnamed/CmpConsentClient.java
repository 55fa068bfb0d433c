/*
 * Sends consent choices to the consent-management service and fetches a consent string from it,
 * each as a JSON POST built from a request object's toParams map. Both methods pick the host from
 * the debug flag and the path from the internal flag, so the same four host and path combinations
 * apply to both calls.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.ralsadex.ff.component.oversea.CmpConfigParams;
import com.ralsadex.ff.component.oversea.model.data.CmpConsentBean;
import com.ralsadex.ff.component.oversea.model.data.GvlBean;
import com.ralsadex.ff.component.overseabase.base.constant.AdServerHost;
import com.ralsadex.ff.component.overseabase.base.util.BasicParameters;
import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;
import com.ralsadex.ff.component.overseabase.debugutils.AdOverseasDebugUtils;
import com.ralsadex.ff.component.overseahttp.http.HttpRequester;
import com.ralsadex.ff.component.overseahttp.http.convert.GsonConverter;

/**
 * Client for the CMP consent HTTP endpoints.
 */
public final class CmpConsentClient {

    public static void postUserAction(Integer userConsentV, GvlBean vendorList, CmpConfigParams cmpConfigParams, Integer userAction, Integer saveType) {
        ConsentRequest2 requestParams = new ConsentRequest2(8);
        // -1 marks each numeric field as unset, but every field is overwritten below from the
        // arguments, so nulls passed in replace these defaults.
        Integer unset = -1;
        requestParams.consentVersion = unset;
        String userLanguageName = "";
        requestParams.language = "";
        requestParams.userAction = unset;
        requestParams.saveType = unset;
        requestParams.config = cmpConfigParams;

        Context appContext = GlobalContext.getAppContext();
        try {
            // If reading the locale fails, the error is printed and the language stays empty
            // rather than stopping the request.
            userLanguageName = appContext.getResources().getConfiguration().locale.getLanguage(); // use language name
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestParams.vendorList = vendorList;
        requestParams.consentVersion = userConsentV;
        requestParams.language = userLanguageName;
        requestParams.userAction = userAction;
        requestParams.saveType = saveType;
        HttpRequester requester = HttpRequester.get();
        // Example: with debug off and internal off, the URL is CMP_HOST followed by the path
        // containing /sdk; internal builds drop the /sdk segment.
        String url = (AdOverseasDebugUtils.Companion.isDebug() ? AdServerHost.HOST_TEST : AdServerHost.CMP_HOST)
                + (BasicParameters.get().isInternal() ? "/global-consentmanage-api/device/user/action"
                : "/global-consentmanage-api/sdk/device/user/action");
        // The response body is discarded, so nothing the server answers reaches the caller.
        requester.postJsonSync(url, new Gson().toJson(requestParams.toParams()));
    }

    public static CmpConsentBean fetchTcString(Integer packageName, CmpConfigParams cmpConfigParams) {
        DeviceRequest requestParams = new DeviceRequest(packageName, 1);
        requestParams.config = cmpConfigParams;

        HttpRequester requester = HttpRequester.get();
        String url = (AdOverseasDebugUtils.Companion.isDebug() ? AdServerHost.HOST_TEST : AdServerHost.CMP_HOST)
                + (BasicParameters.get().isInternal() ? "/global-consentmanage-api/device/getTCString"
                : "/global-consentmanage-api/sdk/device/getTCString");
        String body = requester.postJsonSync(url, new Gson().toJson(requestParams.toParams()));

        // The raw body is parsed into CmpConsentBean by the Gson-backed converter; what comes back
        // for an empty or malformed body depends on that converter.
        return new GsonConverter<CmpConsentBean>().convert(body, CmpConsentBean.class);
    }
}
