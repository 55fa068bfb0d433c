/*
 * Runs a settings screen with a cookies on/off switch and Legal and About entries that open their
 * own activities. onCreate sets up the window and theme background, finds the views, seeds the
 * switch from the stored UserConfig and builds one cookies confirmation dialog that the switch
 * listener reuses. Moving the switch to its first position opens that dialog instead of writing
 * the setting, while any other position turns cookie access on directly. Right-to-left layouts get
 * mirrored arrow icons and key listeners that point the items' next-right focus at the cookies
 * switch.
 */
package com.ralsadex.browser.portal.home.activity;

import static android.view.KeyEvent.ACTION_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsadex.browser.model.data.UserConfig;
import com.ralsadex.browser.portal.home.R;
import com.ralsadex.ff.component.frame.mvp.activity.BaseActivity;
import com.ralsadex.uicompat.TCLItemLarge;
import com.ralsadex.uicompat.TCLListSwitch;

import app.shared.browser.data.BrowserDataManager;
import app.shared.browser.ui.home.setting.CookiesDialogCancelListener;
import app.shared.browser.ui.home.setting.CookiesLeftButtonListener;
import app.shared.browser.ui.home.setting.CookiesRightButtonListener;
import app.shared.foundation.base.util.context.AppContextHolder;
import app.shared.widget.CommonDialog;

import java.util.Arrays;
import java.util.List;

public class SettingActivity extends BaseActivity {

    /**
     * Assigned from the layout in onCreate and null until then.
     */
    public TCLItemLarge aboutItem ,legalItem;
    public ConstraintLayout cookiesItem;
    public TCLListSwitch cookiesSwitch;
    /**
     * Switch position of the Off entry; the switch listener treats defaultValue + 1 as On.
     */
    public final static int defaultValue = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //background change follow settings
        TypedValue typedValue = new TypedValue();
        // A resourceId of 0 means the attribute did not resolve to a resource, so the window
        // background is left unchanged.
        getTheme().resolveAttribute(R.attr.element_background_picture, typedValue,true);
        if (typedValue.resourceId != 0){
            getWindow().setBackgroundDrawableResource( typedValue.resourceId);
        }
        setContentView(R.layout.activity_setting);
        boolean isRight;
        // Direction is read from the application context's configuration, not from this
        // activity's.
        if(AppContextHolder.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            isRight = true;
        }else{
            isRight =false;
        }

        //xml
        cookiesItem = findViewById(R.id.portal_home_setting_item_cookies);
        cookiesSwitch = findViewById(R.id.portal_home_setting_switch_cookies);
        legalItem = findViewById(R.id.portal_home_settings_item_legal);
        aboutItem = findViewById(R.id.portal_home_settings_item_about);

        //set param
        List<String> selectList = Arrays.asList(getString(R.string.portal_home_setting_cookies_off),getString(R.string.portal_home_setting_cookies_on));
        cookiesSwitch.setSelectList(selectList);

        UserConfig mConfig = BrowserDataManager.getInstance().getConfigStore().getUserConfig();
        int cacheType;
        // A null config counts as Off, so the switch then starts at position 0.
        if(mConfig != null && mConfig.isAccessCookies()){
            cacheType = 1;
        }else{
            cacheType = 0;
        }
        cookiesSwitch.setCurrentPosition(cacheType);
        cookiesSwitch.setHighlightIndex(0);
        // Built once here and shown again each time the switch lands on Off; its buttons and
        // cancel are handled by the listener classes, two of which hold this activity.
        CommonDialog.Builder cookiesBuilder = new CommonDialog.Builder(this);
        cookiesBuilder.title = getString(R.string.portal_home_setting_dialog_cookies_title);
        cookiesBuilder.message = getString(R.string.portal_home_setting_dialog_cookies_desc);
        cookiesBuilder.leftText = getString(R.string.portal_home_setting_dialog_cookies_left_btn);
        cookiesBuilder.leftListener = new CookiesLeftButtonListener(this);
        cookiesBuilder.rightText = getString(R.string.portal_home_setting_dialog_cookies_right_btn);
        cookiesBuilder.rightListener = CookiesRightButtonListener.INSTANCE;
        CommonDialog cookiesDialog = cookiesBuilder.create();
        // Marquee lets long button labels scroll instead of being cut off.
        cookiesDialog.rightButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        cookiesDialog.leftButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        cookiesDialog.setOnCancelListener(new CookiesDialogCancelListener(this));

        cookiesDialog.rightButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        cookiesDialog.leftButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        //item listener
        TCLListSwitch.SwitchListener switchListener = (pos, value) -> {
            UserConfig config = BrowserDataManager.getInstance().getConfigStore().getUserConfig();
            if(pos == defaultValue){
                cookiesDialog.show();
                cookiesDialog.setPositiveColor(true);
                cookiesDialog.setNegativeColor(false);
                cookiesSwitch.cleanHighlight();
            }else if(pos == defaultValue + 1){
                if(config != null){
                    config.setAccessCookies(true);
                }

            }else{
                if(config != null){
                    config.setAccessCookies(true);
                }
            }

        };

        // forward: legal, about
        View.OnClickListener clickListener = v -> {
            if (v == legalItem) {
                Intent newIntent = new Intent(this, LegalActivity.class);
                startActivity(newIntent);
            } else if (v == aboutItem) {
                Intent newIntent = new Intent(this, AboutActivity.class);
                startActivity(newIntent);
            }
        };

        cookiesSwitch.setOnFocusChangeListener((v, hasFocus) -> {
            cookiesSwitch.startAnimator(hasFocus);
            cookiesSwitch.setSelected(hasFocus);
        });
        // Replays the current position through the change listener, so pressing the switch while
        // it sits on Off opens the dialog again. The listener is registered on the next line,
        // before any click can arrive.
        cookiesSwitch.setOnClickListener(view-> {
            cookiesSwitch.getChangeValueListener().onChange(cookiesSwitch.getCurrentPosition(), cookiesSwitch.getCurrentValue());
        });
        cookiesSwitch.setOnChangeValueListener(switchListener);
        legalItem.setOnClickListener(clickListener);
        legalItem.setOnFocusChangeListener((it, hasFocus) -> {
            legalItem.setSelected(hasFocus);
        });

        aboutItem.setOnFocusChangeListener((it, hasF) -> {
            aboutItem.setSelected(hasF);
        });
        aboutItem.setOnClickListener(clickListener);
        //arti rtl
        if(isRight) {
            aboutItem.getRightIcon().setRotation(180);
            legalItem.getRightIcon().setRotation(180);
            aboutItem.setFocusable(true);
            cookiesSwitch.setFocusable(true);
            aboutItem.setFocusable(true);

        }
        // On key down of the arrow facing away from the start side (left in RTL, right in LTR) the
        // item's next-right focus target becomes the cookies switch. Returning false leaves the
        // key unconsumed, so normal focus search still runs.
        aboutItem.setOnKeyListener((v, keyCode, event) -> {
            if(event.getAction() == ACTION_DOWN){
                if(keyCode == KEYCODE_DPAD_LEFT && isRight) {
                    aboutItem.setNextFocusRightId(R.id.portal_home_setting_switch_cookies);
                }else if(keyCode == KEYCODE_DPAD_RIGHT && !isRight){
                    aboutItem.setNextFocusRightId(R.id.portal_home_setting_switch_cookies);
                }
                return false;
            }
            return false;
        });
        // Same rule as the About item, applied through v, which is the Legal item.
        legalItem.setOnKeyListener((v, keyCode, event) -> {
            if(event.getAction() == ACTION_DOWN){
                if(keyCode == KEYCODE_DPAD_LEFT && isRight) {
                    v.setNextFocusRightId(R.id.portal_home_setting_switch_cookies);
                }else if(keyCode == KEYCODE_DPAD_RIGHT && !isRight) {
                    v.setNextFocusRightId(R.id.portal_home_setting_switch_cookies);
                }
                return false;
            }
            return false;
        });

    }

}
