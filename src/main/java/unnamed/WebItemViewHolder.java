/*
 * Holds a row showing a web entry's logo, title and delete button, and restyles the row as focus
 * moves. The same instance listens for focus on both the content layout and the delete image, so
 * focus passing between the two is handled in one method.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;

public final class WebItemViewHolder extends RecyclerItemHolder implements View.OnFocusChangeListener {
    public final ImageView deleteImage;
    public final RelativeLayout layout;
    public final ImageView logoImage;
    public final TextView titleText;

    public WebItemViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.web_title);
        // getClass() throws NullPointerException if the id is missing, so a wrong layout fails at
        // construction.
        findViewById.getClass();
        this.titleText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.web_logo);
        findViewById2.getClass();
        this.logoImage = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.web_delete);
        findViewById3.getClass();
        this.deleteImage = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.web_content);
        findViewById4.getClass();
        this.layout = (RelativeLayout) findViewById4;
        this.layout.setOnFocusChangeListener(this);
        this.deleteImage.setOnFocusChangeListener(this);
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        if (ObjectUtils.isSame(view, this.layout)) {
            // When the content gains focus, it gets the focused background and black text, and the
            // delete icon appears at normal scale.
            if (z) {
                RelativeLayout relativeLayout = this.layout;
                relativeLayout.setBackgroundResource(R.drawable.bg_ua_item_focus);
                this.titleText.setTextColor(-16777216);
                this.deleteImage.setVisibility(0);
                this.deleteImage.setScaleX(1.0f);
                this.deleteImage.setScaleY(1.0f);
                return;
            }
            // When the content loses focus, its background is cleared and its text turns white. If
            // focus moved to the delete icon, the icon stays visible, grows to 1.16x and keeps
            // focus; otherwise it becomes INVISIBLE, which keeps its space in the layout.
            this.layout.setBackground(null);
            this.titleText.setTextColor(-1);
            if (this.deleteImage.hasFocus()) {
                this.deleteImage.setVisibility(0);
                this.deleteImage.setScaleX(1.16f);
                this.deleteImage.setScaleY(1.16f);
                this.deleteImage.requestFocus();
                return;
            }
            this.deleteImage.setVisibility(4);
            return;
        }
        // When the delete icon loses focus, it is hidden only if focus did not go back to the
        // content layout.
        if (ObjectUtils.isSame(view, this.deleteImage) && !z && !this.layout.hasFocus()) {
            this.deleteImage.setVisibility(4);
        }
    }
}
