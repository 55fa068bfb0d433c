/*
 * Builds and drives the on-screen navigator bar of the browse page. attachView inflates the layout
 * into the given parent, wires all ten buttons to one shared click listener and one focus
 * listener, and sets up the page-zoom switch. Button clicks act on the controller's current page
 * (history, reload, bookmark, cursor), send a report map, and often ask the controller for a new
 * NavigatorState. onStateChanged then applies a state by showing the function row, the scale row
 * or nothing, and refreshes the look of the previous and next buttons. Most methods need
 * attachView to have run first, since the views and controller are null until then.
 */
package com.ralsadex.browser.portal.browse.view;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.browser.core.portal.browse.BrowseAction;
import app.browser.core.portal.browse.NavigatorState;
import app.browser.core.portal.browse.controller.BrowseController;
import app.browser.core.portal.browse.navigator.NavigatorView;
import app.browser.core.portal.dialog.page.DialogCallback;
import app.browser.core.portal.dialog.page.DialogType;
import app.browser.core.search.SearchApi;
import app.browser.core.search.SearchApiImpl;
import app.browser.cursor.CursorHolder;
import unnamed.ServiceLocator3;
import app.browser.utils.base.android.common.AppContext;
import app.browser.utils.base.android.common.Logger;
import app.browser.widget.AppToast;
import app.support.ui.common.util.helper.CommonUtils;

import bi.com.tcl.bi.DataReport;

import com.ralsadex.browser.middleware.MiddleWareApi;
import com.ralsadex.browser.portal.browse.R;
import com.ralsadex.browser.portal.home.activity.BrowseHistoryActivity;
import com.ralsadex.browser.portal.home.dialog.PageDialogPresenter;
import com.ralsadex.common.view.IconButton;
import com.ralsadex.browser.portal.home.view.component.SearchField;
import com.ralsadex.ff.component.frame.mvp.activity.BaseActivity;
import com.ralsadex.uicompat.TCLListSwitch;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BrowseNavigation implements NavigatorView,LifecycleObserver {

    /**
     * Set in attachView and cleared in onDestroy, after this object has removed itself as an
     * observer.
     */
    public LifecycleOwner lifecycleOwner;
    /**
     * Taken from the parent view in attachView; used to start the history activity and cast to
     * BaseActivity for the QR-code dialog, so it must be that activity.
     */
    public Context context;
    public View rootView;
    public LinearLayout topFunctionLayout;
    public ViewGroup parentView;
    public BrowseController controller;
    public SearchField searchField;
    public TCLListSwitch scaleSwitch;
    public LinearLayout scaleLayout;
    /**
     * All ten buttons share clickListener and focusListener; the click branch taken is chosen by
     * the clicked view's id.
     */
    public IconButton homeButton,scaleButton,readButton,cursorButton,favoriteButton,previousButton,nextButton,refreshButton,readPatternButton,historyButton;
    /**
     * Subscription of the latest search request; replaced in search and disposed in onDestroy.
     */
    public Disposable searchDisposable;
    /**
     * Last state passed to onStateChanged, null until its first call; handleKeyEvent reads it for
     * DPAD_DOWN.
     */
    public NavigatorState currentState;
    /**
     * Index into both the label list and the factor list built in attachView, from 0 to 2, where 0
     * means factor 100.
     */
    public int currentScaleIndex;
    /**
     * When true, attachView gives the home button exit text and icons; its click still dispatches
     * FINISH.
     */
    public boolean exitMode;
    public MiddleWareApi middleWareApi=ServiceLocator3.get(MiddleWareApi.class);

    /**
     * Last button that gained focus, given focus again on DPAD_UP; the scale click sets it to
     * null, so UP is not consumed until another button gains focus.
     */
    public View focusedView;
    /**
     * Tracks whether the page cursor is shown; starts true and flips on each cursor click.
     */
    public boolean cursorMode=true;
    /**
     * Each branch that reports builds a map with type, time as epoch milliseconds in a string,
     * deviceModel from getClientType and zone from getZone, then passes it to
     * DataReport.custReport; the cursor report and the scale arrow reports also add a status
     * entry.
     */
    public View.OnClickListener clickListener = view -> {
        if(view.getId()==R.id.portal_browse_btn_home){
            controller.browser.dispatch(BrowseAction.FINISH);
            String time = String.valueOf(new Date().getTime());
            String client = middleWareApi.getClientType();
            String appVersion = middleWareApi.getZone();
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "3454640D6D");  //HOME 上报
            map.put("time", time);
            map.put("deviceModel",client);
            map.put("zone", appVersion);
            DataReport.custReport(map);
            CommonUtils.trackMenuClick("Home");
        }else if(view.getId()==R.id.portal_browse_btn_scale){
            focusedView = null;
            //上报
            String time = String.valueOf(new Date().getTime());
            String client = middleWareApi.getClientType();
            String appVersion = middleWareApi.getZone();
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "38E488BA4D");
            map.put("time", time);
            map.put("deviceModel",client);
            map.put("zone", appVersion);
            DataReport.custReport(map);
            // Only asks the controller for the SCALE state; the scale row itself is shown by
            // onStateChanged.
            controller.setState(NavigatorState.SCALE);
            CommonUtils.trackMenuClick("Scale");
        }else if(view.getId()==R.id.portal_browse_btn_read){
            // the read button has no action
        }else if(view.getId() == R.id.portal_browse_btn_pre) {
            //上报
            String time = String.valueOf(new Date().getTime());
            String client = middleWareApi.getClientType();
            String appVersion = middleWareApi.getZone();
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "3900C4A3C1");
            map.put("time", time);
            map.put("deviceModel",client);
            map.put("zone", appVersion);
            DataReport.custReport(map);
            CommonUtils.trackMenuClick("Previous");
            // Moves back only when the page has history; otherwise it shows a toast and logs,
            // matching the dimmed look onStateChanged gives this button.
            if (controller.browser.getPage().canGoBack()) {
                controller.browser.getPage().goBack();
            } else {
                AppToast.makeText(view.getContext(), R.string.portal_browse_navigator_toast_pre, Toast.LENGTH_LONG).show();
                Logger.log(Log.DEBUG, "explorer_oversea", (Object) "No pre page to go");
            }
        }else if(view.getId() == R.id.portal_browse_btn_next) {
            CommonUtils.trackMenuClick("Next");
            String time = String.valueOf(new Date().getTime());
            String client = middleWareApi.getClientType();
            String appVersion = middleWareApi.getZone();
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "37047DD2B0");// next 上报
            map.put("time", time);
            map.put("deviceModel",client);
            map.put("zone", appVersion);
            DataReport.custReport(map);
            // Same check for forward history; without it the click only shows the next-page toast.
            if (controller.browser.getPage().canGoForward()) {
                controller.browser.getPage().goForward();
            } else {
                AppToast.makeText(view.getContext(), R.string.portal_browse_navigator_toast_next, Toast.LENGTH_LONG).show();
                Logger.log(Log.DEBUG, "explorer_oversea", (Object) "No next page to go");
            }
        }else if(view.getId() == R.id.portal_browse_btn_favorite) {
            CommonUtils.trackMenuClick("Favorite");
            String time = String.valueOf(new Date().getTime());
            String client = middleWareApi.getClientType();
            String appVersion = middleWareApi.getZone();
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "39176AFF0D");// favorite 上报
            map.put("time", time);
            map.put("deviceModel",client);
            map.put("zone", appVersion);
            DataReport.custReport(map);
            // The result of toggleBookmark picks the icon set, so the button shows the new
            // bookmark state at once, before BROWSE is dispatched.
            setBookmarkState(controller.browser.getPage().toggleBookmark(null));
            controller.browser.dispatch(BrowseAction.BROWSE);
        }else if(view.getId() == R.id.portal_browse_btn_refresh){

            // The done toast is shown before reload is called, so it does not wait for the page to
            // load.
            AppToast.makeText(view.getContext(), R.string.done, Toast.LENGTH_LONG).show();
            CommonUtils.trackMenuClick("Refresh");
            String time = String.valueOf(new Date().getTime());
            String client = middleWareApi.getClientType();
            String appVersion = middleWareApi.getZone();
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "31389D130E");
            map.put("time", time);
            map.put("deviceModel",client);
            map.put("zone", appVersion);
            DataReport.custReport(map);
            controller.browser.getPage().reload();
        }else if(view.getId() == R.id.portal_browse_btn_cursor){
            // Read before the toggle; it is the same view that the branches below hide or show, so
            // the status reported later reflects the visibility after the toggle.
            View cursorView = controller.browser.getPage().getCursorManager().holder.view;
            // Hiding path: disables the holder, hides its view, swaps to the pointer icons and
            // moves focus to the web view.
            if (cursorMode) {
                cursorMode = false;
                CursorHolder cursorState = controller.browser.getPage().getCursorManager().holder;
                // hide the cursor
                if (cursorState != null) {
                    cursorState.enabled = false;
                    View holderView = cursorState.view;
                    if (holderView != null) {
                        holderView.setVisibility(View.GONE);
                    }
                }
                cursorButton.setImgFirstFocus(R.drawable.menu_point_focus);
                cursorButton.setImgFirstNormal(R.drawable.menu_point_normal);
                controller.browser.getPage().getWebView().requestFocus();
            }else {
                cursorMode = true;
                controller.browser.getPage().getCursorManager().showCursor();
                cursorButton.setImgFirstFocus(R.drawable.menu_mouse_focus);
                cursorButton.setImgFirstNormal(R.drawable.menu_mouse_normal);
            }
            CommonUtils.trackMenuClick("Cursor");
            String time = String.valueOf(new Date().getTime());
            String client = middleWareApi.getClientType();
            String appVersion = middleWareApi.getZone();
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "3ACB30E2B3");
            map.put("time", time);
            // "On" when the cursor view is visible after the toggle above, otherwise "Off".
            map.put("status", cursorView.getVisibility() == View.VISIBLE ? "On" : "Off" );
            map.put("deviceModel",client);
            map.put("zone", appVersion);
            DataReport.custReport(map);
            controller.browser.dispatch(BrowseAction.BROWSE);
        }else if(view.getId() == R.id.portal_browse_btn_read_pattern){
            CommonUtils.trackMenuClick("Scroll");
            // Dispatches SCROLL before setting the SCROLL state; when the normal layout later
            // follows SCROLL, onStateChanged puts focus back on this button.
            controller.browser.dispatch(BrowseAction.SCROLL);
            controller.setState(NavigatorState.SCROLL);
        }else if(view.getId()==R.id.portal_browse_btn_history){
            context.startActivity(new Intent(context, BrowseHistoryActivity.class));
        }
    };
    /**
     * Only focus gains are stored; losing focus leaves focusedView as it was.
     */
    public View.OnFocusChangeListener focusListener = (view, hasFocus) -> {
        if(hasFocus) {
            focusedView = view;
        }
    };
    @Override
    public void attachView(LifecycleOwner lifecycleOwner, ViewGroup view, BrowseController controller,boolean exitMode) {
        this.lifecycleOwner = lifecycleOwner;
        this.context = view.getContext();
        // Registers for lifecycle events so onDestroy runs on ON_DESTROY.
        lifecycleOwner.getLifecycle().addObserver(this);
        parentView = view;
        this.controller = controller;
        // Inflated with attachToRoot false so the parent's layout params are applied, then added
        // to the parent explicitly.
        rootView = LayoutInflater.from(view.getContext()).inflate(R.layout.portal_browse_navigator_view,view,false);
        parentView.addView(rootView);
        // Clears the static dispatch flag on BrowseLinearLayout; only the onStateChanged case that
        // hides the navigator and enables dispatch sets it back to true.
        BrowseLinearLayout.dispatchEnabled=false;
        currentScaleIndex=0;
        this.exitMode=exitMode;
        // In right-to-left layouts the left image is set to enlarge and the right to shrink.
        if(AppContext.get().getResources().getConfiguration().getLayoutDirection()== View.LAYOUT_DIRECTION_RTL){
            ((ImageView)rootView.findViewById(R.id.portal_browse_img_function_scale_left)).setImageResource(R.drawable.browse_enlarge_normal);
            ((ImageView)rootView.findViewById(R.id.portal_browse_img_function_scale_right)).setImageResource(R.drawable.browse_shrink_normal);
        }
        homeButton = rootView.findViewById(R.id.portal_browse_btn_home);
        scaleButton = rootView.findViewById(R.id.portal_browse_btn_scale);
        readButton = rootView.findViewById(R.id.portal_browse_btn_read);
        favoriteButton=rootView.findViewById(R.id.portal_browse_btn_favorite);
        previousButton=rootView.findViewById(R.id.portal_browse_btn_pre);
        nextButton=rootView.findViewById(R.id.portal_browse_btn_next);
        refreshButton=rootView.findViewById(R.id.portal_browse_btn_refresh);
        cursorButton=rootView.findViewById(R.id.portal_browse_btn_cursor);
        readPatternButton=rootView.findViewById(R.id.portal_browse_btn_read_pattern);
        historyButton=rootView.findViewById(R.id.portal_browse_btn_history);
        // Labels and factors are parallel: index i of one matches index i of the other, and
        // currentScaleIndex indexes both, so the two lists must keep the same length.
        List<String> datas = Arrays.asList("100%", "125%", "150%");
        List<Integer> scaleFactors = Arrays.asList(100, 125,150);
        if(exitMode){
            homeButton.setText(CommonUtils.getString(R.string.portal_browse_exit));
            homeButton.setImgFirstNormal(R.drawable.menu_exit_normal);
            homeButton.setImgFirstFocus(R.drawable.menu_exit_focus);
        }
        scaleSwitch = (TCLListSwitch) rootView.findViewById(R.id.portal_browse_switch_scale);
        scaleSwitch.setSelectList(datas);
        scaleSwitch.setCurrentPosition(currentScaleIndex);
        // Moving to a higher index zooms in and a lower one zooms out, each with the target
        // factor; for example, going from 0 to 1 calls zoomIn(125) and stores 1, while the same
        // index does nothing.
        scaleSwitch.setOnChangeValueListener((pos, content) -> {
            // A jump from the first entry straight to the last (0 to 2) is refused: the switch is
            // set back to 0 and onScaleLimit gets 2 and 150, with no zoom.
            if(pos==datas.size()-1&&currentScaleIndex==0){
                scaleSwitch.setCurrentPosition(0);
                CommonUtils.onScaleLimit(2,scaleFactors.get(pos));
                return;
            }
            // Reverse case: a jump from last to first (2 to 0) is set back to 2 and onScaleLimit
            // gets 1 and 100.
            if(pos==0&&currentScaleIndex==datas.size()-1){
                scaleSwitch.setCurrentPosition(datas.size()-1);
                CommonUtils.onScaleLimit(1,scaleFactors.get(pos));
                return;
            }
            Logger.debug("scale factor: "+scaleFactors.get(pos)+"currentPos: "+currentScaleIndex+" content: "+content);
            if(pos> currentScaleIndex){
                this.controller.browser.getPage().zoomIn(scaleFactors.get(pos));
                currentScaleIndex=pos;
            }else if(pos< currentScaleIndex){
                this.controller.browser.getPage().zoomOut(scaleFactors.get(pos));
                currentScaleIndex=pos;
            }
        });
        // The right arrow click only reports and warns; status is "Max" when the stored factor is
        // 150, and a toast appears at the last index. Zooming itself happens in the change
        // listener above.
        scaleSwitch.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //上报
                String time = String.valueOf(new Date().getTime());
                String client = middleWareApi.getClientType();
                String appVersion = middleWareApi.getZone();
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "3E027E54A7");
                map.put("time", time);
                    map.put("status", scaleFactors.get(currentScaleIndex) == 150 ? "Max" : "Off");
                map.put("deviceModel",client);
                    map.put("zone", appVersion);
                DataReport.custReport(map);
                if(currentScaleIndex==scaleFactors.size()-1){
                    AppToast.makeText(view.getContext(),R.string.portal_browse_navigator_toast_max,Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same for the left arrow: status is "Min" at factor 100, and a toast appears at index 0.
        scaleSwitch.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //上报
                String time = String.valueOf(new Date().getTime());
                String client = middleWareApi.getClientType();
                String appVersion = middleWareApi.getZone();
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "3457C47059");
                map.put("time", time);
                    map.put("status", scaleFactors.get(currentScaleIndex) == 100 ? "Min" : "Off");
                map.put("deviceModel",client);
                    map.put("zone", appVersion);
                DataReport.custReport(map);
                if(currentScaleIndex==0){
                    AppToast.makeText(view.getContext(),R.string.portal_browse_navigator_toast_min,Toast.LENGTH_LONG).show();
                }
            }
        });
        topFunctionLayout=rootView.findViewById(R.id.portal_browse_layout_function_top);
        scaleLayout = rootView.findViewById(R.id.portal_browse_layout_function_scale);
        // The search field is created in code with this object as its searchable callback and is
        // appended to the top function row.
        searchField=new SearchField(topFunctionLayout.getContext(),true);
        searchField.setId(View.generateViewId());
        searchField.setSearchableCallBack(this);
        topFunctionLayout.addView(searchField,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams)searchField.getLayoutParams()).topMargin=rootView.getResources().getDimensionPixelOffset(R.dimen.dimen_64);

        homeButton.setOnClickListener(clickListener);
        scaleButton.setOnClickListener(clickListener);
        // The switch also gets clickListener, whose branches are chosen by view id.
        scaleSwitch.setOnClickListener(clickListener);
        readButton.setOnClickListener(clickListener);
        favoriteButton.setOnClickListener(clickListener);
        previousButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        refreshButton.setOnClickListener(clickListener);
        cursorButton.setOnClickListener(clickListener);
        readPatternButton.setOnClickListener(clickListener);
        historyButton.setOnClickListener(clickListener);
        // These registrations feed focusedView, which DPAD_UP in handleKeyEvent uses.
        homeButton.setOnFocusChangeListener(focusListener);
        scaleButton.setOnFocusChangeListener(focusListener);
        readButton.setOnFocusChangeListener(focusListener);
        favoriteButton.setOnFocusChangeListener(focusListener);
        previousButton.setOnFocusChangeListener(focusListener);
        nextButton.setOnFocusChangeListener(focusListener);
        refreshButton.setOnFocusChangeListener(focusListener);
        cursorButton.setOnFocusChangeListener(focusListener);
        readPatternButton.setOnFocusChangeListener(focusListener);
        historyButton.setOnFocusChangeListener(focusListener);

    }

    @Override
    public void showQrCodeDialog(){
        // Both dialog callbacks only log.
        PageDialogPresenter.getInstance().showDialog((BaseActivity) context, DialogType.TCAST_QRCODE, new DialogCallback() {
            @Override
            public void onShow() {
                Logger.log(Log.DEBUG, "explorer_oversea", (Object) "onShow");
            }

            @Override
            public void onDismiss() {
                Logger.log(Log.DEBUG, "explorer_oversea", (Object) "onDismiss");
            }
        });
    }
    @Override
    public void setSearchHint(String str){
        searchField.setEditTextHint(str);
    }

    /**
     * Moves the switch back to its first position, only after attachView, and resets the stored
     * scale index to match.
     */
    @Override
    public void resetScale() {
        // The null check lets this run before attachView; the stored index is reset either way.
        if(scaleSwitch!=null)
            scaleSwitch.setCurrentPosition(0);
        currentScaleIndex=0;
    }

    @Override
    public void bringToFront() {
        // Raises the bar above its siblings in the parent.
        rootView.bringToFront();
    }

    @Override
    public void hide() {
        // hide and show only ask the controller for a state; rootView visibility is changed only
        // in onStateChanged. Before attachView neither does anything.
        if(rootView!=null){
            controller.setState(NavigatorState.GONE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        Logger.log(Log.DEBUG, "explorer_oversea", (Object) "onDestroy");
        // Removing the observer and nulling the owner makes a second call skip this block.
        if(lifecycleOwner!=null){
            ((LifecycleRegistry)lifecycleOwner.getLifecycle()).removeObserver(this);
            lifecycleOwner=null;
        }
        // Stops any search still in flight.
        if(searchDisposable!=null)
            searchDisposable.dispose();
    }

    @Override
    public void show() {
        if(rootView!=null){
            controller.setState(NavigatorState.NORMAL);
        }

    }


    @Override
    public void onStateChanged(NavigatorState state) {
        // For previous and next alike: with no history the label gets the weak style, alpha 0.3
        // and no focus; otherwise the normal style, alpha 0.9, focusable and setNeedFocus(true).
        // This runs for every state, including hidden ones.
        if(!controller.browser.getPage().canGoBack()){
            previousButton.getTvDes().setTextAppearance(previousButton.getContext(), R.style.Text_Body3_Weak);
            previousButton.setImgAlpha(0.3f);
            previousButton.setFocusable(false);
        }else{
            previousButton.setImgAlpha(0.9f);
            previousButton.getTvDes().setTextAppearance(previousButton.getContext(), R.style.Text_Body3_Normal);
            previousButton.setFocusable(true);
            previousButton.setNeedFocus(true);
        }
        if(!controller.browser.getPage().canGoForward()){
            nextButton.getTvDes().setTextAppearance(previousButton.getContext(), R.style.Text_Body3_Weak);
            nextButton.setImgAlpha(0.3f);
            nextButton.setFocusable(false);
        }else{
            nextButton.setImgAlpha(0.9f);
            nextButton.getTvDes().setTextAppearance(previousButton.getContext(), R.style.Text_Body3_Normal);
            nextButton.setFocusable(true);
            nextButton.setNeedFocus(true);
        }
        // The old state is kept before being overwritten so the normal-layout case can tell that
        // it came from SCROLL.
        NavigatorState lastState=currentState;
        currentState = state;
        // states are matched by their position in NavigatorState
        switch (state.ordinal()){
            // Hides the whole bar and leaves the dispatch flag as it is.
            case 5:
                rootView.setVisibility(View.GONE);
                break;
            // Also hides the bar but enables BrowseLinearLayout dispatch, then falls into the next
            // case only to log.
            case 2:
                BrowseLinearLayout.dispatchEnabled=true;
                rootView.setVisibility(View.GONE);
                // fall through
            case 3:
                Logger.debug("cursor mode");
                break;
            // Scale layout: shows the bar with the scale row instead of the function row, focuses
            // the switch and uses the bottom background.
            case 1:
                rootView.setVisibility(View.VISIBLE);
                topFunctionLayout.setVisibility(View.GONE);
                scaleLayout.setVisibility(View.VISIBLE);
                scaleSwitch.requestFocus();
                rootView.setBackground(CommonUtils.getDrawable(R.drawable.portal_browse_navigator_bottom_shape));
                break;
            // Normal layout: shows the function row, focuses home and clears web view focus.
            // Coming back from SCROLL, the later requestFocus moves focus to the read-pattern
            // button instead.
            case 0:
                rootView.setVisibility(View.VISIBLE);
                topFunctionLayout.setVisibility(View.VISIBLE);
                scaleLayout.setVisibility(View.GONE);
                homeButton.requestFocus();
                controller.browser.getPage().getWebView().clearFocus();
                rootView.setBackground(CommonUtils.getDrawable(R.drawable.portal_browse_navigator_normal_shape));
                if(lastState== NavigatorState.SCROLL)
                    readPatternButton.requestFocus();
                break;
            // Any other ordinal only logs; visibility is left unchanged.
            default:
                Logger.error("onStateChanged error");
        }
    }

    @Override
    public void search(String key) {
        // The cast requires getSearchApi to return a SearchApiImpl.
        MiddleWareApi middleWareApi = ServiceLocator3.get(MiddleWareApi.class);
        // The previous subscription is disposed so only the newest key is active; results and
        // errors are only logged.
        if(searchDisposable!=null)
            searchDisposable.dispose();
        searchDisposable=((SearchApiImpl) middleWareApi.getSearchApi()).optionList(new SearchApi.SearchRequest(key)).subscribe(optionList -> {
            Logger.log(Log.DEBUG, "explorer_oversea", (Object) optionList.toString());
        },throwable -> Logger.error(String.valueOf(throwable)));
    }

    @Override
    public void setBookmarkState(boolean add){
        // true selects the menu_bookmark images and false the statebar_bookmark_un images; the
        // current image is chosen from focus, so the change shows without waiting for a focus
        // change.
        if(add){
            favoriteButton.setImgFirstNormal(R.drawable.menu_bookmark_normal);
            favoriteButton.setImgFirstFocus(R.drawable.menu_bookmark_focus);
            favoriteButton.setCurrentImgRes(favoriteButton.hasFocus()?R.drawable.menu_bookmark_focus:R.drawable.menu_bookmark_normal);
        }else{
            favoriteButton.setImgFirstNormal(R.drawable.statebar_bookmark_un_normal);
            favoriteButton.setImgFirstFocus(R.drawable.statebar_bookmark_un_focus);
            favoriteButton.setCurrentImgRes(favoriteButton.hasFocus()?R.drawable.statebar_bookmark_un_focus:R.drawable.statebar_bookmark_un_normal);
        }
    }
    @Override
    public boolean handleKeyEvent(int keyCode,KeyEvent event){
        Logger.log(Log.ERROR, "explorer_oversea", (Object) event.toString());
        if(keyCode==KeyEvent.KEYCODE_DPAD_UP&&focusedView!=null&&focusedView.getVisibility() == View.VISIBLE){
            focusedView.requestFocus();
            return true;
        }
        // DOWN moves focus into the search edit area only in NORMAL state and only when the search
        // field does not already hold focus.
        if(keyCode==KeyEvent.KEYCODE_DPAD_DOWN&&!searchField.hasFocus()){
            if(currentState== NavigatorState.NORMAL){
                searchField.findViewById(R.id.portal_layout_edit).requestFocus();
                return true;
            }
        }
        // LEFT and RIGHT swap focus between the edit area and the cast button; for example, RIGHT
        // with the edit area focused focuses cast. With focus elsewhere it returns false so the
        // key is handled normally.
        if(keyCode==KeyEvent.KEYCODE_DPAD_LEFT||keyCode==KeyEvent.KEYCODE_DPAD_RIGHT){
            if(searchField.findViewById(R.id.portal_layout_edit).hasFocus()){
                searchField.findViewById(R.id.portal_btn_cast).requestFocus();
                return true;
            }else if(searchField.findViewById(R.id.portal_btn_cast).hasFocus()){
                searchField.findViewById(R.id.portal_layout_edit).requestFocus();
                return true;
            }
            return false;
        }
        return false;
    }
}
