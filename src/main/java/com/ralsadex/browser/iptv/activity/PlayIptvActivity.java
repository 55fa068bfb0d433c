/*
 * Plays one IPTV channel full screen and switches channels within its group, either from a side
 * grid or with an up/down overlay. parseIntent reads the channel and group and asks the view model
 * for the group list; onPlayList fills the grid, hands the list to the view model and plays the
 * intent channel's position. The view model reports player states and the playing item through
 * LiveData, which hide the loading view, save history and keep grid and overlay in step. Key
 * presses and overlay clicks become delayed messages on myHandler, which switches channels or
 * hides the overlay on the main thread.
 */
package com.ralsadex.browser.iptv.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.PlayIptvViewModel;
import com.ralsadex.browser.model.data.M3uBean;
import com.ralsadex.common.mvvm.MvvmBaseActivity;
import com.ralsadex.iptv.databinding.LayoutIptvSwitchBinding;

import java.util.List;

import unnamed.DimenResolver;
import unnamed.LogUtil;
import unnamed.Logger2;
import unnamed.MediaStateHolder;
import unnamed.PlayIptvBinding;
import unnamed.PlaylistAdapter;
import unnamed.RoundedCornerTransform;
import unnamed.ToastHelper;

public class PlayIptvActivity extends MvvmBaseActivity<PlayIptvBinding, PlayIptvViewModel> implements View.OnClickListener {
    /**
     * Holds the same list passed to setPlayList, so view-model positions also index grid rows.
     */
    private ArrayObjectAdapter listAdapter;
    /**
     * Time of the last Back press that showed the exit toast; it starts at 0, so the first such
     * press always shows the toast.
     */
    private long mExitTime;
    private Handler myHandler;
    /**
     * Null until initViewStub inflates the switch overlay; most overlay code checks it, while
     * onClick and the status setters run only after it exists.
     */
    private LayoutIptvSwitchBinding viewStubBinding;
    /**
     * Channel from the intent; gives the starting position in onPlayList and the first overlay
     * content.
     */
    private M3uBean m3uBean;

    /**
     * Handler codes for a delayed switch to the previous or next channel.
     */
    private final int previousFlag = 101;
    private final int nextFlag = 102;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_play_iptv;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initObserver();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        mBinding.playerView.setPlayer(null);
        super.onDestroy();
        if (myHandler != null) {
            // Drops pending switch and hide messages so none runs after teardown.
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches the view model's player only when the view holds none, so later resumes keep
        // the existing one.
        if (mBinding.playerView.getPlayer() == null) {
            mBinding.playerView.setPlayer(mViewModel.getIptvExoPlayer());
        }
    }

    private void initData() {
        // 101 and 102 switch to the previous and next channel, 0 hides the switch overlay; other
        // codes are player errors passed on by onPlayerState.
        myHandler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == previousFlag) {
                previousPlay();
            } else if (msg.what == nextFlag) {
                nextPlay();
            } else if (msg.what == 0) {
                dismissSwitchView();
            } else {
                Logger2.print("player error: " + msg.what);
            }
            return true;
        });
        mBinding.gridView.setHasFixedSize(true);
        mBinding.gridView.setItemViewCacheSize(10);
        mBinding.gridView.setBackgroundResource(R.drawable.switch_iptv_list_bg);
        mBinding.playerView.setShutterBackgroundColor(Color.TRANSPARENT);
        listAdapter = new ArrayObjectAdapter(new PlaylistAdapter(0));
        mBinding.gridView.setAdapter(new ItemBridgeAdapter(listAdapter));
        // Starts the group-list request; initObserver registers its observer afterwards, and
        // LiveData still delivers the latest value once the activity is active.
        parseIntent();
    }

    private void initObserver() {
        MediaStateHolder.getLiveData().observe(this, item -> onCurrentItem((M3uBean) item));
        mViewModel.playListLiveData.observe(this, list -> onPlayList((List) list));
        mViewModel.playerState.observe(this, state -> onPlayerState((Integer) state));
        mViewModel.currentPlayItem.observe(this, item -> onPlayingMediaChanged((M3uBean) item));
    }

    /**
     * An item posted to the shared MediaStateHolder is played at its position in the current
     * playlist; null is ignored.
     */
    private void onCurrentItem(M3uBean m3uBean) {
        if (m3uBean == null) {
            return;
        }
        mViewModel.play(mViewModel.getPosition(m3uBean));
    }

    private void onPlayList(List m3uBeans) {
        // Null or empty lists are ignored; otherwise the grid is refilled and the loading view
        // shows until the ready state. With the intent channel third in the list, position 2 is
        // selected and played.
        if (m3uBeans == null || m3uBeans.isEmpty()) {
            return;
        }
        listAdapter.clear();
        listAdapter.addAll(0, m3uBeans);
        mBinding.loadingView.setVisibility(View.VISIBLE);
        mViewModel.setPlayList(m3uBeans);
        int position = mViewModel.getPosition(m3uBean);
        mBinding.gridView.setSelectedPosition(position);
        mViewModel.play(position);
        LogUtil.logDebug("initObserver: ***** " + m3uBeans.size() + m3uBeans.toString());
    }

    /**
     * Runs for every change of the playing item, including switches from the handler.
     */
    private void onPlayingMediaChanged(M3uBean m3uBean) {
        Logger2.print("Playing Media was changed!");
        updateSwitchView(m3uBean);
        int position = mViewModel.getPosition(m3uBean);
        mBinding.gridView.setSelectedPosition(position);
    }

    private void onPlayerState(Integer mPlayerState) {
        // Values 1 to 4 are the idle, buffering, ready and ended states as logged; any other value
        // is sent to myHandler, whose fallback branch logs it as an error.
        if (mPlayerState == 1) {
            Logger2.print("STATE_IDLE");
        } else if (mPlayerState == 2) {
            Logger2.print("STATE_BUFFERING");
        } else if (mPlayerState == 3) {
            // Ready saves history and hides the loading view shown by onPlayList or a switch
            // click.
            mViewModel.saveIptvHistory();
            mBinding.loadingView.setVisibility(View.GONE);
            Logger2.print("STATE_READY");
        } else if (mPlayerState == 4) {
            Logger2.print("STATE_ENDED");
        } else {
            myHandler.sendEmptyMessage(mPlayerState);
        }
    }

    private void nextPlay() {
        mViewModel.nextIptv();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            String groupIptvId = intent.getStringExtra("groupListName");
            m3uBean = (M3uBean) intent.getSerializableExtra("iptv_m3u");
            LogUtil.logDebug("parseIntent: *-*-*-*- " + groupIptvId + " pos: " + m3uBean);
            // Without the iptv_m3u extra no group list is requested, so the grid stays empty and
            // nothing starts playing from here.
            if (m3uBean != null) {
                mViewModel.getPlayItemList(groupIptvId, m3uBean.getPlayListName());
            }
        }
    }

    private void dismissSwitchView() {
        if (viewStubBinding != null) {
            if (viewStubBinding.llSwitchIptv.getVisibility() == View.VISIBLE) {
                viewStubBinding.llSwitchIptv.setVisibility(View.GONE);
            }
        }
    }

    private void previousPlay() {
        mViewModel.previousIptv();
    }

    private void initViewStub() {
        ViewStubProxy vmSwitchChannel = mBinding.stubHolder;
        // getRoot is null until the stub is inflated, so inflation happens once; getBinding
        // returns the binding made for the inflated layout.
        if (vmSwitchChannel.getViewStub() != null && vmSwitchChannel.getRoot() == null) {
            View inflatedView = vmSwitchChannel.getViewStub().inflate();
            viewStubBinding = DataBindingUtil.getBinding(inflatedView);
        }
        if (viewStubBinding != null) {
            viewStubBinding.ivPrevious.setOnClickListener(this);
            viewStubBinding.ivNext.setOnClickListener(this);
        }
        // Shows the intent's channel first; later content comes from onPlayingMediaChanged.
        updateSwitchView(m3uBean);
    }

    /**
     * Reached from the arrow views, including performClick in switchIptv. Both arrows share one
     * guard, so pressing previous while a next switch is queued only moves the highlight.
     */
    @Override
    public void onClick(View v) {
        if (v == viewStubBinding.ivPrevious) { // 上一个
            setPreviousStatus();
            // A queued switch message serves as a guard. While one is pending, further clicks only
            // move the arrow highlight and queue no second switch. The switch itself runs 1500 ms
            // later.
            if (!myHandler.hasMessages(previousFlag) && !myHandler.hasMessages(nextFlag)) {
                mBinding.loadingView.setVisibility(View.VISIBLE);
                myHandler.sendEmptyMessageDelayed(previousFlag, 1500);
            }
        } else if (v == viewStubBinding.ivNext) { // 下一个
            setNextStatus();
            if (!myHandler.hasMessages(previousFlag) && !myHandler.hasMessages(nextFlag)) {
                mBinding.loadingView.setVisibility(View.VISIBLE);
                myHandler.sendEmptyMessageDelayed(nextFlag, 1500);
            }
        }
    }

    private void setPreviousStatus() {
        viewStubBinding.portalMediaTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee title scrolls only while the TextView is selected.
        viewStubBinding.portalMediaTitle.setSelected(true); // 设置选中
        viewStubBinding.portalMediaTitle.setFocusable(true); // 设置可以获得焦点
        viewStubBinding.portalMediaTitle.setFocusableInTouchMode(true); // 设置可以被触摸
        viewStubBinding.ivPrevious.setImageResource(R.drawable.ic_arrow_up_focus);
        viewStubBinding.ivNext.setImageResource(R.drawable.ic_arrow_down_normal);
    }

    private void setNextStatus() {
        viewStubBinding.portalMediaTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        viewStubBinding.portalMediaTitle.setSelected(true); // 设置选中
        viewStubBinding.portalMediaTitle.setFocusable(true); // 设置可以获得焦点
        viewStubBinding.portalMediaTitle.setFocusableInTouchMode(true); // 设置可以被触摸
        viewStubBinding.ivPrevious.setImageResource(R.drawable.ic_arrow_up_normal);
        viewStubBinding.ivNext.setImageResource(R.drawable.ic_arrow_down_focus);
    }

    /**
     * Hides the grid, shows the overlay and clicks the matching arrow, so key presses take the
     * same 1500 ms switch path as clicks. The hide message, code 0, is rescheduled on each press,
     * so the overlay closes 4000 ms after the last one.
     */
    private void switchIptv(boolean isDown) {
        mBinding.gridView.setVisibility(View.GONE);
        if (viewStubBinding == null) {
            initViewStub();
        }
        viewStubBinding.llSwitchIptv.setVisibility(View.VISIBLE);
        if (isDown) {
            viewStubBinding.ivNext.performClick();
        } else {
            viewStubBinding.ivPrevious.performClick();
        }
        myHandler.removeMessages(0);
        myHandler.sendEmptyMessageDelayed(0, 4000);
    }

    private void updateSwitchView(M3uBean m3uBean) {
        // Does nothing before the overlay exists. The logo loads without disk cache, rounded and
        // sized to the 120 by 72 dimens, with a placeholder on error.
        if (m3uBean == null || viewStubBinding == null) {
            return;
        }
        Glide.with(this)
                .load(m3uBean.getLogo())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new RoundedCornerTransform())
                .override(DimenResolver.pixelSize(R.dimen.dimen_120), DimenResolver.pixelSize(R.dimen.dimen_72))
                .error(R.drawable.img_placehoder_focus)
                .into(viewStubBinding.ivMedia);

        viewStubBinding.portalMediaTitle.setText(m3uBean.getTitle());

        int position = mViewModel.getPosition(m3uBean);
        mBinding.gridView.setSelectedPosition(position);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the overlay first, then the grid, then needs a second press. With presses at
        // T and T+1500 ms the activity finishes; at T and T+2500 ms the second one shows the toast
        // again and restarts the 2000 ms window.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewStubBinding != null && viewStubBinding.llSwitchIptv.getVisibility() == View.VISIBLE) {
                viewStubBinding.llSwitchIptv.setVisibility(View.GONE);
                return true;
            }
            if (mBinding.gridView.getVisibility() == View.VISIBLE) {
                mBinding.gridView.setVisibility(View.GONE);
                return true;
            }
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                String string = getString(R.string.portal_iptv_exit_play_page);
                if (string == null) {
                    string = "null";
                }
                ToastHelper.show(string, 0);
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // Up and Down switch channels only while the grid is hidden; otherwise they fall
            // through to super.
            if (event.getAction() == KeyEvent.ACTION_DOWN && mBinding.gridView.getVisibility() != View.VISIBLE) {
                switchIptv(false);
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && mBinding.gridView.getVisibility() != View.VISIBLE) {
                switchIptv(true);
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Left or Right hide the overlay; the first press opens the grid and is consumed, and
            // later presses with the grid open go to super for grid navigation.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (viewStubBinding != null) {
                    viewStubBinding.llSwitchIptv.setVisibility(View.GONE);
                }
                if (mBinding.gridView.getVisibility() == View.VISIBLE) {
                    return super.onKeyDown(keyCode, event);
                }
                mBinding.gridView.setVisibility(View.VISIBLE);
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (viewStubBinding != null) {
                    viewStubBinding.llSwitchIptv.setVisibility(View.GONE);
                }
                if (mBinding.gridView.getVisibility() == View.VISIBLE) {
                    return super.onKeyDown(keyCode, event);
                }
                mBinding.gridView.setVisibility(View.VISIBLE);
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // Center only opens the grid and never reaches super.
                mBinding.gridView.setVisibility(View.VISIBLE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
