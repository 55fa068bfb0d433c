/*
 * OkHttp interceptor that collapses runs of slashes in the request path before the request goes
 * on. For example, /a//b///c becomes /a/b/c. Requests with an empty path pass unchanged, and the
 * host and query are not touched.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SlashNormalizingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Uri uri = Uri.parse(request.url().toString());
        return chain.proceed(uri != null && !TextUtils.isEmpty(uri.getPath()) ? request.newBuilder()
                .url(uri.buildUpon().path(uri.getPath().replaceAll("/+", "/"))
                        .build().toString())
                .build() : request);
    }
}
