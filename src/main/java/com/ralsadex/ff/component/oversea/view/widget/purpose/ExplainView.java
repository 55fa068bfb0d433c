/*
 * Builds a vertical panel for one consent item: consent and legitimate-interest switch rows, an
 * introduction text in a focus-bordered scroll view, and illustration and vendor-list arrow rows.
 * The constructor inflates the layout, labels the rows and wires the click, key and focus
 * listeners. updateContent then shows or hides each row, sets the text and picks the view that
 * should receive focus. requestChildFocus and requestFocus together remember the last focused
 * child and restore it. Static helpers add vendor ids to, or remove them from, the shared consent
 * data processor.
 */
package com.ralsadex.ff.component.oversea.view.widget.purpose;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel;
import com.ralsadex.ff.component.oversea.model.data.Purpose;
import com.ralsadex.ff.component.oversea.model.data.SpecialFeature;
import com.ralsadex.ff.component.oversea.model.data.StyleConfig;
import com.ralsadex.ff.component.oversea.view.widget.CmpArrowView;
import com.ralsadex.ff.component.oversea.view.widget.CmpSwitchView;
import com.ralsadex.ff.component.oversea.view.widget.border.FocusContainer;

import java.util.List;
import java.util.Set;

import unnamed.ArrowClickListener;
import unnamed.ButtonStyler;
import com.ralsadex.ff.component.oversea.model.CMPConsentDataProcessor;
import unnamed.KeyListener;

/**
 *@description Explanation 通用布局View
 */
public final class ExplainView extends LinearLayout {

    public final ScrollView introduceScrollView;

    public final TextView introduceTextView;

    public final CmpSwitchView consentSwitchView;

    public final CmpSwitchView interestSwitchView;

    public final CmpArrowView illustrationArrowView;

    public final CmpArrowView vendorsArrowView;

    public final FocusContainer introduceScrollFocusContainer;

    /**
     * Each setter below clears the other field, so after either runs at most one of currentPurpose
     * and currentSpecialFeature is non-null.
     */
    public Purpose currentPurpose;
    public SpecialFeature currentSpecialFeature;
    public ConsentViewModel cmpViewModel;

    public ExplainView(Context context) {
        this(context, null);
    }

    public ExplainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExplainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.oversea_ad_cmp_explain_layout, this);
        consentSwitchView = findViewById(R.id.consent_switch_view);
        interestSwitchView = findViewById(R.id.interest_switch_view);

        introduceScrollView = findViewById(R.id.introduce_scroll_view);
        introduceTextView = findViewById(R.id.introduce_text_view);

        illustrationArrowView = findViewById(R.id.illustration_arrow_view);
        vendorsArrowView = findViewById(R.id.vendors_arrow_view);

        introduceScrollFocusContainer = findViewById(R.id.introduce_scroll_focus_container);

        introduceScrollView.setOnKeyListener(new KeyListener(this, 1));
        // Focusing the scroll view turns its container's border on, and losing focus turns it off.
        introduceScrollView.setOnFocusChangeListener((v, focused) -> introduceScrollFocusContainer.setBorderDrawing(focused));

        // The down target is chosen once, from the visibility the illustration row has after
        // inflation; the visibility changes made later in updateContent do not revisit it.
        introduceScrollView.setNextFocusDownId(illustrationArrowView.getVisibility() == View.VISIBLE ?
                illustrationArrowView.getId() : vendorsArrowView.getId());

        illustrationArrowView.setNextFocusUpId(introduceScrollView.getId());
        consentSwitchView.setSwitchContent(getContext().getString(R.string.oversea_ad_consent));
        interestSwitchView.setSwitchContent(getContext().getString(R.string.oversea_ad_legitimate_interest));

        illustrationArrowView.setArrowContent(getContext().getString(R.string.oversea_ad_view_illustration));
        vendorsArrowView.setArrowContent(getContext().getString(R.string.oversea_ad_list_of_vendors));

        // The integer given to each ArrowClickListener tells the four clickable rows apart: 0
        // consent, 1 interest, 2 illustration, 3 vendors.
        consentSwitchView.setOnClickListener(new ArrowClickListener(this, 0));
        interestSwitchView.setOnClickListener(new ArrowClickListener(this, 1));
        illustrationArrowView.setOnClickListener(new ArrowClickListener(this, 2));
        vendorsArrowView.setOnClickListener(new ArrowClickListener(this, 3));
    }

    public static final int DEFAULT_STYLE = 0;

    public final void setCmpViewModel(ConsentViewModel cmpViewModel) {
        this.cmpViewModel = cmpViewModel;
    }

    public final void updateContent(boolean switchConsentVisible,
                                    boolean switchConsentCheck,
                                    boolean switchInterestVisible,
                                    boolean switchInterestCheck,
                                    String introduceContent,
                                    boolean illustrationVisible,
                                    boolean vendorsVisible) {
        // Focus goes to the first visible row in the order consent switch, then interest switch,
        // else the introduction scroll view. Example: with consent hidden and interest shown,
        // focus goes to the interest switch; with both hidden, it goes to the scroll view.
        View newFocusView = null;
        if (switchConsentVisible) {
            consentSwitchView.setVisibility(View.VISIBLE);
            consentSwitchView.updateCheckState(switchConsentCheck, false);
            newFocusView = consentSwitchView;
        } else {
            consentSwitchView.setVisibility(View.GONE);
        }
        if (switchInterestVisible) {
            interestSwitchView.setVisibility(View.VISIBLE);
            interestSwitchView.updateCheckState(switchInterestCheck, false);
            newFocusView = newFocusView == null ? interestSwitchView : newFocusView;
        } else {
            interestSwitchView.setVisibility(View.GONE);
        }
        if (illustrationVisible) {
            illustrationArrowView.setVisibility(View.VISIBLE);
        } else {
            illustrationArrowView.setVisibility(View.GONE);
        }
        if (vendorsVisible) {
            vendorsArrowView.setVisibility(View.VISIBLE);
        } else {
            vendorsArrowView.setVisibility(View.GONE);
        }
        // Scrolling to the top before the new text is set makes each item start from its
        // beginning. The relayout is posted to the scroll view's queue, so it runs after this call
        // returns.
        introduceScrollView.scrollTo(0, 0);
        introduceTextView.setText(introduceContent);
        introduceScrollView.post(introduceScrollView::requestLayout);

        newFocusView = newFocusView == null ? introduceScrollView : newFocusView;
        // This only records the target; focus moves there the next time requestFocus is called on
        // this view.
        focusedView = newFocusView;
    }

    public final void setCurrentPurpose(Purpose purpose) {
        currentPurpose = purpose;
        currentSpecialFeature = null;
    }

    public final void setCurrentSpecialFeature(SpecialFeature specialFeature) {
        currentSpecialFeature = specialFeature;
        currentPurpose = null;
    }

    public final void setItemViewBackground(StyleConfig styleConfig) {
        ButtonStyler.applyBackground(getContext(), illustrationArrowView, styleConfig);
        ButtonStyler.applyBackground(getContext(), vendorsArrowView, styleConfig);
        ButtonStyler.applyBackground(getContext(), consentSwitchView, styleConfig);
        ButtonStyler.applyBackground(getContext(), interestSwitchView, styleConfig);
    }

    public View focusedView;
    @Override
    public final void requestChildFocus(View child, View focused) {
        // child is the direct child of this layout that holds or contains the new focus, so
        // focusedView tracks the last focused row.
        focusedView = child;
        super.requestChildFocus(child, focused);
    }

    @Override
    public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // A recorded view takes focus whatever the direction and rect, and true is returned
        // whatever focusedView.requestFocus reports.
        if (focusedView != null) {
            focusedView.requestFocus();
            return true;
        } else {
            return super.requestFocus(direction, previouslyFocusedRect);
        }
    }

    /**
     * Null or empty lists and null entries are skipped; each remaining id is passed to
     * addVendorConsentId on the processor's singleton.
     */
    public static void addIds(List<Integer> list) {
        if (list != null && !list.isEmpty()) {
            for (Integer integer : list) {
                if (integer != null) {
                    CMPConsentDataProcessor.companion.getInstance().addVendorConsentId(integer);
                }
            }
        }
    }

    /**
     * The id set is fetched again for each entry, and each non-null id found in it is removed from
     * that set; ids not present are ignored.
     */
    public static void removeIds(List<Integer> list) {
        if (list != null && !list.isEmpty()) {
            for (Integer integer : list) {
                if (integer != null) {
                    Set<Integer> ids = CMPConsentDataProcessor.companion.getInstance().getVendorConsentIds();
                    if (ids.contains(integer)) {
                        ids.remove(integer);
                    }
                }
            }
        }
    }
}
