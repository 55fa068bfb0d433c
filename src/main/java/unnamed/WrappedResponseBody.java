/*
 * Wraps an OkHttp ResponseBody so its bytes are read through a WrappedSource, while length and
 * media type come from the wrapped body. Kind 0 builds the buffered source in the constructor and
 * closes the wrapped body directly. Kind 1 stores an extra object, builds its source on the first
 * source() call, and closes through ResponseBody.close.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class WrappedResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    public BufferedSource bufferedSource;
    public Object extra;
    public final int kind;

    public WrappedResponseBody(final ResponseBody delegate) {
        this.kind = 0;
        this.delegate = delegate;
        this.bufferedSource = Okio.buffer(new WrappedSource(this, delegate.source(), 0));
    }
    public WrappedResponseBody(String kind, ResponseBody delegate,OpenHelderWrapper extra) {
        this.kind = 1;
        this.delegate = delegate;
        this.extra = extra;
    }
    @Override
    public long contentLength() {
        switch (this.kind){
            case 0: return delegate.contentLength();
            case 1: return delegate.contentLength();
        }
        return 0;
    }

    @Override
    public MediaType contentType() {
        switch (this.kind){
            case 0: return delegate.contentType();
            case 1: return delegate.contentType();
        }
        return null;
    }

    @Override
    public BufferedSource source() {
        switch (this.kind){
            case 0:
                return bufferedSource;
            case 1:
                // The source is built once and cached, so repeated calls share one buffer and its
                // read position.
                if (bufferedSource == null) {
                    BufferedSource bufferedSource = delegate.source();
                    this.bufferedSource = Okio.buffer(new WrappedSource(this, bufferedSource, 1));
                }
                return bufferedSource;
        }
        return null;
    }

    @Override
    public void close() {
        switch (this.kind){
            case 0:
                delegate.close();
                break;
            case 1:
                // ResponseBody.close closes source(), which for kind 1 first builds the wrapped
                // source if it was never read.
                super.close();
                break;
        }
    }
}
