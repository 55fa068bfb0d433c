/*
 * Binds a settings row with a title, a subtitle and a switch control under a RelativeLayout root.
 * Callers inflate it with or without a parent, and every path ends in bind. bind resolves
 * subtitle, switch and title in that order and only constructs the binding when all three are
 * present.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

/**
 * You should use this class to access widget.
 */
public final class LayoutSettingSwitchItemBinding {
    private final RelativeLayout rootView;

    /**
     * Item Subtitle
     */
    public final TextView settingItemSubtitle;

    /**
     * Switch to change option
     */
    public final View settingItemSwitch;

    /**
     * Item title
     */
    public final TextView settingItemTitle;

    private LayoutSettingSwitchItemBinding(RelativeLayout rootView, TextView settingItemSubtitle,
            View settingItemSwitch, TextView settingItemTitle) {
        this.rootView = rootView;
        this.settingItemSubtitle = settingItemSubtitle;
        this.settingItemSwitch = settingItemSwitch;
        this.settingItemTitle = settingItemTitle;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LayoutSettingSwitchItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout attributes are not turned into layout parameters
        // and the row stays unattached.
        return inflate(inflater, null, false);
    }

    public static LayoutSettingSwitchItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_setting_switch_item, parent, false);
        // Requires a non-null parent; addView on null throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSettingSwitchItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.setting_item_subtitle;
            TextView settingItemSubtitle = (TextView) ViewFinder.find(rootView, id);
            if (settingItemSubtitle == null) {
                break missingId;
            }

            id = R.id.setting_item_switch;
            // Stored as a plain View, so this binding does not fix the switch widget's concrete
            // class, and callers must cast it to use switch-specific methods.
            View settingItemSwitch = ViewFinder.find(rootView, id);
            if (settingItemSwitch == null) {
                break missingId;
            }

            id = R.id.setting_item_title;
            TextView settingItemTitle = (TextView) ViewFinder.find(rootView, id);
            if (settingItemTitle == null) {
                break missingId;
            }

            return new LayoutSettingSwitchItemBinding((RelativeLayout) rootView, settingItemSubtitle,
                    settingItemSwitch, settingItemTitle);
        }
        // id still holds whichever of the three IDs failed. For example, it is setting_item_switch
        // when the subtitle was found and the switch was not.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
