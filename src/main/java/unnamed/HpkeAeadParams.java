/*
 * One keySize field drives every role here. As an AEAD, decrypt checks the key length and decrypts
 * with AES-GCM, and getNonce maps 16 or 32 to a two-byte id; checkPermission and getIvLength
 * return keySize. As a gradient parser, keySize is the number of color stops. parse reads a flat
 * list of numbers, builds positions and opaque colors from groups of four, then applies any
 * trailing alpha stops.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class HpkeAeadParams implements AeadCipher, SecretCipher, FontPermissionChecker {
    public int keySize;

    public HpkeAeadParams() {}

    /**
     * Only 16 and 32 key bytes are accepted; the two-argument constructor stores any value
     * unchecked, and the no-argument one leaves 0.
     */
    public HpkeAeadParams(int keySize) throws InvalidAlgorithmParameterException {
        if (keySize != 16 && keySize != 32) {
            throw new InvalidAlgorithmParameterException(
                    "Unsupported key length: " + keySize);
        }
        this.keySize = keySize;
    }

    public HpkeAeadParams(int keySize, boolean unused) {
        this.keySize = keySize;
    }

    @Override public int checkPermission(Context context, String appOp) { return keySize; }

    @Override public int queryPermission(Context context, String path, boolean m) { return 0; }

    @Override public int getIvLength() { return keySize; }

    @Override public byte[] getNonce() {
        switch (keySize) {
            // The two-byte HPKE AEAD ids: 0x0001 is AES-128-GCM, 0x0002 AES-256-GCM.
            case 16:
                return new byte[]{0, 1};
            case 32:
                return new byte[]{0, 2};
            // Any other keySize, such as 0 from the no-argument constructor, logs a warning and
            // returns null.
            default:
                Log.w("HpkeAeadParams", "Could not determine HPKE AEAD ID");
                return null;
        }
    }

    @Override public byte[] decrypt(byte[] key, byte[] cipherText, byte[] aad, byte[] iv) throws GeneralSecurityException {
        // The key must be exactly keySize bytes long; the iv becomes the GCM nonce, and doFinal
        // throws AEADBadTagException when the tag fails to verify.
        int keyLength = key.length;
        if (keyLength != keySize) {
            throw new InvalidAlgorithmParameterException(
                    "Unexpected key length: " + keyLength);
        }
        // AES-GCM with a 128-bit tag through the platform's cipher.
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        // The AAD must be supplied before doFinal processes the ciphertext.
        cipher.updateAAD(aad);
        return cipher.doFinal(cipherText);
    }

    /**
     * Input layout: keySize groups of position, red, green and blue, each from 0 to 1, then
     * optional pairs of alpha position and alpha. Fewer than keySize*4 values make get throw
     * IndexOutOfBoundsException.
     */
    @Override public Object parse(JsonReader reader, float scale) throws IOException {
        List<Float> gradientList = new ArrayList<>();
        // When the values sit in their own array, it is opened and closed around the read.
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            gradientList.add((float) reader.nextDouble());
        }
        if (isArray) {
            reader.endArray();
        }
        // A value of -1 takes the count from the data, e.g. 12 values give 3 stops. The field is
        // overwritten, so later calls reuse that count.
        if (keySize == -1) {
            keySize = gradientList.size() / 4;
        }
        float[] positions = new float[keySize];
        int[] colors = new int[keySize];
        int r = 0;
        int g = 0;
        int b = 0;
        for (int i = 0; i < keySize * 4; i++) {
            int colorIndex = i / 4;
            double value = gradientList.get(i);
            // Only the fourth value of a group writes a color, at full alpha. Channels scale by
            // 255 and truncate, so 0.5 becomes 127.
            switch (i % 4) {
                case 0:
                    if (colorIndex > 0) {
                        // Keep positions increasing even when stops come in out of order.
                        float prevPosition = positions[colorIndex - 1];
                        // A position not above the previous one becomes its value plus 0.01, e.g.
                        // previous 0.5 and value 0.5 give 0.51.
                        if (prevPosition >= (float) value) {
                            positions[colorIndex] = (float) value + 0.01f;
                        } else {
                            positions[colorIndex] = (float) value;
                        }
                    } else {
                        positions[colorIndex] = (float) value;
                    }
                    break;
                case 1:
                    r = (int) (value * 255);
                    break;
                case 2:
                    g = (int) (value * 255);
                    break;
                case 3:
                    b = (int) (value * 255);
                    colors[colorIndex] = Color.argb(255, r, g, b);
                    break;
            }
        }
        GradientColor gradientColor = new GradientColor(positions, colors);

        // Now lets see if there are any alpha positions
        int alphaCount = ((gradientList.size() - keySize * 4) / 2);
        if (gradientList.size() > keySize * 4) {
            double[] alphaPositions = new double[alphaCount];
            double[] alphas = new double[alphaCount];
            int colorIndex = 0;
            for (int i = keySize * 4; i < gradientList.size(); i++) {
                // keySize*4 is even, so even indices hold alpha positions and odd ones hold
                // alphas; each pair advances colorIndex.
                if (i % 2 == 0) {
                    alphaPositions[colorIndex] = gradientList.get(i);
                } else {
                    alphas[colorIndex] = gradientList.get(i);
                    colorIndex++;
                }
            }

            for (int i = 0; i < positions.length; i++) {
                int color = colors[i];
                double offset = gradientColor.getPositions()[i];
                // The last alpha applies when no alpha stop lies at or past the offset, or when
                // there is only one stop.
                double alpha = alphas[alphaCount - 1];
                for (int j = 1; j < alphaCount; j++) {
                    double previous = alphaPositions[j - 1];
                    double position = alphaPositions[j];
                    // The first alpha stop at or past the offset picks the segment, and progress
                    // is clamped to 0..1. With stops (0, 1.0) and (1, 0.5), offset 1 gives alpha
                    // 0.5, stored as 127, and offset 0 gives 255.
                    if (position >= offset) {
                        // Interpolate the alpha between the surrounding alpha stops
                        double progress = Math.max(0.0, Math.min(1.0, (offset - previous) / (position - previous)));
                        alpha = (alphas[j] - alphas[j - 1]) * progress + alphas[j - 1];
                        break;
                    }
                }
                // Only alpha changes; the RGB channels come from the opaque color.
                colors[i] = Color.argb(
                        (int) (alpha * 255),
                        Color.red(color),
                        Color.green(color),
                        Color.blue(color));
            }
        }
        return gradientColor;
    }

    private static final int TYPE_VIDEO = 1986618469;
    private static final int TYPE_AUDIO = 1936684398;
}
