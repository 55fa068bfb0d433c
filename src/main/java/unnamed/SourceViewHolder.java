/*
 * View holder for one source row with a logo and a name. Focus on the whole item view turns the
 * name black and animates the item to 104% scale. Losing focus turns the name white and animates
 * it back to 100%.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.R;

public final class SourceViewHolder extends RecyclerView.ViewHolder implements View.OnFocusChangeListener {
    public final ImageView logoView;
    public final TextView nameView;

    public SourceViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.source_logo);
        // getClass throws NullPointerException here if the layout lacks the view, before the cast.
        findViewById.getClass();
        this.logoView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.source_name);
        findViewById2.getClass();
        this.nameView = (TextView) findViewById2;
        // The listener goes on the item view itself, so focus is tracked for the whole row and not
        // for the logo or name alone.
        view.setOnFocusChangeListener(this);
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean focus) {
        v.getClass();
        TextView textView = this.nameView;
        if (focus) {
            // -16777216 is opaque black and -1 below is opaque white.
            textView.setTextColor(-16777216);
            // Scaling runs through a ViewPropertyAnimatorCompat animation, not a direct property
            // set, so the size change is animated.
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(v);
            animator.scaleX(1.04f);
            animator.scaleY(1.04f);
            animator.start();
            return;
        }
        textView.setTextColor(-1);
        ViewPropertyAnimatorCompat animator2 = ViewCompat.animate(v);
        animator2.scaleX(1.0f);
        animator2.scaleY(1.0f);
        animator2.start();
    }
}
