/*
 * Shows a centered dialog with no title that holds a QR code made from AppGlobals.qrCodeContent.
 * onCreate inflates the layout and checks that the title and QR views exist. It then sizes the
 * window from dimension resources and loads the generated bitmap into the QR view with Glide. If a
 * required view is missing, it reports that view's resource name through Errors instead.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLTextView;

public final class QrCodeBookmarkDialog extends Dialog {

    /**
     * Set in onCreate only when both required views are found; its state field holds the QR image
     * view.
     */
    public MultiRoleHolder binding;

    public QrCodeBookmarkDialog(Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        if (window != null) {
            // Feature 1 is FEATURE_NO_TITLE; features must be requested before setContentView, or
            // the window throws.
            window.requestFeature(1);
        }

        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_qrcode_book_mark, null);
        setContentView(layout);

        // id tracks the view being looked up, so a failed lookup leaves the missing view's id for
        // the error path.
        int id = R.id.dialog_title;
        TCLTextView dialog_title = (TCLTextView) ViewFinder.findChildView(layout, R.id.dialog_title);
        if (dialog_title != null) {
            id = R.id.qr_code;
            ImageView qr_code = (ImageView) ViewFinder.findChildView(layout, R.id.qr_code);
            if (qr_code != null) {
                ConstraintLayout parent = (ConstraintLayout) layout;
                this.binding = new MultiRoleHolder(qr_code, 7);

                Window window2 = this.getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawableResource(R.color.transparent);
                    WindowManager.LayoutParams builder = window2.getAttributes();
                    builder.width = DimenResolver.toPixels(R.dimen.dimen_1020);
                    builder.height = DimenResolver.toPixels(R.dimen.dimen_660);
                    builder.gravity = Gravity.CENTER;
                    // Zero dim keeps the content behind the dialog at full brightness.
                    builder.dimAmount = 0.0f;
                    window2.setAttributes(builder);
                }

                Bitmap bitmap = CommonUtils.createQrCode(AppGlobals.qrCodeContent);

                // If QR generation returns null, the dialog still shows, with an empty image view.
                if (bitmap != null && this.binding != null) {
                    ImageView view_binding = (ImageView) this.binding.state;
                    RequestManager requestManager = com.bumptech.glide.Glide.d(this.getContext());
                    RequestBuilder drawable = requestManager.b();
                    drawable = drawable.R(bitmap);

                    // The bitmap is passed along with CachePolicy.NOT_CACHED, then a
                    // CornerTransformation sized from dimen_6, then the target view.
                    CachePolicy cachePolicy = CachePolicy.NOT_CACHED;
                    RequestBuilder request = (RequestBuilder) drawable.e(cachePolicy);

                    request = (RequestBuilder) request.E(new CornerTransformation(DimenResolver.toPixels(R.dimen.dimen_6)));
                    request.O(view_binding);
                }

                // Success returns here, so the missing-view report below runs only on failure.
                return;
            }
        }

        String resourceName = layout.getResources().getResourceName(id);
        String s = "Missing required view with ID: ".concat(resourceName);
        Errors.reportMissingView(s);
    }
}
