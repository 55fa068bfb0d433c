/*
 * Shows the user's browsing history as a list grouped by day, with a delete-all button and an
 * empty-state view. onCreate calls initView, which styles the delete button, installs the custom
 * layout manager and the adapter's delete listener, then observes the ViewModel's history LiveData
 * and requests all history. Each emission reaches onChanged, which either shows the empty state or
 * appends a date header plus that day's entries to the adapter. Single deletions arrive through
 * onDelete and the delete-all confirmation through onDeleteAllConfirmed; both update the adapter
 * list and notify it before asking the ViewModel to delete.
 */
package com.ralsadex.browser.portal.home.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.BrowseHistory;
import com.ralsadex.browser.portal.home.databinding.ActivityBrowseHistoryBinding;
import com.ralsadex.browser.portal.home.viewmodel.BrowseHistoryViewModel;
import com.ralsadex.common.mvvm.MvvmBaseActivity;
import com.ralsadex.ff.component.utils.common.ResourceUtils;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AdapterFactory;
import unnamed.BrowseHistoryAdapter;
import unnamed.CancelListener;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDialogBuilder;
import unnamed.ConfirmListener;
import unnamed.DeleteListener;
import unnamed.DrawableHelper;
import unnamed.HistoryObserver;
import unnamed.LazyValue;

public final class BrowseHistoryActivity extends MvvmBaseActivity<ActivityBrowseHistoryBinding, BrowseHistoryViewModel> implements HistoryObserver, DeleteListener, View.OnClickListener {

    public static final int DEFAULT_FLAG = 0;

    public final LazyValue adapterLazy =
            new LazyValue(new AdapterFactory(17));

    @Override
    public int setLayoutId(Bundle bundle) {
        return R.layout.activity_browse_history;
    }

    /**
     * Inflated from the ViewStub on first use and cached, so the stub is inflated only once.
     */
    public View emptyView;
    /**
     * Built on the first delete-button click and reused afterwards.
     */
    public ConfirmDialog deleteDialog;

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onChanged(Object o) {
        List<BrowseHistory> browseHistories = (List<BrowseHistory>) o;
        // An empty list skips the adapter entirely and shows the empty view.
        if (browseHistories.isEmpty()) {
            showEmptyState();
            return;
        }
        mBinding.vgList.setAdapter((BrowseHistoryAdapter) adapterLazy.getValue());
        Map<LocalDate, List<BrowseHistory>> groupedHistories = ((BrowseHistoryViewModel) this.mViewModel).groupTimestampsByDay(browseHistories);
        for (Map.Entry<LocalDate, List<BrowseHistory>> entry : groupedHistories.entrySet()) {
            List<BrowseHistory> dateList = entry.getValue();
            // Insert a date header row before each day's entries.
            BrowseHistory headerItem = new BrowseHistory("unknown", "", "", dateList.get(0).getDate());
            // dateList.add changes the grouped list in place, so groupTimestampsByDay must return
            // mutable lists. The header takes the first entry's date and view type 2, the same
            // value the layout manager compares the view-type tag against.
            dateList.add(0, headerItem);
            dateList.get(0).setViewType(2);
            BrowseHistoryAdapter adapter = (BrowseHistoryAdapter) adapterLazy.getValue();
            ArrayList items = adapter.items;
            // Example, starting from an empty list: groups of 3 and 2 entries become 4 and 3 rows.
            // The first group is inserted at 0 with count 4 and the second at 4 with count 3, for
            // seven rows in all.
            int start = items.size();
            items.addAll(dateList);
            adapter.notifyItemRangeInserted(start, dateList.size());
        }
        // The loading animation is hidden only after every group has been appended.
        mBinding.portalLoadingAnim.setVisibility(View.GONE);
    }

    @Override
    public void onDelete(Object o) {
        BrowseHistory item = (BrowseHistory) o;
        BrowseHistoryAdapter adapter = (BrowseHistoryAdapter) adapterLazy.getValue();
        ArrayList items = adapter.items;
        // Looked up by equals; if the item is absent, the adapter is left alone but the ViewModel
        // delete below still runs.
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            adapter.notifyItemRemoved(index);
        }
        ((BrowseHistoryViewModel) this.mViewModel).deleteItem(item.getUrl(), item.getTitle(), item.getDate());
    }

    public void showEmptyState() {
        if (emptyView == null) {
            ViewStub stub = ((ActivityBrowseHistoryBinding) this.mBinding).vsEmptyBookmark.getViewStub();
            emptyView = stub != null ? stub.inflate() : null;
        }

        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }

        // Hides the loading animation, which initView made visible, once there is nothing left to
        // load.
        if (((ActivityBrowseHistoryBinding) this.mBinding).portalLoadingAnim.getVisibility() == View.VISIBLE) {
            ((ActivityBrowseHistoryBinding) this.mBinding).portalLoadingAnim.setVisibility(View.GONE);
        }
    }

    private void initView() {
        Drawable drawable = DrawableHelper.getDrawable(this, R.drawable.element_button_delete_selector);
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set here to
        // dimen_32 on both sides; a null drawable leaves the button without an icon.
        if (drawable != null) {
            drawable.setBounds(DEFAULT_FLAG, DEFAULT_FLAG,
                    ResourceUtils.getDimensionPixelSize(R.dimen.dimen_32),
                    ResourceUtils.getDimensionPixelSize(R.dimen.dimen_32));
        }
        ((ActivityBrowseHistoryBinding) mBinding).portalHomeBtnDelete.setCompoundDrawables(drawable, null, null, null);
        ((ActivityBrowseHistoryBinding) mBinding).portalHomeBtnDelete.setOnClickListener(this);
        ((ActivityBrowseHistoryBinding) mBinding).portalLoadingAnim.setVisibility(View.VISIBLE);
        // Passing this lets the layout manager reach the delete button through getBinding.
        LinearLayoutManager layoutManager = new BrowseHistoryActivity$initView$layoutManager$1(this);
        layoutManager.q1(1);
        mBinding.vgList.setLayoutManager(layoutManager);
        mBinding.vgList.setHasFixedSize(true);
        mBinding.vgList.setItemViewCacheSize(6);
        ((BrowseHistoryAdapter) adapterLazy.getValue()).setOnDeleteListener(this);
        ((BrowseHistoryViewModel) this.mViewModel).mAllHistoryLiveData.observe(this, this);
        this.mViewModel.getAllHistoryByUserId();
    }

    @Override
    public void onClick(View view) {
        Integer id = view != null ? view.getId() : null;
        if (id != null && id == R.id.portal_home_btn_delete) {
            if (this.deleteDialog == null) {
                ConfirmDialogBuilder builder = new ConfirmDialogBuilder(this);
                builder.message = this.getString(R.string.portal_home_recycle_btn_delete_all_tips);
                builder.positiveText = this.getString(R.string.portal_home_recycle_btn_delete_all);
                builder.positiveListener = new ConfirmListener(this, 20);
                builder.negativeText = this.getString(R.string.portal_browser_btn_cancel);
                builder.negativeListener = new CancelListener(11);
                this.deleteDialog = builder.build();
                TextView titleView = this.deleteDialog.titleView;
                if (titleView != null) {
                    titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                }
                TextView messageView = this.deleteDialog.messageView;
                if (messageView != null) {
                    messageView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                }
            }
            Dialog dialog = this.deleteDialog;
            // Skips show() while the dialog is already on screen, so repeated clicks have no extra
            // effect.
            if (dialog != null && !dialog.isShowing()) {
                ConfirmDialog dialog_ = this.deleteDialog;
                if (dialog_ != null) {
                    dialog_.show();
                }
            }
        }
    }

    /**
     * Notifies one removal range covering every row, sized before the list is cleared, then
     * deletes all history through the ViewModel; the size check avoids notifying an empty range.
     */
    public static void onDeleteAllConfirmed(BrowseHistoryActivity this_, ConfirmDialog dialog) {
        BrowseHistoryAdapter adapter = (BrowseHistoryAdapter) this_.adapterLazy.getValue();
        ArrayList items = adapter.items;
        int size = items.size();
        if (size != 0) {
            items.clear();
            adapter.notifyItemRangeRemoved(0, size);
        }
        this_.mViewModel.deleteAll();
        this_.showEmptyState();
        dialog.dismiss();
    }

    /**
     * Static accessor that lets the layout manager class read mBinding to reach the delete button.
     */
    public static final ViewDataBinding getBinding(BrowseHistoryActivity activity) {
        return activity.mBinding;
    }
}
