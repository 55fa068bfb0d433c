/*
 * Builds focus-dependent backgrounds and text colours for consent-screen controls from a
 * StyleConfig. applyBackground makes a StateListDrawable of two rounded GradientDrawables.
 * applyStyle and apply reuse it, then tint text: a button's directly, and a switch's content view
 * through a ColorStateList. A null view or style leaves the view untouched, and a null colour
 * falls back to a fixed string.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import com.ralsadex.ff.component.oversea.model.data.StyleConfig;
import com.ralsadex.ff.component.oversea.view.widget.CmpSwitchView;

/**
 * The campaign's look on the consent screen's rows: the purpose field style and the first layer's
 * background colour (kept for the screen's life, cleared on release), and the focused/unfocused
 * backgrounds a style gives a row.
 */
public final class ButtonStyler {
    public static StyleConfig purposeStyle;
    public static String backgroundColor;

    private ButtonStyler() {
    }

    /** Rounded background in the style's focused and unfocused colours; no style keeps the view's own. */
    public static void applyBackground(Context context, View view, StyleConfig styleConfig) {
        if (view == null || styleConfig == null) {
            return;
        }
        // getDimension returns pixels, so the corner radius follows the screen's density.
        float radius = context.getResources().getDimension(com.ralsadex.browser.R.dimen.oversea_ad_value_12);
        StateListDrawable background = new StateListDrawable();
        // A StateListDrawable uses the first state set that matches, so the focused entry has to
        // be added before the empty set, which matches every state.
        background.addState(new int[]{android.R.attr.state_focused},
                rounded(styleConfig.getFocusedBackgroudColor(), "#FFC9C9CC", radius));
        background.addState(new int[]{},
                rounded(styleConfig.getUnfocusedBackgroudColor(), "#0AFFFFFF", radius));
        view.setBackground(background);
    }

    /** A button: the background as above, and its text in the style's font colour. */
    public static void applyStyle(Context context, android.widget.Button button, StyleConfig styleConfig) {
        applyBackground(context, button, styleConfig);
        // A missing font colour keeps the button's current text colour. parseColor throws
        // IllegalArgumentException on a string it cannot read.
        if (button != null && styleConfig != null && styleConfig.getFontColor() != null) {
            button.setTextColor(Color.parseColor(styleConfig.getFontColor()));
        }
    }

    /** A switch row: the background as above, and its label in the style's font colour. */
    public static void apply(Context context, CmpSwitchView switchView, StyleConfig styleConfig) {
        applyBackground(context, switchView, styleConfig);
        if (switchView != null && styleConfig != null && styleConfig.getFontColor() != null) {
            // As with the background, the focused spec must come first, because the empty spec
            // matches any state.
            switchView.switchContentView.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_focused}, {}},
                    new int[]{Color.parseColor("#E6000000"), Color.parseColor(styleConfig.getFontColor())}));
        }
    }

    private static GradientDrawable rounded(String color, String fallback, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        // The style's colour is used whenever it is non-null; only null picks the fallback.
        drawable.setColor(Color.parseColor(color != null ? color : fallback));
        return drawable;
    }
}
