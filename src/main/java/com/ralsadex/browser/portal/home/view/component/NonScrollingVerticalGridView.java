/*
 * Resizes a leanback vertical grid after each measure pass by writing a height into its layout
 * params. While one fixed row dimension times the adapter's item count stays below the value read
 * from maxDisplayAreaHeightLazy, that product is the height. Otherwise the height is that value
 * plus a second dimension.
 */
package com.ralsadex.browser.portal.home.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.f0_2;

import com.google.android.gms.internal.mlkit_common.w_2;
import com.ralsadex.browser.b;
import com.ralsadex.browser.portal.home.R$dimen;

import oe.p_2;

/**
 * A VerticalGridView whose height follows its item count, capped near the maximum
 * display area height.
 */

public final class NonScrollingVerticalGridView extends VerticalGridView {
    public NonScrollingVerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollingVerticalGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final int STABLE = 0;
    public final p_2 maxDisplayAreaHeightLazy = w_2.c(new b(this, 12));
    /**
     * Reads the field through getValue() and converts the resulting Number to an int.
     */
    private final int getMaxDisplayAreaHeight() {
        return ((Number)this.maxDisplayAreaHeightLazy.getValue()).intValue();
    }
    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // The size measured in this pass comes from super.onMeasure; the height written below is
        // only seen when the parent next measures with these layout params.
        super.onMeasure(widthSpec, heightSpec);
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        f0_2 adapter = this.getAdapter();
        // With no adapter the layout params are left as they were.
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            int totalItemHeight = this.getResources().getDimensionPixelSize(R$dimen.dimen_280) * itemCount;
            // The comparison is strict, so a total equal to the limit takes the else branch; for
            // example, 100 px rows, 3 items and a limit of 500 give a height of 300.
            if (totalItemHeight < this.getMaxDisplayAreaHeight()) {
                layoutParams.height = totalItemHeight;
            } else {
                int maxDisplayAreaHeight = this.getMaxDisplayAreaHeight();
                layoutParams.height = maxDisplayAreaHeight + this.getResources().getDimensionPixelSize(R$dimen.dimen_300);
            }

        }
    }
}
