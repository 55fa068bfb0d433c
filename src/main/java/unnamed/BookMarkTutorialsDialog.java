/*
 * A plain dialog that shows a fixed layout with no title, on a transparent background, centred at
 * a set size and without dimming what lies behind it. All the setup happens in onCreate, in the
 * order the window requires.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.ralsadex.browser.R;
import com.ralsadex.iptv.databinding.DialogTutorialsBookMarkBinding;

/**
 * Written from its caller (WebPageFragment, opened from the bookmark-code dialog's details link):
 * tells where a bookmark code comes from (dialog_tutorials_book_mark), sized and placed like
 * BookmarkEditDialog.
 */
public final class BookMarkTutorialsDialog extends Dialog {

    public BookMarkTutorialsDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The no-title feature has to be requested before setContentView, otherwise the window
            // throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(DialogTutorialsBookMarkBinding.inflate(LayoutInflater.from(getContext())).getRoot());
        if (window != null) {
            // The window is styled only after the content is set; a null window skips only the
            // styling, not the content.
            window.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = DimenResolver.pixelSize(R.dimen.dimen_800);
            attributes.height = DimenResolver.pixelSize(R.dimen.dimen_480);
            attributes.gravity = 17;
            // A dim amount of zero leaves the screen behind the dialog at full brightness.
            attributes.dimAmount = 0.0f;
            window.setAttributes(attributes);
        }
    }
}
