/*
 * Groups two buttons, an image and a text view taken from a layout, so callers can reach them
 * through final fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.uicompat.TCLButton;

public final class ActionViews {

    public final TCLButton positiveButton;
    public final TCLButton negativeButton;

    public final ImageView icon;

    public final TextView message;

    /**
     * The root layout is accepted but not kept; only the four child views are stored.
     */
    public ActionViews(RelativeLayout relativeLayout, TCLButton tCLButton, TCLButton tCLButton2, ImageView imageView, TextView textView) {
        this.positiveButton = tCLButton;
        this.negativeButton = tCLButton2;
        this.icon = imageView;
        this.message = textView;
    }
}
