/*
 * Creates mt3 encoders for a named payload, but only for encodings in the supported set; every
 * encoder it makes shares one buffer pool and one backend config.
 */
package unnamed;

import java.util.Set;

public final class EncoderFactory implements EncoderProvider {
    public final Set supportedEncodings;
    public final dk bufferPool;
    public final EncoderBackend encoderConfig;

    public EncoderFactory(Set supportedEncodings, dk bufferPool, EncoderBackend encoderConfig) {
        this.supportedEncodings = supportedEncodings;
        this.bufferPool = bufferPool;
        this.encoderConfig = encoderConfig;
    }

    public final mt3 newEncoder(String str, PayloadEncoding payloadEncoding, PayloadConverter converter) {
        Set set = this.supportedEncodings;
        // An unsupported encoding is reported together with the supported set, and if reportError
        // returns, the method returns null.
        if (set.contains(payloadEncoding)) {
            return new mt3(this.bufferPool, str, payloadEncoding, converter, this.encoderConfig);
        }
        ColorModeHelper.reportError("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{payloadEncoding, set});
        return null;
    }
}
