/*
 * Shows the download list in a content screen, with an end button that toggles a delete mode. In
 * delete mode a click on a list item asks to confirm its deletion. Otherwise the item's status
 * decides whether the file is opened, retried, continued or paused through a
 * DownloadManagerViewModel scoped to the activity. The two confirmation dialogs are built lazily
 * and reused. onViewCreated starts the view model and sets up the permission handler, and
 * onDestroy dismisses the dialogs, clears these references and calls the view model's onDestroy.
 */
package com.ralsadex.browser.download.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ralsadex.browser.R;
import com.ralsadex.browser.download.aidl.DownloadItem;
import com.ralsadex.browser.download.viewmodel.DownloadManagerViewModel;
import com.ralsadex.browser.fragment.BaseContentFragment;
import com.ralsadex.browser.viewmodel.BaseContentViewModel;

import unnamed.AlertDialogBuilder;
import unnamed.ApkInstallHandler;
import unnamed.CacheConfig;
import unnamed.CallbackDispatcher;
import unnamed.ConfirmDialog;
import unnamed.DialogCancelListener;
import unnamed.DispatchRunnable2;
import unnamed.DownloadItemAdapter;
import unnamed.FileUtils3;
import unnamed.FlexibleCallbackHandler;
import unnamed.ListItemStateBinder;
import unnamed.PermissionRequestContract;
import unnamed.PermissionResultListener;
import unnamed.ProxyDispatcher;
import unnamed.TypePresenter;

public class DownloadContentFragment extends BaseContentFragment {
    
    /**
     * Read by onBackPressed, onClick and onClickBtnEnd; in this class it is written only by the
     * static setIsDeleteMode, not by setDeleteMode.
     */
    private boolean mIsDeleteMode;
    
    /**
     * The item awaiting single-item delete confirmation; null makes the shared dialog ask to
     * delete everything.
     */
    private Object mCurrentDeleteObj;
    /**
     * Kept from onCreateStreamPresenter so that getStreamPresenter can hand the adapter to other
     * classes.
     */
    private DownloadItemAdapter mStreamPresenter;
    private ConfirmDialog mConfirmDeleteDialog;
    private ConfirmDialog mConfirmDeleteAllDialog;

    private ApkInstallHandler mPermissionUtils;
    
    /**
     * These static accessors take the fragment as an argument so that other classes can read or
     * change its private state, such as the pending delete item and the delete mode.
     */
    public static Object getCurrentDeleteObj(DownloadContentFragment downloadContentFragment) {
        return downloadContentFragment.mCurrentDeleteObj;
    }

    public static boolean isDeleteMode(DownloadContentFragment downloadContentFragment) {
        return downloadContentFragment.mIsDeleteMode;
    }

    public static DownloadItemAdapter getStreamPresenter(DownloadContentFragment downloadContentFragment) {
        return downloadContentFragment.mStreamPresenter;
    }

    public static void setIsDeleteMode(DownloadContentFragment downloadContentFragment, boolean isDeleteMode) {
        downloadContentFragment.mIsDeleteMode = isDeleteMode;
    }

    public static void exitDeleteMode(DownloadContentFragment downloadContentFragment) {
        downloadContentFragment.setDeleteMode(false);
    }

    /**
     * Does not set mIsDeleteMode itself. It posts a DispatchRunnable2 carrying the wanted state to
     * the grid view, so the work runs later on the UI thread.
     */
    private void setDeleteMode(boolean b) {
        this.getGridViewStream().post(new DispatchRunnable2(this, b));
    }

    /**
     * The dialog is built once and reused. Each call stores the item and rewrites the title and
     * message for either one item or all items.
     */
    private void showConfirmDeleteDialog(Object obj) {
        mCurrentDeleteObj = obj;
        if (mConfirmDeleteDialog == null) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this.requireContext(), 2);
            builder.title = "";
            builder.message = this.getString(R.string.download_delete_all_confirm_content);
            String positiveText = this.getString(android.R.string.ok);
            ProxyDispatcher positiveListener = new ProxyDispatcher(this, 8);
            builder.positiveText = positiveText;
            builder.positiveListener = positiveListener;
            String negativeText = this.getString(android.R.string.cancel);
            CallbackDispatcher negativeListener = new CallbackDispatcher(this, 8);
            builder.negativeText = negativeText;
            builder.negativeListener = negativeListener;

            mConfirmDeleteDialog = builder.create();
        }

        // A null item reuses this dialog to confirm deleting all downloads, with an empty
        // single-line title.
        if (mCurrentDeleteObj == null) {
            mConfirmDeleteDialog.titleView.setText("");
            mConfirmDeleteDialog.titleView.setSingleLine(true);
            mConfirmDeleteDialog.messageView.setText(getString(R.string.download_delete_all_confirm_content));
        } else {
            // The title is the item's name from the view model, put into the download_item_file
            // format string. It is made multi-line so long names can wrap.
            String displayName = String.format(requireContext().getString(R.string.download_item_file), ((DownloadManagerViewModel) mViewModel).getStreamItemTitle(obj));
            mConfirmDeleteDialog.titleView.setText(displayName);
            mConfirmDeleteDialog.titleView.setSingleLine(false);
            mConfirmDeleteDialog.messageView.setText(getString(R.string.download_delete_file_confirm_content));

            ViewGroup.LayoutParams layoutParams = mConfirmDeleteDialog.titleView.getLayoutParams();
            // Copies the left margin to the right so a wrapped title is inset evenly on both
            // sides.
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) layoutParams;
                layoutParams1.rightMargin = layoutParams1.leftMargin;
            }
        }

        mConfirmDeleteDialog.show();

        // Focus goes to the primary button each time the dialog is shown.
        mConfirmDeleteDialog.primaryButton.requestFocus();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public BaseContentViewModel initViewModel() {
        // Scoped to the activity, so this fragment gets the activity's shared
        // DownloadManagerViewModel instance.
        return (BaseContentViewModel) new ViewModelProvider(requireActivity()).get(DownloadManagerViewModel.class);
    }

    @Override
    public boolean onBackPressed() {
        // Back first leaves delete mode and consumes the event; the base class handles it only
        // outside delete mode.
        if (mIsDeleteMode) {
            setDeleteMode(false);
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onClick(Object obj) {
        super.onClick(obj);
        // Only stream items react here; any other clicked object gets just the base handling.
        if (mViewModel.isStreamItem(obj)) {
            if (mIsDeleteMode) {
                showConfirmDeleteDialog(obj);
            } else {
                DownloadItem downloadItem = (DownloadItem) obj;
                // The status picks the action: 5 opens the saved file, 4 retries, -1, 6 or 3
                // continue, and any other value pauses. For example, an item still at the default
                // -1 is continued.
                if (downloadItem.getDownloadStatus() == 5) {
                    // Passes the handler built in onViewCreated along with the saved path.
                    FileUtils3.openFile(requireActivity(), downloadItem.getSavePath(), mPermissionUtils, new FlexibleCallbackHandler(10));
                } else if (downloadItem.getDownloadStatus() == 4) {
                    ((DownloadManagerViewModel) mViewModel).retryStream(this.requireContext(), downloadItem);
                } else if (downloadItem.getDownloadStatus() == -1 || downloadItem.getDownloadStatus() == 6 || downloadItem.getDownloadStatus() == 3) {
                    ((DownloadManagerViewModel) mViewModel).continueStream(this.requireContext(), downloadItem);
                } else {
                    ((DownloadManagerViewModel) mViewModel).pauseStream(this.requireContext(), downloadItem);
                }
            }
        }
    }

    /**
     * The first press enters delete mode; a press while already in delete mode asks to delete all
     * downloads.
     */
    @Override
    public void onClickBtnEnd() {
        if (!mIsDeleteMode) {
            setDeleteMode(true);
        } else {
            showConfirmDeleteDialog();
        }
    }

    @Override
    public void onClickBtnStart() {

    }

    @Override
    public ListItemStateBinder onCreateCategoryPresenter() {
        // This screen provides no category presenter.
        return null;
    }

    @Override
    public ListItemStateBinder onCreateStreamPresenter() {
        Context context = this.requireContext();
        DownloadItemAdapter adapter = new DownloadItemAdapter();
        adapter.context = context;
        // Keeps the adapter so getStreamPresenter can return it. Its context is set before the
        // adapter is handed to the base class.
        mStreamPresenter = adapter;
        return adapter;
    }

    @Override
    public ListItemStateBinder onCreateTypePresenter() {
        return new TypePresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed before their references are dropped.
        if (mConfirmDeleteDialog != null && mConfirmDeleteDialog.isShowing()) {
            mConfirmDeleteDialog.dismiss();
        }
        mConfirmDeleteDialog = null;

        if (mConfirmDeleteAllDialog != null && mConfirmDeleteAllDialog.isShowing()) {
            mConfirmDeleteAllDialog.dismiss();
        }
        mConfirmDeleteAllDialog = null;
        
        mStreamPresenter = null;
        mCurrentDeleteObj = null;
        // Clears each field of the handler so it no longer holds the context, launcher, callback
        // or pending action.
        if (mPermissionUtils != null) {
            mPermissionUtils.context = null;
            mPermissionUtils.resultLauncher = null;
            mPermissionUtils.callback = null;
            mPermissionUtils.pendingAction = null;
            mPermissionUtils = null;
        }

        ((DownloadManagerViewModel) mViewModel).onDestroy(requireContext());
    }

    @Override
    public Drawable onInitEndBtnDrawableStart() {
        return ContextCompat.getDrawable(requireContext(), R.drawable.control_btn_ic_delete_selector);
    }

    @Override
    public String onInitEndBtnText() {
        return getString(R.string.portal_home_recycle_btn_delete);
    }

    @Override
    public Drawable onInitStartBtnDrawableStart() {
        return null;
    }

    @Override
    public String onInitStartBtnText() {
        return null;
    }

    @Override
    public String onInitTitle() {
        return getString(R.string.download);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // After the base setup, the view model's onCreate is called; this fragment's onDestroy
        // calls the matching onDestroy.
        super.onViewCreated(view, bundle);
        ((DownloadManagerViewModel) mViewModel).onCreate(requireContext());

        // registerForActivityResult must be called before the fragment is started, so the launcher
        // is created here rather than when a file is opened.
        ApkInstallHandler handler = new ApkInstallHandler();
        mPermissionUtils = handler;
        ComponentActivity activity = requireActivity();
        handler.pendingAction = null;
        // The launcher is registered on this fragment, so permission results go to
        // PermissionResultListener with this handler.
        handler.resultLauncher = registerForActivityResult(new PermissionRequestContract(1), new PermissionResultListener(handler, activity));
    }

    /**
     * Builds the delete-all dialog, kept separate from the single-item one. It is built once with
     * its own positive and cancel listeners and reused on later calls.
     */
    private void showConfirmDeleteDialog() {
        if (mConfirmDeleteAllDialog == null) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this.requireContext(), 2);
            builder.message = getString(R.string.download_delete_all_confirm_content);
            String positiveText = getString(android.R.string.ok);
            CacheConfig positiveListener = new CacheConfig(this);
            builder.positiveText = positiveText;
            builder.positiveListener = positiveListener;
            String negativeText = getString(android.R.string.cancel);
            CallbackDispatcher negativeListener = new CallbackDispatcher(this, 8);
            builder.negativeText = negativeText;
            builder.negativeListener = negativeListener;
            mConfirmDeleteAllDialog = builder.create();
            // Only this dialog gets a cancel listener, so cancelling it is also routed through
            // DialogCancelListener.
            mConfirmDeleteAllDialog.setOnCancelListener(new DialogCancelListener(this, 2));
        }

        mConfirmDeleteAllDialog.show();
        mConfirmDeleteAllDialog.primaryButton.requestFocus();
    }
}
