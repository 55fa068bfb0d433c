/*
 * Drives an IPTV browsing screen made of three leanback lists (stream types, categories, streams)
 * and a play screen, both shown inside a navigation host. onCreate reads the intent extras and
 * then initData: a non-empty play URL jumps straight to the play fragment, and otherwise the
 * adapters are built and the view-model live data is observed. initGridView then attaches those
 * adapters to the grids it is given. Focus changes in the lists post messages to mHandler, and
 * each view-model update is applied to the adapters and forwarded to whichever fragment is
 * primary. mCurrentPage decides whether a stream update replaces the list (page 0) or appends to
 * it.
 */
package com.ralsadex.browser.iptv.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.Presenter;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.IptvContentViewModel;
import com.ralsadex.browser.iptv.fragment.IptvContentFragment;
import com.ralsadex.browser.iptv.fragment.IptvPlayFragment;
import com.ralsadex.common.mvvm.MvvmBaseActivity;
import com.ralsadex.uniplayer_iptv.xtream.IptvXtreamApi;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.VodStream;

import java.util.List;

import unnamed.AppContext;
import unnamed.FocusRestoreRunnable;
import unnamed.IptvListHandler;
import unnamed.LogUtil;
import unnamed.TabAdapterFactory;
import unnamed.TypeItem;
import unnamed.ViewModelBinding;

/**
 * Display IPTV stream list and video player
 */
public class IptvContentListActivity extends MvvmBaseActivity<ViewModelBinding, IptvContentViewModel> {

    private static final String TAG = "IptvListActivity";

    // Live stream list message.
    private static final int REFRESH_CATEGORIES = 1;
    /**
     * Message codes are sent to mHandler as Message.what; REFRESH_CATEGORIES, REFRESH_STREAMS and
     * APPEND_STREAMS are each debounced by the focus callbacks below.
     */
    private static final int REFRESH_STREAMS = 2;
    private static final int APPEND_STREAMS = 11;
    /**
     * Put in Message.arg1 by forceRefreshStream to mark a stream refresh as forced.
     */
    private static final int REFRESH_FORCE_ARG = 1;
    /**
     * appendStreams fires when the focused stream index equals size minus this minus one; for
     * example, with 100 streams loaded it fires at position 69.
     */
    private static final int QUERY_WHEN_POSITION = 30;
    private static final int QUERY_LIMIT = 100;
    // Live stream list
    private Object mFocusedTypeItem, mFocusedCategoryItem, mFocusedStreamItem;
    /**
     * All positions start at 0. mCurrentPage 0 makes streamListChanged replace the stream list,
     * and any other value makes it append; it is changed only through setCurrentPage.
     */
    private int mFocusedTypePosition = 0, mFocusedCategoryPosition = 0, mFocusedStreamPosition = 0, mCurrentPage = 0;
    /**
     * mTypeAdapter exists only for Xtream playlists, and in direct-play mode none of the three
     * adapters is created.
     */
    private ArrayObjectAdapter mTypeAdapter, mCategoryAdapter, mStreamAdapter;
    /**
     * Selectors are created with no presenter; initGridView supplies the real presenters.
     */
    private TabAdapterFactory mStreamPresenterSelector;
    private TabAdapterFactory mTypePresenterSelector, mCategoryPresenterSelector;
    /**
     * Created in initData and set to null in onDestroy; after that, the runOnUiHandler and
     * removeOnUiHandler helpers do nothing.
     */
    private IptvListHandler mHandler;
    /**
     * Each first-init flag is set by initGridView and cleared by the first focus callback for its
     * list, which also pulls focus into that grid if it lacks it.
     */
    private boolean mIsXtreamType, mIsFirstInitType = false, mIsFirstInitCategory = false, mIsFirstInitStream = false;
    /**
     * A non-empty mPlayUrl means direct-play mode: no lists are built and back finishes the
     * activity from the play screen.
     */
    private String mPlayName, mPlayUrl;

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
        return (IptvContentViewModel) new ViewModelProvider(this).get(IptvContentViewModel.class);
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_iptv_content_list;
    }

    /**
     * Read the playlist extras from the intent and initialize data
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there is no intent, the fields keep their defaults (not Xtream, no play URL), so the
        // screen opens in list mode without a type row.
        if (getIntent() != null) {
            mPlayName = getIntent().getStringExtra("playListName");
            mIsXtreamType = getIntent().getBooleanExtra("iptv_xtream", false);
            mPlayUrl = getIntent().getStringExtra("iptv_xtream_play_url");
            Log.d(TAG, "IPTV playlist name: " + mPlayName
                    + " xtream: " + mIsXtreamType + " mPlayUrl: " + mPlayUrl);
        }
        // This must run after the extras are read, because initData branches on mPlayUrl and
        // mIsXtreamType.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The primary fragment handles the key first; the activity's default handling runs only
        // when the fragment does not consume it or no known fragment is shown.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof IptvContentFragment) {
            if (((IptvContentFragment) fragment).onKeyDown(keyCode, event)) {
                return true;
            }
        } else if (fragment instanceof IptvPlayFragment) {
            if (((IptvPlayFragment) fragment).onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back from the list screen finishes the activity once the fragment declines it. Back from
        // the play screen finishes the activity only in direct-play mode; otherwise it falls
        // through to the default back handling.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof IptvContentFragment) {
            if (((IptvContentFragment) fragment).onBackPressed()) {
                return;
            }
            finish();
            // The shared Xtream API instance is released on leaving the list screen only when no
            // direct play URL was given.
            if (TextUtils.isEmpty(mPlayUrl)) {
                IptvXtreamApi.getInstance(AppContext.getApplication()).release();
            }
            return;
        }

        if (fragment instanceof IptvPlayFragment) {
            if (((IptvPlayFragment) fragment).onBackPressed()) {
                return;
            }
            if (!TextUtils.isEmpty(mPlayUrl)) {
                finish();
                return;
            }
        }
        super.onBackPressed();
    }

    private Fragment getCurrentFragment() {
        // Returns the nav host's primary child fragment, or null if the host fragment is not
        // found.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (fragment != null) {
            return fragment.getChildFragmentManager().getPrimaryNavigationFragment();
        }
        return null;
    }

    /**
     * Initialize data.
     */
    private void initData() {
        // The handler is created before the direct-play branch so that the runOnUiHandler helpers
        // work in both modes.
        mHandler = new IptvListHandler(IptvContentListActivity.this);
        // In direct-play mode this returns before any adapter exists or any live data is observed,
        // so the category and stream adapters stay null.
        if (!TextUtils.isEmpty(mPlayUrl)) {
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(
                    R.id.nav_host_fragment);
            if (navHostFragment != null) {
                NavController mNavController = navHostFragment.getNavController();
                mNavController.navigate(R.id.iptvPlayFragment, null, null);
            }
            return;
        }
        // The three type items are appended in order: live at index 0, movie at 1, series at 2.
        if (mIsXtreamType) {
            mTypePresenterSelector = new TabAdapterFactory();
            mTypeAdapter = new ArrayObjectAdapter(mTypePresenterSelector);
            TypeItem liveItem = new TypeItem(R.drawable.iptv_xtream_live, getString(R.string.portal_iptv_stream_live), "live");
            int liveIndex = mTypeAdapter.size();
            mTypeAdapter.add(liveIndex, liveItem);
            TypeItem movieItem = new TypeItem(R.drawable.iptv_xtream_movie, getString(R.string.portal_iptv_stream_vod), "movie");
            int movieIndex = mTypeAdapter.size();
            mTypeAdapter.add(movieIndex, movieItem);
            TypeItem seriesItem = new TypeItem(R.drawable.iptv_xtream_series, getString(R.string.portal_iptv_stream_series), "series");
            int seriesIndex = mTypeAdapter.size();
            mTypeAdapter.add(seriesIndex, seriesItem);
        }

        mCategoryPresenterSelector = new TabAdapterFactory();
        mCategoryAdapter = new ArrayObjectAdapter(mCategoryPresenterSelector);
        mStreamPresenterSelector = new TabAdapterFactory();
        // The stream selector gets no presenter until initGridView.
        mStreamPresenterSelector.mPresenter = null;
        mStreamAdapter = new ArrayObjectAdapter(mStreamPresenterSelector);

        // Observers are tied to this activity's lifecycle. Each stream, category and play-URL
        // change is routed to the matching handler below.
        mViewModel.mStreamList.observe(this, this::streamListChanged);
        mViewModel.mCategoryList.observe(this, this::categoryListChanged);
        mViewModel.mCurrentPlayUrl.observe(this, this::onStreamUrlChanged);
    }

    /**
     * Initialize categories and streams
     */
    public void initGridView(BaseGridView typeList, BaseGridView categoryList, BaseGridView streamList,
            Presenter typePresenter, Presenter categoryPresenter, Presenter streamPresenter) {
        // The type row is shown only for Xtream playlists that have a type adapter; otherwise it
        // is hidden.
        if (mIsXtreamType && mTypeAdapter != null) {
            mIsFirstInitType = true;
            mTypePresenterSelector.mPresenter = typePresenter;
            mTypeAdapter.setPresenterSelector(mTypePresenterSelector);
            ItemBridgeAdapter typeAdapter = new ItemBridgeAdapter(mTypeAdapter);
            typeList.setAdapter(typeAdapter);
            typeList.setVisibility(View.VISIBLE);
            // Each list gets a FocusRestoreRunnable with its own index: 0 for types, 1 for
            // categories, 2 for streams.
            typeList.postDelayed(new FocusRestoreRunnable(IptvContentListActivity.this, typeList, 0), 0);
        } else {
            typeList.setVisibility(View.GONE);
        }

        if (mCategoryAdapter != null) {
            mIsFirstInitCategory = true;
            mCategoryPresenterSelector.mPresenter = categoryPresenter;
            mCategoryAdapter.setPresenterSelector(mCategoryPresenterSelector);
            ItemBridgeAdapter categoryAdapter = new ItemBridgeAdapter(mCategoryAdapter);
            categoryList.setAdapter(categoryAdapter);
            // The category restore waits 350 ms when the list already has items and runs at once
            // when it is empty.
            categoryList.postDelayed(new FocusRestoreRunnable(IptvContentListActivity.this, categoryList, 1),
                            mCategoryAdapter.size() > 0 ? 350 : 0);
        }

        if (mStreamAdapter != null) {
            mIsFirstInitStream = true;
            mStreamPresenterSelector.mPresenter = streamPresenter;
            mStreamAdapter.setPresenterSelector(mStreamPresenterSelector);
            ItemBridgeAdapter streamAdapter = new ItemBridgeAdapter(mStreamAdapter);
            streamList.setAdapter(streamAdapter);
            // The item animator is disabled so that appending or replacing pages of streams is not
            // animated.
            streamList.setItemAnimator(null);
            // The stream restore waits 700 ms when streams are already loaded, which puts it after
            // the category restore.
            streamList.postDelayed(new FocusRestoreRunnable(IptvContentListActivity.this, streamList, 2), mStreamAdapter.size() > 0 ? 700 : 0);
            // A touch that ends with the list unable to scroll further down asks for the next page.
            streamList.setOnTouchInterceptListener(event -> {
                // Returns false so the touch still reaches the grid; only the bottom-reached check
                // is added.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && !streamList.canScrollVertically(1)) {
                    mHandler.sendEmptyMessage(APPEND_STREAMS);
                }
                return false;
            });
        }
    }

    /**
     * Refresh categories when the focused type changes.
     *
     * @param position the focused child view position
     */
    private void refreshCategories(BaseGridView recyclerView, int position) {
        // Records the focused type and asks mHandler for a category refresh. Negative positions
        // are ignored.
        LogUtil.logDebugInt(position, "refreshCategories childPosition: ", TAG);
        if (position >= 0) {
            mFocusedTypePosition = position;
            if (mIsFirstInitType) {
                mIsFirstInitType = false;
                if (!recyclerView.hasFocus()) {
                    recyclerView.requestFocus();
                }
            }
            // While the grid is still scrolling, any queued refresh is replaced by one 300 ms
            // later, so a fast scroll through many types triggers a single refresh.
            if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                mHandler.removeMessages(REFRESH_CATEGORIES);
                mHandler.sendEmptyMessageDelayed(REFRESH_CATEGORIES, 300);
                return;
            }
            // When the grid is idle, the refresh is sent at once unless one is already queued, so
            // duplicate refreshes are not stacked.
            if (!mHandler.hasMessages(REFRESH_CATEGORIES)) {
                mHandler.sendEmptyMessage(REFRESH_CATEGORIES);
            }
        }
    }

    /**
     * Refresh streams when the focused category changes
     *
     * @param position the focused child view position
     */
    private void refreshStreams(BaseGridView recyclerView, int position) {
        // Follows the same debounce as refreshCategories, but for the focused category and
        // REFRESH_STREAMS.
        LogUtil.logDebugInt(position, "refreshStreams childPosition: ", TAG);
        if (position >= 0) {
            mFocusedCategoryPosition = position;
            if (mIsFirstInitCategory) {
                mIsFirstInitCategory = false;
                if (!recyclerView.hasFocus()) {
                    recyclerView.requestFocus();
                }
            }
            if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                mHandler.removeMessages(REFRESH_STREAMS);
                mHandler.sendEmptyMessageDelayed(REFRESH_STREAMS, 300);
                return;
            }
            if (!mHandler.hasMessages(REFRESH_STREAMS)) {
                mHandler.sendEmptyMessage(REFRESH_STREAMS);
            }
        }
    }

    /**
     * Append streams when the focus reaches a fixed distance before the end of the list.
     *
     * @param position the focused child view position.
     */
    private void appendStreams(BaseGridView recyclerView, int position) {
        if (position >= 0) {
            mFocusedStreamPosition = position;
            if (mIsFirstInitStream) {
                mIsFirstInitStream = false;
                if (!recyclerView.hasFocus()) {
                    recyclerView.requestFocus();
                }
            }
            // The position > 0 test stops a list of exactly 31 items from triggering at index 0.
            // Lists shorter than that never match, because the threshold is negative.
            if (position == mStreamAdapter.size() - QUERY_WHEN_POSITION - 1 && position > 0) {
                Log.d(TAG, "appendStreams childPosition: " + position);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    mHandler.removeMessages(APPEND_STREAMS);
                    mHandler.sendEmptyMessageDelayed(APPEND_STREAMS, 300);
                    return;
                }
                if (!mHandler.hasMessages(APPEND_STREAMS)) {
                    mHandler.sendEmptyMessage(APPEND_STREAMS);
                }
            }
        }
    }

    public void forceRefreshStream() {
        // Skips the scroll debounce and is sent at once, with arg1 marking it as forced.
        Message msg = Message.obtain();
        msg.what = REFRESH_STREAMS;
        msg.arg1 = REFRESH_FORCE_ARG;
        mHandler.sendMessage(msg);
    }

    /**
     * Move to the next stream and refresh
     */
    public void moveToNextStream(BaseGridView recyclerView) {
        // Stops at the last loaded item; for example, with 10 streams loaded, position 9 does not
        // move.
        if (mFocusedStreamPosition < mStreamAdapter.size() - 1) {
            moveToStreamPosition(recyclerView, mFocusedStreamPosition + 1);
        }
    }

    /**
     * Move to the previous stream and refresh
     */
    public void moveToPreviousStream(BaseGridView recyclerView) {
        if (mFocusedStreamPosition > 0) {
            moveToStreamPosition(recyclerView, mFocusedStreamPosition - 1);
        }
    }

    /**
     * Move to the given position stream and refresh
     */
    public void moveToStreamPosition(BaseGridView recyclerView, int position) {
        // Moves only when the focused item is a LiveStream or VodStream and the position is within
        // the adapter. After a reset clears the focused item, nothing moves.
        if (recyclerView == null) {
            return;
        }
        Log.d(TAG, "moveToStreamPosition item: " + mFocusedStreamItem + " position: " + position);
        if (mFocusedStreamItem instanceof LiveStream || mFocusedStreamItem instanceof VodStream) {
            if (position >= 0 && position <= mStreamAdapter.size() - 1) {
                recyclerView.setSelectedPositionSmooth(position);
                mFocusedStreamPosition = position;
                mFocusedStreamItem = mStreamAdapter.get(mFocusedStreamPosition);
                // Passing through appendStreams lets stepping through the streams trigger loading
                // of the next page, just as focus movement does.
                appendStreams(recyclerView, mFocusedStreamPosition);
            }
        }
    }

    /**
     * Append streams from current and refresh streams data
     */
    private void streamListChanged(List streamList) {
        // On append, the adapter is updated before the fragment is told. On reset (page 0), the
        // fragment is told first, while the adapter still holds the old items, and the list is
        // replaced afterwards.
        if (mCurrentPage != 0) {
            mStreamAdapter.addAll(mStreamAdapter.size(), streamList);
            onStreamDataAppend(streamList);
        } else {
            onStreamDataReset(streamList);
            mStreamAdapter.clear();
            mStreamAdapter.addAll(0, streamList);
        }
    }

    /**
     * Update categories list and trigger refresh event
     */
    private void categoryListChanged(List categoryList) {
        // Rebuilds the category list with the shared "all" category at index 0, renamed to the
        // localized label, and the fetched categories from index 1. It then resets the category
        // focus to "all" and clears the stream focus with a null list.
        mCategoryAdapter.clear();
        mViewModel.mCategoryAll.name = getString(R.string.portal_iptv_all_channels);
        int allIndex = mCategoryAdapter.size();
        mCategoryAdapter.add(allIndex, mViewModel.mCategoryAll);
        mCategoryAdapter.addAll(1, categoryList);
        onCategoryDataReset();
        onStreamDataReset(null);
    }

    /**
     * Update selected category when data reset
     */
    private void onCategoryDataReset() {
        // The focused category returns to the "all" entry.
        mFocusedCategoryItem = mViewModel.mCategoryAll;
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof IptvContentFragment) {
            ((IptvContentFragment) fragment).onCategoryDataReset();
            return;
        }
        if (fragment instanceof IptvPlayFragment) {
            ((IptvPlayFragment) fragment).onCategoryDataReset();
        }
    }

    /**
     * Update stream list when there are more stream data
     */
    private void onStreamDataAppend(List<?> newList) {
        // Like the other forwarders below, this reaches only the primary fragment; if that is
        // neither of the two known fragments, the event is dropped.
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof IptvContentFragment) {
            ((IptvContentFragment) fragment).onStreamDataAppend(newList);
            return;
        }
        if (fragment instanceof IptvPlayFragment) {
            ((IptvPlayFragment) fragment).onStreamDataAppend(newList);
        }
    }

    /**
     * Clear the focused stream and update stream list when data reset.
     */
    private void onStreamDataReset(List<?> streamList) {
        // Clearing the focused stream disables moveToStreamPosition until a fragment sets a
        // LiveStream or VodStream again.
        mFocusedStreamItem = null;
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof IptvContentFragment) {
            ((IptvContentFragment) fragment).onStreamDataReset(streamList);
            return;
        }
        if (fragment instanceof IptvPlayFragment) {
            ((IptvPlayFragment) fragment).onStreamDataReset(streamList);
        }
    }

    /**
     * Stream URL changed event
     */
    private void onStreamUrlChanged(String uriPath) {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof IptvContentFragment) {
            ((IptvContentFragment) fragment).onStreamUrlChanged(uriPath);
            return;
        }
        if (fragment instanceof IptvPlayFragment) {
            ((IptvPlayFragment) fragment).onStreamUrlChanged(uriPath);
        }
    }

    // get method
    public Object getCurrentStream() {
        return mFocusedStreamItem;
    }

    public int getCurrentStreamPosition() {
        return mFocusedStreamPosition;
    }

    public List getCurrentStreamList() {
        // Callers get a read-only view of the adapter's items.
        return mStreamAdapter.unmodifiableList();
    }

    // For the list handler and the focus-restore task, which live outside this class.
    public static Object getFocusedTypeItem(IptvContentListActivity a) { return a.mFocusedTypeItem; }
    public static Object getFocusedCategoryItem(IptvContentListActivity a) { return a.mFocusedCategoryItem; }
    public static int getFocusedTypePosition(IptvContentListActivity a) { return a.mFocusedTypePosition; }
    public static int getFocusedCategoryPosition(IptvContentListActivity a) { return a.mFocusedCategoryPosition; }
    public static int getFocusedStreamPosition(IptvContentListActivity a) { return a.mFocusedStreamPosition; }
    public static int getCurrentPage(IptvContentListActivity a) { return a.mCurrentPage; }
    /**
     * The page value decides whether the next stream update appends or replaces.
     */
    public static void setCurrentPage(IptvContentListActivity a, int page) { a.mCurrentPage = page; }
    public static ArrayObjectAdapter getTypeAdapter(IptvContentListActivity a) { return a.mTypeAdapter; }
    public static ArrayObjectAdapter getCategoryAdapter(IptvContentListActivity a) { return a.mCategoryAdapter; }
    public static ArrayObjectAdapter getStreamAdapter(IptvContentListActivity a) { return a.mStreamAdapter; }
    public static void refreshCategoriesAt(IptvContentListActivity a, BaseGridView v, int position) { a.refreshCategories(v, position); }
    public static void refreshStreamsAt(IptvContentListActivity a, BaseGridView v, int position) { a.refreshStreams(v, position); }
    public static void appendStreamsAt(IptvContentListActivity a, BaseGridView v, int position) { a.appendStreams(v, position); }

    public String getPlayUrl() {
        return mPlayUrl;
    }

    public String getPlayListName() {
        return mPlayName;
    }

    // update method
    public void updateFocusedStreamItem(Object streamItem) {
        mFocusedStreamItem = streamItem;
    }

    public void updateFocusedTypeItem(Object typeItem) {
        mFocusedTypeItem = typeItem;
    }

    public void updateFocusedCategoryItem(Object categoryItem) {
        mFocusedCategoryItem = categoryItem;
    }

    public void runOnUiHandler(Runnable runnable) {
        // Both the null runnable and a handler already cleared in onDestroy are silently ignored.
        if (mHandler != null) {
            if (runnable != null) {
                mHandler.post(runnable);
            }
        }
    }

    public void runOnUiHandler(Runnable runnable, long delayRunnable) {
        if (mHandler != null) {
            if (runnable != null) {
                mHandler.postDelayed(runnable, delayRunnable);
            }
        }
    }

    public void removeOnUiHandler(Runnable runnable) {
        if (mHandler != null) {
            if (runnable != null) {
                mHandler.removeCallbacks(runnable);
            }
        }
    }

}
