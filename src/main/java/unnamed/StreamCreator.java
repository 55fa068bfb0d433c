/*
 * Function that ignores its argument, wraps a stream built from the stored request and response in
 * a holder, and marks the factory as invoked.
 */
package unnamed;

import java.util.function.Function;

public final class StreamCreator implements Function {
    public final CodecAdapterFactory $mediaPlaylistLoaded;
    public final ProviderConstants $request;
    public final ResolvedRequest $response;


    public StreamCreator(ProviderConstants providerConstants, ResolvedRequest resolvedRequest, CodecAdapterFactory codecAdapterFactory) {
        this.$request = providerConstants;
        this.$response = resolvedRequest;
        this.$mediaPlaylistLoaded = codecAdapterFactory;
    }

    @Override
    public final Object apply(Object obj) {
        StreamHolder holder = new StreamHolder(new RequestStream(this.$request, this.$response));
        // The flag is set only after the stream is created, so it stays false if creation throws.
        this.$mediaPlaylistLoaded.invoked = true;
        return holder;
    }
}
