/*
 * Holds a web page row's icon and domain text and recolours the domain when the row gains or loses
 * focus.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;

public final class WebPageViewHolder extends RecyclerItemHolder implements View.OnFocusChangeListener {
    public final ImageView icon;
    public final TextView domain;

    public WebPageViewHolder(View view) {
        super(view);
        ImageView imageView = (ImageView) view.findViewById(R.id.web_icon);
        // getClass() serves as a null check. A layout without these ids fails here with
        // NullPointerException instead of later.
        imageView.getClass();
        this.icon = imageView;
        View findViewById = view.findViewById(R.id.web_domain);
        findViewById.getClass();
        this.domain = (TextView) findViewById;
        // The holder is its own focus listener, so only this class sets the domain colour on focus
        // changes.
        view.setOnFocusChangeListener(this);
    }

    /**
     * Focused rows use the black 90 colour and unfocused rows the normal text colour. The icon is
     * left unchanged.
     */
    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        TextView textView = this.domain;
        if (z) {
            textView.setTextColor(ColorResolver.getColor(R.color.element_primary_black_90));
            return;
        }
        textView.setTextColor(ColorResolver.getColor(R.color.element_text_color_normal));
    }
}
