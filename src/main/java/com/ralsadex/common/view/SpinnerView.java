/*
 * Provides a D-pad-driven dropdown: a title, an optional icon and a "current value" row that, when
 * clicked, shows a `VerticalGridView` of choices fed by an `ArrayObjectAdapter` through
 * `SpinnerPresenter`. Picking a choice stores it in `mCurrentSelectedItem`, hides the grid and
 * returns focus to the row. `updateTitle` then asks `OnItemSelectedListener` for display text and
 * notifies it. Back closes an open grid. The chained setters configure sizes and content, and
 * `setList` must supply entries before the row will open anything.
 */
package com.ralsadex.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.browser.R;

import java.util.List;

import unnamed.ContentClickListener;
import unnamed.ListItemStateBinder;

public class SpinnerView extends RelativeLayout {

    private ImageView mItemIcon;
    private TextView mItemTitle;
    private View mSpinnerCurrentLayout;
    private TextView mSpinnerCurrent;
    private VerticalGridView mSpinnerGridView;
    private ArrayObjectAdapter mSpinnerAdapter;
    private SpinnerPresenter mSpinnerPresenter;
    private OnItemSelectedListener mOnItemSelectedListener;

    private Object mCurrentSelectedItem;

    public SpinnerView(Context context) {
        super(context);
        initView();
    }

    public SpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SpinnerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Inflates `view_spinner` into this layout and wires every field, so each constructor runs it
     * before any setter can touch the views. The adapter is created after the click listener, but
     * that listener only reads it when a click arrives later.
     */
    private void initView() {
        View view = View.inflate(getContext(), R.layout.view_spinner, this);
        mItemIcon = view.findViewById(R.id.item_icon);
        mItemTitle = view.findViewById(R.id.item_title);

        mSpinnerCurrentLayout = view.findViewById(R.id.item_spinner_current_layout);
        mSpinnerCurrent = view.findViewById(R.id.item_spinner_current_text);
        mSpinnerGridView = view.findViewById(R.id.item_spinner_gridview);

        // The dropdown opens only when mSpinnerAdapter has entries, and focus moves into the
        // grid so the D-pad navigates the choices.
        mSpinnerCurrentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSpinnerAdapter.size() > 0) {
                    mSpinnerGridView.setVisibility(VISIBLE);
                    mSpinnerGridView.requestFocus();
                }
            }
        });

        mSpinnerPresenter = new SpinnerPresenter();
        mSpinnerPresenter.setOnItemStateChangedListener(new ContentClickListener() {

            @Override
            public void onClick(Object t) {
                // Focus moves back to the row before the grid is hidden, so focus is not left on a
                // view that is about to become `GONE`.
                mSpinnerCurrentLayout.requestFocus();
                mCurrentSelectedItem = t;
                mSpinnerGridView.setVisibility(GONE);

                updateTitle();
            }

            @Override
            public void onFocusChanged(View view, Object t, boolean hasFocus) {
                if (view != null) {
                    // Multiline rows grow to 106% on focus and normal rows to 102%. Losing focus
                    // scales either one back to 100%.
                    if (SpinnerPresenter.SPINNER_STYLE_MULTILINE == mSpinnerPresenter.mStyleMode) {
                        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
                        animator.scaleX(hasFocus ? 1.06f : 1.0f);
                        animator.scaleY(hasFocus ? 1.06f : 1.0f);
                        animator.start();
                    } else {
                        ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
                        animator.scaleX(hasFocus ? 1.02f : 1.0f);
                        animator.scaleY(hasFocus ? 1.02f : 1.0f);
                        animator.start();
                    }
                }
            }
        });

        mSpinnerAdapter = new ArrayObjectAdapter(mSpinnerPresenter);
        mSpinnerGridView.setAdapter(new ItemBridgeAdapter(mSpinnerAdapter));

        // With no item animator, `clear` plus `addAll` in `setList` redraws the rows without add
        // or remove animations.
        mSpinnerGridView.setItemAnimator(null);
    }

    /**
     * Text is shown, and `onItemSelected` fired, only when a listener is set, an item is selected
     * and the listener returns non-empty text. Every other case blanks the row. Unlike the
     * presenter, `String` items get no special case here, so they still need a listener. The
     * notification also fires from `setList` and `setCurrentSelectedItem`, not only from a click.
     */
    private void updateTitle() {
        if (mOnItemSelectedListener != null && mCurrentSelectedItem != null) {
            String s = mOnItemSelectedListener.onGetSelectedItemTitle(mCurrentSelectedItem);
            if (!TextUtils.isEmpty(s)) {
                mSpinnerCurrent.setText(s);
                mOnItemSelectedListener.onItemSelected(mCurrentSelectedItem);
            } else {
                mSpinnerCurrent.setText("");
            }
        } else {
            mSpinnerCurrent.setText("");
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed only on `ACTION_DOWN` while the grid is both visible and focused, so it
        // closes the dropdown instead of reaching the host. Every other key, and Back in any other
        // state, goes through the normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN &&
                mSpinnerGridView.isShown() &&
                mSpinnerGridView.hasFocus()) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                mSpinnerCurrentLayout.requestFocus();
                mSpinnerGridView.setVisibility(GONE);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * A null or empty title leaves the previous text and visibility untouched.
     */
    public SpinnerView setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mItemTitle.setText(title);
            mItemTitle.setVisibility(VISIBLE);
        }

        return this;
    }

    /**
     * The boxed `Boolean` is unboxed in the `if`, so a non-null value must be passed.
     */
    public void setWithoutIcon(Boolean isWithoutIcon) {
        if (isWithoutIcon) {
            mItemIcon.setVisibility(GONE);
        } else {
            mItemIcon.setVisibility(VISIBLE);
        }
    }

    public SpinnerView setIcon(Drawable icon) {
        if (icon != null) {
            mItemIcon.setImageDrawable(icon);
        }

        return this;
    }

    /**
     * Values of zero or less are ignored. The cast assumes the icon's parent is a
     * `RelativeLayout`, and the margin is written into the existing params object.
     */
    public SpinnerView setIconTop(int marginTop) {
        if (marginTop > 0) {
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) mItemIcon.getLayoutParams();
            layoutParams.topMargin = marginTop;
        }

        return this;
    }

    public SpinnerView setIconWidthHeight(int width, int height) {
        if (width > 0 && height > 0) {
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) mItemIcon.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
        }

        return this;
    }

    /**
     * The row, the title and each dropdown item share one height, and the grid is five rows tall.
     * For example, 60 px gives a 300 px grid. The presenter applies the height only to holders it
     * creates afterwards.
     */
    public SpinnerView setItemHeight(int height) {
        if (height > 0) {
            mItemTitle.getLayoutParams().height = height;
            mSpinnerCurrentLayout.getLayoutParams().height = height;
            mSpinnerGridView.getLayoutParams().height = height * 5;
            mSpinnerPresenter.setItemHeight(height);
        }

        return this;
    }

    /**
     * Calling `setLayoutParams` again makes the new start and end margins take effect in layout.
     */
    public void setItemMargin() {
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mSpinnerCurrentLayout.getLayoutParams();
        layoutParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dimen_24));
        layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.dimen_18));
        mSpinnerCurrentLayout.setLayoutParams(layoutParams);
    }

    /**
     * A non-empty list replaces the adapter contents and selects element 0. A null or empty list
     * only clears the selection, and the adapter keeps whatever entries it had. The presenter
     * keeps the same list object, which it uses to find row positions in multiline mode.
     */
    public SpinnerView setList(List<Object> list) {
        if (list != null && !list.isEmpty()) {
            mSpinnerPresenter.setList(list);
            mSpinnerAdapter.clear();
            mSpinnerAdapter.addAll(0, list);
            mCurrentSelectedItem = list.get(0);
        } else {
            mCurrentSelectedItem = null;
        }

        updateTitle();

        return this;
    }

    /**
     * The item is not checked against the list. Null blanks the current row.
     */
    public void setCurrentSelectedItem(Object item) {
        mCurrentSelectedItem = item;
        updateTitle();
    }

    public Object getCurrentSelect() {
        return mCurrentSelectedItem;
    }

    /**
     * `isShown` is also false when any ancestor is hidden, not only the grid itself.
     */
    public boolean isSpinnerListShowing() {
        return mSpinnerGridView.isShown();
    }

    /**
     * The one listener supplies text both for the current row and for each dropdown row the
     * presenter binds.
     */
    public SpinnerView setOnItemSelectedListener(OnItemSelectedListener l) {
        mOnItemSelectedListener = l;
        mSpinnerPresenter.setOnItemSelectedListener(l);

        return this;
    }

    /**
     * Key listeners go to the current-value row instead of this container. Null is ignored, so an
     * earlier listener cannot be removed this way.
     */
    @Override
    public void setOnKeyListener(OnKeyListener l) {
        if (l != null) {
            mSpinnerCurrentLayout.setOnKeyListener(l);
        }
    }

    public void setSpinnerCurrentLayoutBackground(int resId) {
        mSpinnerCurrentLayout.setBackgroundResource(resId);
    }

    /**
     * The style picks the item layout in `onCreateViewHolder`, so it only affects rows created
     * after the call.
     */
    public void setSpinnerStyleMode(int mode) {
        mSpinnerPresenter.setSpinnerStyleMode(mode);
    }

    /**
     * `onGetSelectedItemTitle` supplies display text for non-`String` items. `onItemSelected` is
     * called only after non-empty text has been set on the row.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(Object item);

        String onGetSelectedItemTitle(Object item);
    }

    /**
     * Builds and binds the dropdown rows. The constructor is private, so only `SpinnerView`
     * creates one, and it reads `mStyleMode` directly for the focus scaling.
     */
    public static class SpinnerPresenter extends ListItemStateBinder {

        private OnItemSelectedListener mOnItemSelectedListener;

        private List<Object> mList;

        private int mStyleMode = SPINNER_STYLE_NORMAL;
        private int mItemHeight;

        private static final int SPINNER_STYLE_NORMAL = 0;
        private static final int SPINNER_STYLE_MULTILINE = 1;

        private SpinnerPresenter() {
        }

        @Override
        public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // The multiline style swaps in the layout without separators, while the normal style
            // keeps `view_spinner_dropdown_item`.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.view_spinner_dropdown_item, parent, false);
            if (mStyleMode == SPINNER_STYLE_MULTILINE) {
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.view_spinner_dropdown_noseparate_item, parent, false);
            }
            SpinnerViewHolder holder = new SpinnerViewHolder(view);
            // A height of 0 (never set) keeps the height from the XML layout.
            if (mItemHeight > 0) {
                holder.mTitleTextView.getLayoutParams().height = mItemHeight;
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(Presenter.ViewHolder vh, Object item) {
            super.onBindViewHolder(vh, item);

            if (vh instanceof SpinnerViewHolder) {
                // `String` items show their own text. Other items use the listener's text and keep
                // the current text when that text is empty.
                if (item instanceof String) {
                    ((SpinnerViewHolder) vh).mTitleTextView.setText((String)item);
                } else if (mOnItemSelectedListener != null) {
                    String s = mOnItemSelectedListener.onGetSelectedItemTitle(item);
                    if (!TextUtils.isEmpty(s)) {
                        ((SpinnerViewHolder) vh).mTitleTextView.setText(s);
                    }
                }

                // Left and right are swallowed so horizontal D-pad presses cannot move focus out
                // of the open list. Up, down and select still pass through.
                vh.view.setOnKeyListener(new OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT
                                || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                            return true;
                        }
                        return false;
                    }
                });

                if (mStyleMode == SPINNER_STYLE_MULTILINE) {
                    // `indexOf` uses `equals` and returns the first match, so equal items share a
                    // position. For a list of 3, row 0 gets the top-rounded background, row 2 the
                    // bottom one, and row 1 its original background. A one-item list takes the top
                    // branch first. An item missing from the list (-1) gets the original
                    // background.
                    int pos = mList.indexOf(item);
                    if (pos == 0) {
                        ((SpinnerViewHolder) vh).mItemView.setBackgroundResource(
                                R.drawable.view_spinner_dropdown_top_radius);
                    } else if (pos == (mList.size() - 1)) {
                        ((SpinnerViewHolder) vh).mItemView.setBackgroundResource(
                                R.drawable.view_spinner_dropdown_bottom_radius);
                    } else {
                        ((SpinnerViewHolder) vh).mItemView.setBackground(
                                ((SpinnerViewHolder) vh).mDefaultBackground);
                    }
                }
            }
        }

        public void setSpinnerStyleMode(int mode) {
            mStyleMode = mode;
        }

        @Override
        public void onUnbindViewHolder(Presenter.ViewHolder vh) {
            super.onUnbindViewHolder(vh);
        }

        public static class SpinnerViewHolder extends Presenter.ViewHolder {
            public final View mView;
            public final TextView mTitleTextView;
            public final View mItemView;
            private final Drawable mDefaultBackground;

            public SpinnerViewHolder(View view) {
                super(view);
                mView = view;
                mTitleTextView = view.findViewById(R.id.spinner_dropdown_item);
                mItemView = view.findViewById(R.id.spinner_dropdown_view);
                // The background is saved at creation so a recycled middle row can be reset after
                // it showed a rounded top or bottom drawable.
                mDefaultBackground = mItemView != null ? mItemView.getBackground() : null;
            }
        }

        public void setOnItemSelectedListener(OnItemSelectedListener l) {
            mOnItemSelectedListener = l;
        }

        public void setList(List<Object> list) {
            mList = list;
        }

        public void setItemHeight(int height) {
            mItemHeight = height;
        }
    }
}
