/*
 * Reacts to each consent screen state passed to it by reconfiguring the CmpDialogFragment held as
 * receiver. A ShowMain state stores the campaign and its gvlBean on the fragment, sets shared
 * static styles in ButtonStyler, paints the rounded background, and fills the title, content text,
 * buttons, logo and purpose lists. The page states switch visibility between the content scroll
 * view, the main content view, the second-level vendor view and the button zone, move focus, and
 * record the page in ConsentUtils.pageType. Close and load-failure states dismiss the dialog, and
 * privacy and terms clicks go to a custom listener or to a page jump. The later branches read the
 * campaign back from the fragment, so they depend on an earlier ShowMain having stored it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import com.bumptech.glide.RequestBuilder;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import androidx.leanback.widget.VerticalGridView;
import com.ralsadex.browser.R;
import com.ralsadex.ff.component.oversea.CmpConfigParams;
import com.ralsadex.ff.component.oversea.listener.OnCustomClickListener;
import com.ralsadex.ff.component.oversea.model.data.CMPButton;
import com.ralsadex.ff.component.oversea.model.data.Campaign;
import com.ralsadex.ff.component.oversea.model.data.CmpJumpBean;
import com.ralsadex.ff.component.oversea.model.data.FirstLayer;
import com.ralsadex.ff.component.oversea.model.data.GvlBean;
import com.ralsadex.ff.component.oversea.model.data.MessagePopup;
import com.ralsadex.ff.component.oversea.model.data.PurposeField;
import com.ralsadex.ff.component.oversea.model.data.SecondLayer;
import com.ralsadex.ff.component.oversea.model.data.StyleConfig;
import com.ralsadex.ff.component.oversea.model.data.Vendor;
import com.ralsadex.ff.component.oversea.view.widget.ButtonZoneView;
import com.ralsadex.ff.component.oversea.view.widget.purpose.ExplainView;
import com.ralsadex.ff.component.oversea.view.widget.purpose.IllustrationDetailView;
import com.ralsadex.ff.component.oversea.view.widget.purpose.MainContentView;
import com.ralsadex.ff.component.oversea.view.widget.vendor.VendorDetailView;
import com.ralsadex.ff.component.oversea.view.widget.vendor.VendorListView;
import com.ralsadex.ff.component.oversea.view.widget.vendor.VendorsSecondView;
import com.ralsadex.ff.component.oversea.view.widget.vendor.VendorsThirdView;
import com.ralsadex.ff.component.overseabase.base.util.Logger;

import java.io.File;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Several merged callbacks; caseIndex selects which one runs.
public final class ConsentUiEventHandler extends Lambda implements Function1 {
    /**
     * Every value runs the screen state branch (the minifier's other callbacks merged in here now
     * stand in CompletionCallbacks).
     */
    public final int caseIndex;
    /**
     * Only the ShowMain branch reads it, casting it to a View that receives the rounded background
     * when the fragment is not a dialog. A null payload casts without error but would fail at
     * setBackground in that non-dialog path.
     */
    public final Object payload;
    /**
     * Cast to CmpDialogFragment on every call, whatever state arrives. The handler reads the
     * fragment's campaign, gvlBean, configParams and child views, and the ShowMain branch writes
     * campaign and gvlBean back, so that state carries over to later calls.
     */
    public final Object receiver;

    /**
     * Stores the three values as given, with no checks; a receiver or payload of the wrong type
     * only shows up as a ClassCastException when invoke runs.
     */
    public ConsentUiEventHandler(int caseIndex,
                                 Object receiver,
                                 Object payload) {
        // Kotlin's Lambda takes the arity, here one, matching the single argument that
        // Function1.invoke receives.
        super(1);
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.payload = payload;
    }

    /**
     * Casts the argument to ConsentState and walks an instanceof chain, where the first matching
     * state type decides what is rebuilt, shown, hidden or focused; every path that completes
     * returns Unit.INSTANCE. Child views that are lateinit on the Kotlin side are checked before
     * use, and an unset one throws UninitializedPropertyAccessException out of this call.
     */
    @Override
    public final Object invoke(Object arg) {
        Unit unit;
        int err = this.caseIndex;
        Unit unit2 = Unit.INSTANCE;
        Object payload = this.payload;
        Object receiver = this.receiver;
        switch (err) {
            default:
                // Casting null succeeds, so a null state reaches the chain below and matches none
                // of the instanceof tests.
                ConsentState baseLoader = (ConsentState) arg;
                CmpDialogFragment cmpDialogFragment = (CmpDialogFragment) receiver;
                if (baseLoader instanceof ShowMain) {
                    Campaign campaign = ((ShowMain) baseLoader).getContent();
                    // The campaign is stored on the fragment first because everything after this,
                    // including the later state branches, reads it back from
                    // cmpDialogFragment.campaign. getContent must return non-null, or the next
                    // line throws NullPointerException.
                    cmpDialogFragment.campaign = campaign;
                    // The gvlBean kept here feeds the button zone, the four purpose lists and, in
                    // the vendor list state, both vendor lists.
                    cmpDialogFragment.gvlBean = campaign.getGvlSource();
                    // Cast even when the fragment is a dialog, although it is only used in the
                    // non-dialog path below.
                    View view = (View) payload;
                    Campaign campaign2 = cmpDialogFragment.campaign;
                    MessagePopup messagePopup = campaign2 != null ? campaign2.getMessagePopup() : null;
                    SecondLayer secondLayer;
                    StyleConfig colorView = null;
                    if (messagePopup != null && (secondLayer = messagePopup.getSecondLayer()) != null) {
                        PurposeField purposeField = secondLayer.getPurposeField();
                        if (purposeField != null) {
                            colorView = purposeField.getStyleConfig();
                        }
                    }
                    // Written on every ShowMain, so a campaign without a second-layer purpose
                    // field style resets the shared static purposeStyle to null instead of keeping
                    // the previous campaign's value.
                    ButtonStyler.purposeStyle = colorView;
                    Campaign campaign3 = cmpDialogFragment.campaign;
                    if (campaign3 != null) {
                        MessagePopup messagePopup2 = campaign3.getMessagePopup();
                        FirstLayer firstLayer;
                        if (messagePopup2 != null && (firstLayer = messagePopup2.getFirstLayer()) != null) {
                            String messageBackgroundColor = firstLayer.getMessageBackgroundColor();
                            if (messageBackgroundColor != null) {
                                // Unlike purposeStyle, the shared background color is only
                                // overwritten when the first layer supplies one; otherwise the
                                // earlier static value stays.
                                ButtonStyler.backgroundColor = messageBackgroundColor;
                            }
                        }
                    }
                    Campaign campaign4 = cmpDialogFragment.campaign;
                    MessagePopup messagePopup3;
                    FirstLayer firstLayer2;
                    // Read again straight from the campaign rather than from ButtonStyler, so a
                    // missing color here falls back below even when ButtonStyler still holds an
                    // earlier one.
                    String messageBackgroundColor2 = (campaign4 == null || (messagePopup3 = campaign4.getMessagePopup()) == null || (firstLayer2 = messagePopup3.getFirstLayer()) == null) ? null : firstLayer2.getMessageBackgroundColor();
                    int parseColor;
                    // Color.parseColor accepts #RRGGBB, #AARRGGBB and a set of color names.
                    // Anything else, such as the five-digit "#12345", throws
                    // IllegalArgumentException, and a null string throws as well, so both cases
                    // end in the fixed fallback color below.
                    try {
                        parseColor = Color.parseColor(messageBackgroundColor2);
                    } catch (Exception unused) {
                        parseColor = Color.parseColor("#FF1E2533");
                    }
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    // Shape 0 is GradientDrawable.RECTANGLE; with the corner radius set below, it
                    // draws as a rounded rectangle.
                    gradientDrawable.setShape(0);

                    CmpConfigParams param = cmpDialogFragment.configParams;
                    // The radius comes from the fragment's config params; without them the corners
                    // stay square at 0.
                    gradientDrawable.setCornerRadius(param != null ? param.getCorner() : 0f);
                    gradientDrawable.setColor(parseColor);
                    // A dialog-style fragment paints its window, so the rounded shape frames the
                    // whole dialog; if the dialog or its window is not available, no background is
                    // set at all. Otherwise the payload view gets it.
                    if (cmpDialogFragment.isDialogType()) {
                        Dialog dialog = cmpDialogFragment.getDialog();
                        Window window;
                        if (dialog != null && (window = dialog.getWindow()) != null) {
                            window.setBackgroundDrawable(gradientDrawable);
                        }
                    } else {
                        view.setBackground(gradientDrawable);
                    }
                    Campaign campaign5 = cmpDialogFragment.campaign;
                    MessagePopup messagePopup4;
                    FirstLayer firstLayer3;
                    // The false flag matches the other first- and second-layer title calls; only
                    // the vendor list state passes true.
                    cmpDialogFragment.applyTitleStyle((campaign5 == null || (messagePopup4 = campaign5.getMessagePopup()) == null || (firstLayer3 = messagePopup4.getFirstLayer()) == null) ? null : firstLayer3.getLayerTitle(), false);
                    Campaign campaign6 = cmpDialogFragment.campaign;
                    MessagePopup messagePopup5;
                    FirstLayer firstLayer4;
                    String layerContent = (campaign6 == null || (messagePopup5 = campaign6.getMessagePopup()) == null || (firstLayer4 = messagePopup5.getFirstLayer()) == null) ? null : firstLayer4.getLayerContent();
                    TextView textView = cmpDialogFragment.contentTextView;
                    if (textView != null) {
                        // Mode 0 is Html.FROM_HTML_MODE_LEGACY, no image getter is passed, and
                        // tags Html does not handle itself go to FontSizeTagHandler. A null
                        // content clears the text rather than leaving the previous campaign's text
                        // in place.
                        textView.setText(layerContent != null ? Html.fromHtml(layerContent, 0, null, new FontSizeTagHandler()) : null);
                    }

                    Campaign campaign7 = cmpDialogFragment.campaign;
                    MessagePopup messagePopup8;
                    FirstLayer firstLayer7;
                    // The button config and the two link actions come from the first layer; any
                    // null step in the campaign chain turns that value into null before
                    // bindButtons receives the three together.
                    CMPButton cmpButton = (campaign7 == null || (messagePopup8 = campaign7.getMessagePopup()) == null || (firstLayer7 = messagePopup8.getFirstLayer()) == null) ? null : firstLayer7.getButtons();
                    Campaign campaign8 = cmpDialogFragment.campaign;
                    MessagePopup messagePopup9;
                    FirstLayer firstLayer8;
                    CmpJumpBean privacyAction = (campaign8 == null || (messagePopup9 = campaign8.getMessagePopup()) == null || (firstLayer8 = messagePopup9.getFirstLayer()) == null) ? null : firstLayer8.getPrivacyPolicyAction();
                    Campaign campaign9 = cmpDialogFragment.campaign;
                    MessagePopup messagePopup10;
                    FirstLayer firstLayer9;
                    CmpJumpBean termsAction = (campaign9 == null || (messagePopup10 = campaign9.getMessagePopup()) == null || (firstLayer9 = messagePopup10.getFirstLayer()) == null) ? null : firstLayer9.getTermsAndConditionsAction();
                    // The same first-layer triple is bound again in the default alert state,
                    // because the setting state binds the second-layer button field with null
                    // links in its place.
                    cmpDialogFragment.bindButtons(cmpButton, privacyAction, termsAction);

                    Campaign campaign10 = cmpDialogFragment.campaign;
                    MessagePopup messagePopup11;
                    SecondLayer secondLayer2;
                    StyleConfig purposeDetailFieldStyle;
                    // Only a complete chain from campaign to style updates the three views; if any
                    // step is null, they keep whatever styling they already had.
                    if (campaign10 != null && (messagePopup11 = campaign10.getMessagePopup()) != null && (secondLayer2 = messagePopup11.getSecondLayer()) != null && (purposeDetailFieldStyle = secondLayer2.getPurposeDetailFieldStyle()) != null) {
                        MainContentView mainContentView = cmpDialogFragment.mainContentView;
                        if (mainContentView != null) {
                            mainContentView.setExplainViewBackground(purposeDetailFieldStyle);
                        }
                        MainContentView mainContentView2 = cmpDialogFragment.mainContentView;
                        if (mainContentView2 != null) {
                            mainContentView2.setButtonBackground(purposeDetailFieldStyle);
                        }
                        VendorsSecondView vendorsSecondView = cmpDialogFragment.vendorSecondView;
                        if (vendorsSecondView != null) {
                            vendorsSecondView.setBackgroundConfig(purposeDetailFieldStyle);
                        }
                    }
                    Campaign campaign11 = cmpDialogFragment.campaign;
                    String logoImg = campaign11 != null ? campaign11.getLogoImg() : null;
                    // Glide loads the logo asynchronously into the button zone's logo view, scaled
                    // with centerInside so the whole image fits. A campaign without a logo leaves
                    // the view untouched.
                    if (logoImg != null) {
                        ButtonZoneView buttonZoneView = cmpDialogFragment.buttonZone;
                        if (buttonZoneView != null) {
                            RequestBuilder<Drawable> requestBuilderJ = Glide.with(buttonZoneView.getContext()).load(logoImg).centerInside();
                            ImageView imageView = buttonZoneView.cmpLogo;
                            if (imageView == null) {
                                // The Kotlin intrinsic always throws
                                // UninitializedPropertyAccessException naming the property, so the
                                // throw after it never runs; the same pair guards each lateinit
                                // child view read in this handler.
                                Intrinsics.throwUninitializedPropertyAccessException("logoImageView");
                                throw null;
                            }
                            requestBuilderJ.into(imageView);
                        }
                    }
                    ButtonZoneView buttonZoneView2 = cmpDialogFragment.buttonZone;
                    if (buttonZoneView2 != null) {
                        GvlBean gvlBean = cmpDialogFragment.gvlBean;
                        CmpConfigParams buttonZoneConfig = cmpDialogFragment.configParams;
                        Campaign campaign12 = cmpDialogFragment.campaign;
                        // A null campaign gives a null id, which is stored as the button zone's
                        // defaultPageType.
                        Integer campaignId = campaign12 != null ? campaign12.getCampaignId() : null;
                        buttonZoneView2.gvlBean = gvlBean;
                        buttonZoneView2.cmpConfigParams = buttonZoneConfig;
                        buttonZoneView2.defaultPageType = campaignId;
                    }
                    MainContentView mainContentView3 = cmpDialogFragment.mainContentView;
                    if (mainContentView3 != null) {
                        GvlBean gvlBean2 = cmpDialogFragment.gvlBean;
                        // The four calls pass purposes, special purposes, features and special
                        // features in that fixed order, each read from the same gvlBean; a null
                        // gvlBean passes null four times.
                        mainContentView3.addPurposes(gvlBean2 != null ? gvlBean2.getPurposeList() : null);
                    }
                    MainContentView mainContentView4 = cmpDialogFragment.mainContentView;
                    if (mainContentView4 != null) {
                        GvlBean gvlBean3 = cmpDialogFragment.gvlBean;
                        mainContentView4.addPurposes(gvlBean3 != null ? gvlBean3.getSpecialPurposeList() : null);
                    }
                    MainContentView mainContentView5 = cmpDialogFragment.mainContentView;
                    if (mainContentView5 != null) {
                        GvlBean gvlBean4 = cmpDialogFragment.gvlBean;
                        mainContentView5.addPurposes(gvlBean4 != null ? gvlBean4.getFeatureList() : null);
                    }
                    MainContentView mainContentView6 = cmpDialogFragment.mainContentView;
                    if (mainContentView6 != null) {
                        GvlBean gvlBean5 = cmpDialogFragment.gvlBean;
                        mainContentView6.addPurposes(gvlBean5 != null ? gvlBean5.getSpecialFeatureList() : null);
                    }
                    MainContentView mainContentView7 = cmpDialogFragment.mainContentView;
                    if (mainContentView7 != null) {
                        VerticalGridView purposeGridView2 = mainContentView7.purposeView;
                        if (purposeGridView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("purposeView");
                            throw null;
                        }
                        // Installed after the lists are filled.
                        // setOnChildViewHolderSelectedListener keeps a single listener, so each
                        // ShowMain replaces the one set by the previous ShowMain.
                        purposeGridView2.setOnChildViewHolderSelectedListener(new ViewCallback(mainContentView7, 7));
                    }

                    // ShowMain binds data and styles only; it changes no visibility and no focus,
                    // leaving the choice of visible panel to the states that follow.
                    return unit2;
                } else if (baseLoader instanceof ShowDefaultAlert) {
                    // Each screen state writes its own index to ConsentUtils.pageType: 0 for
                    // the first layer, 1 for the vendor list, 2 for the third-level vendors and 3
                    // for the purpose list. The first layer, vendor list and purpose list also
                    // pass the same number to setFirstFocusedView.
                    ConsentUtils.pageType = 0;
                    ButtonZoneView buttonZoneView3 = cmpDialogFragment.buttonZone;
                    if (buttonZoneView3 != null) {
                        buttonZoneView3.setFirstFocusedView(0);
                    }
                    // Hides both second-level containers so only the first-layer text and buttons
                    // remain; the scroll view that holds that text is made visible just below.
                    VendorsSecondView vendorsSecondView2 = cmpDialogFragment.vendorSecondView;
                    if (vendorsSecondView2 != null) {
                        vendorsSecondView2.setVisibility(View.GONE);
                    }
                    MainContentView mainContentView8 = cmpDialogFragment.mainContentView;
                    if (mainContentView8 != null) {
                        mainContentView8.setVisibility(View.GONE);
                    }
                    Campaign campaign13 = cmpDialogFragment.campaign;
                    MessagePopup messagePopup12;
                    FirstLayer firstLayer11;
                    cmpDialogFragment.applyTitleStyle((campaign13 == null || (messagePopup12 = campaign13.getMessagePopup()) == null || (firstLayer11 = messagePopup12.getFirstLayer()) == null) ? null : firstLayer11.getLayerTitle(), false);
                    View view211 = cmpDialogFragment.contentScrollView;
                    if (view211 != null) {
                        view211.setVisibility(View.VISIBLE);
                    }
                    Campaign campaign14 = cmpDialogFragment.campaign;
                    MessagePopup messagePopup13;
                    FirstLayer firstLayer12;
                    CMPButton cmpButton2 = (campaign14 == null || (messagePopup13 = campaign14.getMessagePopup()) == null || (firstLayer12 = messagePopup13.getFirstLayer()) == null) ? null : firstLayer12.getButtons();
                    Campaign campaign15 = cmpDialogFragment.campaign;
                    MessagePopup messagePopup14;
                    FirstLayer firstLayer13;
                    CmpJumpBean cmpJumpBean = (campaign15 == null || (messagePopup14 = campaign15.getMessagePopup()) == null || (firstLayer13 = messagePopup14.getFirstLayer()) == null) ? null : firstLayer13.getPrivacyPolicyAction();
                    Campaign campaign16 = cmpDialogFragment.campaign;
                    CmpJumpBean termsBean = null;
                    MessagePopup messagePopup15;
                    FirstLayer firstLayer14;
                    if (campaign16 != null && (messagePopup15 = campaign16.getMessagePopup()) != null && (firstLayer14 = messagePopup15.getFirstLayer()) != null) {
                        termsBean = firstLayer14.getTermsAndConditionsAction();
                    }
                    // Rebinds the first-layer buttons and both links, since the setting state
                    // binds the second-layer button field with null links in their place.
                    cmpDialogFragment.bindButtons(cmpButton2, cmpJumpBean, termsBean);
                    ButtonZoneView buttonZoneView4 = cmpDialogFragment.buttonZone;
                    if (buttonZoneView4 != null) {
                        buttonZoneView4.setVisibility(View.VISIBLE);
                    }
                    ButtonZoneView buttonZoneView5 = cmpDialogFragment.buttonZone;
                    if (buttonZoneView5 != null) {
                        // Focus is requested after the zone is made visible, because Android gives
                        // no focus to a view that is not visible; reversing the two steps would
                        // leave focus where it was.
                        buttonZoneView5.requestFocus();
                    }
                    return unit2;
                }
                // On the vendor list page, both vendor lists are filled from gvlBean and the first
                // IAB vendor is preselected. Only the second-level vendor view is then shown,
                // while the first-layer text, the main content and the button zone are hidden.
                if (baseLoader instanceof VendorsListState) {
                    ConsentUtils.pageType = 1;
                    ButtonZoneView buttonZoneView6 = cmpDialogFragment.buttonZone;
                    if (buttonZoneView6 != null) {
                        buttonZoneView6.setFirstFocusedView(1);
                    }
                    VendorsSecondView vendorsSecondView3 = cmpDialogFragment.vendorSecondView;
                    if (vendorsSecondView3 != null) {
                        GvlBean gvlBean6 = cmpDialogFragment.gvlBean;
                        List<Vendor> iabVendorList = gvlBean6 != null ? gvlBean6.getIabVendorList() : null;
                        GvlBean gvlBean7 = cmpDialogFragment.gvlBean;
                        // Raw List, passed straight to updateList like the IAB list; a null
                        // gvlBean gives null for both lists.
                        List tclVendorList = gvlBean7 != null ? gvlBean7.getTclVendorList() : null;
                        VendorListView vendorListView = vendorsSecondView3.iabVendorListView;
                        if (vendorListView != null) {
                            Context context = vendorsSecondView3.getContext();
                            // A view without a context yields null resources, and the list then
                            // gets a null heading instead of the localized one.
                            Resources resources = context != null ? context.getResources() : null;
                            vendorListView.updateList(resources != null ? resources.getString(R.string.oversea_ad_iab_vendors) : null, iabVendorList);
                        }
                        VendorListView vendorListView2 = vendorsSecondView3.otherVendorListView;
                        if (vendorListView2 != null) {
                            Context context2 = vendorsSecondView3.getContext();
                            Resources resources2 = context2 != null ? context2.getResources() : null;
                            vendorListView2.updateList(resources2 != null ? resources2.getString(R.string.oversea_ad_other_vendors) : null, tclVendorList);
                        }
                        // Preselection needs at least one IAB vendor: row 0 is selected and its
                        // detail shown, so with three IAB vendors, vendor 0 appears. An empty or
                        // null IAB list leaves selection and detail as they were, even when other
                        // vendors exist.
                        if (iabVendorList != null && !iabVendorList.isEmpty()) {
                            VendorListView vendorListView3 = vendorsSecondView3.iabVendorListView;
                            if (vendorListView3 != null) {
                                vendorListView3.setSelectionPosition(0);
                            }
                            vendorsSecondView3.showVendor(iabVendorList.get(0));
                        }
                    }
                    VendorsSecondView vendorsSecondView4 = cmpDialogFragment.vendorSecondView;
                    if (vendorsSecondView4 != null) {
                        // The vendor view is shown only after its lists and preselected detail are
                        // set.
                        vendorsSecondView4.setVisibility(View.VISIBLE);
                    }
                    View view22 = cmpDialogFragment.contentScrollView;
                    if (view22 != null) {
                        view22.setVisibility(View.GONE);
                    }
                    MainContentView mainContentView9 = cmpDialogFragment.mainContentView;
                    if (mainContentView9 != null) {
                        mainContentView9.setVisibility(View.GONE);
                    }
                    ButtonZoneView buttonZoneView7 = cmpDialogFragment.buttonZone;
                    if (buttonZoneView7 != null) {
                        buttonZoneView7.setVisibility(View.GONE);
                    }
                    Campaign campaign17 = cmpDialogFragment.campaign;
                    StyleConfig vendorTitle = null;
                    MessagePopup messagePopup16;
                    SecondLayer secondLayer3;
                    if (campaign17 != null && (messagePopup16 = campaign17.getMessagePopup()) != null && (secondLayer3 = messagePopup16.getSecondLayer()) != null) {
                        vendorTitle = secondLayer3.getLayerTitleVendor();
                    }
                    // The vendor title style comes from the second layer and is the only title
                    // applied with true; a missing style passes null.
                    cmpDialogFragment.applyTitleStyle(vendorTitle, true);
                    return unit2;
                }
                if (baseLoader instanceof VendorSelectedState) {
                    VendorSelectedState vendorSelectedState = (VendorSelectedState) baseLoader;
                    // The action decides where the vendor appears: 1 targets the second-level
                    // vendor view, 2 the third-level detail inside the main content, and any other
                    // value does nothing.
                    Vendor vendor3 = vendorSelectedState.getVendor();
                    int i = vendorSelectedState.getAction();
                    if (i == 1) {
                        // Action 1 only refreshes the detail pane of the second-level view; list
                        // selection, visibility and pageType stay as they are.
                        VendorsSecondView vendorsSecondView5 = cmpDialogFragment.vendorSecondView;
                        if (vendorsSecondView5 != null) {
                            vendorsSecondView5.showVendor(vendor3);
                        }

                    } else if (i == 2) {
                        final MainContentView mainContentView10 = cmpDialogFragment.mainContentView;
                        if (mainContentView10 != null) {
                            Logger.d("MainContentView", "refreshVendorDetail");
                            VendorsThirdView vendorsThirdView3 = mainContentView10.thirdVendorContainerView;
                            if (vendorsThirdView3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("thirdVendorContainerView");
                                throw null;
                            }
                            // Marks panel 1 on the third-level view before swapping its panels,
                            // hiding both vendor lists and showing the detail view.
                            vendorsThirdView3.currentPanel = 1;
                            View view3 = vendorsThirdView3.iabVendorListView;
                            if (view3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("thirdIabVendorListView");
                                throw null;
                            }
                            view3.setVisibility(View.GONE);
                            View view212 = vendorsThirdView3.otherVendorListView;
                            if (view212 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("thirdOtherVendorListView");
                                throw null;
                            }
                            view212.setVisibility(View.GONE);
                            View view4 = vendorsThirdView3.vendorDetailView;
                            if (view4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("thirdVendorDetailView");
                                throw null;
                            }
                            view4.setVisibility(View.VISIBLE);
                            VendorDetailView vendorDetailView = vendorsThirdView3.vendorDetailView;
                            if (vendorDetailView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("thirdVendorDetailView");
                                throw null;
                            }
                            // The vendor is bound before the focus choice below, so the visibility
                            // checks read the switches as they stand after this vendor was set.
                            vendorDetailView.setVendor(vendor3);
                            VendorDetailView vendorDetailView2 = vendorsThirdView3.vendorDetailView;
                            if (vendorDetailView2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("thirdVendorDetailView");
                                throw null;
                            }
                            View view5 = vendorDetailView2.vendorConsentSwitch;
                            if (view5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("vendorConsentSwitch");
                                throw null;
                            }
                            // Focus goes to the first visible of the consent switch and
                            // vendorLegIntSwitch, else to the content text view, which is taken
                            // without a visibility check. For example, a vendor whose consent
                            // switch is GONE but whose vendorLegIntSwitch is VISIBLE gets focus on
                            // vendorLegIntSwitch.
                            View view;
                            if (view5.getVisibility() == View.VISIBLE) {
                                view = vendorDetailView2.vendorConsentSwitch;
                                if (view == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vendorConsentSwitch");
                                    throw null;
                                }
                            } else {
                                View view6 = vendorDetailView2.vendorLegIntSwitch;
                                if (view6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("vendorlegInterestSwitch");
                                    throw null;
                                }
                                if (view6.getVisibility() == View.VISIBLE) {
                                    view = vendorDetailView2.vendorLegIntSwitch;
                                    if (view == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("vendorlegInterestSwitch");
                                        throw null;
                                    }
                                } else {
                                    TextView textView3 = vendorDetailView2.vendorContentTextview;
                                    if (textView3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("vendorContentTextview");
                                        throw null;
                                    }
                                    view = textView3;
                                }
                            }
                            view.requestFocus();
                        }

                        return unit2;
                    }
                    // Reached for action 1 and for unknown actions; this state never writes
                    // pageType, so it keeps the last page value set.
                    return unit2;
                }
                if (baseLoader instanceof ThirdVendorsState) {
                    // On the third-level vendors page, the container inside the main content
                    // replaces the explain view and resets its own focus. Main content visibility
                    // and the button zone are left as they are.
                    ConsentUtils.pageType = 2;
                    final MainContentView mainContentView11 = cmpDialogFragment.mainContentView;
                    if (mainContentView11 != null) {
                        Logger.d("MainContentView", "showThirdVendorListView");
                        View containerView = mainContentView11.thirdVendorContainerView;
                        if (containerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("thirdVendorContainerView");
                            throw null;
                        }
                        containerView.setVisibility(View.VISIBLE);
                        View view7 = mainContentView11.explainView;
                        if (view7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("explainView");
                            throw null;
                        }
                        view7.setVisibility(View.GONE);
                        VendorsThirdView vendorsThirdView4 = mainContentView11.thirdVendorContainerView;
                        if (vendorsThirdView4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("thirdVendorContainerView");
                            throw null;
                        }
                        vendorsThirdView4.resetFocus();
                    }

                    return unit2;
                }
                // The settings page replaces the first-layer text and vendor view with the main
                // content and its explain panel, selects purpose 0, and binds the second-layer
                // button field with no links.
                if (baseLoader instanceof ShowSettingAlert) {
                    ConsentUtils.pageType = 3;
                    View view8 = cmpDialogFragment.contentScrollView;
                    if (view8 != null) {
                        view8.setVisibility(View.GONE);
                    }
                    VendorsSecondView vendorsSecondView6 = cmpDialogFragment.vendorSecondView;
                    if (vendorsSecondView6 != null) {
                        vendorsSecondView6.setVisibility(View.GONE);
                    }
                    Campaign campaign18 = cmpDialogFragment.campaign;
                    MessagePopup messagePopup17;
                    SecondLayer secondLayer4;
                    cmpDialogFragment.applyTitleStyle((campaign18 == null || (messagePopup17 = campaign18.getMessagePopup()) == null || (secondLayer4 = messagePopup17.getSecondLayer()) == null) ? null : secondLayer4.getLayerTitle(), false);
                    MainContentView mainContentView12 = cmpDialogFragment.mainContentView;
                    if (mainContentView12 != null) {
                        // Main content becomes visible before its requestFocus below; the inner
                        // panels are then reset so only the explain view shows, whatever page was
                        // open before.
                        mainContentView12.setVisibility(View.VISIBLE);
                    }
                    MainContentView mainContentView13 = cmpDialogFragment.mainContentView;
                    if (mainContentView13 != null) {
                        View view9 = mainContentView13.illustrationView;
                        if (view9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("illustrationView");
                            throw null;
                        }
                        view9.setVisibility(View.GONE);
                        View containerView2 = mainContentView13.thirdVendorContainerView;
                        if (containerView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("thirdVendorContainerView");
                            throw null;
                        }
                        containerView2.setVisibility(View.GONE);
                        View view10 = mainContentView13.explainView;
                        if (view10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("explainView");
                            throw null;
                        }
                        view10.setVisibility(View.VISIBLE);
                        VerticalGridView purposeGridView4 = mainContentView13.purposeView;
                        if (purposeGridView4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("purposeView");
                            throw null;
                        }
                        // Each time settings opens, the purpose grid goes back to row 0 rather
                        // than keeping the last selection.
                        purposeGridView4.setSelectedPosition(0);
                    }
                    ButtonZoneView buttonZoneView8 = cmpDialogFragment.buttonZone;
                    if (buttonZoneView8 != null) {
                        buttonZoneView8.setVisibility(View.VISIBLE);
                    }
                    MainContentView mainContentView14 = cmpDialogFragment.mainContentView;
                    if (mainContentView14 != null) {
                        // Requested only once both the main content and the button zone are
                        // visible, so the focus request can succeed; setFirstFocusedView(3)
                        // follows it.
                        mainContentView14.requestFocus();
                    }
                    ButtonZoneView buttonZoneView9 = cmpDialogFragment.buttonZone;
                    if (buttonZoneView9 != null) {
                        buttonZoneView9.setFirstFocusedView(3);
                    }
                    Campaign campaign19 = cmpDialogFragment.campaign;
                    MessagePopup messagePopup18;
                    SecondLayer secondLayer5;
                    CMPButton buttonField = (campaign19 == null || (messagePopup18 = campaign19.getMessagePopup()) == null || (secondLayer5 = messagePopup18.getSecondLayer()) == null) ? null : secondLayer5.getButtonField();
                    // Null privacy and terms actions are passed here, unlike the first-layer
                    // bindings in ShowMain and the default alert state.
                    cmpDialogFragment.bindButtons(buttonField, null, null);
                    return unit2;
                }
                // Swaps the explain view for the illustration inside the main content, focuses the
                // illustration's scroll view and records it as focusedView; pageType is left as it
                // was.
                if (baseLoader instanceof IllustrationState) {
                    MainContentView mainContentView15 = cmpDialogFragment.mainContentView;
                    if (mainContentView15 != null) {
                        View view11 = mainContentView15.explainView;
                        if (view11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("explainView");
                            throw null;
                        }
                        view11.setVisibility(View.GONE);
                        View view12 = mainContentView15.illustrationView;
                        if (view12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("illustrationView");
                            throw null;
                        }
                        view12.setVisibility(View.VISIBLE);
                        IllustrationDetailView illustrationDetailView = mainContentView15.illustrationView;
                        if (illustrationDetailView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("illustrationView");
                            throw null;
                        }
                        View view13 = illustrationDetailView.illustrationDetailScrollView;
                        if (view13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("illustrationDetailScrollView");
                            throw null;
                        }
                        view13.requestFocus();
                        ScrollView scrollView = illustrationDetailView.illustrationDetailScrollView;
                        if (scrollView != null) {
                            // Stored after requestFocus, so the illustration view keeps a
                            // reference to the scroll view that was just asked to take focus.
                            illustrationDetailView.focusedView = scrollView;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("illustrationDetailScrollView");
                            throw null;
                        }
                    }

                } else if (baseLoader instanceof Close || baseLoader instanceof ShowCmpLoadFaild) {
                    // Closing and a failed CMP load end the same way, by dismissing the fragment's
                    // dialog.
                    cmpDialogFragment.dismissDialog();
                } else if (baseLoader instanceof DefaultPolicy) {
                    // The reverse of the illustration state: hides the illustration, shows the
                    // explain view and moves focus to its arrow view, leaving pageType unchanged.
                    MainContentView mainContentView17 = cmpDialogFragment.mainContentView;
                    if (mainContentView17 != null) {
                        View view14 = mainContentView17.illustrationView;
                        if (view14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("illustrationView");
                            throw null;
                        }
                        view14.setVisibility(View.GONE);
                        View view15 = mainContentView17.explainView;
                        if (view15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("explainView");
                            throw null;
                        }
                        view15.setVisibility(View.VISIBLE);
                        ExplainView explainView = mainContentView17.explainView;
                        if (explainView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("explainView");
                            throw null;
                        }
                        View view16 = explainView.illustrationArrowView;
                        if (view16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("illustrationArrowView");
                            throw null;
                        }
                        view16.requestFocus();
                    }
                } else if (baseLoader instanceof PurposeDetailState) {
                    // The reverse of the third-level vendors state: hides the vendor container,
                    // shows the explain view and focuses it. pageType keeps its last value, for
                    // example 2 after the third-level vendors state.
                    MainContentView mainContentView18 = cmpDialogFragment.mainContentView;
                    if (mainContentView18 != null) {
                        Logger.d("MainContentView", "showPurposeDetailView");
                        View view17 = mainContentView18.thirdVendorContainerView;
                        if (view17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("thirdVendorContainerView");
                            throw null;
                        }
                        view17.setVisibility(View.GONE);
                        View view18 = mainContentView18.explainView;
                        if (view18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("explainView");
                            throw null;
                        }
                        view18.setVisibility(View.VISIBLE);
                        View view19 = mainContentView18.explainView;
                        if (view19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("explainView");
                            throw null;
                        }
                        view19.requestFocus();
                    }

                } else if (baseLoader instanceof PrivacyClickState) {
                    // A custom click listener set on the fragment takes the click and stops here.
                    // Only when there is none does the fragment jump to the page in the state's
                    // own jump bean, which is not read from the campaign.
                    OnCustomClickListener listener = cmpDialogFragment.onCustomClickListener;
                    if (listener != null) {
                        listener.privacyBtnClick();
                        return unit2;
                    }
                    CmpDialogFragment.jumpToPage(cmpDialogFragment, ((PrivacyClickState) baseLoader).getJumpBean());
                    return unit2;
                } else if (baseLoader instanceof TermsClickState) {
                    // Same rule as the privacy click: the listener wins, and otherwise jumpToPage
                    // uses the terms state's jump bean.
                    OnCustomClickListener listener2 = cmpDialogFragment.onCustomClickListener;
                    if (listener2 != null) {
                        listener2.termsBtnClick();
                        return unit2;
                    }
                    CmpDialogFragment.jumpToPage(cmpDialogFragment, ((TermsClickState) baseLoader).getJumpBean());
                    return unit2;
                }
                // States that match no branch, and a null state, end here without any change to
                // the screen.
                return unit2;
        }
    }
}
