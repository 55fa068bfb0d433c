/*
 * Shows the app's version and release notes on an About screen that has two modes. In compact mode
 * the check and history buttons are visible. In history mode, entered from the history button,
 * both buttons are GONE and the list is expanded. onCreate fills releaseLogs with the stored log
 * of the installed version, or starts a network fetch through requestReleaseLogs. The history
 * button reuses every stored log when the last fetch is recent, and otherwise fetches them again.
 * releaseLogs is the same list the adapter holds, so each change is followed by
 * notifyDataSetChanged; onKeyDown moves D-pad focus between list and buttons, and Back leaves
 * history mode before it finishes the activity.
 */
package com.ralsadex.browser.portal.home.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.util.LruCache;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.model.api.UpdateApi;
import com.ralsadex.browser.model.data.ReleaseLog;
import com.ralsadex.browser.model.data.ReleaseLogsEntity;
import com.ralsadex.browser.portal.home.view.adapter.MaxBoundaryListView;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import io.reactivex.Flowable;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

import unnamed.AppUtils2;
import unnamed.CmpUtils;
import unnamed.ConfigManager;
import unnamed.Logger2;
import unnamed.ReleaseLogAdapter;
import unnamed.ReleaseLogCallback;
import unnamed.RequestHeaderAppender;
import unnamed.ServiceLocator2;
import unnamed.ServiceLocator3;

public class AboutActivity extends AppCompatActivity {

    public TCLButton checkButton;
    public TCLButton historyButton;
    public MaxBoundaryListView infoList;
    public TCLTextView emptyView;
    public TCLTextView titleView;
    public TCLTextView appNameView;
    public TCLTextView communicateView;
    public ImageView iconView;
    /**
     * Holds the selected list position as last read in onKeyDown. It is compared with the
     * adapter's list size to decide when Down leaves the list for the buttons and when Up is
     * swallowed at the top.
     */
    public int currentIndex;
    public MiddleWareApi middleWareApi;
    /**
     * Holds the release-log request in flight. It is kept so that a new request, Back in history
     * mode and onDestroy can dispose it.
     */
    public ApiSubscriber updateSubscription;
    public LruCache<Object, Object> releaseLogCache;
    public ReleaseLogAdapter releaseAdapter;
    /**
     * Holds the stored log for the installed version found in onCreate, or null. Back from history
     * mode puts it back in the list only when its version code still equals the installed version.
     */
    public ReleaseLog cachedReleaseLog;
    public ArrayList<ReleaseLog> releaseLogs;
    /**
     * Sets where focus goes when Down leaves the last row; when null the check button gets focus.
     * It is cleared after one use.
     */
    public View pendingFocusView;
    private static LruCache<Object, Object> sharedReleaseLogCache;

    /**
     * Any earlier request is disposed first, so at most one callback can write into the list.
     * versionCode is handed to ReleaseLogCallback.
     */
    public final void requestReleaseLogs(long versionCode) {
        if (updateSubscription != null && !updateSubscription.isDisposed()) {
            updateSubscription.dispose();
        }

        Flowable<ReleaseLogsEntity> flowable = (new UpdateApi(this.getApplicationContext())).build();
        ReleaseLogCallback callback = new ReleaseLogCallback(this, versionCode);
        RequestHeaderAppender.subscribeWithHeaders(flowable, callback);
        // Storing the callback here is what lets the next call, Back and onDestroy cancel it.
        updateSubscription = callback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // When the helper applies no background, the theme attribute is tried instead. A
        // resourceId of 0 means the attribute did not resolve to a resource, so the window
        // background is left as it is.
        if (!AppUtils2.applyBackgroundIfSupported(getWindow(), this)) {
            TypedValue typedValue = new TypedValue();
            this.getTheme().resolveAttribute(R.attr.element_background_picture, typedValue, true);
            if (typedValue.resourceId != 0) {
                getWindow().setBackgroundDrawableResource(typedValue.resourceId);
            }
        }
        setContentView(R.layout.activity_about);
        checkButton = findViewById(R.id.portal_home_version_btn_check);
        historyButton = findViewById(R.id.portal_home_version_btn_history);
        infoList = findViewById(R.id.portal_home_version_layout_info);
        emptyView = findViewById(R.id.portal_home_version_tv_empty);
        // The version name stays empty if the package lookup throws or returns null. emptyView
        // shows it while no release log is listed.
        String verName = "";
        try {
            PackageManager manager = this.getPackageManager();
            if (manager != null) {
                PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
                if (info != null) {
                    verName = info.versionName;
                }
            }
        } catch (PackageManager.NameNotFoundException | NullPointerException exception) {
            exception.printStackTrace();
        }
        emptyView.setText(verName);
        appNameView = findViewById(R.id.tv_app_name);
        communicateView = findViewById(R.id.portal_home_version_tv_communicate);
        communicateView.setText(MessageFormat.format(
            "{0}:  https://t.me/example_community",
            getString(R.string.portal_home_setting_community)
        ));
        iconView = findViewById(R.id.iv_icon);
        // Lets focusable views inside the rows take focus, not only the list itself.
        infoList.setItemsCanFocus(true);
        titleView = findViewById(R.id.portal_home_version_tv_title);
        currentIndex = 0;
        middleWareApi = (MiddleWareApi) ServiceLocator3.get(MiddleWareApi.class);
        // The cache is created once, with 17, so every later AboutActivity reuses the same instance.
        if (sharedReleaseLogCache == null) {
            sharedReleaseLogCache = new LruCache<>(17);
        }
        releaseLogCache = sharedReleaseLogCache;
        releaseLogs = new ArrayList<>();
        // The adapter is built on releaseLogs, and its layoutResId and logs fields get the same
        // values. That makes releaseAdapter.logs and releaseLogs one list, and onKeyDown reads its
        // size through the adapter.
        ReleaseLogAdapter adapter = new ReleaseLogAdapter(this, R.layout.portal_home_release_item, releaseLogs);
        adapter.layoutResId = R.layout.portal_home_release_item;
        adapter.logs = releaseLogs;
        releaseAdapter = adapter;
        infoList.setAdapter(adapter);

        infoList.setFadingEdgeLength((int) getResources().getDimension(R.dimen.dimen_404));
        // Look up the stored release log of the installed version
        String[] conditions = new String[]{"versioncode=?", middleWareApi.getAppVersion()};
        Logger2.debug("explorer_oversea", 3, "try to get specific history");
        List<ReleaseLog> list = LitePal.where(conditions).find(ReleaseLog.class);
        ReleaseLog log;
        // Only a single matching row is used. Zero or several rows leave cachedReleaseLog null and
        // lead to a fetch for the installed version code.
        if (list != null && list.size() == 1) {
            log = list.get(0);
        } else {
            log = null;
        }
        cachedReleaseLog = log;
        if (cachedReleaseLog != null) {
            releaseLogs.add(cachedReleaseLog);
            releaseAdapter.notifyDataSetChanged();
        } else {
            // getAppVersion is parsed as a long here, so a value that is not a decimal number
            // throws NumberFormatException out of onCreate.
            long versionCode = Long.parseLong(middleWareApi.getAppVersion());
            if (releaseLogs != null && releaseLogs.size() != 0) {
                releaseLogs.clear();
            }
            requestReleaseLogs(versionCode);
        }

        // One click handler is shared by both buttons. (The focus handler the code named,
        // FocusChangeHandler kind 0, belongs to another screen's view; the buttons keep their own
        // focus behaviour.)
        View.OnClickListener listener = this::onButtonClick;
        checkButton.setOnClickListener(listener);
        historyButton.setOnClickListener(listener);


    }

    /**
     * Check opens the app's store page. History shows every release log: the stored ones when
     * they are at most two hours old, else it asks the server for all of them (-1).
     */
    private void onButtonClick(View view) {
        int id = view.getId();
        // Both ids are checked on their own, not as if/else.
        if (id == checkButton.getId()) {
            checkButton.setSelected(true);
            historyButton.setSelected(false);
            // Any exception from starting the store page is printed and swallowed.
            try {
                // The market: URI targets the store listing of this package name, and NEW_TASK
                // starts it as a new task.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (view.getId() == historyButton.getId()) {
            checkButton.setSelected(false);
            historyButton.setSelected(true);
            // Entering history mode: the list gets full opacity, the title is shown, the list
            // grows to dimen_850 in both max and layout height, and the list takes over key
            // handling.
            infoList.setAlpha(1.0f);
            titleView.setVisibility(View.VISIBLE);
            infoList.setMaxHeight(getResources().getDimensionPixelOffset(R.dimen.dimen_850));
            infoList.getLayoutParams().height = getResources().getDimensionPixelOffset(R.dimen.dimen_850);
            infoList.setHandleKeyEvent(true);
            // The stored time is epoch milliseconds kept as a string, and it is compared against
            // new Date().getTime().
            String lastRequestTime = ConfigManager.get(getApplicationContext(), "explorer_oversea").getString("lastTimeRequestReleaseLog");
            List<ReleaseLog> savedLogs = LitePal.findAll(ReleaseLog.class);
            // Saved logs are reused only when there is at least one, a time was stored, and that
            // time is at most 7,200,000 ms old. For example, stored 1,000,000 with now 8,000,000
            // gives 7,000,000, so the list fills from storage; now 9,000,000 gives 8,000,000 and
            // triggers a fetch.
            if (savedLogs.size() > 0 && lastRequestTime != null && !lastRequestTime.isEmpty() && new Date().getTime() - Long.parseLong(lastRequestTime) <= 7200000) {
                releaseLogs.clear();
                releaseLogs.addAll(savedLogs);
                releaseAdapter.notifyDataSetChanged();
                infoList.requestFocus();
                emptyView.setVisibility(View.INVISIBLE);
                appNameView.setVisibility(View.INVISIBLE);
                communicateView.setVisibility(View.INVISIBLE);
                iconView.setVisibility(View.INVISIBLE);
            } else {
                // The version views stay shown until the fetched logs replace them
                // (ReleaseLogCallback).
                if (releaseLogs != null && releaseLogs.size() != 0) {
                    releaseLogs.clear();
                }
                releaseAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                appNameView.setVisibility(View.VISIBLE);
                communicateView.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.VISIBLE);
                emptyView.requestFocus();
                requestReleaseLogs(-1L);
                // Scrolls back to the top so the fetched list starts at its first row.
                infoList.scrollTo(0, 0);
            }
            // Hiding both buttons is what marks history mode. Back in onKeyDown and onResume test
            // the check button's visibility to tell the modes apart.
            checkButton.setVisibility(View.GONE);
            historyButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        // Drops the stored log and cancels a pending fetch before the activity goes away.
        cachedReleaseLog = null;
        if (updateSubscription != null && !updateSubscription.isDisposed()) {
            updateSubscription.dispose();
            updateSubscription = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // While currentIndex is before the last row, Down records the selection and returns false
        // so the list can move. At the last row the key is consumed, and in compact mode the list
        // is dimmed and focus moves down. With an empty list size - 1 is -1, so for currentIndex 0
        // neither test holds and the key is passed on.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (currentIndex < releaseAdapter.logs.size() - 1) {
                currentIndex = infoList.getSelectedItemPosition();
                Logger2.debug("explorer_oversea", 3, "mCurrIndex: " + currentIndex);
            } else if (currentIndex == releaseAdapter.logs.size() - 1) {
                if (checkButton.getVisibility() == View.VISIBLE) {
                    infoList.setAlpha(0.5F);
                    if (pendingFocusView != null) {
                        pendingFocusView.requestFocus();
                        pendingFocusView = null;
                    } else {
                        checkButton.requestFocus();
                    }
                    return true;
                }

                return true;
            }
            Logger2.debug("explorer_oversea", 3, "mCurrIndex: " + currentIndex);
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // Up from either button hides the title, restores the list to full opacity and returns
            // focus to it.
            if (checkButton.hasFocus() || historyButton.hasFocus()) {
                titleView.setVisibility(View.GONE);
                infoList.setAlpha(1.0F);
                infoList.requestFocus();
                return true;
            }

            // At row 0 Up is consumed, so focus cannot leave the top of the list. A negative index
            // falls through to the final false.
            if (currentIndex > 0) {
                currentIndex = infoList.getSelectedItemPosition();
                Logger2.debug("explorer_oversea", 3, "mCurrIndex: " + currentIndex);
                return false;
            }

            if (currentIndex == 0) {
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Left and Right swap focus between the two buttons, and they are consumed even when
            // neither button has focus.
            if (historyButton.hasFocus()) {
                checkButton.requestFocus();
                return true;
            }
            if (checkButton.hasFocus()) {
                historyButton.requestFocus();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK){
            // Back in compact mode finishes the activity.
            if (checkButton.getVisibility()==View.VISIBLE&&historyButton.getVisibility()==View.VISIBLE){
                finish();
                return true;
            } else {
                // Back in history mode cancels the fetch, collapses the list and turns off its key
                // handling. It rebuilds the list from cachedReleaseLog only when that log matches
                // the installed version; otherwise the list stays empty and the version views are
                // shown. The buttons then reappear with focus on history.
                if (checkButton.getVisibility()== View.GONE){
                    if (updateSubscription!=null){
                    updateSubscription.dispose();
                    updateSubscription = null;}

                    infoList.setMaxHeight(R.dimen.dimen_530);
                    infoList.getLayoutParams().height = this.getResources().getDimensionPixelOffset(R.dimen.dimen_530);
                    infoList.setHandleKeyEvent(false);
                    releaseLogs.clear();
                    if (cachedReleaseLog!=null&&cachedReleaseLog.getVersionCode()==Long.parseLong(middleWareApi.getAppVersion())){
                        releaseLogs.add(cachedReleaseLog);
                        emptyView.setVisibility(View.GONE);
                        appNameView.setVisibility(View.GONE);
                        communicateView.setVisibility(View.GONE);
                        iconView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        appNameView.setVisibility(View.VISIBLE);
                        communicateView.setVisibility(View.VISIBLE);
                        iconView.setVisibility(View.VISIBLE);
                    }
                    releaseAdapter.notifyDataSetChanged();
                    infoList.setAlpha(0.5F);
                    checkButton.setVisibility(View.VISIBLE);
                    historyButton.setVisibility(View.VISIBLE);
                    historyButton.requestFocus();
                    return true;
                } else {
                    // When the check button is visible but the history button is not, Back only
                    // hides the title and is consumed.
                    titleView.setVisibility(View.GONE);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The version views are hidden while the list has rows, and shown with focus on emptyView
        // when it is empty.
        if (releaseLogs != null && releaseLogs.size() != 0) {
            emptyView.setVisibility(View.GONE);
            appNameView.setVisibility(View.GONE);
            communicateView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            appNameView.setVisibility(View.VISIBLE);
            communicateView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
            emptyView.requestFocus();
        }
        // In compact mode the list is dimmed and focus defaults to the check button, unless the
        // history button already holds it. In history mode the list keeps focus.
        if (checkButton.getVisibility()==View.VISIBLE){
            infoList.setAlpha(0.5F);
            if (!historyButton.hasFocus()){
                checkButton.requestFocus();
                checkButton.setSelected(true);
                historyButton.setSelected(false);
            }
        } else {
            infoList.requestFocus();
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with the language applied by CmpUtils. A null wrapper falls back
        // to the original context.
        ContextWrapper wrapper = CmpUtils.changeLanguage(newBase);
        if (wrapper != null) {
            super.attachBaseContext(wrapper);
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public final Resources getResources() {
        // Before Android O the resources come from a language-changed application context. From O
        // onward they come from the base context set in attachBaseContext.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Context context = CmpUtils.changeLanguage(getApplicationContext());
            if (context != null) {
                return context.getResources();
            } else {
                return super.getResources();
            }
        } else {
            return super.getResources();
        }
    }
}
