/*
 * Shows one vendor's consent details in a vertical panel made of a title, two consent switches and
 * a scrollable text block. The constructor inflates the layout, looks up the child views, and
 * wires the switches and the scroll view's focus border. setVendor then fills these views from a
 * Vendor and from the consent ids held by CMPConsentDataProcessor. The text block is a styled
 * string built section by section: each section is a bold heading, then dash items, then a blank
 * line, and empty sections are left out. requestChildFocus and requestFocus share focusedView, so
 * focus coming back to the panel lands on the child that last held it.
 */
package com.ralsadex.ff.component.oversea.view.widget.vendor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.oversea.model.data.DataCategory;
import com.ralsadex.ff.component.oversea.model.data.DataRetention;
import com.ralsadex.ff.component.oversea.model.data.Feature;
import com.ralsadex.ff.component.oversea.model.data.Purpose;
import com.ralsadex.ff.component.oversea.model.data.SpecialFeature;
import com.ralsadex.ff.component.oversea.model.data.SpecialPurpose;
import com.ralsadex.ff.component.oversea.model.data.StyleConfig;
import com.ralsadex.ff.component.oversea.model.data.Urls;
import com.ralsadex.ff.component.oversea.model.data.Vendor;
import com.ralsadex.ff.component.oversea.view.widget.CmpSwitchView;
import com.ralsadex.ff.component.oversea.view.widget.border.FocusContainer;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import java.util.List;
import java.util.Map;

import unnamed.ButtonStyler;
import com.ralsadex.ff.component.oversea.model.CMPConsentDataProcessor;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import unnamed.SwitchClickListener;
import kotlin.Lazy;

public final class VendorDetailView
        extends
        LinearLayout {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Toggle for the vendor's consent. It is visible only when the vendor lists purposes, and it
     * is checked when the vendor's id is among the stored vendor consent ids.
     */
    public final CmpSwitchView vendorConsentSwitch;

    /**
     * Toggle for legitimate interest. It is visible only when the vendor lists legitimate interest
     * purposes, and its state comes from the stored legitimate interest ids.
     */
    public final CmpSwitchView vendorLegIntSwitch;

    /**
     * Direct child that last took focus, set by requestChildFocus. It stays null until a child is
     * focused, and until then requestFocus falls back to the default search.
     */
    public View focusedView;

    /**
     * Vendor last passed to setVendor; it may be null.
     */
    public Vendor vendor;

    public final TextView vendorTitle;

    /**
     * Scrolls the content text. It is reset to the top for each new vendor, and its focus changes
     * switch the border of focusContainer on and off.
     */
    public final ScrollView vendorDetailScrollerView;

    public final TextView vendorContentTextview;
    /**
     * Draws a border around the scroll area while the scroll view holds focus.
     */
    public final FocusContainer focusContainer;

    public VendorDetailView(Context context) {
        // Mask 6 has bits 2 and 4 set, so this constructor passes a null attribute set and style
        // 0.
        this(context, null, 0, 6, null);
    }

    @Override
    public final void requestChildFocus(View child, View focused) {
        Logger.d("VendorDetailView", "requestChildFocus child=" + child);
        // child is the direct child of this layout that contains the focused view, and it is not
        // necessarily focused itself. Remembering it lets requestFocus send focus back into the
        // same area.
        this.focusedView = child;
        super.requestChildFocus(child, focused);
    }

    // Restores focus to the last focused child instead of the default one.
    @Override
    public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        Logger.d("VendorDetailView", "requestFocus mFocusedView=" + focusedView);
        if (focusedView != null) {
            // Returns true even if the remembered child declines focus, so the default search is
            // skipped whenever a child has been remembered.
            focusedView.requestFocus();
            return true;
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    public final void setVendor(Vendor vendor) {
        this.vendor = vendor;
        // A null vendor clears the title and, below, hides both switches and leaves every section
        // empty.
        vendorTitle.setText(vendor != null ? vendor.getName() : null);
        // Scrolls back to the top so a newly selected vendor is not shown at the previous vendor's
        // scroll offset.
        vendorDetailScrollerView.scrollTo(0, 0);
        vendorConsentSwitch.setVisibility((vendor == null || vendor.getPurposes() == null || vendor.getPurposes().isEmpty()) ? GONE : VISIBLE);
        Lazy supplier = CMPConsentDataProcessor.getInstance();
        // The switch state comes from the shared processor's list of vendor consent ids, not from
        // the Vendor object. A null vendor looks up a null id.
        boolean contains = CollectionsKt.contains(CMPConsentDataProcessor.companion.getInstance().getVendorConsentIds(), vendor != null ? vendor.getId() : null);
        vendorConsentSwitch.updateCheckState(contains, false);
        // Same rule as the consent switch, using legIntPurposes for visibility and the stored
        // legitimate interest id list for the checked state.
        vendorLegIntSwitch.setVisibility((vendor == null || vendor.getLegIntPurposes() == null || vendor.getLegIntPurposes().isEmpty()) ? GONE : VISIBLE);
        boolean contains2 = CollectionsKt.contains(CMPConsentDataProcessor.companion.getInstance().getVendorLiIds(), vendor != null ? vendor.getId() : null);
        vendorLegIntSwitch.updateCheckState(contains2, false);
        // Accumulates all sections. Each section is built in its own builder and appended only
        // afterwards, so a section with nothing in it adds no text.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        List<Purpose> purposeList = vendor != null ? vendor.getPurposeList() : null;
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
        if (purposeList != null && !purposeList.isEmpty()) {
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            int length = spannableStringBuilder2.length();
            spannableStringBuilder2.append(getContext().getResources().getString(R.string.oversea_ad_vendor_detail_purpose));
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. The bold style covers just the heading
            // text and does not extend to the newline and items appended after it.
            spannableStringBuilder2.setSpan(styleSpan, length, spannableStringBuilder2.length(), 17);
            spannableStringBuilder2.append((CharSequence) "\n");
            for (Purpose purpose : purposeList) {
                // Items whose name is null or empty are skipped, but the heading still appears
                // when the list itself is non-empty. For example, two purposes with one unnamed
                // give the heading and a single dash line.
                if (!TextUtils.isEmpty(purpose != null ? purpose.getName() : null)) {
                    spannableStringBuilder2.append((CharSequence) "- ").append((CharSequence) (purpose != null ? purpose.getName() : null)).append((CharSequence) "\n");
                }
            }
            // Blank line separating this section from the next one.
            spannableStringBuilder2.append((CharSequence) "\n");
        }
        spannableStringBuilder.append((CharSequence) new SpannedString(spannableStringBuilder2));
        // The sections that follow repeat the same heading, dash item and blank line pattern for
        // legitimate interest purposes, special purposes, features and special features.
        List<Purpose> legIntPurposeList = vendor != null ? vendor.getLegIntPurposeList() : null;
        SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder();
        if (legIntPurposeList != null && !legIntPurposeList.isEmpty()) {
            StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD);
            int length2 = spannableStringBuilder3.length();
            spannableStringBuilder3.append(getContext().getResources().getString(R.string.oversea_ad_vendor_detail_leg_purpose));
            spannableStringBuilder3.setSpan(styleSpan2, length2, spannableStringBuilder3.length(), 17);
            spannableStringBuilder3.append((CharSequence) "\n");
            for (Purpose purpose2 : legIntPurposeList) {
                if (!TextUtils.isEmpty(purpose2 != null ? purpose2.getName() : null)) {
                    spannableStringBuilder3.append((CharSequence) "- ").append((CharSequence) (purpose2 != null ? purpose2.getName() : null)).append((CharSequence) "\n");
                }
            }
            spannableStringBuilder3.append((CharSequence) "\n");
        }
        spannableStringBuilder.append((CharSequence) new SpannedString(spannableStringBuilder3));
        List<SpecialPurpose> specialPurposeList = vendor != null ? vendor.getSpecialPurposeList() : null;
        SpannableStringBuilder spannableStringBuilder4 = new SpannableStringBuilder();
        if (specialPurposeList != null && !specialPurposeList.isEmpty()) {
            StyleSpan styleSpan3 = new StyleSpan(Typeface.BOLD);
            int length3 = spannableStringBuilder4.length();
            spannableStringBuilder4.append(getContext().getResources().getString(R.string.oversea_ad_vendor_detail_special_purpose));
            spannableStringBuilder4.setSpan(styleSpan3, length3, spannableStringBuilder4.length(), 17);
            spannableStringBuilder4.append((CharSequence) "\n");
            for (SpecialPurpose specialPurpose : specialPurposeList) {
                if (!TextUtils.isEmpty(specialPurpose != null ? specialPurpose.getName() : null)) {
                    spannableStringBuilder4.append((CharSequence) "- ").append((CharSequence) (specialPurpose != null ? specialPurpose.getName() : null)).append((CharSequence) "\n");
                }
            }
            spannableStringBuilder4.append((CharSequence) "\n");
        }
        spannableStringBuilder.append((CharSequence) new SpannedString(spannableStringBuilder4));
        List<Feature> featureList = vendor != null ? vendor.getFeatureList() : null;
        SpannableStringBuilder spannableStringBuilder5 = new SpannableStringBuilder();
        if (featureList != null && !featureList.isEmpty()) {
            StyleSpan styleSpan4 = new StyleSpan(Typeface.BOLD);
            int length4 = spannableStringBuilder5.length();
            spannableStringBuilder5.append(getContext().getResources().getString(R.string.oversea_ad_vendor_detail_feature));
            spannableStringBuilder5.setSpan(styleSpan4, length4, spannableStringBuilder5.length(), 17);
            spannableStringBuilder5.append((CharSequence) "\n");
            for (Feature feature : featureList) {
                if (!TextUtils.isEmpty(feature != null ? feature.getName() : null)) {
                    spannableStringBuilder5.append((CharSequence) "- ").append((CharSequence) (feature != null ? feature.getName() : null)).append((CharSequence) "\n");
                }
            }
            spannableStringBuilder5.append((CharSequence) "\n");
        }
        spannableStringBuilder.append((CharSequence) new SpannedString(spannableStringBuilder5));
        List<SpecialFeature> specialFeatureList = vendor != null ? vendor.getSpecialFeatureList() : null;
        SpannableStringBuilder spannableStringBuilder6 = new SpannableStringBuilder();
        if (specialFeatureList != null && !specialFeatureList.isEmpty()) {
            StyleSpan styleSpan5 = new StyleSpan(Typeface.BOLD);
            int length5 = spannableStringBuilder6.length();
            spannableStringBuilder6.append(getContext().getResources().getString(R.string.oversea_ad_vendor_detail_special_feature));
            spannableStringBuilder6.setSpan(styleSpan5, length5, spannableStringBuilder6.length(), 17);
            spannableStringBuilder6.append((CharSequence) "\n");
            for (SpecialFeature specialFeature : specialFeatureList) {
                if (!TextUtils.isEmpty(specialFeature != null ? specialFeature.getName() : null)) {
                    spannableStringBuilder6.append((CharSequence) "- ").append((CharSequence) (specialFeature != null ? specialFeature.getName() : null)).append((CharSequence) "\n");
                }
            }
            spannableStringBuilder6.append((CharSequence) "\n");
        }
        spannableStringBuilder.append((CharSequence) new SpannedString(spannableStringBuilder6));
        // Each category is written as "- name:description" on one line. The line break is appended
        // only together with a non-empty description.
        List<DataCategory> dataCategoryList = vendor != null ? vendor.getDataCategoryList() : null;
        SpannableStringBuilder spannableStringBuilder7 = new SpannableStringBuilder();
        if (dataCategoryList != null && !dataCategoryList.isEmpty()) {
            StyleSpan styleSpan6 = new StyleSpan(Typeface.BOLD);
            int length6 = spannableStringBuilder7.length();
            spannableStringBuilder7.append(getContext().getResources().getString(R.string.oversea_ad_vendor_detail_dataDeclaration));
            spannableStringBuilder7.setSpan(styleSpan6, length6, spannableStringBuilder7.length(), 17);
            spannableStringBuilder7.append((CharSequence) "\n");
            for (DataCategory dataCategory : dataCategoryList) {
                if (!TextUtils.isEmpty(dataCategory != null ? dataCategory.getName() : null)) {
                    spannableStringBuilder7.append((CharSequence) "- ").append((CharSequence) (dataCategory != null ? dataCategory.getName() : null)).append((CharSequence) ":");
                }
                if (!TextUtils.isEmpty(dataCategory != null ? dataCategory.getDescription() : null)) {
                    spannableStringBuilder7.append((CharSequence) (dataCategory != null ? dataCategory.getDescription() : null)).append((CharSequence) "\n");
                }
            }
            spannableStringBuilder7.append((CharSequence) "\n");
        }
        spannableStringBuilder.append((CharSequence) new SpannedString(spannableStringBuilder7));
        // Lists the legitimate interest claim text of each URL entry, skipping entries without
        // one.
        List<Urls> urls = vendor != null ? vendor.getUrls() : null;
        SpannableStringBuilder spannableStringBuilder8 = new SpannableStringBuilder();
        if (urls != null && !urls.isEmpty()) {
            StyleSpan styleSpan7 = new StyleSpan(Typeface.BOLD);
            int length7 = spannableStringBuilder8.length();
            spannableStringBuilder8.append(getContext().getResources().getString(R.string.oversea_ad_vendor_detail_legInClaim));
            spannableStringBuilder8.setSpan(styleSpan7, length7, spannableStringBuilder8.length(), 17);
            spannableStringBuilder8.append((CharSequence) "\n");
            for (Urls urls2 : urls) {
                if (!TextUtils.isEmpty(urls2 != null ? urls2.getLegIntClaim() : null)) {
                    spannableStringBuilder8.append((CharSequence) "- ").append((CharSequence) (urls2 != null ? urls2.getLegIntClaim() : null)).append((CharSequence) "\n");
                }
            }
            spannableStringBuilder8.append((CharSequence) "\n");
        }
        spannableStringBuilder.append((CharSequence) new SpannedString(spannableStringBuilder8));
        // No list check applies here: any non-null retention object produces the heading, even if
        // it has neither a standard period nor per-purpose periods.
        DataRetention dataRetention = vendor != null ? vendor.getDataRetention() : null;
        SpannableStringBuilder spannableStringBuilder9 = new SpannableStringBuilder();
        if (dataRetention != null) {
            StyleSpan styleSpan8 = new StyleSpan(Typeface.BOLD);
            int length8 = spannableStringBuilder9.length();
            spannableStringBuilder9.append(getContext().getResources().getString(R.string.oversea_ad_vendor_detail_data_retention));
            spannableStringBuilder9.setSpan(styleSpan8, length8, spannableStringBuilder9.length(), 17);
            spannableStringBuilder9.append((CharSequence) "\n");
            Number stdRetention = dataRetention.getStdRetention();
            if (stdRetention != null) {
                // The standard period is truncated to whole days with intValue and inserted into
                // the localized days format.
                spannableStringBuilder9.append((CharSequence) "- ").append((CharSequence) getContext().getResources().getString(R.string.oversea_ad_vendor_detail_standard_retention)).append((CharSequence) " ").append((CharSequence) String.format(getContext().getResources().getString(R.string.oversea_ad_vendor_detail_data_retention_days), stdRetention.intValue())).append((CharSequence) "\n");
            }
            if (!(dataRetention.getPurposes() == null || dataRetention.getPurposes().isEmpty())) {
                // Keys are purpose ids stored as strings; each one is parsed and looked up in the
                // vendor's purpose map to get a display name. For example, key "3" with value 30
                // becomes "- " plus the name of purpose 3, a space, and the days text for 30.
                for (String str : dataRetention.getPurposes().keySet()) {
                    Integer num = dataRetention.getPurposes().get(str);
                    if (str != null) {
                        // Non-numeric keys yield null and are skipped. A key is parsed as a long
                        // and narrowed with intValue, so only its low 32 bits take part in the
                        // lookup.
                        Number parseNumberSafe = StringsKt.toLongOrNull(str);
                        if (parseNumberSafe != null) {
                            int intValue = parseNumberSafe.intValue();
                            // vendor is non-null here because dataRetention was read from it.
                            Map<Integer, Purpose> allPurposesMap = vendor.getAllPurposesMap();
                            Purpose purpose3 = allPurposesMap != null ? allPurposesMap.get(Integer.valueOf(intValue)) : null;
                            // Ids that are missing from the purpose map are left out without any
                            // output.
                            if (purpose3 != null) {
                                spannableStringBuilder9.append((CharSequence) "- ").append((CharSequence) purpose3.getName()).append((CharSequence) " ").append((CharSequence) String.format(getContext().getResources().getString(R.string.oversea_ad_vendor_detail_data_retention_days), num)).append((CharSequence) "\n");
                            }
                        }
                    }
                }
            }
            // Special purpose periods follow the same parse and lookup, against the special
            // purpose map instead.
            if (!(dataRetention.getSpecialPurposes() == null || dataRetention.getSpecialPurposes().isEmpty())) {
                for (String str2 : dataRetention.getSpecialPurposes().keySet()) {
                    Integer num2 = dataRetention.getSpecialPurposes().get(str2);
                    if (str2 != null) {
                        Number parseNumberSafe2 = StringsKt.toLongOrNull(str2);
                        if (parseNumberSafe2 != null) {
                            int intValue2 = parseNumberSafe2.intValue();
                            Map<Integer, SpecialPurpose> allSpecialPurposesMap = vendor.getAllSpecialPurposesMap();
                            SpecialPurpose specialPurpose2 = allSpecialPurposesMap != null ? allSpecialPurposesMap.get(Integer.valueOf(intValue2)) : null;
                            if (specialPurpose2 != null) {
                                spannableStringBuilder9.append((CharSequence) "- ").append((CharSequence) specialPurpose2.getName()).append((CharSequence) " ").append((CharSequence) String.format(getContext().getResources().getString(R.string.oversea_ad_vendor_detail_data_retention_days), num2)).append((CharSequence) "\n");
                            }
                        }
                    }
                }
            }
        }
        spannableStringBuilder.append((CharSequence) new SpannedString(spannableStringBuilder9));
        // Wrapping in SpannedString hands the TextView an immutable copy of the accumulated text
        // and spans.
        vendorContentTextview.setText(new SpannedString(spannableStringBuilder));
    }

    // Sets the up-focus target on the first visible control (consent switch, legitimate interest switch or content).
    public final void setNextFocusUp(int i) {
        // Only one control gets the target: the first visible of the consent switch, the
        // legitimate interest switch, then the content text. A value of -1 points that control at
        // its own id, so pressing up stays on it. For example, with the consent switch hidden and
        // the other switch shown, -1 sets vendor_leg_interest_switch as the up target of the
        // legitimate interest switch.
        CmpSwitchView cmpSwitchView = vendorConsentSwitch;
        if (cmpSwitchView == null) {
            // These checks throw only if the view lookup in the constructor returned null.
            Intrinsics.throwUninitializedPropertyAccessException("vendorConsentSwitch");
            throw null;
        } else if (cmpSwitchView.getVisibility() == VISIBLE) {
            CmpSwitchView cmpSwitchView2 = vendorConsentSwitch;
            if (cmpSwitchView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vendorConsentSwitch");
                throw null;
            } else if (i == -1) {
                i = R.id.vendor_consent_switch;
            }
            cmpSwitchView2.setNextFocusUpId(i);
        } else {
            CmpSwitchView cmpSwitchView3 = vendorLegIntSwitch;
            if (cmpSwitchView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vendorlegInterestSwitch");
                throw null;
            } else if (cmpSwitchView3.getVisibility() == VISIBLE) {
                CmpSwitchView cmpSwitchView4 = vendorLegIntSwitch;
                if (cmpSwitchView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vendorlegInterestSwitch");
                    throw null;
                } else if (i == -1) {
                    i = R.id.vendor_leg_interest_switch;
                }
                cmpSwitchView4.setNextFocusUpId(i);
            } else {
                TextView textView = vendorContentTextview;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vendorContentTextview");
                    throw null;
                } else if (i == -1) {
                    i = R.id.vendor_content_view;
                }
                textView.setNextFocusUpId(i);
            }
        }
    }

    /**
     * Applies the same StyleConfig to both switches through ButtonStyler, consent switch first.
     */
    public final void setSwitchBackgroundConfig(StyleConfig styleConfig) {
        CmpSwitchView cmpSwitchView = vendorConsentSwitch;
        Context context = getContext();
        if (cmpSwitchView != null) {
            ButtonStyler.apply(context, cmpSwitchView, styleConfig);
            CmpSwitchView cmpSwitchView2 = vendorLegIntSwitch;
            Context context2 = getContext();
            if (cmpSwitchView2 != null) {
                ButtonStyler.apply(context2, cmpSwitchView2, styleConfig);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vendorlegInterestSwitch");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vendorConsentSwitch");
            throw null;
        }
    }

    public VendorDetailView(Context context, AttributeSet attributeSet) {
        // Mask 4 defaults only the style argument to 0 and keeps the given attribute set.
        this(context, attributeSet, 0, 4, null);
    }

    public VendorDetailView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Context context2 = context;
        // -1 is MATCH_PARENT for both width and height.
        setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        setOrientation(VERTICAL);
        // Inflation must come before the findViewById lookups below, which read the inflated
        // children attached to this layout.
        View.inflate(context2, R.layout.oversea_ad_cmp_vendor_detail_layout, this);
        View findViewById = findViewById(R.id.vendor_detail_title);
        this.vendorTitle = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.vendor_consent_switch);
        this.vendorConsentSwitch = (CmpSwitchView) findViewById2;
        View findViewById3 = findViewById(R.id.vendor_leg_interest_switch);
        this.vendorLegIntSwitch = (CmpSwitchView) findViewById3;
        View findViewById4 = findViewById(R.id.vendor_detail_scroll);
        this.vendorDetailScrollerView = (ScrollView) findViewById4;
        View findViewById5 = findViewById(R.id.vendor_content_view);
        this.vendorContentTextview = (TextView) findViewById5;
        // Assigned before the focus listener is created, because the listener reads this field
        // whenever focus changes.
        this.focusContainer = (FocusContainer) findViewById(R.id.vendor_detail_focus_container);
        ScrollView scrollView = this.vendorDetailScrollerView;
        if (scrollView != null) {
            // The border is drawn only while the scroll view itself is focused.
            scrollView.setOnFocusChangeListener((v, focused) -> focusContainer.setBorderDrawing(focused));
            CmpSwitchView cmpSwitchView = this.vendorConsentSwitch;
            if (cmpSwitchView != null) {
                cmpSwitchView.setSwitchContent(getContext().getResources().getString(R.string.oversea_ad_consent));
                CmpSwitchView cmpSwitchView2 = this.vendorLegIntSwitch;
                if (cmpSwitchView2 != null) {
                    cmpSwitchView2.setSwitchContent(getContext().getResources().getString(R.string.oversea_ad_legitimate_interest));
                    CmpSwitchView cmpSwitchView3 = this.vendorConsentSwitch;
                    if (cmpSwitchView3 != null) {
                        // Both switches use SwitchClickListener with this view; the consent switch
                        // passes 0 and the legitimate interest switch passes 1.
                        cmpSwitchView3.setOnClickListener(new SwitchClickListener(this, 0));
                        CmpSwitchView cmpSwitchView4 = this.vendorLegIntSwitch;
                        if (cmpSwitchView4 != null) {
                            cmpSwitchView4.setOnClickListener(new SwitchClickListener(this, 1));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("vendorlegInterestSwitch");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vendorConsentSwitch");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vendorlegInterestSwitch");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vendorConsentSwitch");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vendorDetailScrollerView");
            throw null;
        }
    }

    public VendorDetailView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit of i2 replaces the matching argument with its default: bit 2 for the
        // attribute set, bit 4 for the style.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
