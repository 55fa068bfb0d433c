/*
 * Dialog without a title or dimming that shows the stored QR bitmap beside an anchor QrCodeView
 * and dismisses on a key press or touch. onCreate inflates the layout, then sizes and places the
 * window from the anchor's coordinates and direction. Last, it passes the BitmapStore bitmap to a
 * Glide request with rounded corners; if no bitmap is stored, the image view keeps its inflated
 * content.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralsadex.browser.R;
import com.ralsadex.browser.portal.browse.navigator.QrCodeView;

public final class QrCodeDialog extends Dialog {
    public View contentView;
    public final QrCodeView anchorView;

    public QrCodeDialog(QrCodeView qrCodeView, Activity activity) {
        super(activity);
        this.anchorView = qrCodeView;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        // requestFeature has to run before any content is added, so it comes before
        // setContentView.
        if (window != null) {
            // FEATURE_NO_TITLE
            window.requestFeature(1);
        }
        LayoutInflater from = LayoutInflater.from(getContext());
        ImageView imageView = null;
        View inflate = from.inflate(R.layout.qr_code_layout_view, null);
        this.contentView = inflate;
        setContentView(inflate);
        Window window2 = getWindow();
        if (window2 != null) {
            // Flag 8 is FLAG_NOT_FOCUSABLE, applied together with a transparent background and a
            // fixed size taken from dimension resources.
            window2.setFlags(8, 8);
            window2.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams attributes = window2.getAttributes();
            attributes.width = DimenUtil.getPixelSize(R.dimen.dimen_600);
            attributes.height = DimenUtil.getPixelSize(R.dimen.dimen_244);
            QrCodeView qrCodeView = this.anchorView;
            // A null direction takes the same branch as any non-zero value and places the dialog
            // to the left.
            Integer valueOf = QrCodeView.getDirection(qrCodeView);
            // Place the dialog beside the anchor view: to its right for direction 0, otherwise to its left
            if (valueOf != null && valueOf.intValue() == 0) {
                // Example: with the anchor at x 300, a width of 600 and a gap of 56, this gives
                // 300 + 300 + 56 = 656, while the other branch gives 300 − 300 − 56 = −56.
                attributes.x = qrCodeView.getMViewX() + (attributes.width / 2) + DimenUtil.getPixelSize(R.dimen.dimen_56);
            } else {
                attributes.x = (qrCodeView.getMViewX() - (attributes.width / 2)) - DimenUtil.getPixelSize(R.dimen.dimen_56);
            }
            // The window is raised by half its height plus dimen_6, relative to the anchor's y.
            attributes.y = qrCodeView.getMViewY() - (attributes.height / 2) - DimenUtil.getPixelSize(R.dimen.dimen_6);
            attributes.dimAmount = 0.0f;
            window2.setAttributes(attributes);
        }
        View view = this.contentView;
        if (view != null) {
            imageView = (ImageView) view.findViewById(R.id.portal_home_browse_dialog_phone_img_qr);
        }
        ServerCodeListener serverCodeListener = WebMessageManager.serverCodeRequestListener;
        Bitmap l = BitmapStore.getInstance().qrCodeBitmap;
        // imageView is null only when contentView is; it is passed as the last step of the request
        // chain, which uses a RoundCornerTransform sized from dimen_8.
        if (l != null) {
            RequestBuilder requestBuilder = (RequestBuilder) Glide.d(getContext()).b().R(l)
                    .E(new RoundCornerTransform(DimenUtil.getPixelSize(R.dimen.dimen_8)));
            requestBuilder.O(imageView);
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Every key, back included, dismisses the dialog before the default handling runs.
        dismiss();
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Any touch that reaches this handler dismisses the dialog, and each later event of the
        // same gesture calls dismiss again.
        dismiss();
        return super.onTouchEvent(motionEvent);
    }
}
