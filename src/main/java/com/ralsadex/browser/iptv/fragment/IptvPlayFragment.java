/*
 * Runs a full-screen IPTV player with a three-column picker (type, category, stream) laid over it,
 * sharing an IptvContentViewModel with the host IptvContentListActivity. The activity forwards
 * D-pad keys through onKeyDown. Left and right open the picker and move focus between its grids,
 * mirrored for right-to-left layouts. While the picker is hidden, up and down show a lazily
 * inflated switch banner and step to the previous or next stream. Picking a stream either reloads
 * the view model's source list or plays by position. Player states arrive through the view model's
 * mPlayerState and toggle the loading view, save history or post an error task, and a direct play
 * URL from the activity keeps the picker and banner closed.
 */
package com.ralsadex.browser.iptv.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.IptvContentListActivity;
import com.ralsadex.browser.iptv.activity.viewmodel.IptvContentViewModel;
import com.ralsadex.iptv.databinding.LayoutIptvSwitchBinding;
import com.ralsadex.uniplayer_iptv.xtream.bean.BaseAbstractCategory;
import com.ralsadex.uniplayer_iptv.xtream.bean.BaseAbstractStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.LiveStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.SeriesStream;
import com.ralsadex.uniplayer_iptv.xtream.bean.VodStream;

import java.util.List;

import unnamed.IptvPlayAction;
import com.ralsadex.common.mvvm.BaseMvvmFragment;
import unnamed.AdapterFactory;
import unnamed.AccessibilityState;
import unnamed.ContentClickListener;
import unnamed.IptvContentBinding2;
import unnamed.TypeItem;
import unnamed.TabAdapterFactory;
import unnamed.ToastHelper;

/**
 * Acts as click and focus listener for the grid adapters, as click listener for the banner arrows,
 * and as an ExoPlayer Player.Listener whose callbacks all have empty bodies.
 */
public class IptvPlayFragment extends BaseMvvmFragment<IptvContentBinding2, IptvContentViewModel>
        implements View.OnClickListener, ContentClickListener, Player.Listener{

    private static final String TAG = "IptvPlay";

    /**
     * Null until switchIptv inflates the switch view stub, and cleared again in onDestroyView.
     * isSwitchViewShown and showSwitchView check for null. The arrow click path only runs on views
     * that exist once the stub has been inflated.
     */
    private LayoutIptvSwitchBinding mIptvSwitchBinding;

    /**
     * Set by onStreamDataReset when the activity replaces its stream list. While it is set,
     * appended pages are not forwarded to the view model and moveStreamItem leaves the grid alone.
     * The next stream click rebuilds the source list and clears it.
     */
    private boolean mHasStreamReset;
    /**
     * Last view to gain focus in each picker column, used to restore focus on left and right
     * presses; the type and category views also carry the activated highlight. The stream and
     * category entries are dropped when their data is reset.
     */
    private View mFocusedTypeView;
    private View mFocusedCategoryView;
    private View mFocusedStreamView;

    /**
     * Read once in onViewCreated; swaps the left and right key handlers and selects the
     * right-to-left background for streamBg2.
     */
    private boolean mIsRTL;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long mLastBackPress;

    // Entry points used by callback objects created outside this class.
    public static void dispatchPlayerState(IptvPlayFragment fragment, Integer state) {
        // Runs exactly the same handling as the mPlayerState observer registered in initData.
        fragment.handlePlayerState(state);
    }

    public static void moveToNextStreamItem(IptvPlayFragment fragment) {
        // Only steps the stream grid selection, under the conditions checked in moveStreamItem; it
        // does not start playback itself.
        fragment.moveStreamItem(true);
    }

    public static void setLoadingViewShown(IptvPlayFragment fragment, boolean isShow) {
        fragment.showLoadingView(isShow);
    }

    public static void hideSwitchView(IptvPlayFragment fragment) {
        fragment.showSwitchView(false);
    }

    /** Set when a failed stream makes playback move on to the next channel by itself. */
    private boolean mAutoPlayNext;

    public static void setAutoPlayNext(IptvPlayFragment fragment, boolean autoPlayNext) {
        fragment.mAutoPlayNext = autoPlayNext;
    }

    /**
     * Only stream items start playback. The picker is hidden and the loading view shown first.
     * After a stream list reset, or for a series, the activity's whole list, the chosen stream and
     * its position go to setSourceList and the reset flag is cleared. Otherwise the list loaded
     * earlier is reused and only the position is played.
     */
    @Override
    public void onClick(Object item) {
        if (item instanceof BaseAbstractStream) {
            showPlayListView(false);
            showLoadingView(true);
            Object stream = ((IptvContentListActivity)requireActivity()).getCurrentStream();
            if (mHasStreamReset || stream instanceof SeriesStream) {
                mViewModel.setSourceList(
                        ((IptvContentListActivity)requireActivity()).getCurrentStreamList(),
                        stream,
                        ((IptvContentListActivity)requireActivity()).getCurrentStreamPosition());
                mHasStreamReset = false;
            } else {
                mViewModel.play(((IptvContentListActivity)requireActivity()).getCurrentStreamPosition());
            }
        }
    }

    /**
     * Only gaining focus is handled. Focusing an item deactivates the previously focused view of
     * its own column and re-activates the remembered views of the columns to its left. This keeps
     * the type-to-category path highlighted while focus sits deeper. The stream column has no
     * activated state of its own. The activity is then told which item is focused.
     */
    @Override
    public void onFocusChanged(View view, Object position, boolean hasFocus) {
        if (hasFocus) {
            if (position instanceof TypeItem) {
                if (mFocusedTypeView != null) {
                    mFocusedTypeView.setActivated(false);
                }
                mFocusedTypeView = view;
                ((IptvContentListActivity)requireActivity()).updateFocusedTypeItem(position);
            } else if (position instanceof BaseAbstractCategory) {
                if (mFocusedTypeView != null) {
                    mFocusedTypeView.setActivated(true);
                }
                if (mFocusedCategoryView != null) {
                    mFocusedCategoryView.setActivated(false);
                }
                mFocusedCategoryView = view;
                ((IptvContentListActivity)requireActivity()).updateFocusedCategoryItem(position);
            } else if (position instanceof BaseAbstractStream) {
                if (mFocusedTypeView != null) {
                    mFocusedTypeView.setActivated(true);
                }
                if (mFocusedCategoryView != null) {
                    mFocusedCategoryView.setActivated(true);
                }
                mFocusedStreamView = view;
                ((IptvContentListActivity)requireActivity()).updateFocusedStreamItem(position);
            }
        }
    }

    /**
     * The list argument is ignored. The remembered stream view belonged to the previous list, so
     * it is forgotten and cannot be refocused by handleRight.
     */
    public void onStreamDataReset(List<?> data) {
        mHasStreamReset = true;
        mFocusedStreamView = null;
    }

    /**
     * Keeps the view model's source list in step with the grid as pages arrive. After a reset, the
     * full list is sent on the next click instead.
     */
    public void onStreamDataAppend(List<?> data) {
        if (!mHasStreamReset) {
            mViewModel.addSourceList(data);
        }
    }

    public void onCategoryDataReset() {
        mFocusedCategoryView = null;
    }

    /**
     * Moves focus one column back: from categories to the remembered type view or the type grid,
     * and from streams to the remembered category view or the category grid. With focus in the
     * type grid it returns false, so the key is not consumed. While the picker is hidden, the
     * press opens it and hides the switch banner.
     */
    private boolean handleLeft() {
        if (isPlayListViewShown()) {
            if (mBinding.categoryGrid.hasFocus()) {
                if (mFocusedTypeView != null) {
                    mFocusedTypeView.requestFocus();
                } else {
                    mBinding.typeGrid.requestFocus();
                }
                return true;
            } else if (mBinding.streamGrid.hasFocus()) {
                // isShown is false when the view or an ancestor is not visible or the view is
                // detached, so a remembered view that is no longer on screen falls back to the
                // grid itself.
                if (mFocusedCategoryView != null && mFocusedCategoryView.isShown()) {
                    Log.d(TAG, "mFocusedCategoryView.requestFocus");
                    mFocusedCategoryView.requestFocus();
                } else {
                    Log.d(TAG, "mBinding.gridviewCategory.requestFocus");
                    mBinding.categoryGrid.requestFocus();
                }
                return true;
            }
        } else {
            showPlayListView(true);
            showSwitchView(false);
            return true;
        }
        return false;
    }

    /**
     * Mirror of handleLeft: moves from types to categories and from categories to streams,
     * preferring remembered views that are still shown. With focus in the stream grid it returns
     * false. While the picker is hidden, the press opens it and hides the banner.
     */
    private boolean handleRight() {
        if (isPlayListViewShown()) {
            if (mBinding.typeGrid.hasFocus()) {
                if (mFocusedCategoryView != null && mFocusedCategoryView.isShown()) {
                    Log.d(TAG, "mFocusedCategoryView.requestFocus");
                    mFocusedCategoryView.requestFocus();
                } else {
                    Log.d(TAG, "mBinding.gridviewCategory.requestFocus");
                    mBinding.categoryGrid.requestFocus();
                }
                return true;
            } else if (mBinding.categoryGrid.hasFocus()) {
                if (mFocusedStreamView != null && mFocusedStreamView.isShown()) {
                    Log.d(TAG, "mFocusedStreamView.requestFocus");
                    mFocusedStreamView.requestFocus();
                } else {
                    Log.d(TAG, "mBinding.gridviewStream.requestFocus");
                    mBinding.streamGrid.requestFocus();
                }
                return true;
            }
        } else {
            showPlayListView(true);
            showSwitchView(false);
            return true;
        }
        return false;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public IptvContentViewModel initViewModel() {
        // using this fragment's activity as viewModelStoreOwner.
        return new ViewModelProvider(requireActivity()).get(IptvContentViewModel.class);
    }

    @Override
    public int setLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_iptv_play;
    }

    /**
     * mIsRTL and the reset flag are set before initView and initData run, because initView reads
     * mIsRTL to choose the stream background.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated");
        mIsRTL = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        mHasStreamReset = false;
        initView();
        initData();
    }

    /**
     * Releases the player bound to this view's playerView. The switch binding is cleared so that a
     * recreated view inflates the stub again in switchIptv.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "onDestroyView");
        mViewModel.releasePlayer(mBinding.playerView);
        mIptvSwitchBinding = null;
    }

    /**
     * The URL argument is ignored; the banner is refreshed only while it is visible.
     */
    public void onStreamUrlChanged(String stream) {
        updateSwitchViewInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The activity owns the grids' data and wiring; this fragment only supplies the grid views and
     * adapters, with itself as their listener. The picker starts hidden, so the video fills the
     * screen. A transparent shutter avoids an opaque layer over the player view before frames
     * render.
     */
    private void initView() {

        if (mIsRTL) {
            mBinding.streamBg2.setBackgroundResource(R.drawable.iptv_play_bookmark_layout_rtl_bg);
        }

        ((IptvContentListActivity)requireActivity()).initGridView(
                mBinding.typeGrid,
                mBinding.categoryGrid,
                mBinding.streamGrid,
                AdapterFactory.createAdapter(2, requireActivity(), this),
                AdapterFactory.createAdapter(2, requireActivity(), this),
                TabAdapterFactory.createSelectorAdapter(2, requireActivity(), this));

        showPlayListView(false);

        mBinding.playerView.setShutterBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * The player is bound to playerView only after the state observer is registered. A non-empty
     * play URL from the activity is played as a single source. Otherwise the activity's current
     * stream list, stream and position are loaded.
     */
    private void initData() {
        mViewModel.mPlayerState.observe(this, this::handlePlayerState);

        mViewModel.initPlayer(requireContext(), mBinding.playerView);

        String url = ((IptvContentListActivity)requireActivity()).getPlayUrl();
        if (!TextUtils.isEmpty(url)) {
            mViewModel.setSource(url);
        } else {
            mViewModel.setSourceList(((IptvContentListActivity)requireActivity()).getCurrentStreamList(),
                    ((IptvContentListActivity)requireActivity()).getCurrentStream(),
                    ((IptvContentListActivity)requireActivity()).getCurrentStreamPosition());
        }
    }

    /**
     * Maps state values to actions without any other state: -1000 calls playDefault, 2 shows the
     * loading view, and 3 saves the activity's play URL to history and hides loading. 1 and 4 do
     * nothing. Any value of 1000 or above posts mShowPlayErrorRunnable on the activity's UI
     * handler. Values such as 0 or 5 fall through every branch and are ignored.
     */
    private void handlePlayerState(Integer state) {
        if (state == -1000) {
            mViewModel.playDefault();
        } else if (state == 1) {

        } else if (state == 2) {
            showLoadingView(true);
        } else if (state == 3) {
            mViewModel.saveIptvHistory(((IptvContentListActivity)requireActivity()).getPlayUrl());
            showLoadingView(false);
        } else if (state == 4) {
        } else if (state >= 1000) {
            ((IptvContentListActivity)requireActivity()).runOnUiHandler(mShowPlayErrorRunnable);
        }
    }

    /**
     * Only the two banner arrows act; any other view leaves isClicked false. The grid selection is
     * stepped before the view model switches source, and the loading view stays up until a later
     * player state hides it.
     */
    @Override
    public void onClick(View view) {
        boolean isArrowDownClicked = false;
        boolean isClicked = true;
        if (view == mIptvSwitchBinding.ivPrevious) {
            isArrowDownClicked = false;
        } else if (view == mIptvSwitchBinding.ivNext) {
            isArrowDownClicked = true;
        } else {
            isClicked = false;
        }
        if (isClicked) {
            updateSwitchViewStatus(isArrowDownClicked);
            showLoadingView(true);
            moveStreamItem(isArrowDownClicked);
            if (isArrowDownClicked) {
                mViewModel.playNext();
            } else {
                mViewModel.playPrevious();
            }
        }
    }

    /**
     * A marquee only scrolls while the TextView is selected, hence setSelected and the focusable
     * flags. The arrow for the chosen direction gets its focus drawable and the other gets its
     * normal one. For example, next gives ic_arrow_down_focus and ic_arrow_up_normal.
     */
    private void updateSwitchViewStatus(boolean isArrowDown) {
        mIptvSwitchBinding.portalMediaTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mIptvSwitchBinding.portalMediaTitle.setSelected(true);
        mIptvSwitchBinding.portalMediaTitle.setFocusable(true);
        mIptvSwitchBinding.portalMediaTitle.setFocusableInTouchMode(true);
        mIptvSwitchBinding.ivPrevious.setImageResource(isArrowDown ? R.drawable.ic_arrow_up_normal : R.drawable.ic_arrow_up_focus);
        mIptvSwitchBinding.ivNext.setImageResource(isArrowDown ? R.drawable.ic_arrow_down_focus : R.drawable.ic_arrow_down_normal);
    }

    private boolean isLoadingViewShown() {
        return mBinding.loadingView.isShown();
    }

    /**
     * showPlayListView toggles all five picker views together, so the type grid's visibility
     * stands for the whole picker.
     */
    private boolean isPlayListViewShown() {
        return mBinding.typeGrid.isShown();
    }

    private boolean isSwitchViewShown() {
        return (mIptvSwitchBinding != null) && mIptvSwitchBinding.llSwitchIptv.isShown();
    }

    private void showSwitchView(boolean visible) {
        if (mIptvSwitchBinding != null) {
            mIptvSwitchBinding.llSwitchIptv.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void showLoadingView(boolean isShow) {
        mBinding.loadingView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Opening is refused while a direct play URL is set; hiding always applies. When opening, the
     * type grid takes focus at once if no type view is remembered. The IptvPlayAction tasks for
     * the category and stream grids are posted with delays that grow with each earlier column
     * lacking a remembered view.
     */
    private void showPlayListView(boolean isShow) {
        if (isShow) {
            if (!TextUtils.isEmpty(((IptvContentListActivity)requireActivity()).getPlayUrl())) {
                return;
            }
        }

        mBinding.streamGrid.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mBinding.categoryGrid.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mBinding.typeGrid.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mBinding.streamBg1.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mBinding.streamBg2.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            if (mFocusedTypeView == null) {
                Log.d(TAG, "showPlayListView gridviewType.requestFocus()");
                mBinding.typeGrid.requestFocus();
            }
            if (mFocusedCategoryView == null) {
                mBinding.categoryGrid.postDelayed(new IptvPlayAction(this, 0),
                        mFocusedTypeView == null ? 350L : 0L);
            }
            // Stream delay: 700 ms when neither type nor category view is remembered, 350 ms when
            // one of them is missing, and 0 when both exist. The task is not posted at all if the
            // stream grid already holds focus. For example, with only the type remembered, the
            // category task runs at 0 ms and the stream task at 350 ms.
            if (!mBinding.streamGrid.hasFocus()) {
                mBinding.streamGrid.postDelayed(new IptvPlayAction(this, 1),
                        mFocusedTypeView == null && mFocusedCategoryView == null ? 700L :
                                (mFocusedTypeView == null || mFocusedCategoryView == null ? 350 : 0));
            }
        }
    }

    /**
     * Steps the activity's stream grid only when no reset is pending and the grid's position
     * equals the view model's current source position. If the two differ, the grid is left where
     * it is.
     */
    private void moveStreamItem(boolean isNext) {
        if (!mHasStreamReset && ((IptvContentListActivity)requireActivity()).getCurrentStreamPosition() == mViewModel.getCurrentSourcePosition()) {
            if (isNext) {
                ((IptvContentListActivity)requireActivity()).moveToNextStream(mBinding.streamGrid);
            } else {
                ((IptvContentListActivity)requireActivity()).moveToPreviousStream(mBinding.streamGrid);
            }
        }
    }

    /**
     * Does nothing while a direct play URL is set. On first use it inflates the stub, where a null
     * root means it has not been inflated yet, and wires the arrow listeners. performClick routes
     * through onClick(View), so keys and taps share one path. Removing and reposting the dismiss
     * task keeps the banner up for 4000 ms after the latest press.
     */
    private void switchIptv(boolean isNext) {
        if (!TextUtils.isEmpty(((IptvContentListActivity)requireActivity()).getPlayUrl())) {
            return;
        }

        if (mIptvSwitchBinding == null) {
            ViewStubProxy viewStub = mBinding.switchView;
            if ((viewStub.getViewStub() != null) && (viewStub.getRoot() == null)) {
                View inflated = viewStub.getViewStub().inflate();
                mIptvSwitchBinding = DataBindingUtil.getBinding(inflated);
            }

            if (mIptvSwitchBinding != null) {
                mIptvSwitchBinding.ivMedia.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                mIptvSwitchBinding.ivPrevious.setOnClickListener(this);
                mIptvSwitchBinding.ivNext.setOnClickListener(this);
            }
        }

        showPlayListView(false);
        showSwitchView(true);
        updateSwitchViewInfo();
        if (isNext) {
            mIptvSwitchBinding.ivNext.performClick();
        } else {
            mIptvSwitchBinding.ivPrevious.performClick();
        }

        ((IptvContentListActivity)requireActivity()).removeOnUiHandler(mDismissSwitchViewRunnable);
        ((IptvContentListActivity)requireActivity()).runOnUiHandler(mDismissSwitchViewRunnable, 4000L);
    }

    /**
     * Works only while the banner is shown and reads the view model's current play stream. Live
     * and VOD streams use their name and stream icon. A series prefers the current episode's title
     * over its own name and uses its cover. Any other item leaves the title null and the live
     * icon. The default drawable is set first, and Glide loads the URL only when it is non-empty,
     * with the same drawable as placeholder and error image.
     */
    private void updateSwitchViewInfo() {
        if (isSwitchViewShown()) {
            String title = null;
            String iconUrl = null;
            int defaultIconId = R.drawable.iptv_xtream_live;
            Object item = mViewModel.getCurrentPlayStream();
            if (item == null) {
                Log.e(TAG, "updateSwitchViewInfo item == null");
                return;
            }

            if (item instanceof LiveStream) {
                title = ((LiveStream) item).getName();
                iconUrl = ((LiveStream) item).getStreamIcon();
            } else if (item instanceof VodStream) {
                title = ((VodStream) item).getName();
                iconUrl = ((VodStream) item).getStreamIcon();
                defaultIconId = R.drawable.iptv_xtream_movie;
            } else if (item instanceof SeriesStream) {
                if (mViewModel.getCurrentSeriesEpisode() != null) {
                    title = mViewModel.getCurrentSeriesEpisode().getTitle();
                } else {
                    title = ((SeriesStream) item).getName();
                }
                iconUrl = ((SeriesStream) item).getCover();
                defaultIconId = R.drawable.iptv_xtream_series;
            }
            mIptvSwitchBinding.portalMediaTitle.setText(title);
            mIptvSwitchBinding.ivMedia.setImageResource(defaultIconId);
            if (!TextUtils.isEmpty(iconUrl)) {
                Glide.with(requireContext()).load(iconUrl)
                        .placeholder(defaultIconId)
                        .error(defaultIconId)
                        .into(mIptvSwitchBinding.ivMedia);
            }
        }
    }

    /**
     * Both tasks are created once per fragment, so the same instance can be removed from the UI
     * handler before it is posted again.
     */
    private final Runnable mShowPlayErrorRunnable =
            new IptvPlayAction(this, 2);

    private final Runnable mDismissSwitchViewRunnable =
            new IptvPlayAction(this, 3);

    /**
     * Returns true when the fragment consumed the press: the banner closes first, then the picker.
     * Otherwise a press more than 2000 ms after the recorded one shows the exit toast and records
     * the time. A second press within 2000 ms releases the player and returns false. For example,
     * presses at 5000 and 6500 ms show the toast and then release.
     */
    public boolean onBackPressed() {
        if (isSwitchViewShown()) {
            showSwitchView(false);
            return true;
        } else if (isPlayListViewShown()) {
            showPlayListView(false);
            return true;
        }
        if ((System.currentTimeMillis() - mLastBackPress) > 2000) {
            String msg = getString(R.string.portal_iptv_exit_play_page);
            if (msg == null) {
                msg = "null";
            }
            ToastHelper.show(msg, 0);
            mLastBackPress = System.currentTimeMillis();
            return true;
        } else {
            mViewModel.releasePlayer(mBinding.playerView);
        }
        return false;
    }

    /**
     * Only ACTION_DOWN events act, and viewId is matched against KeyEvent key codes. Up and down
     * switch streams only while the picker is hidden; otherwise they return false. Left and right
     * swap handlers under right-to-left layouts. Center opens the picker, except when
     * AccessibilityState.enabled is set and the stream grid is visible, where false leaves the key
     * unconsumed.
     */
    public boolean onKeyDown(int viewId, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            switch (viewId) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (!isPlayListViewShown()) {
                        switchIptv(false);
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (!isPlayListViewShown()) {
                        switchIptv(true);
                        return true;
                    }
                    break;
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
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    if (AccessibilityState.enabled && mBinding.streamGrid.getVisibility() == View.VISIBLE) {
                        return false;
                    }
                    showPlayListView(true);
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Every Player.Listener callback from here on has an empty body, so events delivered to this
     * fragment as a listener change nothing. The UI follows playback only through mPlayerState,
     * observed in initData.
     */
    @Override
    public void onEvents(Player player, Player.Events events) {

    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {

    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {

    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {

    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public void onPlayerError(PlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {

    }

    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

    }

    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

    }

    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public void onTracksChanged(Tracks tracks) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

    }

    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

    }

    @Override
    public void onVolumeChanged(float volume) {

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {

    }

    @Override
    public void onCues(CueGroup cues) {

    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

    }

    public void onAudioSessionIdChanged(int audioSessionId) {

    }

    /**
     * The deprecated ExoPlayer callbacks below are empty too, so neither old-style position nor
     * state events reach handlePlayerState.
     */
    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason) {

    }

    @Deprecated
    public void onSeekProcessed() {

    }

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    @Deprecated
    public void onCues(List<Cue> cues) {

    }

    @Override
    public void onMetadata(Metadata metadata) {

    }
}
