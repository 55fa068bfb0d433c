/*
 * Restyles a list row when its focus changes: gaining focus turns both texts black, swaps the icon
 * and arrow backgrounds to focus drawables and animates the container to 1.02 scale; losing focus
 * restores the normal text color, the normal drawables and scale 1.0.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsadex.browser.R;

public final class ItemFocusChangeListener implements View.OnFocusChangeListener {
    public final ImageView arrowView;
    public final View containerView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    public ItemFocusChangeListener(TextView textView, TextView textView2, ImageView imageView, ImageView imageView2, View view) {
        this.titleView = textView;
        this.subtitleView = textView2;
        this.iconView = imageView;
        this.arrowView = imageView2;
        this.containerView = view;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        TextView textView = this.titleView;
        TextView textView2 = this.subtitleView;
        View view2 = this.iconView;
        View view3 = this.arrowView;
        View view4 = this.containerView;
        // Each branch sets absolute target values, so repeated gain or loss events leave the same
        // end state.
        if (z) {
            textView.setTextColor(ColorResolver.resolve(R.color.black));
            textView2.setTextColor(ColorResolver.resolve(R.color.black));
            view2.setBackgroundResource(R.drawable.ic_file_focus);
            view3.setBackgroundResource(R.drawable.ic_right_arrow_focus);
            // A new animator is created on every change; scale 1.02 enlarges the container by 2%
            // on each axis, so a 500-pixel-wide row animates to 510.
            ScaleAnimator create = ViewAnimators.create(view4);
            create.scaleX(1.02f);
            create.scaleY(1.02f);
            create.start();
            return;
        }
        textView.setTextColor(ColorResolver.resolve(R.color.element_text_color_normal));
        textView2.setTextColor(ColorResolver.resolve(R.color.element_text_color_normal));
        view2.setBackgroundResource(R.drawable.ic_file_normal);
        view3.setBackgroundResource(R.drawable.ic_right_arrow_normal);
        ScaleAnimator create2 = ViewAnimators.create(view4);
        create2.scaleX(1.0f);
        create2.scaleY(1.0f);
        create2.start();
    }
}
