/*
 * The search bar of the portal: a disabled text view inside a clickable area, a voice button and a
 * cast button, inflated from the search field layout. onClick routes each of the three views. The
 * area and the voice button open SearchForKeywordActivity with different extras and report
 * analytics. The cast button either opens a download guide or, through the callback, subscribes to
 * the search subject shared through EventManager. That subscription is kept in pullDisposable,
 * disposed on detach and created again on reattach.
 */
package com.ralsadex.browser.portal.home.view.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import lib.core.browser.event.EventManager;
import lib.core.browser.event.holder.SearchSubjectHolder;
import lib.core.browser.portal.home.search.rx.ErrorConsumer;
import lib.core.browser.portal.home.search.rx.SearchSubscriber;
import lib.core.browser.util.AnalyticsTracker;
import lib.core.browser.util.DeviceUtils;
import unnamed.ServiceLocator3;
import lib.core.framework.base.util.app.ActivityLauncher;
import lib.core.framework.base.util.app.ActivityUtils;
import lib.core.framework.base.util.app.Logger;

import com.ralsadex.browser.middleware.MiddleWareApi;
import com.ralsadex.browser.portal.home.R;
import com.ralsadex.browser.portal.home.activity.GuideDownloadMCActivity;
import com.ralsadex.browser.portal.home.activity.SearchForKeywordActivity;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLTextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class SearchField extends FrameLayout implements View.OnClickListener {
    public Disposable pullDisposable;
    public Disposable stateDisposable;

    public CircleButton btnCast;
    public TCLTextView etSearch;
    public AllCellsGlowLayout editView;
    public CircleButton voiceButton;

    /**
     * Consulted only in the cast branch; when it is null, a cast click on a matching device does
     * nothing.
     */
    public SearchableCallBack searchableCallBack;
    public MiddleWareApi middleWareApi;
    public static final int DEFAULT_TYPE = 0;

    public interface SearchableCallBack{
        void onSearch();
    }

    public SearchField(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleButton getBtnCast() {
        return btnCast;
    }

    public AllCellsGlowLayout getEditView() {
        return editView;
    }

    @Override
    public void onClick(View view) {
        if (view == editView) {
            Intent intent =  new Intent(getContext(), SearchForKeywordActivity.class);
            // The text area passes -1000 under "normal", while the voice branch passes 10099 under
            // "VoiceSearchHelper" to the same activity.
            intent.putExtra("normal",-1000);
            ActivityLauncher.launch(intent);
            // The top activity is read after the launch call, and if its local class name is the
            // browse page, that activity is finished.
            Activity activity = ActivityUtils.getTopActivity();
            if ("portal.browse.activity.BrowsePageActivity".equals(activity.getLocalClassName())) {
                activity.finish();
            }
            AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            // Events are reported only while the tracker is enabled, with no extra data.
            if (tracker.enabled) {
                tracker.report("CLICK_SEARCH_BAR_HOME", null);
            }
        } else if (view == btnCast) {
            // Devices of other brands are shown the download guide instead of casting
            if (!middleWareApi.getClientType().startsWith("ACME") && !middleWareApi.getClientBrand().startsWith("ACME")) {
                ActivityLauncher.launchActivity(GuideDownloadMCActivity.class);
            }else {
                if (searchableCallBack != null){
                    searchableCallBack.onSearch();
                    // The previous subscription is disposed before a new one is made, so repeated
                    // cast clicks keep at most one live pullDisposable. The holder and its subject
                    // are created lazily just below if absent, so this branch can be the first to
                    // create the shared subject.
                    if(pullDisposable!=null)pullDisposable.dispose();
                    Logger.log(3, "explorer_oversea", "SearchRowPresenter: try to subscribe a disposable pull");
                    EventManager eventManager = EventManager.getInstance();
                    if (eventManager.searchSubjectHolder == null) {
                        eventManager.searchSubjectHolder = new SearchSubjectHolder();
                    }
                    SearchSubjectHolder holder = eventManager.searchSubjectHolder;
                    if (holder.subject == null) {
                        holder.subject = PublishSubject.create();
                    }
                    // Stream errors go to ErrorConsumer.INSTANCE, so a failing stream is handled
                    // there instead of by RxJava's default error path.
                    pullDisposable = holder.subject.subscribe(new SearchSubscriber(this), ErrorConsumer.INSTANCE);
                }
            }
        } else if (view == voiceButton) {
            Intent intent =  new Intent(getContext(), SearchForKeywordActivity.class);
            intent.putExtra("VoiceSearchHelper",10099);
            ActivityLauncher.launch(intent);
            // The same click is reported under a different event name depending on whether the
            // home page or the browse page is on top; any other top activity reports nothing.
            if ("portal.home.activity.MainPageActivity".equals(ActivityUtils.getTopActivity().getLocalClassName())) {
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                if (tracker.enabled) {
                    tracker.report("CLICK_VOICE_ICON_HOME_BUTTON", null);
                }
            }else if("portal.browse.activity.BrowsePageActivity".equals(ActivityUtils.getTopActivity().getLocalClassName())){
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                if (tracker.enabled) {
                    tracker.report("CLICK_VOICE_ICON__TOOLBAR_BUTTON", null);
                }
            }
        }
    }

    public void setEditTextHint(String msg) {
        etSearch.setHint(msg);
    }

    public void setSearchableCallBack(SearchableCallBack searchableCallBack) {
        this.searchableCallBack = searchableCallBack;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SearchSubjectHolder holder = EventManager.getInstance().searchSubjectHolder;
        // Resubscribes only when a subscription existed and was disposed, as onDetachedFromWindow
        // does, and the shared subject still exists. A field whose cast button was never used
        // stays unsubscribed.
        if (pullDisposable != null && pullDisposable.isDisposed() && holder != null && holder.subject != null) {
            pullDisposable = holder.subject.subscribe(new SearchSubscriber(this), ErrorConsumer.INSTANCE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposed before the superclass detaches, so the subscriber stops receiving search events
        // once the view leaves the window.
        if (pullDisposable != null) pullDisposable.dispose();
        super.onDetachedFromWindow();
    }

    public SearchField(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(false);
        // Inflating into this adds the layout's LinearLayout root as a child of the FrameLayout;
        // the views are then found by id instead of through PortalSerachFieldBinding.
        LayoutInflater.from(context).inflate(R.layout.portal_serach_field,this);
        btnCast = findViewById(R.id.portal_btn_cast);
        etSearch = findViewById(R.id.portal_et_search);
        editView = findViewById(R.id.portal_layout_edit);
        middleWareApi = ServiceLocator3.get(MiddleWareApi.class);
        // Disabled, so the text view only displays text and the hint from setEditTextHint; clicks
        // on the area are handled by editView's listener.
        etSearch.setEnabled(false);

        voiceButton = findViewById(R.id.portal_img_voice);
        // GONE rather than INVISIBLE, so a hidden voice button takes no space in the row.
        if (DeviceUtils.isVoiceSearchDisabled(getContext())){
            voiceButton.setVisibility(GONE);
        } else {
            voiceButton.setVisibility(VISIBLE);
        }
        voiceButton.setOnClickListener(this);
        editView.setOnClickListener(this);
        btnCast.setOnClickListener(this);
    }

}
