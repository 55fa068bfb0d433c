/*
 * Holds string values decoded as UTF-8 from Base64 constants when the class loads.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public abstract class BrowserApiConfig {
    public static volatile boolean isInitialized;
    public static final String primaryValue = new String(decodeBase64("Z2xvYmFsLWJyb3dzZXItYXBp"), StandardCharsets.UTF_8);
    public static final String secondaryValue;

    static {
        String str = new String(decodeBase64("UkxRajUhZEtII3AqcVNiRXZ+WHF4ZmEhJGsxeHVPRkk="), StandardCharsets.UTF_8);
        secondaryValue = new String(decodeBase64("TmJkJU5GRi4zaFZWcndyQGlKS3piVVRPSkUkMiphcWQ="), StandardCharsets.UTF_8);
    }

    /**
     * Any decoding exception is logged and yields an empty byte array, so class initialization
     * does not fail on bad input.
     */
    public static byte[] decodeBase64(String str) {
        try {
            return Base64.decode(str.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        } catch (Exception e) {
            LogUtil.logError("decode error: " + e.getMessage());
            return new byte[0];
        }
    }
}
