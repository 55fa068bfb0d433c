/*
 * Lists the channels of one IPTV playlist, named by the intent's "playListName" extra, as a row of
 * category tabs above a vertical channel grid, with search and bookmark buttons. mHeadList keeps
 * the tab titles, with the all-channels entry at index 0 and view-model categories after it, so a
 * selected tab position maps straight to a title. Tab and row selections queue debounced refresh
 * messages on mHandler, and handleRefresh turns a refresh code into a request for one 100-item
 * page. Results come back through LiveData to onCategoryListLoaded, which replaces or appends grid
 * items.
 */
package com.ralsadex.browser.iptv.activity;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;

import com.ralsadex.browser.R;
import com.ralsadex.browser.api.IptvApi;
import com.ralsadex.browser.iptv.activity.viewmodel.M3uCategoryViewModel;
import com.ralsadex.common.mvvm.MvvmBaseActivity;
import com.ralsadex.iptv.databinding.ActivityM3uCategoryListBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.BookmarkHost;
import unnamed.CategoryListHandler;
import unnamed.DimenResolver;
import unnamed.DrawableUtils2;
import unnamed.Logger2;
import unnamed.SelectionListener;
import unnamed.ServiceLocator3;
import unnamed.TypePresenter;

public class M3uCategoryListActivity extends MvvmBaseActivity<ActivityM3uCategoryListBinding, M3uCategoryViewModel>
        implements View.OnClickListener {
    private static final String TAG = "M3uCategoryList";
    /**
     * Message codes on mHandler; onChildSelected cancels a pending message by its code before
     * queuing a new one.
     */
    private static final int REFRESH_TAB_UI = 1;
    private static final int REFRESH_LIST_UI = 2;

    /**
     * Passed to every view-model request; getStringExtra yields null when the extra is absent.
     */
    private String mPlayName = "";
    /**
     * Title of the tab whose channels are shown; it starts empty, so the first tab selection, even
     * of position 0, differs from it and loads.
     */
    private String mCurrentTitle = "";

    /**
     * Zero-based index of the last 100-item page requested for the current tab; reset to 0 on a
     * tab change.
     */
    private int mCurrentPage = 0;
    private int mListCurrentPos;
    private int mTabCurrentPos;

    private final int mLimit = 100;

    private Handler mHandler;

    private final List<String> mHeadList = new ArrayList<>();

    private ArrayObjectAdapter mCategoryHeadTabAdapter;
    private ArrayObjectAdapter mCategoryListAdapter;

    /**
     * Stays false until the first onResume has called updateCategoryList, so that first call
     * returns at once and only later resumes reload.
     */
    private boolean isResumed = false;
    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_m3u_category_list;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mPlayName = getIntent().getStringExtra("playListName");
            Logger2.log(TAG, Log.DEBUG, "IPTV playlist name: " + mPlayName);
        }
        mHeadList.add(getString(R.string.portal_iptv_all_channels));
        mHandler = new CategoryListHandler(this);
        observeDataUpdate();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();

        updateCategoryList();

        isResumed = true;

    }

    /**
     * 监听各种数据的更新
     */
    private void observeDataUpdate() {
        mViewModel.mCategoryListLiveData.observe(this, list -> onCategoryListLoaded((List) list));
        mViewModel.mAllCategoryTitleLiveData.observe(this, tabs -> onHeadTabsLoaded((List) tabs));
    }

    private void initView() {
        mBinding.portalIptvTvTitle.setText(mPlayName);
        Drawable searchDrawable = DrawableUtils2.getDrawable(this, R.drawable.element_button_search_selector);
        if (searchDrawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so the 32-dimen square
            // must be set before the drawable is attached.
            searchDrawable.setBounds(0, 0,
                    DimenResolver.pixelSize(R.dimen.dimen_32),
                    DimenResolver.pixelSize(R.dimen.dimen_32));
            mBinding.portalIptvRlSearch.setCompoundDrawables(searchDrawable, null, null, null);
        }
        mBinding.portalIptvRlSearch.setOnClickListener(this);

        Drawable bookMarkDrawable = DrawableUtils2.getDrawable(this, R.drawable.element_button_book_mark_selector);
        if (bookMarkDrawable != null) {
            bookMarkDrawable.setBounds(0, 0,
                    DimenResolver.pixelSize(R.dimen.dimen_32),
                    DimenResolver.pixelSize(R.dimen.dimen_32));
            mBinding.portalIptvRlBookmark.setCompoundDrawables(bookMarkDrawable, null, null, null);
        }
        mBinding.portalIptvRlBookmark.setOnClickListener(this);

        TypePresenter presenter = new TypePresenter();
        mCategoryHeadTabAdapter = new ArrayObjectAdapter(presenter);
        mBinding.portalIptvHGvTabLayout.setAdapter(new ItemBridgeAdapter(mCategoryHeadTabAdapter));
        mBinding.portalIptvHGvTabLayout.setOnChildViewHolderSelectedListener(new SelectionListener(this, 0));
        Logger2.log(TAG, Log.DEBUG, "mHeadList size = " + mHeadList.size());
        // Only the all-channels entry exists yet; category titles are inserted after it when
        // getAllCategoryData delivers them to onHeadTabsLoaded.
        mCategoryHeadTabAdapter.addAll(0, mHeadList);
        mViewModel.getAllCategoryData(mPlayName);

        BookmarkHost bookMarkListPresenter = new BookmarkHost(this, 2);
        mCategoryListAdapter = new ArrayObjectAdapter(bookMarkListPresenter);
        mBinding.portalIptvVgv.setAdapter(new ItemBridgeAdapter(mCategoryListAdapter));
        mBinding.portalIptvVgv.setOnChildViewHolderSelectedListener(new SelectionListener(this, 1));
    }

    /**
     * A reload from updateCategoryList (flag set) replaces the list and clears the flag, page 0 of
     * a tab also replaces it, and a later page appends at the end, e.g. page 1 adds items 100 to
     * 199 after the first 100.
     */
    private void onCategoryListLoaded(List m3uBeans) {
        Logger2.log(TAG, Log.DEBUG, "currentPage = " + mCurrentPage + "; m3uBeans = " + m3uBeans.size());
        if (mViewModel.isShouldUpdateFlag) {
            mViewModel.isShouldUpdateFlag = false;
            mCategoryListAdapter.clear();
            mCategoryListAdapter.addAll(0, m3uBeans);
        } else {
            if (mCurrentPage == 0) {
                mCategoryListAdapter.clear();
                mCategoryListAdapter.addAll(0, m3uBeans);
            } else {
                int nextRange = mCategoryListAdapter.size();
                mCategoryListAdapter.addAll(nextRange, m3uBeans);
            }
        }
    }

    private void onHeadTabsLoaded(List headTabs) {
        // Inserting at index 1 in both mHeadList and the adapter keeps all-channels first and
        // keeps tab positions equal to list indices.
        mHeadList.addAll(1, headTabs);
        if (!headTabs.isEmpty()) {
            mCategoryHeadTabAdapter.addAll(1, headTabs);
        }
    }

    /**
     * Reloads every page loaded so far in one request from offset 0, e.g. mCurrentPage 2 asks for
     * 300 items; mCurrentPage is unchanged, so later paging continues after item 300.
     */
    private void updateCategoryList() {
        if (!isResumed) {
            return;
        }
        mViewModel.isShouldUpdateFlag = true;
        if (getString(R.string.portal_iptv_all_channels).equals(mCurrentTitle)) {
            mViewModel.getAllChannelsListByPathName(mPlayName, mLimit * (mCurrentPage + 1), 0);
        } else {
            mViewModel.getCategoryListByGroup(mCurrentTitle, mPlayName, mLimit * (mCurrentPage + 1), 0);
        }
    }

    /**
     * The handler's refreshes: REFRESH_TAB_UI loads the first page of the selected tab (all
     * channels or one group) when the tab changed, REFRESH_LIST_UI the next page of the list.
     */
    public void handleRefresh(int what) {
        if (what == REFRESH_TAB_UI) {
            // mTabCurrentPos comes from onChildSelected; re-selecting the tab already shown does
            // nothing.
            String title = mHeadList.get(mTabCurrentPos);
            if (title.equals(mCurrentTitle)) {
                return;
            }
            mCurrentTitle = title;
            mCurrentPage = 0;
        } else if (what == REFRESH_LIST_UI) {
            mCurrentPage++;
        } else {
            return;
        }
        if (getString(R.string.portal_iptv_all_channels).equals(mCurrentTitle)) {
            // Offset is page times 100, e.g. the second REFRESH_LIST_UI after a tab change asks
            // for items 200 to 299.
            mViewModel.getAllChannelsListByPathName(mPlayName, mLimit, mCurrentPage * mLimit);
        } else {
            mViewModel.getCategoryListByGroup(mCurrentTitle, mPlayName, mLimit, mCurrentPage * mLimit);
        }
    }

    /**
     * Kind 0: a tab was selected, kind 1: a channel row. A tab refresh, and the next page when the
     * row 20 places before the end is reached, are sent after 300 ms so a quick scroll sends one.
     */
    public void onChildSelected(int kind, int position) {
        int what;
        if (kind == 0) {
            mTabCurrentPos = position;
            what = REFRESH_TAB_UI;
        } else {
            mListCurrentPos = position;
            // Only the row exactly 21 before the end starts paging, e.g. position 79 of 100 loaded
            // items; position 0 is excluded so a 21-item list does not page at once.
            if (position <= 0 || position != mCategoryListAdapter.size() - 21) {
                return;
            }
            what = REFRESH_LIST_UI;
        }
        // Dropping the pending message of the same code means only the last selection within 300
        // ms takes effect.
        mHandler.removeMessages(what);
        mHandler.sendEmptyMessageDelayed(what, 300);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.portal_iptv_rl_search) {
            ActivityLauncher.startActivity(SearchM3uActivity.class);
        } else if (v.getId() == R.id.portal_iptv_rl_bookmark) {
            final IptvApi iptvApi = (IptvApi) ServiceLocator3.getService(IptvApi.class);
            iptvApi.startBookmarksActivity(1);
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Every key press first restores focusability of the search and bookmark buttons.
        if (!mBinding.portalIptvRlSearch.isFocusable()) {
            mBinding.portalIptvRlSearch.setFocusable(true);
        }

        if (!mBinding.portalIptvRlBookmark.isFocusable()) {
            mBinding.portalIptvRlBookmark.setFocusable(true);
        }

        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Up from the first channel row, or Back anywhere in the grid, moves focus to the
                // tab row and consumes the key, so Back reaches super only when the grid is not
                // focused.
                if (mBinding.portalIptvVgv.getSelectedPosition() == 0 && mBinding.portalIptvVgv.hasFocus()) {
                    mBinding.portalIptvHGvTabLayout.requestFocus();
                    return true;
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (mBinding.portalIptvVgv.hasFocus()) {
                    mBinding.portalIptvHGvTabLayout.requestFocus();
                    return true;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
