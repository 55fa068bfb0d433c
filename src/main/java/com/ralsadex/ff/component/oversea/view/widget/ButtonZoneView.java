/*
 * A relative layout holding a logo and six buttons for a consent screen. The constructor inflates
 * the layout, finds each view, and fails at once if any is missing. It lists the buttons in a
 * fixed order and gives each one a click listener with its position. The view tracks which child
 * last held focus and sends focus back to it when focus is requested again. setFirstFocusedView
 * saves or restores that focus across page types, and isSafeClick limits clicks to one per 500 ms
 * window.
 */
package com.ralsadex.ff.component.oversea.view.widget;

import java.util.Arrays;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.oversea.CmpConfigParams;
import com.ralsadex.ff.component.oversea.model.data.CmpJumpBean;
import com.ralsadex.ff.component.oversea.model.data.GvlBean;
import com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import java.util.ArrayList;
import java.util.List;

import unnamed.ButtonZoneClickListener;

public final class ButtonZoneView extends RelativeLayout {
    public static final int DEFAULT_FOCUS_INDEX = 0;

    public CmpConfigParams cmpConfigParams;

    /**
     * Set to -1 by the constructor.
     */
    public Integer defaultPageType;

    /**
     * Fixed-size list from Arrays.asList: first to fourth, privacy, then terms; a button's
     * position here matches the index given to its click listener.
     */
    public final List<Button> buttonList;

    /**
     * Focus saved when the first page is left (page type 1 or 3) and restored for page type 0.
     */
    public View firstPageFocusedView;

    /**
     * Last child that took focus; requestFocus sends focus back to it, and it starts as the first
     * button.
     */
    public View focusedView;

    public final Button firstButton;

    public final Button secondButton;

    public final Button thirdButton;

    public final Button fourthButton;

    public final Button privacyButton;

    public final Button termsConditionButton;

    /**
     * Time in milliseconds since the epoch that isSafeClick measures against; isSafeClick itself
     * never updates it.
     */
    public long lastClickTime;

    public final ImageView cmpLogo;

    public GvlBean gvlBean;

    public CmpJumpBean secondJumpBean;

    public CmpJumpBean firstJumpBean;

    public ConsentViewModel cmpViewModel;

    /**
     * Main constructor. Each lookup must find its view, or a NullPointerException with the cast
     * message stops construction.
     */
    public ButtonZoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultPageType = -1;
        // Inflation attaches the layout to this view and must come before any findViewById call.
        View.inflate(context, R.layout.oversea_ad_cmp_button_zone_layout, this);
        View findViewById = findViewById(R.id.cmp_logo);
        if (findViewById != null) {
            this.cmpLogo = (ImageView) findViewById;
            View findViewById2 = findViewById(R.id.first_button);
            if (findViewById2 != null) {
                this.firstButton = (Button) findViewById2;
                View findViewById3 = findViewById(R.id.second_button);
                if (findViewById3 != null) {
                    this.secondButton = (Button) findViewById3;
                    View findViewById4 = findViewById(R.id.third_button);
                    if (findViewById4 != null) {
                        this.thirdButton = (Button) findViewById4;
                        View findViewById5 = findViewById(R.id.fourth_button);
                        if (findViewById5 != null) {
                            this.fourthButton = (Button) findViewById5;
                            View findViewById6 = findViewById(R.id.privacy_button);
                            if (findViewById6 != null) {
                                this.privacyButton = (Button) findViewById6;
                                View findViewById7 = findViewById(R.id.terms_condition_button);
                                if (findViewById7 != null) {
                                    this.termsConditionButton = (Button) findViewById7;
                                    Button button = this.firstButton;
                                    if (button == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("firstButton");
                                        throw null;
                                    } else {
                                        Button button2 = this.secondButton;
                                        if (button2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("secondButton");
                                            throw null;
                                        } else {
                                            Button button3 = this.thirdButton;
                                            if (button3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("thirdButton");
                                                throw null;
                                            } else {
                                                Button button4 = this.fourthButton;
                                                if (button4 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("fourthButton");
                                                    throw null;
                                                } else {
                                                    Button button5 = this.privacyButton;
                                                    if (button5 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("privacyButton");
                                                        throw null;
                                                    } else {
                                                        // Fixes the order of buttonList; reordering it
                                                        // changes which button each index refers to.
                                                        this.buttonList = Arrays.asList(new Button[]{button, button2, button3, button4, button5, this.termsConditionButton});
                                                        View view = this.firstButton;
                                                        if (view != null) {
                                                            // The second argument is the button's index, 0 to 5
                                                            // in buttonList order, which lets one listener type
                                                            // tell the buttons apart.
                                                            view.setOnClickListener(new ButtonZoneClickListener(this, 0));
                                                            View view2 = this.secondButton;
                                                            if (view2 != null) {
                                                                view2.setOnClickListener(new ButtonZoneClickListener(this, 1));
                                                                View view3 = this.thirdButton;
                                                                if (view3 != null) {
                                                                    view3.setOnClickListener(new ButtonZoneClickListener(this, 2));
                                                                    View view4 = this.fourthButton;
                                                                    if (view4 != null) {
                                                                        view4.setOnClickListener(new ButtonZoneClickListener(this, 3));
                                                                        View view5 = this.privacyButton;
                                                                        if (view5 != null) {
                                                                            view5.setOnClickListener(new ButtonZoneClickListener(this, 4));
                                                                            View view6 = this.termsConditionButton;
                                                                            if (view6 != null) {
                                                                                view6.setOnClickListener(new ButtonZoneClickListener(this, 5));
                                                                                Button button6 = this.firstButton;
                                                                                if (button6 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("firstButton");
                                                                                    throw null;
                                                                                } else {
                                                                                    // Focus starts on the first button, so the first
                                                                                    // requestFocus goes there.
                                                                                    this.focusedView = button6;
                                                                                    return;
                                                                                }
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("termsAndConditionButton");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("privacyButton");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("fourthButton");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("thirdButton");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("secondButton");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("firstButton");
                                                        throw null;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                throw new NullPointerException("null cannot be cast to non-null type android.widget.Button");
                            }
                            throw new NullPointerException("null cannot be cast to non-null type android.widget.Button");
                        }
                        throw new NullPointerException("null cannot be cast to non-null type android.widget.Button");
                    }
                    throw new NullPointerException("null cannot be cast to non-null type android.widget.Button");
                }
                throw new NullPointerException("null cannot be cast to non-null type android.widget.Button");
            }
            throw new NullPointerException("null cannot be cast to non-null type android.widget.Button");
        }
        throw new NullPointerException("null cannot be cast to non-null type android.widget.ImageView");
    }

    /**
     * Returns true only when more than 500 ms have passed: with lastClickTime 1000, a click at
     * 1500 is refused and one at 1501 is allowed.
     */
    public final boolean isSafeClick() {
        boolean safe = false;
        if (System.currentTimeMillis() - lastClickTime > 500) {
            safe = true;
        }
        Logger.d("ButtonZoneView", "isSafeClick= " + safe);
        return safe;
    }

    /**
     * Page type 3 saves the current focus and resets it to the first button; type 0 restores the
     * saved focus; type 1 only saves; other types do nothing.
     */
    public final void setFirstFocusedView(int pageType) {
        Logger.d("ButtonZoneView", "setFirstFocusedView, pageType is " + pageType + ", mFirstPageFocusedView is " + firstPageFocusedView + ", mFocusedView is " + focusedView);
        View view;
        switch (pageType) {
            case 0:
            case 3:
                if (pageType == 0) {
                    view = firstPageFocusedView;
                } else {
                    // Saving happens before focusedView is replaced, so the saved view is the one
                    // focused before this call.
                    firstPageFocusedView = focusedView;
                    view = firstButton;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firstButton");
                        throw null;
                    }
                }
                // Type 0 with nothing saved returns and leaves focusedView as it is. For example,
                // with focus on the third button, type 3 then type 0 puts focus back on the third
                // button.
                if (view == null) {
                    return;
                }
                break;
            case 1:
                // Saves without moving focus.
                firstPageFocusedView = focusedView;
                return;
            default:
                return;
        }
        focusedView = view;
    }

    /**
     * Calls the main constructor directly with defStyleAttr 0.
     */
    public ButtonZoneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonZoneView(Context context) {
        // Mask 6 is 2 plus 4, so both attrs and defStyleAttr take their defaults.
        this(context, null, 0, 6, null);
    }

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0; the marker is
     * not read.
     */
    public ButtonZoneView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setCmpViewModel(ConsentViewModel aViewModel) {
        cmpViewModel = aViewModel;
    }

    /**
     * For direction 66, only the zone itself is offered as a focus target, not its buttons, and a
     * null list is skipped; other directions use the normal search through children.
     */
    @Override
    public final void addFocusables(ArrayList views, int direction, int focusableMode) {
        if (direction != 66) {
            super.addFocusables(views, direction, focusableMode);
        } else if (views != null) {
            views.add(this);
        }
    }

    /**
     * Records the direct child that gained focus before the normal handling, so requestFocus can
     * return to it later.
     */
    @Override
    public final void requestChildFocus(View child, View focused) {
        Logger.d("ButtonZoneView", "requestFocus, child = " + child);
        focusedView = child;
        super.requestChildFocus(child, focused);
    }

    /**
     * With a recorded view, focus is sent to it and true is returned whatever that view's result
     * is; only with none recorded does the normal search run with the given direction and
     * rectangle.
     */
    @Override
    public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        Logger.d("ButtonZoneView", "requestFocus, mFocusedView = " + focusedView);
        View view = focusedView;
        boolean handled;
        if (view != null) {
            view.requestFocus();
            handled = true;
        } else {
            handled = super.requestFocus(direction, previouslyFocusedRect);
        }

        return handled;
    }
}
