/*
 * Holds the attribute set that TCLQRCodeView's styled attributes are read with.
 */
package unnamed;

import com.ralsadex.browser.R;

/**
 * TCLQRCodeView's attributes (index 0: qrType).
 */
public abstract class QRCodeStyleable {
    public static final int[] qrCode = R.styleable.TCLQRCodeView;
}
