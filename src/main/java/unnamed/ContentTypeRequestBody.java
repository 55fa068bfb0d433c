/*
 * Wraps an OkHttp request body so that only its content type is replaced; the length and the bytes
 * written come unchanged from the wrapped body.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public final class ContentTypeRequestBody extends RequestBody {
    public final RequestBody body;

    public final MediaType mediaType;

    public ContentTypeRequestBody(RequestBody requestBody, MediaType mediaType) {
        this.body = requestBody;
        this.mediaType = mediaType;
    }

    @Override
    public final long contentLength() throws IOException {
        return this.body.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        this.body.writeTo(bufferedSink);
    }
}
