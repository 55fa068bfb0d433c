/*
 * Shows a QR code image inside a card-like layout, with optional content, description and payment
 * rows. The constructor reads two pixel sizes, inflates a fixed layout into this view and binds
 * its children into the public fields. For a non-zero type attribute it also swaps in a white card
 * background. setQrCode(String) encodes text with ZXing at qrSize, measures the white border the
 * encoder left around the black modules, and rebuilds the bitmap so that border keeps about the
 * share of the image that qrMargin has of qrSize. The text setters reveal their target views as
 * they fill them.
 */
package com.ralsadex.qrcode.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

import java.util.ArrayList;
import java.util.Hashtable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import unnamed.QRCodeBuilder;
import unnamed.QRCodeStyleable;

/**
 *
 * 二维码控件
 * ①获取到LottieAnimationView来控制加载动画；
 * ②获取到内部builder来进行配置；
 * ③直接调用setQrCode(Drawable)来设置二维码图片；
 * ④调用setQrCode(String)根据内容生成二维码图片；
 */
public class TCLQRCodeView extends RelativeLayout {
    // 二维码与卡片边缘的间距
    public int qrMargin = 0;

    // 二维码尺寸
    public int qrSize = 0;

    // 二维码builder
    public final QRCodeBuilder builder;
    // view
    public final RelativeLayout rootRelativeLayout;
    public final RelativeLayout iconRelativeLayout;
    public final ImageView qrCodeImageView, scanIcon, warningIcon;
    public final TCLTextView iconTips, payTips, payPrice, payUnit, content, description;
    public final RelativeLayout payRelativeLayout;
    public final LinearLayout linearLayout;
    public final LottieAnimationView lottieAnimationView;

    // -----------------二维码------------------
    public TCLQRCodeView(Context context) {
        this(context, null);
    }

    public TCLQRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * qrMargin and qrSize are read as pixel sizes before inflation, and setQrCode depends on both.
     * The layout is attached to this view, so each findViewById below searches this view's
     * subtree, and each child field holds a view owned by that layout.
     */
    public TCLQRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        QRCodeBuilder qrCodeBuilder = new QRCodeBuilder();
        new ArrayList<>();
        new ArrayList<>();
        builder = qrCodeBuilder;

        qrMargin = context.getResources().getDimensionPixelSize(R.dimen.element_qr_code_margin_white);
        qrSize = context.getResources().getDimensionPixelSize(R.dimen.element_qr_code_pay_size);
        View root = LayoutInflater.from(context).inflate(R.layout.element_layout_qrcode_pay, this, true);
        rootRelativeLayout = root.findViewById(R.id.rl_element_qr_code_root);
        iconRelativeLayout = root.findViewById(R.id.rl_element_qr_code_icon);
        qrCodeImageView = root.findViewById(R.id.iv_element_qr_code_pay);
        scanIcon = root.findViewById(R.id.iv_element_qr_code_scan_icon);
        warningIcon = root.findViewById(R.id.iv_element_qr_code_warning_icon);
        iconTips = root.findViewById(R.id.tv_element_qr_code_icon_tips);
        payRelativeLayout = root.findViewById(R.id.rl_element_qr_code_pay);
        linearLayout = root.findViewById(R.id.ll_element_qr_code_icon);
        payTips = root.findViewById(R.id.tv_element_qr_code_pay_tips);
        payPrice = root.findViewById(R.id.tv_element_qr_code_pay_price);
        content = root.findViewById(R.id.tv_element_qr_code_content);
        description = root.findViewById(R.id.tv_element_qr_code_description);
        payUnit = root.findViewById(R.id.tv_element_qr_code_pay_unit);
        lottieAnimationView = findViewById(R.id.loading_element_qr_code);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, QRCodeStyleable.qrCode);
        // The type comes from index 0 of QRCodeStyleable.qrCode and is 0 when the attribute is
        // absent or attrs is null.
        int qrType = typedArray.getInt(0, 0);
        typedArray.recycle();
        // 非默认类型时使用白色卡片背景，并给二维码加左右间距
        if (qrType != 0) {
            rootRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.element_tcl_card_white_4, context.getTheme()));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) qrCodeImageView.getLayoutParams();
            // The margins are written into the existing params object. Because this runs during
            // construction, they take effect at the first layout pass without a setLayoutParams
            // call.
            lp.leftMargin = lp.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.element_qr_code_pay_margin);
        }
    }

    public QRCodeBuilder getBuilder() {
        return builder;
    }

    public TCLTextView getContent() {
        return content;
    }

    public TCLTextView getDescription() {
        return description;
    }

    public RelativeLayout getIconRelativeLayout() {
        return iconRelativeLayout;
    }

    public TCLTextView getIconTips() {
        return iconTips;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public LottieAnimationView getLottieAnimationView() {
        return lottieAnimationView;
    }

    public TCLTextView getPayPrice() {
        return payPrice;
    }

    public RelativeLayout getPayRelativeLayout() {
        return payRelativeLayout;
    }

    public TCLTextView getPayTips() {
        return payTips;
    }

    public TCLTextView getPayUnit() {
        return payUnit;
    }

    public ImageView getQrCodeImageView() {
        return qrCodeImageView;
    }

    public RelativeLayout getRootRelativeLayout() {
        return rootRelativeLayout;
    }

    public ImageView getScanIcon() {
        return scanIcon;
    }

    public ImageView getWarningIcon() {
        return warningIcon;
    }

    /**
     * Each of these two setters reveals only its own view, and an empty or null text still makes
     * the view visible.
     */
    public void setContent(CharSequence content) {
        this.content.setVisibility(VISIBLE);
        this.content.setText(content);
    }

    public void setDescription(CharSequence description) {
        this.description.setVisibility(VISIBLE);
        this.description.setText(description);
    }

    /**
     * Setting the price also reveals the unit and the whole pay row, while setPayTipsString
     * reveals the row without the unit.
     */
    public void setPayPrice(CharSequence payPrice) {
        this.payPrice.setText(payPrice);
        payUnit.setVisibility(VISIBLE);
        payRelativeLayout.setVisibility(VISIBLE);
    }

    public void setPayTipsString(CharSequence tipsString) {
        payTips.setText(tipsString);
        payRelativeLayout.setVisibility(VISIBLE);
    }

    /**
     * If the content is empty or null, or encoding throws, bitmap stays null and the image view is
     * cleared rather than keeping an older code.
     */
    public void setQrCode(String content) {
        Bitmap bitmap = null;

        if(!TextUtils.isEmpty(content) && qrSize >= 0 && qrSize>= 0) {
            try {
                Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
                // UTF-8 lets non-ASCII content be encoded. Level H is ZXing's highest
                // error-correction level, which needs more modules for the same content.
                hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                if (!TextUtils.isEmpty("H")) {
                    hints.put(EncodeHintType.ERROR_CORRECTION, "H");
                }
                // The matrix is requested at qrSize on both sides and holds the modules surrounded
                // by a white border.
                BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, qrSize, qrSize, hints);
                int width = qrSize;
                int height = qrSize;

                //计算生成的bitmap中黑块的边框，找不到黑块时为整个尺寸
                int leftBlackBoder = width;
                // Each value is a count of white pixels on its side. Starting at the full size
                // means an all-white matrix keeps its full width and height as borders.
                int rightBlackBoder = width;
                int topBlackBoder = height;
                int bottomBlackBoder = height;

                //find upper border of QR-Code
                for(int y=0; y< height; ++y) {
                    for (int x=0; x<width; ++x) {
                        // Pushing the outer loop variable past its limit, together with break,
                        // ends both loops at the first black pixel.
                        if(matrix.get(x, y)) {
                            topBlackBoder = y;
                            y = height;
                            break;
                        }
                    }
                }

                //find lower border of QR-Code
                for(int y=height-1; y >= 0; --y) {
                    for (int x=0; x<width; ++x) {
                        if(matrix.get(x, y)) {
                            // The border is counted from the bottom edge, so a last black row at y
                            // 179 in a 200-pixel matrix gives 20 white rows.
                            bottomBlackBoder = height - y - 1;
                            y = -1;
                            break;
                        }
                    }
                }

                //find left border of QR-Code
                for(int x=0; x< width; ++x) {
                    for (int y=0; y<height; ++y) {
                        if(matrix.get(x, y)) {
                            leftBlackBoder = x;
                            x = width;
                            break;
                        }
                    }
                }

                //find right border of QR-Code
                for(int x=width-1; x >= 0; --x) {
                    for (int y=0; y<height; ++y) {
                        if(matrix.get(x, y)) {
                            // The border is counted from the right edge in the same way: a last
                            // black column at x 179 of 200 gives 20.
                            rightBlackBoder = width - x - 1;
                            x = -1;
                            break;
                        }
                    }
                }
                int newWidth;
                int newHeight;
                int padding;
                // The fast path runs only when the left and top borders are equal and already
                // match qrMargin. Otherwise the black area is kept and a new white padding is
                // computed.
                if ((leftBlackBoder != topBlackBoder) || (qrMargin != topBlackBoder)) {
                    int newQRContentWidth = width - leftBlackBoder - rightBlackBoder;
                    int newImgContentWidth = width - qrMargin * 2;
                    // The black width is scaled by width / (width - 2 * qrMargin). Example: width
                    // 200, borders 20, qrMargin 10 gives content 160 and image content 180. Then
                    // 160 * 200 / 180 = 177, padding = (177 - 160) / 2 = 8, and the output is 8 +
                    // 160 + 8 = 176 pixels wide.
                    int newQRCodeWidth = newQRContentWidth * width / newImgContentWidth;
                    padding = (newQRCodeWidth - newQRContentWidth) / 2;
                    int newSize = 2 * padding + width;
                    // newSize minus both borders equals twice the padding plus the black extent,
                    // so the output is cropped to the black area with padding on each side.
                    newWidth = newSize - leftBlackBoder - rightBlackBoder;
                    newHeight = newSize - topBlackBoder - bottomBlackBoder;
                } else {
                    padding = qrMargin;
                    newWidth = width;
                    newHeight = height;
                }
                // startX and startY map output pixel (padding, padding) onto the first black
                // pixel. In the fast path both are 0 and the matrix is copied unchanged.
                int startX = leftBlackBoder - padding;
                int startY = topBlackBoder - padding;

                int[] newPixels = new int[newWidth * newHeight];
                for(int y = 0; y < newHeight; ++y) {
                    for (int x=0; x < newWidth; ++x) {
                        int h = matrix.getHeight();
                        int w = matrix.getWidth();
                        // The x < padding and y < padding tests also keep startX + x and startY +
                        // y at or above the left and top borders, so matrix indices are never
                        // negative. Rows and columns past the matrix edge are filled white.
                        if (startX + x >= w || startY + y >= h || x < padding || y < padding) {
                            newPixels[y * newWidth + x] = Color.WHITE;
                        } else if (matrix.get(startX + x, startY + y)){
                            newPixels[y * newWidth + x] = 0xff000000;
                        }else{
                            newPixels[y * newWidth + x] =  Color.WHITE;
                        }
                    }
                }
                Bitmap qrBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
                // The stride equals newWidth because newPixels is packed row by row with no gaps.
                qrBitmap.setPixels(newPixels, 0, newWidth, 0, 0, newWidth, newHeight);
                bitmap = qrBitmap;
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        qrCodeImageView.setImageBitmap(bitmap);
    }

    /**
     * Sets a ready image directly, bypassing encoding and qrSize; a null drawable clears the
     * image.
     */
    public void setQrCode(Drawable drawable) {
        qrCodeImageView.setImageDrawable(drawable);
    }

}
