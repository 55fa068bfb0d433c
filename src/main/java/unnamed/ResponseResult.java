/*
 * Pairs an OkHttp response with its body object; the string form is the response's own.
 */
package unnamed;

import okhttp3.Response;

public final class ResponseResult {
    public final Response response;
    public final Object body;

    public ResponseResult(Response response, Object body) {
        this.response = response;
        this.body = body;
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
