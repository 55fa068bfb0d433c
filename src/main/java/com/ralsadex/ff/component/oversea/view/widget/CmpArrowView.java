/*
 * A focusable row showing a text label next to an arrow icon. The constructor inflates the layout,
 * centres it, and checks that both child views exist. setArrowContent sets the label and builds a
 * content description from it plus two accessibility hint strings, so a screen reader reads the
 * text and the hints.
 */
package com.ralsadex.ff.component.oversea.view.widget;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;


public final class CmpArrowView extends RelativeLayout {
    /**
     * Label view; its current text starts the content description.
     */
    public final TextView arrowContent;

    public CmpArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Focusable in touch mode too, so the row takes focus as a whole and not only through its
        // children.
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        View.inflate(context, R.layout.oversea_ad_cmp_arrow_layout, this);
        this.setGravity(Gravity.CENTER);
        View findViewById = this.findViewById(R.id.arrow_content);
        if (findViewById != null) {
            this.arrowContent = (TextView) findViewById;
            // The icon is only checked for presence and is not kept.
            View findViewById2 = this.findViewById(R.id.arrow_icon);
            if (findViewById2 != null) {
                ImageView arrowIcon = (ImageView) findViewById2;
            } else {
                throw new NullPointerException("null cannot be cast to non-null type android.widget.ImageView");
            }
        } else {
            throw new NullPointerException("null cannot be cast to non-null type android.widget.TextView");
        }
    }

    /**
     * Reads the text back from the view after setting it, so the description matches what is
     * shown; the hints for press OK and drag up or down follow it, with no separator added.
     */
    public final void setArrowContent(String arrowText) {
        TextView arrowContentView = this.arrowContent;
        Context context;
        if (arrowContentView != null) {
            arrowContentView.setText((CharSequence) arrowText);
            StringBuilder sb = new StringBuilder();
            TextView contentView = this.arrowContent;
            if (contentView != null) {
                CharSequence text = contentView.getText();
                context = this.getContext();
                sb = sb.append(text).append(context.getResources().getString(R.string.oversea_ad_accessible_press_ok_string));
                context = this.getContext();
                sb = sb.append(context.getResources().getString(R.string.oversea_ad_accessible_drap_up_down_string));
                this.setContentDescription((CharSequence) sb.toString());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("arrowContent");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("arrowContent");
            throw null;
        }
    }

    public CmpArrowView(Context context, AttributeSet attrs) {
        // Mask 4 resets only defStyleAttr to 0 and keeps the given attrs.
        this(context, attrs, 0, 4, null);
    }

    public CmpArrowView(Context context) {
        this(context, null, 0, 6, null);
    }

    public CmpArrowView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
