/*
 * A panel that shows a QR code image above a centred description on a solid background color, laid
 * out with fixed pixel margins. The two private setters fill in the content. setQrCode renders a
 * string into a bitmap and keeps the previous image when rendering returns null.
 */
package com.ralsadex.browser.portal.home.view.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lib.ui.kit.view.util.ViewUtils;

import com.ralsadex.browser.portal.home.R;

public class TCastQRCodeView extends RelativeLayout {
    public ImageView qrImage;
    public TextView descriptionView;

    /**
     * Raw pixel values, not dimension resources: the QR image sits 32 from the left and top, and
     * the description starts 420 from the top.
     */
    private int marginX = 32;
    private int marginTop = 32;
    private int marginDescriptionTop = 420;

    public TCastQRCodeView(Context context) {
        this(context, null);
    }

    public TCastQRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void setDescription(String msg){
        descriptionView.setText(msg);
    }

    private void setQrCode(String qrcode){
        Bitmap bitmap = ViewUtils.createQrCode(qrcode);
        if (bitmap != null) {
            qrImage.setImageBitmap(bitmap);
        }
    }

    public TCastQRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(ViewUtils.getColor(R.color.element_primary_white_12));
        qrImage = new ImageView(getContext());
        addView(qrImage);
        LayoutParams lp = (LayoutParams) qrImage.getLayoutParams();
        lp.alignWithParent = true;
        // The bottom margin works out to 32 + 88 = 120.
        lp.setMargins(marginX, marginTop, marginX, marginTop+88);
        qrImage.getLayoutParams().width = 368;
        qrImage.getLayoutParams().height = 368;
        qrImage.setLayoutParams(lp);
        qrImage.requestLayout();

        descriptionView = new TextView(getContext());
        addView(descriptionView);
        descriptionView.setTextAppearance(getContext(), R.style.Text_Body2_Normal);
        descriptionView.getLayoutParams().width = 368;
        descriptionView.setMaxHeight(80);
        descriptionView.setGravity(Gravity.CENTER_HORIZONTAL);
        lp = (LayoutParams) descriptionView.getLayoutParams();
        // The 368 image starts at 32 and ends at 400, so a top margin of 420 leaves a 20 pixel
        // gap. The width of 368 matches the image, so the centred text lines up under it.
        lp.setMargins(marginX, marginDescriptionTop, marginX, 20);
        descriptionView.setLayoutParams(lp);
    }

}
