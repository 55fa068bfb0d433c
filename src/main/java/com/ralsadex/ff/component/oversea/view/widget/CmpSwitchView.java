/*
 * A focusable row pairing a text label with a switch. The constructor inflates the layout, centres
 * it, and keeps references to both views, failing if either is missing. updateCheckState sets the
 * switch, optionally skips its animation, and rebuilds the content description so it holds the
 * label, the on or off status and two hints, in that order. isSwitchChecked reads the live switch
 * state, which the description also uses.
 */
package com.ralsadex.ff.component.oversea.view.widget;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.overseabase.base.util.Logger;


public final class CmpSwitchView extends RelativeLayout {

    public final TextView switchContentView;

    /**
     * The switch that holds the consent state; reads and writes go through this view.
     */
    public final Switch switchCheck;

    public CmpSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Focusable in touch mode too, so the whole row takes focus and not just the switch.
        setFocusable(true);
        setFocusableInTouchMode(true);
        View.inflate(context, R.layout.oversea_ad_cmp_switch_layout, this);
        setGravity(Gravity.CENTER);
        View findViewById = findViewById(R.id.switch_content);
        if (findViewById != null) {
            this.switchContentView = (TextView) findViewById;
            View findViewById2 = findViewById(R.id.switch_check);
            if (findViewById2 != null) {
                this.switchCheck = (Switch) findViewById2;
            } else {
                throw new NullPointerException("null cannot be cast to non-null type android.widget.Switch");
            }
        } else {
            throw new NullPointerException("null cannot be cast to non-null type android.widget.TextView");
        }
    }

    public CmpSwitchView(Context context, AttributeSet attrs) {
        // Mask 4 resets only defStyleAttr to 0 and keeps the given attrs.
        this(context, attrs, 0, 4, null);
    }

    public CmpSwitchView(Context context) {
        this(context, null, 0, 6, null);
    }

    public CmpSwitchView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Reads the switch directly, so it reflects changes made by the user as well as by
     * updateCheckState.
     */
    public final boolean isSwitchChecked() {
        Switch switchView = this.switchCheck;
        if (switchView != null) {
            return switchView.isChecked();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("switchCheck");
            throw null;
        }
    }

    public final void setSwitchContent(String text) {
        TextView contentView = this.switchContentView;
        if (contentView != null) {
            contentView.setText((CharSequence) text);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("switchContentTextview");
            throw null;
        }
    }

    /**
     * Call this, not the switch's setChecked, so that the accessibility description stays in step
     * with the state.
     */
    public final void updateCheckState(boolean isChecked, boolean isAnimEnable) {
        String statusString;
        Switch switchView = this.switchCheck;
        if (switchView != null) {
            switchView.setChecked(isChecked);
            // jumpDrawablesToCurrentState moves the thumb straight to its end position, so without
            // animation the switch shows the new state at once.
            if (!isAnimEnable) {
                Switch checkView = this.switchCheck;
                if (checkView != null) {
                    checkView.jumpDrawablesToCurrentState();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("switchCheck");
                    throw null;
                }
            }
            // The state is read back from the switch after setting it, so the status string
            // matches what is displayed.
            if (!this.isSwitchChecked()) {
                statusString = this.getContext().getResources().getString(R.string.oversea_ad_accessible_switch_status_off);
            } else {
                statusString = this.getContext().getResources().getString(R.string.oversea_ad_accessible_switch_status_on);
            }
            // Order is label, then status, then the press OK and drag up or down hints, joined
            // with no separators.
            StringBuilder sb = new StringBuilder();
            TextView contentView = this.switchContentView;
            if (contentView != null) {
                sb = sb.append(contentView.getText()).append(statusString);
                sb = sb.append(this.getContext().getResources().getString(R.string.oversea_ad_accessible_press_ok_string));
                sb = sb.append(this.getContext().getResources().getString(R.string.oversea_ad_accessible_drap_up_down_string));
                this.setContentDescription((CharSequence) sb.toString());
                Logger.d("CmpSwitchView", "contentDescription=" + this.getContentDescription());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("switchContentTextview");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("switchCheck");
            throw null;
        }
    }
}
