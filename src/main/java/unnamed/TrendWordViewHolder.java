/*
 * Holds one row's text view and recolors it as the row gains or loses focus. The constructor finds
 * the trend_word view and registers the holder as the row's focus listener, and onFocusChange
 * switches between two color resources.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ralsadex.browser.R;

public final class TrendWordViewHolder extends RecyclerItemHolder implements View.OnFocusChangeListener {
    public final TextView trendWord;

    public TrendWordViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.trend_word);
        // getClass on the lookup result throws NullPointerException at once if the layout has no
        // trend_word view, instead of failing later.
        findViewById.getClass();
        this.trendWord = (TextView) findViewById;
        view.setOnFocusChangeListener(this);
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextView textView = this.trendWord;
        if (hasFocus) {
            textView.setTextColor(ColorResolver.getColor(R.color.element_primary_black_90));
        } else {
            textView.setTextColor(ColorResolver.getColor(R.color.element_text_color_normal));
        }
    }
}
