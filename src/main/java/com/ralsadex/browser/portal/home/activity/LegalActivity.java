/*
 * Shows terms and privacy items driven by remote-key navigation, opening each item's middleware
 * URL through BrowsePageHelper. Context and resources are routed through CmpUtils.changeLanguage.
 * onCreate binds the two items and middleWareApi, which dispatchKeyEvent and onItemClick then
 * depend on. onItemClick records pendingFocusView, and onResume consumes it once.
 */
package com.ralsadex.browser.portal.home.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.ralsadex.browser.R;
import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.uicompat.TCLItemLarge;

import unnamed.AppUtils2;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.BrowsePageHelper;
import unnamed.CmpUtils;
import unnamed.AppGlobals;
import unnamed.ServiceLocator3;

public class LegalActivity extends AppCompatActivity {

    public TCLItemLarge termsItem;
    public TCLItemLarge privacyItem;

    public MiddleWareApi middleWareApi;

    // View to focus on the next resume instead of the terms item
    public View pendingFocusView;

    @Override
    public final void attachBaseContext(Context newBase) {
        // When changeLanguage returns null, the unmodified base context is attached instead.
        ContextWrapper context = CmpUtils.changeLanguage(newBase);
        if (context != null) {
            super.attachBaseContext(context);
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Sideways D-pad keys are swallowed, so focus never moves horizontally. Down always
        // targets privacy and up always targets terms, and both keys are consumed even when focus
        // is already there.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (!privacyItem.hasFocus()) {
                privacyItem.requestFocus();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (!termsItem.hasFocus()) {
                termsItem.requestFocus();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity only on ACTION_DOWN; the matching ACTION_UP falls through
            // to the superclass.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                finish();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final Resources getResources() {
        // Below API 26, every call builds a language-changed application context. A null result,
        // or API 26 and above, returns the default resources.
        if (Build.VERSION.SDK_INT < 26) {
            Context context = CmpUtils.changeLanguage(getApplicationContext());
            if (context != null) {
                return context.getResources();
            }
        }
        return super.getResources();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // When the helper applies no background, the theme attribute is resolved instead. A
        // resourceId of 0 means it named no resource, so the window background is left as it is.
        if (!AppUtils2.applyBackgroundIfSupported(getWindow(), this)) {
            TypedValue tv = new TypedValue();
            getTheme().resolveAttribute(R.attr.element_background_picture, tv, true);
            if (tv.resourceId != 0) {
                getWindow().setBackgroundDrawableResource(tv.resourceId);
            }
        }
        setContentView(R.layout.activity_legal);
        termsItem = findViewById(R.id.portal_home_legal_item_terms);
        privacyItem = findViewById(R.id.portal_home_legal_item_privacy);
        // Both onItemClick URL getters read this field, so it is assigned before any listener is
        // attached.
        middleWareApi = (MiddleWareApi) ServiceLocator3.get(MiddleWareApi.class);

        // One listener serves both items, and onItemClick tells them apart by view id.
        View.OnClickListener viewClickDelayedHandler = this::onItemClick;
        termsItem.setOnClickListener(viewClickDelayedHandler);
        privacyItem.setOnClickListener(viewClickDelayedHandler);

        // In right-to-left layouts, each right icon is turned 180 degrees so it points the
        // mirrored way.
        if (AppGlobals.getApplication().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL){
            privacyItem.getRightIcon().setRotation(180);
            termsItem.getRightIcon().setRotation(180);
        }
    }

    /** Terms or privacy: opens its page in the browser and returns focus to the item after. */
    private void onItemClick(View view) {
        int clickedId = view.getId();
        if (clickedId == termsItem.getId()) {
            // With no terms URL nothing opens and pendingFocusView keeps its previous value.
            if (middleWareApi.getTermsUrl() != null) {
                BrowsePageHelper.openBrowsePageChecked(middleWareApi.getTermsUrl(), true);
                pendingFocusView = termsItem;
            }
        } else if (view.getId() == privacyItem.getId()) {
            // Focus state switches to privacy before the URL check, so it changes even when no
            // notice URL exists.
            termsItem.setFocusState(false);
            privacyItem.setFocusState(true);
            if (middleWareApi.getNoticeUrl() != null) {
                BrowsePageHelper.openBrowsePageChecked(middleWareApi.getNoticeUrl(), true);
                pendingFocusView = privacyItem;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing after use means only the first resume after a click restores that item; later
        // resumes fall back to terms.
        if (pendingFocusView != null) {
            pendingFocusView.requestFocus();
            pendingFocusView = null;
        } else {
            termsItem.requestFocus();
        }
    }

}
