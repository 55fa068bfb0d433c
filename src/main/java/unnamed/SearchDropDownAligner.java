/*
 * Layout-change listener that resizes and shifts a SearchView's suggestion drop-down to line up
 * with the view in N, recomputing on every layout pass.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.ralsadex.browser.R;

public final class SearchDropDownAligner implements View.OnLayoutChangeListener {
    public final SearchView searchView;

    public SearchDropDownAligner(SearchView searchView2) {
        this.searchView = searchView2;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        SearchView searchView2 = this.searchView;
        AutoCompleteTextView queryTextView = searchView2.F;
        View anchorView = searchView2.N;
        // Skips the work while N is one pixel wide or smaller.
        if (anchorView.getWidth() > 1) {
            Resources res = searchView2.getContext().getResources();
            int anchorPadding = searchView2.H.getPaddingLeft();
            Rect dropDownBackgroundPadding = new Rect();
            boolean outZero = RtlHelper.isRtl(searchView2);
            int iconOffset = 0;
            // When searchView's f0 is true, the dropdown icon width plus text left padding is
            // added to the offset.
            if (searchView2.f0) {
                iconOffset = res.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) + res.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left);
            }
            queryTextView.getDropDownBackground().getPadding(dropDownBackgroundPadding);
            // In RTL only the background's left padding is subtracted. In LTR, an H padding of 16,
            // iconOffset of 0 and background left padding of 8 give an offset of 8.
            queryTextView.setDropDownHorizontalOffset(outZero ? -dropDownBackgroundPadding.left : anchorPadding - (iconOffset + dropDownBackgroundPadding.left));
            // Width is N's width plus both background paddings plus iconOffset minus H's padding:
            // 300 + 8 + 8 + 0 - 16 = 300.
            queryTextView.setDropDownWidth((anchorView.getWidth() + dropDownBackgroundPadding.left) + dropDownBackgroundPadding.right + iconOffset - anchorPadding);
        }
    }
}
