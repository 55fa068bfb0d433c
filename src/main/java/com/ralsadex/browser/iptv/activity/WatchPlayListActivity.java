/*
 * Shows the saved IPTV playlists in a vertical list and lets the user delete one or all of them.
 * The view model's playlist LiveData feeds applyPlayList. It wraps each playlist twice: with 0
 * into watchPlayItems for the normal list, and with 1 into watchPlayItemsDelete for delete-all
 * mode. The adapter shows one of the two lists depending on the mode. The delete button is a
 * two-step toggle: the first click enters delete-all mode, the next opens a confirmation dialog,
 * and Back or cancel returns to normal mode. Single deletions reach deleteItem from the adapter
 * and go through their own dialog, and an empty list swaps in a lazily inflated empty view with
 * its own add button.
 */
package com.ralsadex.browser.iptv.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.activity.viewmodel.WatchPlayViewModel;
import com.ralsadex.browser.model.data.IptvPlayList;
import com.ralsadex.browser.model.data.WatchPlayItem;
import com.ralsadex.common.mvvm.MvvmBaseActivity;
import com.ralsadex.iptv.databinding.DialogDeleteBinding;
import com.ralsadex.uicompat.TCLButton;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.AlertDialogBuilder;
import unnamed.ColorResolver;
import unnamed.ConfirmDialog;
import unnamed.DimenResolver;
import unnamed.DrawableUtils2;
import unnamed.ToastHelper;
import unnamed.ItemDeleteListener;
import unnamed.WatchPlayFragmentBinding;
import unnamed.WatchPlayListAdapter;

public class WatchPlayListActivity extends MvvmBaseActivity<WatchPlayFragmentBinding, WatchPlayViewModel> implements
        View.OnClickListener,
        ItemDeleteListener<WatchPlayItem>,
        View.OnFocusChangeListener {
    /**
     * Both dialogs are built on first use and then reused; onStop only dismisses them.
     */
    private ConfirmDialog deleteDialog;
    private ConfirmDialog deleteAllDialog;
    /**
     * Tag that marks normal mode on the delete button. onKeyDown compares the tag against it to
     * decide whether Back should leave delete-all mode.
     */
    private final String delete = "delete";
    /**
     * Set by the first delete click, so the next click opens the delete-all dialog instead of
     * switching mode again.
     */
    private boolean isActionDeleteAll = false;
    /**
     * Item chosen for single deletion, held until the dialog's confirm or cancel.
     */
    private WatchPlayItem deleteData;
    private WatchPlayListAdapter watchPlayListAdapter;
    private View emptyView;
    /**
     * Guards the one-time inflation of the empty-view stub.
     */
    private boolean isInflated = false;
    /**
     * False until the first onResume, so the load that initData already started is not repeated.
     * Every later resume reloads the list, for example after returning from the add screen.
     */
    private boolean isResumed = false;

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_watch_paly_list;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    private void initObserver() {
        // LiveData values arrive as Object and are cast to the list and count types the apply
        // methods expect.
        mViewModel.playListData.observe(this, list -> applyPlayList((List<IptvPlayList>) list));
        mViewModel.deleteAllLiveData.observe(this, count -> applyDeleteAllResult((Integer) count));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isResumed) {
            mViewModel.getPlayList();
        }
        isResumed = true;
    }

    private void applyPlayList(List<IptvPlayList> iptvPlaylistItems) {
        // Null and empty lists both show the empty view, and either branch hides the loading
        // indicator.
        if (iptvPlaylistItems == null || iptvPlaylistItems.isEmpty()) {
            showEmptyView();
            dismissLoading();
        } else {
            setGridViewData(iptvPlaylistItems);
            dismissLoading();
        }
    }

    private void applyDeleteAllResult(Integer count) {
        // Any count of 0 or more counts as success, so even 0 clears both view-model lists and the
        // adapter. A negative count changes nothing.
        if (count >= 0) {
            mViewModel.watchPlayItems.clear();
            mViewModel.watchPlayItemsDelete.clear();
            // The size is read before clearing so notifyItemRangeRemoved reports the rows that
            // were removed. An empty list skips the notification.
            ArrayList<WatchPlayItem> items = watchPlayListAdapter.items;
            int size = items.size();
            if (size != 0) {
                items.clear();
                watchPlayListAdapter.notifyItemRangeRemoved(0, size);
            }
            ToastHelper.showToast(
                    R.string.portal_iptv_deleted_all_tips,
                    0);
            showEmptyView();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        mBinding.loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        mBinding.loading.setVisibility(View.GONE);
    }

    private void initView() {
        Drawable btnDelete = DrawableUtils2.getDrawable(this, R.drawable.element_button_delete_selector);
        if (btnDelete != null) {
            // Bounds of 32 dp are needed because setCompoundDrawables uses the drawable's existing
            // bounds.
            btnDelete.setBounds(0, 0, DimenResolver.pixelSize(R.dimen.dimen_32), DimenResolver.pixelSize(R.dimen.dimen_32));
            mBinding.btnDelete.setCompoundDrawables(btnDelete, null, null, null);
        }
        Drawable btnAdd = DrawableUtils2.getDrawable(this, R.drawable.ic_list_selector);
        if (btnAdd != null) {
            btnAdd.setBounds(0, 0, DimenResolver.pixelSize(R.dimen.dimen_32), DimenResolver.pixelSize(R.dimen.dimen_32));
            mBinding.btnAddPlaylist.setCompoundDrawables(btnAdd, null, null, null);
        }
        mBinding.btnDelete.setTag(delete);
        mBinding.btnDelete.setOnClickListener(this);
        mBinding.btnDelete.setOnFocusChangeListener(this);
        // Starts unfocusable; onKeyDown makes it focusable on the first key press.
        mBinding.btnDelete.setFocusable(false);
        mBinding.btnAddPlaylist.setOnClickListener(this);
        mBinding.btnAddPlaylist.setOnFocusChangeListener(this);
        mBinding.rvIptvPlaylist.setHasFixedSize(true);
        mBinding.rvIptvPlaylist.setItemViewCacheSize(5);
        LinearLayoutManager manager = new LinearLayoutManager(WatchPlayListActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvIptvPlaylist.setLayoutManager(manager);
    }

    private void initData() {
        watchPlayListAdapter = new WatchPlayListAdapter();
        // The adapter starts with an empty list and a back-reference to this activity, which
        // onDestroy clears.
        watchPlayListAdapter.items = new ArrayList<>();
        watchPlayListAdapter.activity = this;
        mBinding.rvIptvPlaylist.setAdapter(watchPlayListAdapter);
        // First load. onResume skips its first call because of this one.
        mViewModel.getPlayList();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == mBinding.btnDelete) {
            if (hasFocus) {
                mBinding.btnDelete.setTextColor(ColorResolver.getColor(R.color.element_tcl_tag_text_focus_color));
            } else {
                mBinding.btnDelete.setTextColor(ColorResolver.getColor(R.color.element_text_color_normal));
            }
        } else if (v == mBinding.btnAddPlaylist) {
            if (hasFocus) {
                mBinding.btnAddPlaylist.setTextColor(ColorResolver.getColor(R.color.element_tcl_tag_text_focus_color));
            } else {
                mBinding.btnAddPlaylist.setTextColor(ColorResolver.getColor(R.color.element_text_color_normal));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press, Back included, makes the delete button focusable.
        mBinding.btnDelete.setFocusable(true);
        // Back in delete-all mode (tag not "delete") returns to the normal list and is consumed,
        // so the activity stays open. In normal mode Back falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && !delete.equals(mBinding.btnDelete.getTag())) {
            setBtnDeleteStyle();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnDelete) {
            if (!isActionDeleteAll) {
                setBtnDeleteAllStyle();
            } else {
                showDeleteAllDialog();
            }
        } else if (v == mBinding.btnAddPlaylist) {
            ActivityLauncher.startActivity(AddPlayUrlActivity.class);
        }
    }

    @Override
    public void deleteItem(WatchPlayItem item) {
        // The item is only remembered here; deletion waits for confirmDelete.
        this.deleteData = item;
        showDeleteDialog();
    }

    private void deleteIptvPlayList() {
        if (deleteData != null && deleteData.getIptvPlayList() != null) {
            IptvPlayList iptvPlayList = deleteData.getIptvPlayList();
            // Playlists with login info are deleted by object, all others by name.
            Object recent = iptvPlayList.getLoginInfo();
            if (recent != null)
                mViewModel.deleteItem(iptvPlayList);
            else
                mViewModel.deleteItem(iptvPlayList.getPlayListName());
            ArrayList<WatchPlayItem> items = watchPlayListAdapter.items;
            // indexOf relies on WatchPlayItem equality. A result of -1 means the item is not
            // shown, so no row is removed.
            int index = items.indexOf(deleteData);
            if (index >= 0) {
                items.remove(index);
                watchPlayListAdapter.notifyItemRangeRemoved(index, 1);
            }
            Log.d("explorer_oversea", "deleteItem: *-*-*-*-* " + iptvPlayList.getPlayListName());
        }
        // Also runs when deleteData is null. Once the last row is gone, both view-model lists are
        // cleared so switching modes cannot bring rows back.
        if (watchPlayListAdapter.items.size() == 0) {
            showEmptyView();
            mViewModel.watchPlayItems.clear();
            mViewModel.watchPlayItemsDelete.clear();
        }
    }

    private void setBtnDeleteAllStyle() {
        // The "deleteAll" tag is what makes Back in onKeyDown restore normal mode.
        mBinding.btnDelete.setTag("deleteAll");
        mBinding.btnDelete.setText(R.string.portal_home_recycle_btn_delete_all);
        isActionDeleteAll = true;
        // Clears the adapter and then hands it the delete-mode list. If that list is empty, the
        // adapter stays empty.
        ArrayList<WatchPlayItem> items = watchPlayListAdapter.items;
        int size = items.size();
        if (size != 0) {
            items.clear();
            watchPlayListAdapter.notifyItemRangeRemoved(0, size);
        }
        if (!mViewModel.watchPlayItemsDelete.isEmpty()) {
            watchPlayListAdapter.setItems(mViewModel.watchPlayItemsDelete);
        }
    }

    private void setBtnDeleteStyle() {
        // Mirror of setBtnDeleteAllStyle: restores the tag, label and flag, then shows the
        // normal-mode list.
        mBinding.btnDelete.setTag(delete);
        mBinding.btnDelete.setText(R.string.portal_home_recycle_btn_delete);
        isActionDeleteAll = false;
        ArrayList<WatchPlayItem> items = watchPlayListAdapter.items;
        int size = items.size();
        if (size != 0) {
            items.clear();
            watchPlayListAdapter.notifyItemRangeRemoved(0, size);
        }
        if (!mViewModel.watchPlayItems.isEmpty()) {
            watchPlayListAdapter.setItems(mViewModel.watchPlayItems);
        }
    }

    private void setGridViewData(List<IptvPlayList> iptvPlaylistItems) {
        // Both lists are rebuilt from scratch so a reload replaces old rows instead of appending.
        // Null entries are skipped in both, so the two lists keep the same length and order.
        hideEmptyView();
        mViewModel.watchPlayItems.clear();
        mViewModel.watchPlayItemsDelete.clear();
        for (int index = 0; index < iptvPlaylistItems.size(); index++) {
            IptvPlayList item = iptvPlaylistItems.get(index);
            if (item != null) {
                mViewModel.watchPlayItems.add(new WatchPlayItem(item, 0));
                mViewModel.watchPlayItemsDelete.add(new WatchPlayItem(item, 1));
            }
        }
        watchPlayListAdapter.setItems(mViewModel.watchPlayItems);
    }

    private void showDeleteDialog() {
        if (deleteDialog == null) {
            // Focus goes to the confirm button so D-pad navigation starts there. Later calls only
            // show the existing dialog again.
            deleteDialog = new AlertDialogBuilder(this, 2).create();
            DialogDeleteBinding dialog = DialogDeleteBinding.inflate(getLayoutInflater());
            View confirm = dialog.btnDelete;
            View cancel = dialog.btnCancel;
            deleteDialog.setContentView(dialog.getRoot());
            confirm.requestFocus();
            confirm.setOnClickListener(this::confirmDelete);
            cancel.setOnClickListener(this::cancelDelete);
        }
        if (!deleteDialog.isShowing())
            deleteDialog.show();
    }

    private void showDeleteAllDialog() {
        if (deleteAllDialog == null) {
            deleteAllDialog = new AlertDialogBuilder(this, 2).create();
            DialogDeleteBinding dialog = DialogDeleteBinding.inflate(getLayoutInflater());
            View confirm = dialog.btnDelete;
            View cancel = dialog.btnCancel;
            deleteAllDialog.setContentView(dialog.getRoot());
            // Reuses the single-delete layout, replacing the tip text and the cancel button's
            // label.
            dialog.deleteTip
                .setText(R.string.portal_home_recycle_btn_delete_all_tips);
            ((TCLButton) cancel)
                    .setText(R.string.portal_home_recycle_btn_delete_all);
            confirm.requestFocus();
            confirm.setOnClickListener(this::confirmDeleteAll);
            cancel.setOnClickListener(this::cancelDeleteAll);
        }
        if (!deleteAllDialog.isShowing()) {
            deleteAllDialog.show();
        }
    }

    private void showEmptyView() {
        // A ViewStub can be inflated only once, so isInflated prevents a second attempt. The
        // data-binding proxy also returns null for the stub after inflation.
        if (!isInflated) {
            ViewStub viewStub = mBinding.emptyViewStub.getViewStub();
            if (viewStub != null) {
                emptyView = viewStub.inflate();
                ((TextView) emptyView
                        .findViewById(R.id.btn_add_playlist))
                        .setOnClickListener(WatchPlayListActivity::onEmptyViewAddClick);
                isInflated = true;
            }
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        // INVISIBLE keeps the space these views take in the layout; hideEmptyView makes them
        // VISIBLE again.
        mBinding.btnDelete.setVisibility(View.INVISIBLE);
        mBinding.btnAddPlaylist.setVisibility(View.INVISIBLE);
        mBinding.rvIptvPlaylist.setVisibility(View.INVISIBLE);
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        mBinding.btnDelete.setVisibility(View.VISIBLE);
        mBinding.btnAddPlaylist.setVisibility(View.VISIBLE);
        mBinding.rvIptvPlaylist.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        // Open dialogs are closed when the activity stops; the dialog objects are kept and shown
        // again on the next request.
        if (deleteDialog != null) deleteDialog.dismiss();
        if (deleteAllDialog != null) deleteAllDialog.dismiss();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (watchPlayListAdapter != null) {
            // Drops the adapter's back-reference so the adapter no longer holds the destroyed
            // activity.
            watchPlayListAdapter.activity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are set up, then observers, then initData creates the adapter and starts the load.
        // LiveData delivers only once the activity has started, so the adapter exists before
        // applyPlayList runs.
        initView();
        initObserver();
        initData();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Static wrappers take the activity explicitly and forward to its private handlers.
     */
    public static void onPlayListChanged(WatchPlayListActivity activity, List<IptvPlayList> list) {
        activity.applyPlayList(list);
    }

    public static void onDeleteAllObserved(WatchPlayListActivity activity, Integer integer) {
        activity.applyDeleteAllResult(integer);
    }

    public static void onDeleteAllDialogCancelClick(WatchPlayListActivity activity, View view) {
        activity.cancelDeleteAll(view);
    }

    public static void onDeleteAllConfirmClick(WatchPlayListActivity activity, View view) {
        activity.confirmDeleteAll(view);
    }

    public static void onDeleteDialogCancelClick(WatchPlayListActivity activity, View view) {
        activity.cancelDelete(view);
    }

    public static void onDeleteDialogConfirmClick(WatchPlayListActivity activity, View view) {
        activity.confirmDelete(view);
    }

    public static void onEmptyViewAddClick(View view) {
        onEmptyViewAdd(view);
    }

    private void cancelDeleteAll(View view) {
        // Cancelling delete-all also leaves delete-all mode and shows the normal list again.
        setBtnDeleteStyle();
        deleteAllDialog.dismiss();
    }

    private void confirmDeleteAll(View view) {
        // The result comes back through deleteAllLiveData to applyDeleteAllResult, which clears
        // the screen.
        mViewModel.deleteAll();
        deleteAllDialog.dismiss();
    }

    private void cancelDelete(View view) {
        deleteDialog.dismiss();
    }

    private void confirmDelete(View view) {
        // The row is removed before the dialog is dismissed, so the list has already changed when
        // focus returns to it.
        deleteIptvPlayList();
        deleteDialog.dismiss();
    }

    private static void onEmptyViewAdd(View view) {
        ActivityLauncher.startActivity(AddPlayUrlActivity.class);
    }
}
