/*
 * Runs the IPTV browsing screen: a type grid, a category grid and a stream grid, with search and
 * bookmark buttons in the header. The hosting IptvContentListActivity fills the grids and receives
 * each focus change, while this fragment remembers the last focused view in each grid. When focus
 * moves to a deeper grid, the remembered views of the grids above it are marked activated. The
 * activity can pass D-pad and back keys here to move focus between the grids and buttons. Opening
 * bookmarks sets a flag, and the next onResume uses it to ask the activity to refresh the streams.
 */
package com.ralsadex.browser.iptv.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ralsadex.browser.R;
import com.ralsadex.browser.api.IptvApi;
import com.ralsadex.browser.iptv.activity.IptvContentListActivity;
import com.ralsadex.browser.iptv.activity.SearchM3uActivity;
import com.ralsadex.browser.iptv.activity.viewmodel.IptvContentViewModel;
import com.ralsadex.uniplayer_iptv.xtream.bean.BaseAbstractCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.BaseAbstractStream;

import java.util.List;

import unnamed.ActivityLauncher;
import com.ralsadex.common.mvvm.BaseMvvmFragment;
import unnamed.ContentClickListener;
import unnamed.DimenResolver;
import unnamed.AdapterFactory;
import unnamed.DrawableUtils2;
import unnamed.IptvContentBinding;
import unnamed.ServiceLocator3;
import unnamed.TabAdapterFactory;
import unnamed.TypeItem;

/**
 * Serves as View.OnClickListener for the two header buttons and as ContentClickListener for grid
 * items; the two onClick overloads are told apart by their parameter type.
 */
public class IptvContentFragment extends BaseMvvmFragment<IptvContentBinding, IptvContentViewModel> implements View.OnClickListener, ContentClickListener {
    private static final String TAG = "IptvContent";
    /**
     * Last type-grid view that gained focus, or null until one does; used to highlight the chosen
     * type and as a target when keys move focus back to the type grid.
     */
    private View mFocusedTypeView;
    private View mFocusedCategoryView;
    /**
     * Cleared by onStreamDataReset, so after a reset the key handling falls back to requesting
     * focus on a whole grid.
     */
    private View mFocusedStreamView;
    /**
     * Set when the bookmark screen is opened and read once by onResume.
     */
    private boolean mForceRefreshStream = false;

    @Override
    public int setLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_iptv_content;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public IptvContentViewModel initViewModel() {
        // Scoped to the activity, so this fragment and IptvContentListActivity get the same
        // IptvContentViewModel instance.
        return (IptvContentViewModel) new ViewModelProvider(requireActivity()).get(IptvContentViewModel.class);
    }

    /**
     * Only drops the remembered stream view; the list argument is not read.
     */
    public void onStreamDataReset(List<?> listGridAdapter) {
        mFocusedStreamView = null;
    }

    public void onCategoryDataReset() {
        mFocusedCategoryView = null;
    }

    public void onStreamDataAppend(List<?> listGridAdapter) {
    }

    public void onStreamUrlChanged(String item) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated");
        // Reset on every view creation, so a flag left from an earlier view cannot trigger a
        // refresh.
        mForceRefreshStream = false;
        initView();
    }

    private void initView() {
        IptvContentListActivity activity = (IptvContentListActivity) requireActivity();
        mBinding.titleView.setText(activity.getPlayListName());

        Drawable searchDrawable = DrawableUtils2.getDrawable(requireActivity(), R.drawable.element_button_search_selector);
        if (searchDrawable != null) {
            // The bounds must be set by hand because setCompoundDrawables, unlike the
            // WithIntrinsicBounds variant, uses the drawable's current bounds; each icon is sized
            // to a dimen_32 square.
            searchDrawable.setBounds(0, 0, DimenResolver.pixelSize(R.dimen.dimen_32), DimenResolver.pixelSize(R.dimen.dimen_32));
            mBinding.searchButton.setCompoundDrawables(searchDrawable, null, null, null);
        }
        mBinding.searchButton.setOnClickListener(this);

        Drawable bookmarkDrawable = DrawableUtils2.getDrawable(requireActivity(), R.drawable.element_button_book_mark_selector);
        if (bookmarkDrawable != null) {
            bookmarkDrawable.setBounds(0, 0, DimenResolver.pixelSize(R.dimen.dimen_32), DimenResolver.pixelSize(R.dimen.dimen_32));
            mBinding.bookmarkButton.setCompoundDrawables(bookmarkDrawable, null, null, null);
        }
        mBinding.bookmarkButton.setOnClickListener(this);

        // The activity gets the three grids with their adapters and decides how they are filled;
        // this fragment is passed to each adapter as its listener.
        activity.initGridView(mBinding.typeGrid, mBinding.categoryGrid, mBinding.streamGrid,
                AdapterFactory.createAdapter(1, requireActivity(), this),
                AdapterFactory.createAdapter(1, requireActivity(), this),
                TabAdapterFactory.createSelectorAdapter(1, requireActivity(), this));
    }

    @Override
    public void onFocusChanged(View v, Object item, boolean hasFocus) {
        IptvContentListActivity activity = (IptvContentListActivity) getActivity();
        // Only the view gaining focus updates state; losing focus is ignored, and so is any call
        // after the fragment has detached.
        if (activity == null || !hasFocus) {
            return;
        }
        // Each branch deactivates the previous view of its own level and activates the levels
        // above it. For example, moving from a type to a category marks the type view activated
        // and the old category view inactive.
        if (item instanceof TypeItem) {
            if (mFocusedTypeView != null) {
                mFocusedTypeView.setActivated(false);
            }
            mFocusedTypeView = v;
            activity.updateFocusedTypeItem(item);
            // The buttons are shown only when the type string is "live"; INVISIBLE keeps their
            // space in the layout.
            boolean isBookmarkParent = ((TypeItem) item).type.equals("live");
            mBinding.searchButton.setVisibility(isBookmarkParent ? View.VISIBLE : View.INVISIBLE);
            mBinding.bookmarkButton.setVisibility(isBookmarkParent ? View.VISIBLE : View.INVISIBLE);
        } else if (item instanceof BaseAbstractCategory) {
            if (mFocusedTypeView != null) {
                mFocusedTypeView.setActivated(true);
            }
            if (mFocusedCategoryView != null) {
                mFocusedCategoryView.setActivated(false);
            }
            mFocusedCategoryView = v;
            activity.updateFocusedCategoryItem(item);
        } else if (item instanceof BaseAbstractStream) {
            if (mFocusedTypeView != null) {
                mFocusedTypeView.setActivated(true);
            }
            if (mFocusedCategoryView != null) {
                mFocusedCategoryView.setActivated(true);
            }
            mFocusedStreamView = v;
            activity.updateFocusedStreamItem(item);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_search) {
            ActivityLauncher.launch(SearchM3uActivity.class);
        } else if (v.getId() == R.id.btn_bookmark) {
            // Set before the bookmark screen starts, so on return onResume asks the activity to
            // refresh the streams.
            mForceRefreshStream = true;
            IptvApi playListApi = (IptvApi) ServiceLocator3.getService(IptvApi.class);
            playListApi.startBookmarksActivity(1);
        }
    }

    @Override
    public void onClick(Object item) {
        if (item instanceof BaseAbstractStream) {
            // Only stream items navigate; clicks on type or category items do nothing here.
            NavHostFragment.findNavController(this).navigate(R.id.iptvPlayFragment, null, null);
        }
    }

    /**
     * Handles only ACTION_DOWN for D-pad up and down, and returns true whenever it moved focus.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                // Up from the stream grid keeps the chosen type highlighted and moves focus to the
                // search button.
                if (mBinding.streamGrid.hasFocus()) {
                    if (mFocusedTypeView != null) {
                        mFocusedTypeView.setActivated(true);
                    }
                    mBinding.searchButton.requestFocus();
                    consumed = true;
                } else if (mBinding.typeGrid.hasFocus()) {
                    if (mFocusedTypeView != null) {
                        mFocusedTypeView.requestFocus();
                    } else {
                        mBinding.streamGrid.requestFocus();
                    }
                    consumed = true;
                } else if (mFocusedStreamView != null && mFocusedStreamView.hasFocus() && mBinding.categoryGrid.indexOfChild(mFocusedStreamView) == 0) {
                    if (mFocusedCategoryView != null && mFocusedCategoryView.isShown()) {
                        Log.d(TAG, "KEYCODE_DPAD_UP mFocusedCategoryView.requestFocus");
                        mFocusedCategoryView.requestFocus();
                    } else {
                        Log.d(TAG, "KEYCODE_DPAD_UP mBinding.gridviewCategory.requestFocus");
                        mBinding.typeGrid.requestFocus();
                    }
                    consumed = true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // Down from either header button goes back to the remembered type view if it is
                // still shown, otherwise to the stream grid.
                if (mBinding.searchButton.hasFocus() || mBinding.bookmarkButton.hasFocus()) {
                    if (mFocusedTypeView != null && mFocusedTypeView.isShown()) {
                        mFocusedTypeView.requestFocus();
                    } else {
                        mBinding.streamGrid.requestFocus();
                    }
                    consumed = true;
                } else if (mBinding.streamGrid.hasFocus()) {
                    if (mFocusedCategoryView != null && mFocusedCategoryView.isShown()) {
                        Log.d(TAG, "KEYCODE_DPAD_DOWN mFocusedCategoryView.requestFocus");
                        mFocusedCategoryView.requestFocus();
                    } else {
                        Log.d(TAG, "KEYCODE_DPAD_DOWN mBinding.gridviewCategory.requestFocus");
                        mBinding.typeGrid.requestFocus();
                    }
                    consumed = true;
                } else if (mBinding.typeGrid.hasFocus()) {
                    if (mFocusedStreamView != null && mFocusedStreamView.isShown()) {
                        Log.d(TAG, "KEYCODE_DPAD_DOWN mFocusedStreamView.requestFocus");
                        mFocusedStreamView.requestFocus();
                    } else {
                        Log.d(TAG, "KEYCODE_DPAD_DOWN mBinding.gridviewStream.requestFocus");
                        mBinding.categoryGrid.requestFocus();
                    }
                    consumed = true;
                }
            }
        }
        return consumed;
    }

    /**
     * Acts only while the category grid has focus, sending focus to the remembered category view
     * or the type grid; returning false means nothing was handled.
     */
    public boolean onBackPressed() {
        if (mBinding.categoryGrid.hasFocus()) {
            if (mFocusedCategoryView != null && mFocusedCategoryView.isShown()) {
                Log.d(TAG, "onBackPressed mFocusedCategoryView.requestFocus");
                mFocusedCategoryView.requestFocus();
            } else {
                Log.d(TAG, "onBackPressed mBinding.gridviewCategory.requestFocus");
                mBinding.typeGrid.requestFocus();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // The flag is cleared before the refresh, so each visit to the bookmarks triggers one
        // refresh even if onResume runs again.
        if (mForceRefreshStream) {
            mForceRefreshStream = false;
            ((IptvContentListActivity) requireActivity()).forceRefreshStream();
        }
    }
}
