/*
 * Base screen for browsing three nested levels, type, category and stream, each shown in its own
 * grid, with an optional start and end button above them. Subclasses supply the title, button
 * texts and icons, the three item presenters and the button click handlers; onViewCreated reads
 * the layout direction and then initView fills the header and passes the grids, presenters and
 * this fragment to the view model. onFocusChanged remembers the last focused item view of each
 * level and tells the view model which item was chosen. onKeyDown and onBackPressed move focus
 * through the order buttons, type, category, stream, skipping any part that is not shown.
 */
package com.ralsadex.browser.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ralsadex.browser.R;
import com.ralsadex.browser.viewmodel.BaseContentViewModel;

import java.util.List;

import com.ralsadex.common.mvvm.BaseMvvmFragment;
import unnamed.ChannelFilterBinding;
import unnamed.ContentClickListener;
import unnamed.DimenResolver;
import unnamed.ListItemStateBinder;

public abstract class BaseContentFragment extends BaseMvvmFragment<ChannelFilterBinding, BaseContentViewModel> implements
        View.OnClickListener, ContentClickListener {

    /**
     * Last focused item view in each level. Focus moves back to these views so that returning to a
     * level lands on the item chosen before. A view is cleared when a higher level picks a new
     * item or when its level's data is reset.
     */
    private View mFocusedTypeView;
    private View mFocusedCategoryView;
    private View mFocusedStreamView;

    /**
     * Set once in onViewCreated; onKeyDown uses it to swap the left and right handlers.
     */
    private boolean mIsRTL;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Supplies no extras to the view model factory.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int setLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_base_content;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsRTL = (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
        initView();
    }

    /**
     * An empty or null button text hides that button with GONE. The key handlers check isShown, so
     * a hidden button is never given focus.
     */
    private void initView() {
        String titleText = onInitTitle();
        String startBtnText = onInitStartBtnText();
        String endBtnText = onInitEndBtnText();

        setTitle(titleText);
        if (!TextUtils.isEmpty(startBtnText)) {
            mBinding.startButton.setText(startBtnText);
            mBinding.startButton.setOnClickListener(this);
            Drawable drawable = onInitStartBtnDrawableStart();
            if (drawable != null) {
                // setCompoundDrawablesRelative draws with the drawable's existing bounds, so
                // bounds must be set first; the icon is drawn as a dimen_32 square.
                drawable.setBounds(0, 0, DimenResolver.pixelSize(R.dimen.dimen_32), DimenResolver.pixelSize(R.dimen.dimen_32));
                mBinding.startButton.setCompoundDrawablesRelative(drawable, null, null, null);
            }
        } else {
            mBinding.startButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(endBtnText)) {
            mBinding.endButton.setText(endBtnText);
            mBinding.endButton.setOnClickListener(this);
            Drawable drawable = onInitEndBtnDrawableStart();
            if (drawable != null) {
                drawable.setBounds(0, 0, DimenResolver.pixelSize(R.dimen.dimen_32), DimenResolver.pixelSize(R.dimen.dimen_32));
                mBinding.endButton.setCompoundDrawablesRelative(drawable, null, null, null);
            }
        } else {
            mBinding.endButton.setVisibility(View.GONE);
        }

        // Passing this fragment as the listener routes item focus changes to onFocusChanged and
        // item clicks to onClick(Object).
        mViewModel.initGridView(mBinding.typeGridView, mBinding.categoryGridView,
                mBinding.streamGridView,
                onCreateTypePresenter(),
                onCreateCategoryPresenter(),
                onCreateStreamPresenter(),
                this);
    }

    public abstract String onInitTitle();

    public abstract String onInitStartBtnText();

    public abstract Drawable onInitStartBtnDrawableStart();

    public abstract String onInitEndBtnText();

    public abstract Drawable onInitEndBtnDrawableStart();

    /**
     * A null or empty title is ignored, so the previous text stays in place; the two button
     * setters below work the same way.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mBinding.titleText.setText(title);
        }
    }

    public void setStartBtnText(String title) {
        if (!TextUtils.isEmpty(title)) {
            mBinding.startButton.setText(title);
        }
    }

    public void setEndBtnText(String title) {
        if (!TextUtils.isEmpty(title)) {
            mBinding.endButton.setText(title);
        }
    }

    public abstract ListItemStateBinder onCreateTypePresenter();

    public abstract ListItemStateBinder onCreateCategoryPresenter();

    public abstract ListItemStateBinder onCreateStreamPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Clicks from views with any other id are ignored.
        if (v.getId() == R.id.btn_start) {
            onClickBtnStart();
        } else if (v.getId() == R.id.btn_end) {
            onClickBtnEnd();
        }

    }

    public abstract void onClickBtnEnd();

    public abstract void onClickBtnStart();

        /**
         * Only focus gain is handled. A deeper level marks the remembered views of its parent
         * levels as activated, so the chosen path stays marked while focus is further down. For
         * example, when focus moves from type A to category X, A is activated, the old category is
         * deactivated, X is stored and the stream view is cleared. The view model is called only
         * when the focused view changes, so focusing the same item again does not call its update
         * method.
         */
        @Override
        public void onFocusChanged(View view, Object data, boolean hasFocus) {
        // The old type view is deactivated even when it is the view gaining focus, because focus
        // itself now shows it.
        if (hasFocus) {
            if (mViewModel.isTypeItem(data)) {
                if (mFocusedTypeView != null && mFocusedTypeView.isShown()) {
                    mFocusedTypeView.setActivated(false);
                }
                if (mFocusedTypeView != view) {
                    mFocusedTypeView = view;
                    mFocusedCategoryView = null;
                    mFocusedStreamView = null;
                    mViewModel.updateFocusedTypeItem(data);
                }
            } else if (mViewModel.isCategoryItem(data)) {
                if (mFocusedTypeView != null && mFocusedTypeView.isShown()) {
                    mFocusedTypeView.setActivated(true);
                }
                if (mFocusedCategoryView != null && mFocusedCategoryView.isShown()) {
                    mFocusedCategoryView.setActivated(false);
                }
                if (mFocusedCategoryView != view) {
                    mFocusedCategoryView = view;
                    mFocusedStreamView = null;
                    mViewModel.updateFocusedCategoryItem(data);
                }
            } else if (mViewModel.isStreamItem(data)) {
                if (mFocusedTypeView != null && mFocusedTypeView.isShown()) {
                    mFocusedTypeView.setActivated(true);
                }
                if (mFocusedCategoryView != null && mFocusedCategoryView.isShown()) {
                    mFocusedCategoryView.setActivated(true);
                }
                if (mFocusedStreamView != view) {
                    mFocusedStreamView = view;
                    mViewModel.updateFocusedStreamItem(data);
                }
            }
        }
        }

    /**
     * Only ACTION_DOWN events are handled; other actions and other keys return false so the caller
     * falls back to default handling. In RTL, DPAD_LEFT runs handleRight and DPAD_RIGHT runs
     * handleLeft, so the direction keeps matching the mirrored layout.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (mIsRTL) {
                        return handleRight();
                    }
                    return handleLeft();
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (mIsRTL) {
                        return handleLeft();
                    }
                    return handleRight();
                case KeyEvent.KEYCODE_DPAD_UP:
                    return handleUp();
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    return handleDown();
            }
        }
        return false;
    }

    /**
     * Consumes the move on the end button and in the stream grid, so focus cannot leave them to
     * the right; in all other cases the default focus search runs.
     */
    private boolean handleRight() {
        if (mBinding.endButton.hasFocus()) {
            return true;
        } else if (mBinding.streamGridView.hasFocus()) {
            return true;
        }

        return false;
    }

    /**
     * From the end button focus goes to the start button when it is shown, otherwise it drops into
     * the grids as handleDown would. From the start button it drops into the grids too.
     */
    private boolean handleLeft() {
        if (mBinding.endButton.hasFocus()) {
            if (mBinding.startButton.isShown()) {
                mBinding.startButton.requestFocus();
            } else {
                return handleDown();
            }
            return true;
        } else if (mBinding.startButton.hasFocus()) {
            return handleDown();
        } else if (mBinding.streamGridView.hasFocus()) {
            return true;
        }
        return false;
    }

    /**
     * Focus climbs one level, trying the remembered view first, then the grid itself, then the
     * buttons. The key is consumed even when no target is shown.
     */
    private boolean handleUp() {
        if (mBinding.typeGridView.hasFocus()) {
            // The type view loses focus here, so it is activated to stay marked as chosen.
            if (mFocusedTypeView != null && mFocusedTypeView.isShown()) {
                mFocusedTypeView.setActivated(true);
            }
            if (mBinding.startButton.isShown()) {
                mBinding.startButton.requestFocus();
            } else if (mBinding.endButton.isShown()) {
                mBinding.endButton.requestFocus();
            }
            return true;
        } else if (mBinding.categoryGridView.hasFocus()) {
            if (mFocusedTypeView != null && mFocusedTypeView.isShown()) {
                mFocusedTypeView.requestFocus();
            } else if (mBinding.typeGridView.isShown()) {
                mBinding.typeGridView.requestFocus();
            } else if (mBinding.startButton.isShown()) {
                mBinding.startButton.requestFocus();
            } else if (mBinding.endButton.isShown()) {
                mBinding.endButton.requestFocus();
            }
            // A stream item leaves the grid only when it is child 0 of the grid's attached
            // children. Every other stream item falls through to false, so the grid handles the
            // move itself.
            return true;
        } else if (mFocusedStreamView != null && mFocusedStreamView.hasFocus() &&
                mBinding.streamGridView.indexOfChild(mFocusedStreamView) == 0) {
            if (mFocusedCategoryView != null && mFocusedCategoryView.isShown()) {
                mFocusedCategoryView.requestFocus();
            } else if (mBinding.categoryGridView.isShown()) {
                mBinding.categoryGridView.requestFocus();
            } else if (mFocusedTypeView != null && mFocusedTypeView.isShown()) {
                mFocusedTypeView.requestFocus();
            } else if (mBinding.typeGridView.isShown()) {
                mBinding.typeGridView.requestFocus();
            } else if (mBinding.startButton.isShown()) {
                mBinding.startButton.requestFocus();
            } else if (mBinding.endButton.isShown()) {
                mBinding.endButton.requestFocus();
            }
            return true;
        }

        return false;
    }

    /**
     * Goes down to the first level below the current one that is shown. The stream grid is
     * requested only when it has attached children, since an empty grid has no item to focus.
     */
    private boolean handleDown() {
        if (mBinding.startButton.hasFocus() || mBinding.endButton.hasFocus()) {
            if (mFocusedTypeView != null && mFocusedTypeView.isShown()) {
                mFocusedTypeView.requestFocus();
            } else if (mBinding.typeGridView.isShown()) {
                mBinding.typeGridView.requestFocus();
            } else if (mFocusedCategoryView != null && mFocusedCategoryView.isShown()) {
                mFocusedCategoryView.requestFocus();
            } else if (mBinding.categoryGridView.isShown()) {
                mBinding.categoryGridView.requestFocus();
            } else if (mFocusedStreamView != null && mFocusedStreamView.isShown()) {
                mFocusedStreamView.requestFocus();
            } else if (mBinding.streamGridView.getChildCount()  > 0) {
                mBinding.streamGridView.requestFocus();
            }
            return true;
        } else if (mBinding.typeGridView.hasFocus()) {
            if (mFocusedCategoryView != null && mFocusedCategoryView.isShown()) {
                mFocusedCategoryView.requestFocus();
            } else if (mBinding.categoryGridView.isShown()) {
                mBinding.categoryGridView.requestFocus();
            } else if (mFocusedStreamView != null && mFocusedStreamView.isShown()) {
                mFocusedStreamView.requestFocus();
            } else if (mBinding.streamGridView.getChildCount() > 0) {
                mBinding.streamGridView.requestFocus();
            }
            return true;
        } else if (mBinding.categoryGridView.hasFocus()) {
            if (mFocusedStreamView != null && mFocusedStreamView.isShown()) {
                mFocusedStreamView.requestFocus();
            } else if (mBinding.streamGridView.getChildCount() > 0) {
                mBinding.streamGridView.requestFocus();
            }
            return true;
        }
        return false;
    }

    /**
     * Item clicks are ignored here; subclasses override this to act on them.
     */
    @Override
    public void onClick(Object data) {}

    public VerticalGridView getGridViewStream() {
        return mBinding.streamGridView;
    }

    /**
     * Called when category data is replaced, so an item view of the old data is never used as a
     * focus target.
     */
    public void onCategoryDataReset() {
        mFocusedCategoryView = null;
    }

    /**
     * Same for stream data; the list is not read here.
     */
    public void onStreamDataReset(List<?> list) {
        mFocusedStreamView = null;
    }

    /**
     * After an item is deleted and the stream list is empty, focus climbs to the category level,
     * then the type level. Returns the result of requestFocus, or false when the list is not empty
     * or no target is shown.
     */
    public boolean checkUpdateFocusAfterDelete() {
        if (mViewModel.isStreamEmpty()) {
            if (mFocusedCategoryView != null && mFocusedCategoryView.isShown()) {
                return mFocusedCategoryView.requestFocus();
            } else if (mBinding.categoryGridView.isShown()) {
                return mBinding.categoryGridView.requestFocus();
            } else if (mFocusedTypeView != null && mFocusedTypeView.isShown()) {
                return mFocusedTypeView.requestFocus();
            } else if (mBinding.typeGridView.isShown()) {
                return mBinding.typeGridView.requestFocus();
            }
        }
        return false;
    }

    /**
     * Back from the stream grid climbs like checkUpdateFocusAfterDelete. Returning false
     * everywhere else lets the caller run its own back handling.
     */
    public boolean onBackPressed() {
        if (mBinding.streamGridView.hasFocus()) {
            if (mFocusedCategoryView != null && mFocusedCategoryView.isShown()) {
                return mFocusedCategoryView.requestFocus();
            } else if (mBinding.categoryGridView.isShown()) {
                return mBinding.categoryGridView.requestFocus();
            } else if (mFocusedTypeView != null && mFocusedTypeView.isShown()) {
                return mFocusedTypeView.requestFocus();
            } else if (mBinding.typeGridView.isShown()) {
                return mBinding.typeGridView.requestFocus();
            }
        }
        return false;
    }
}
