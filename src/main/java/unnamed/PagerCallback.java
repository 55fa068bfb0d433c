/*
 * Page-change listener whose mode picks its role. In mode 0 it keeps the ViewPager2's current item
 * in step: scroll state 0 triggers updateCurrentItem, and a selected page is stored, with an
 * accessibility update, only when it differs from the current one. Other modes ignore scroll
 * state; on selection they clear focus and pass it to the RecyclerView if the pager still has it.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerCallback extends OnPageChangeAdapter {
    public final int mode;    public final ViewPager2 pager;

    public PagerCallback(final ViewPager2 viewPager2, final int mode) {
        this.mode = mode;
        this.pager = viewPager2;
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (this.mode) {
            case 0:
                if (state == 0) {
                    ViewPager2 viewPager = this.pager;
                    viewPager.updateCurrentItem();
                }
                return;
        }
    }

    @Override
    public final void onPageSelected(final int i) {
        switch (this.mode) {
            case 0: {
                final ViewPager2 viewPager = this.pager;
                if (viewPager.mCurrentItem != i) {
                    viewPager.mCurrentItem = i;
                    viewPager.mAccessibilityProvider.onSetNewCurrentItem();
                }
                return;
            }
            default:
                this.pager.clearFocus();
                if (this.pager.hasFocus()) {
                    final ViewPager2 viewPager = this.pager;
                    viewPager.mRecyclerView.requestFocus(2);
                }
        }
    }


}
