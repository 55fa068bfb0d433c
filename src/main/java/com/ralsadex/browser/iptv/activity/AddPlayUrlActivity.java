/*
 * Runs the screen for adding an IPTV playlist, either as an M3U URL or as an Xtream server with
 * user name and password, through one shared edit dialog. Both entry buttons open that dialog in a
 * given mode, and mIsXtreamType records the mode for every later step. Pressing OK sends the
 * fields to the view model's fetchData, and a non-empty list is handed to insertAllIptvData. A
 * successful insert opens the matching list screen and closes this one, while a failure brings up
 * an error dialog whose retry button reopens the edit dialog. The activity also registers with the
 * web message manager so that URLs pushed from outside appear as the URL field's hint, and it
 * unregisters in onDestroy.
 */
package com.ralsadex.browser.iptv.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralsadex.browser.R;
import com.ralsadex.iptv.databinding.ActivityAddPlayUrlBinding;
import com.ralsadex.iptv.databinding.DialogAddM3uUrlLayoutBinding;
import com.ralsadex.browser.iptv.activity.viewmodel.AddPlayUrlViewModel;
import com.ralsadex.common.mvvm.MvvmBaseActivity;

import java.util.List;

import unnamed.AccessibilityState;
import unnamed.ActivityLauncher;
import unnamed.AlertDialogBuilder;
import unnamed.BitmapStore;
import unnamed.ConfirmDialog;
import unnamed.DimenResolver;
import unnamed.Logger2;
import unnamed.MessageListener;
import unnamed.SingleLiveEvent;
import unnamed.UiMessageLiveData;
import unnamed.WebMessageManager;

import org.java_websocket.WebSocket;

/**
 * As a MessageListener it receives URLs from the web message manager, but only after
 * CreateQrcodeView has added it to the manager's servers.
 */
public class AddPlayUrlActivity extends MvvmBaseActivity<ActivityAddPlayUrlBinding, AddPlayUrlViewModel> implements MessageListener {

    private static final String TAG = "AddPlayUrlActivity";
    /**
     * Built once on first use and reused whenever the mode changes; the retry paths in
     * showErrorDialog and applyWarnToast reopen this same instance.
     */
    private ConfirmDialog mEditDialog = null;
    /**
     * Stays null until the first showEditDialog. onMessage and applyInsertResult read it, and
     * registration with the message manager happens only after it is set.
     */
    private DialogAddM3uUrlLayoutBinding editDialogBinding;
    private ConfirmDialog mErrorDialog = null;
    private InputMethodManager inputMethodManager;
    /**
     * Holds the generated default name. In M3U mode applyFinish passes it as both the user name
     * and the password.
     */
    private String mPlayName = "";
    /**
     * Set by showXtreamUI each time the dialog opens. It picks the fields applyFinish reads, the
     * activity launched after a successful insert, and whether a failed insert shows the error
     * dialog.
     */
    private boolean mIsXtreamType = false;
    /**
     * Created lazily and reused, then cancelled and cleared in onDestroy.
     */
    private Toast warnToast;

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public int setLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_add_play_url;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void start() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        initOnClickListener();
        initObserver();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void initOnClickListener() {
        // The two buttons open the same dialog: enter in Xtream mode, cancel in M3U mode.
        mBinding.portalIptvBtnEnter.setOnClickListener(v -> showEditDialog(true));
        mBinding.portalIptvBtnCancel.setOnClickListener(v -> showEditDialog(false));
    }

    private void initObserver() {
        mViewModel.getUiMessageLiveData().getLoadingEvent().observe(this, param -> applyLoadingState(param));
        UiMessageLiveData uiMessageLiveData = mViewModel.getUiMessageLiveData();
        // the warn event (the view model's info tips) is created on first use
        SingleLiveEvent<Boolean> warnEvent = uiMessageLiveData.infoTips;
        if (warnEvent == null) {
            warnEvent = new SingleLiveEvent<>();
        }
        uiMessageLiveData.infoTips = warnEvent;
        // The event's value is never read, so every emission shows the toast.
        warnEvent.observe(this, param -> applyWarnToast(param));
        // The list from a fetch goes to applyIptvList, which leads to the insert whose outcome
        // arrives on mInsertResult below.
        mViewModel.mIptvLiveData.observe(this, param -> applyIptvList((List) param));
        mViewModel.mInsertResult.observe(this, param -> applyInsertResult((Boolean) param));

    }

    private void applyLoadingState(boolean b) {
        if (b) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    /**
     * The argument is ignored; mIsXtreamType alone decides whether the edit dialog reopens after
     * the toast.
     */
    private void applyWarnToast(Boolean isXtream) {
        if (warnToast == null) {
            warnToast = new Toast(this);
            warnToast.setDuration(Toast.LENGTH_SHORT);
            View layout = getLayoutInflater().inflate(R.layout.toast_url_edit_warn, null);
            warnToast.setView(layout);
        }
        warnToast.show();
        if (mIsXtreamType) {
            if (mEditDialog != null) {
                mEditDialog.show();
            }
        }
    }

    private void applyIptvList(List iptvInfoList) {
        // A null or empty fetch result shows the error dialog in both modes and skips the insert.
        if (iptvInfoList == null || iptvInfoList.isEmpty()) {
            showErrorDialog();
        } else {
            mViewModel.insertAllIptvData(iptvInfoList);
        }
    }

    private void applyInsertResult(boolean isSuccess) {
        // A failed insert shows the error dialog only in Xtream mode; in M3U mode nothing is shown
        // here.
        if (isSuccess) {
            Intent intent;
            if (mIsXtreamType){
                intent = new Intent(this, IptvContentListActivity.class);
            }else{
                intent = new Intent(this, M3uCategoryListActivity.class);
            }
            // Restricting the package keeps this explicit intent within that application.
            intent.setPackage("com.ralsadex.browser");
            mPlayName = editDialogBinding.playlistName.getText().toString();
            // An empty Xtream name falls back to its hint; an empty M3U name is passed on as an
            // empty string.
            if (mIsXtreamType && TextUtils.isEmpty(mPlayName)) {
                mPlayName = editDialogBinding.playlistName.getHint().toString();
            }
            Logger2.d(TAG, 3, "mPlayName = " + mPlayName);
            intent.putExtra("playListName", mPlayName);
            intent.putExtra("iptv_xtream", mIsXtreamType);
            ActivityLauncher.start(intent);
            // Finishing removes this screen, so going back from the list screen skips it.
            finish();
        } else {
            if (mIsXtreamType){
                showErrorDialog();
            }
        }
    }

    private void showEditDialog(boolean isXtream) {
        // The dialog and binding are built only the first time; later calls just switch the mode
        // and show it again.
        if (mEditDialog == null) {
            mEditDialog = new AlertDialogBuilder(this, 2)
                    .create();
            LayoutInflater inflater = getLayoutInflater();
            editDialogBinding = DataBindingUtil.inflate(inflater,
                    R.layout.dialog_add_m3u_url_layout, null, false);
            mEditDialog.setContentView(editDialogBinding.getRoot());
            setEditDialogView();
            // The dialog fills the whole window and does not dim what lies behind it.
            WindowManager.LayoutParams layoutParams = mEditDialog.getWindow().getAttributes();
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            Window window = mEditDialog.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(layoutParams);
        }
        showXtreamUI(isXtream);
        if (mEditDialog != null) {
            mEditDialog.show();
        }
    }

    private void setEditDialogView() {
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_scan_normal);
        if (drawable != null) {
            // Places a 48dp-square scan icon at the right end of the URL field.
            drawable.setBounds(0, 0, DimenResolver.pixelSize(R.dimen.dimen_48), DimenResolver.pixelSize(R.dimen.dimen_48));
            editDialogBinding.editUrl.setCompoundDrawables(null, null, drawable, null);
        }

        // The tip is white only when sTips holds TRUE, and red when it is false or null.
        editDialogBinding.editTip.setTextColor(Boolean.TRUE.equals(AddPlayUrlViewModel.sTips.get()) ? getResources().getColor(R.color.white) : getResources().getColor(R.color.portal_iptv_error_tips_red));
        // The default name is the title string, an underscore, then the current time as formatted
        // by getHTTPTime.
        mPlayName = getString(R.string.portal_iptv_watch_play_list_title) + "_" + mViewModel.getHTTPTime(System.currentTimeMillis());
        editDialogBinding.playlistName.setText(mPlayName);

        CreateQrcodeView();

        editDialogBinding.editUrl.requestFocus();
        editDialogBinding.btnOk.setOnClickListener(v -> applyFinish());

        // Back closes the whole activity, not just the dialog.
        editDialogBinding.btnBack.setOnClickListener(v -> finish());

        // When the URL field gains focus in M3U mode with a hint but no text, for example a hint
        // set by onMessage, the hint is copied into the URL field and the name hint into the name
        // field. The cursor moves to the end only when text was already there before the copy.
        editDialogBinding.editUrl.setOnFocusChangeListener((v, hasFocus) -> {
            Logger2.d(TAG, 3, "editDialogBinding.f hasFocus: " + hasFocus);
            if (hasFocus) {
                if (editDialogBinding.editTip.getVisibility() != View.VISIBLE) {
                    editDialogBinding.editTip.setVisibility(View.VISIBLE);
                }
                boolean isPlayListNameOrUrlHintEmpty = mIsXtreamType ? TextUtils.isEmpty(editDialogBinding.playlistName.getHint()) : TextUtils.isEmpty(editDialogBinding.editUrl.getHint());
                boolean isPlayListNameOrUrlTextEmpty = mIsXtreamType ? TextUtils.isEmpty(editDialogBinding.playlistName.getText()) : TextUtils.isEmpty(editDialogBinding.editUrl.getText());
                if (!mIsXtreamType && !isPlayListNameOrUrlHintEmpty && isPlayListNameOrUrlTextEmpty) {
                    editDialogBinding.editUrl.setText(editDialogBinding.editUrl.getHint());
                    editDialogBinding.playlistName.setText(editDialogBinding.playlistName.getHint());
                }
                if (!mIsXtreamType && !isPlayListNameOrUrlTextEmpty) {
                    editDialogBinding.editUrl.setSelection(editDialogBinding.editUrl.getText().length());
                }
                // The scan view is shown only in M3U mode and only while the URL field holds
                // focus.
                editDialogBinding.scanView.setVisibility(!mIsXtreamType ? View.VISIBLE : View.GONE);
            } else {
                editDialogBinding.editTip.setVisibility(View.GONE);
                editDialogBinding.scanView.setVisibility(View.GONE);
            }
        });

        editDialogBinding.btnBack.setOnFocusChangeListener((v, hasFocus) -> {
            Logger2.d(TAG, 3, "editDialogBinding.a hasFocus: " + hasFocus);
        });

        editDialogBinding.btnOk.setOnFocusChangeListener((v, hasFocus) -> {
            Logger2.d(TAG, 3, "editDialogBinding.b hasFocus: " + hasFocus);
        });
    }

    private void applyFinish() {
        // In Xtream mode both flags read the play list name field; the URL hint is used whenever
        // the URL field has a hint and no text.
        boolean isPlayListNameOrUrlHintNonEmpty = mIsXtreamType ? !TextUtils.isEmpty(editDialogBinding.playlistName.getHint()) : !TextUtils.isEmpty(editDialogBinding.editUrl.getHint());
        boolean isPlayListNameOrUrlTextEmpty = mIsXtreamType ? TextUtils.isEmpty(editDialogBinding.playlistName.getText()) : TextUtils.isEmpty(editDialogBinding.editUrl.getText());
        String playListName = editDialogBinding.playlistName.getText().toString();
        // These values remain mPlayName in M3U mode and are replaced by the credential fields in
        // Xtream mode.
        String passwd = mPlayName;
        String userName = mPlayName;
        String url = isPlayListNameOrUrlHintNonEmpty && isPlayListNameOrUrlTextEmpty ? editDialogBinding.editUrl.getHint().toString().trim() : editDialogBinding.editUrl.getText().toString();
        if (mIsXtreamType) {
            playListName = isPlayListNameOrUrlTextEmpty ? editDialogBinding.playlistName.getHint().toString() : editDialogBinding.playlistName.getText().toString();

            passwd = editDialogBinding.editPassword.getText().toString().trim();
            userName = editDialogBinding.editUsername.getText().toString().trim();
            // The URL is worked out again from the URL field's own hint and text, because the
            // flags above read the name field in Xtream mode. Example: hint set, text empty, so
            // the trimmed hint is used; typed text is used as entered, without trimming.
            url = !TextUtils.isEmpty(editDialogBinding.editUrl.getHint()) ? (TextUtils.isEmpty(editDialogBinding.editUrl.getText()) ? editDialogBinding.editUrl.getHint().toString().trim() : editDialogBinding.editUrl.getText().toString()) : editDialogBinding.editUrl.getText().toString();
        }

        // What the view model publishes in response is handled by the observers registered in
        // initObserver.
        mViewModel.fetchData(mIsXtreamType, url, userName, passwd, playListName);
    }


    /**
     * Built once. Retry reopens the edit dialog with its earlier input, and cancel also dismisses
     * the edit dialog, leaving the base screen.
     */
    private void showErrorDialog() {
        if (mErrorDialog == null) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this, 2);
            builder.positiveText = getString(R.string.portal_home_refresh_data);
            builder.positiveListener = dialog -> {
                dialog.dismiss();
                if (mEditDialog != null) {
                    mEditDialog.show();
                }
            };
            builder.negativeText = getString(R.string.portal_browser_btn_cancel);
            builder.negativeListener = dialog -> {
                dialog.dismiss();
                if (mEditDialog != null) {
                    mEditDialog.dismiss();
                }
            };
            builder.message = getString(R.string.portal_iptv_lottie_fail_text);
            mErrorDialog = builder.create();
        }
        mErrorDialog.setOnDismissListener(dialog -> {
            // nothing to do when the error dialog closes
        });
        mErrorDialog.show();
    }

    /**
     * Records the mode before changing the views, since the focus listener and applyFinish read
     * mIsXtreamType. INVISIBLE keeps the scan view's space in the layout, whereas GONE hides the
     * credential fields entirely.
     */
    private void showXtreamUI(boolean isXtream) {
        mIsXtreamType = isXtream;
        if (isXtream) {
            // Setting the hint on every mode switch replaces any URL previously pushed through
            // onMessage.
            editDialogBinding.editUrl.setHint(R.string.portal_iptv_edit_address);
            editDialogBinding.editUrl.setCompoundDrawables(null, null, null, null);
            editDialogBinding.scanView.setVisibility(View.INVISIBLE);
        } else {
            editDialogBinding.editUrl.setHint(R.string.portal_iptv_edit_m3u_url);
            Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_scan_normal);
            if (drawable != null) {
                drawable.setBounds(0, 0, DimenResolver.pixelSize(R.dimen.dimen_48), DimenResolver.pixelSize(R.dimen.dimen_48));
                editDialogBinding.editUrl.setCompoundDrawables(null, null, drawable, null);
            }
            editDialogBinding.scanView.setVisibility(editDialogBinding.editUrl.isFocused() ? View.VISIBLE : View.INVISIBLE);
        }
        editDialogBinding.editUsername.setVisibility(isXtream ? View.VISIBLE : View.GONE);
        editDialogBinding.editPassword.setVisibility(isXtream ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        mBinding.llLottie.setVisibility(View.VISIBLE);
        mBinding.lottieView.playAnimation();
        if (AccessibilityState.enabled) {
            // With accessibility on, focus moves to the loading tip so that it is announced.
            mBinding.portalLottieTips.requestFocus();
        }
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        mBinding.llLottie.setVisibility(View.GONE);
        // The animation is paused here and cancelled only in onDestroy.
        mBinding.lottieView.pauseAnimation();
    }

    @Override
    public void end() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WebMessageManager manager = BitmapStore.getWebMessageManager();
        // Removing this activity balances the add in CreateQrcodeView, so the manager no longer
        // calls it after it is destroyed.
        manager.servers.remove(this);
        mBinding.lottieView.cancelAnimation();
        if (warnToast != null) {
            warnToast.cancel();
            warnToast = null;
        }
    }

    @Override
    public void error(WebSocket server, Exception ex) {

    }

    @Override
    public int onMessage(String url) {
        // A URL pushed through the message manager lands in the hint, not the text. The focus
        // listener and applyFinish copy it into use only while the field is still empty. The
        // message server calls from its own thread, so the hint is set on the main thread.
        runOnUiThread(() -> editDialogBinding.editUrl.setHint(url));
        return 0;
    }

    /**
     * Runs once because the dialog is built once. It registers this activity for pushed URLs and
     * loads the manager's thumbnail into the QR image with rounded corners.
     */
    private void CreateQrcodeView() {
        if (null != editDialogBinding){
            WebMessageManager manager = BitmapStore.getWebMessageManager();
            manager.servers.add(this);
            Glide.with(this).load(BitmapStore.getWebMessageManager().thumbnail)
                    .transform(new RoundedCorners(DimenResolver.pixelSize(R.dimen.dimen_8))) // 设置圆角值
                    .into(editDialogBinding.imgQrcode);
        }
    }
}
