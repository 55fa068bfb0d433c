package unnamed;

import java.io.IOException;

/**
 * A Retrofit call run on OkHttp: SimpleSqlQuery's OkHttp callback (kind with a retrofit2.Callback
 * in primary) has it turn the raw OkHttp response into the Retrofit response before handing it on.
 */
public interface HttpCall extends retrofit2.Call {
    retrofit2.Response parseResponse(okhttp3.Response rawResponse) throws IOException;
}
