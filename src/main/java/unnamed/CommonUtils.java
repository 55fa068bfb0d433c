package unnamed;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.text.TextUtils;
import android.transition.TransitionValues;
import android.view.View;

import androidx.leanback.transition.FadeAndShortSlide;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralsadex.browser.R;

import java.util.Hashtable;

import kotlinx.coroutines.internal.Symbol;

import org.jsoup.helper.ValidationException;

public abstract class CommonUtils {

    public static final Symbol removedTask = new Symbol("REMOVED_TASK");

    public static final Symbol closedEmpty = new Symbol("CLOSED_EMPTY");

    /**
     * Returns a 480 x 480 RGB_565 bitmap, or null for an empty url or any encoding failure.
     */
    public static Bitmap createQrCode(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        try {
            int width = 480;
            int height = 480;
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // These checks test constant strings, so all three hints are always set: UTF-8 text,
            // highest error correction "H", and no margin.
            if (!TextUtils.isEmpty("UTF-8")) {
                hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            }
            if (!TextUtils.isEmpty("H")) {
                hints.put(EncodeHintType.ERROR_CORRECTION, "H");
            }
            if (!TextUtils.isEmpty("0")) {
                hints.put(EncodeHintType.MARGIN, "0");
            }
            // The loops read 480 x 480 bits, so the matrix must cover at least that size.
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // A set bit gives opaque black, a clear bit opaque white.
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Validate that the object is true
     *
     * @param val object to test
     */
    public static void isTrue(boolean val) {
        if (!val) throw new ValidationException("Must be true");
    }

    /**
     * Validates that the object is not null
     *
     * @param obj   object to test
     * @param param name of the parameter used in the error message
     */
    public static void notNullParam(Object obj, String param) {
        if (obj == null)
            throw new ValidationException("The parameter '" + param + "' must not be null.");
    }

    /**
     * Validates that the object is not null
     *
     * @param obj object to test
     */
    public static void notNull(Object obj) {
        if (obj == null)
            throw new ValidationException("Object must not be null");
    }

    /**
     * Validates that the string is not empty
     *
     * @param string string to test
     */
    public static void notEmpty(String string) {
        // Rejects null and empty strings; whitespace-only strings pass.
        if (string == null || string.length() == 0)
            throw new ValidationException("String must not be empty");
    }

    /**
     * Validates that the string is not empty
     *
     * @param string string to test
     * @param param  name of the parameter used in the error message
     */
    public static void notEmptyParam(String string, String param) {
        if (string == null || string.length() == 0)
            throw new ValidationException("The '" + param + "' parameter must not be empty.");
    }

    /**
     * Validates that the string is not empty
     *
     * @param string string to test
     * @param msg    Error message
     */
    public static void notEmptyWithMessage(String string, String msg) {
        // A null string throws NullPointerException here, not ValidationException.
        if (string.length() == 0)
            throw new ValidationException(msg);
    }
}
