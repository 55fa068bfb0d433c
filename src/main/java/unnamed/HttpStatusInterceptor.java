/*
 * OkHttp interceptor that passes successful (2xx) responses through and turns any other response
 * into a StatusCodeException whose message lists the URL, status code and status message.
 */
package unnamed;

import com.ralsadex.ff.component.core.http.core.exception.StatusCodeException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class HttpStatusInterceptor implements Interceptor
{
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException
    {
        okhttp3.Response response = chain.proceed(chain.request());
        if (response.isSuccessful())
        {
            return response;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("execute http failed: \n")
                .append("\turl: ").append(response.request().url().toString()).append("\n")
                .append("\tstatusCode: ").append(response.code()).append("\n")
                .append("\tmessage: ").append(response.message());
        // The response is closed before throwing, because the caller never receives it and its
        // body would otherwise stay open.
        response.close();
        throw new StatusCodeException(sb.toString());
    }
}
