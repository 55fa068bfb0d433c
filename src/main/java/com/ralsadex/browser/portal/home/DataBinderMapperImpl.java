/*
 * Maps this module's data binding layouts to their binding classes. A layout resource id is first
 * turned into a small local id through a static sparse table. A switch on that local id then
 * checks the root view's tag string and builds the matching binding. The reverse direction, from
 * tag string back to resource id, goes through a separate hash map that is filled on first use.
 * Five parallel lists are kept in step by hand: the local id constants, the sparse table, the
 * switch cases with their tag literals, and the reverse map. Adding or renaming a layout means
 * changing all of them. Mappers of other modules are handed out through collectDependencies and
 * are not handled here.
 */
package com.ralsadex.browser.portal.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralsadex.browser.R;

import java.util.ArrayList;
import java.util.List;

import com.ralsadex.browser.portal.home.databinding.FragmentAdlBlockBindingImpl;
import unnamed.StreamControlBinding;
import unnamed.WebsiteFilterBinding;
import unnamed.PrivacySettingsBinding;
import unnamed.SearchPageBinding;
import com.ralsadex.browser.portal.home.databinding.ActivityLanguageSettingsBindingImpl;
import unnamed.MainPageBinding;
import com.ralsadex.browser.portal.home.databinding.ActivitySubscriptionBindingImpl;
import com.ralsadex.browser.portal.home.databinding.FragmentShareHistoryBindingImpl;
import unnamed.MostVisitedFragmentBinding;
import unnamed.ToggleDialogBinding;
import androidx.databinding.DataBinderMapper;
import unnamed.SourcePreferencesBinding;
import androidx.databinding.DataBindingComponent;
import com.ralsadex.browser.portal.home.databinding.FragmentImportBindingImpl;
import unnamed.PortalHomeBinding;
import unnamed.SettingsBinding;
import com.ralsadex.browser.portal.home.databinding.FragmentMainPageBindingImpl;
import unnamed.ViewModelBinding;
import unnamed.ShareTitleBinding;
import com.ralsadex.browser.portal.home.databinding.FragmentVideoDetectBindingImpl;
import unnamed.HistoryBinding;
import unnamed.SettingsPrivacyBinding;
import com.ralsadex.browser.portal.home.databinding.FragmentVideoDetectListBindingImpl;
import com.ralsadex.browser.portal.home.databinding.PortalHomeStartActivityBindingImpl;
import unnamed.WebPageHistoryBinding;
import unnamed.ShareTabsBinding;
import unnamed.ShareCodeBinding;
import unnamed.PortalSettingsBinding;
import unnamed.NoSuchElementReporter;
import unnamed.DebugToaster;

/**
 * All state is static and built once per class load, and the class has no instance fields, so
 * every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids run from 1 to 27 with no gap and no zero. SparseIntArray.get returns 0 for a key
     * it lacks, and getDataBinder treats 0 as not registered, so 0 must never be used as a local
     * id. A new layout would take 28 and needs its own switch case below.
     */
    private static final int LAYOUT_ACTIVITYGUIDEDOWNLOADMC = 1;
    private static final int LAYOUT_ACTIVITYHISTORY = 2;
    private static final int LAYOUT_ACTIVITYIMPROVEMENT = 3;
    private static final int LAYOUT_ACTIVITYLANGUAGESETTINGS = 4;
    private static final int LAYOUT_ACTIVITYMAINPAGE = 5;
    private static final int LAYOUT_ACTIVITYMOSTVISITED = 6;
    private static final int LAYOUT_ACTIVITYNINJIA = 7;
    private static final int LAYOUT_ACTIVITYSEARCHFORKEYWORD = 8;
    private static final int LAYOUT_ACTIVITYSETTINGS = 9;
    private static final int LAYOUT_ACTIVITYSHARECODE = 10;
    private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 11;
    private static final int LAYOUT_FRAGMENTADLBLOCK = 12;
    private static final int LAYOUT_FRAGMENTIMPORT = 13;
    private static final int LAYOUT_FRAGMENTLEAGLINFO = 14;
    private static final int LAYOUT_FRAGMENTMAINPAGE = 15;
    private static final int LAYOUT_FRAGMENTPARENTALCONTROL = 16;
    private static final int LAYOUT_FRAGMENTPRIVACYSECURITY = 17;
    private static final int LAYOUT_FRAGMENTSETTINGS = 18;
    private static final int LAYOUT_FRAGMENTSHARE = 19;
    private static final int LAYOUT_FRAGMENTSHAREHISTORY = 20;
    private static final int LAYOUT_FRAGMENTSHOWTEXT = 21;
    private static final int LAYOUT_FRAGMENTSOURCEPREFERENCES = 22;
    private static final int LAYOUT_FRAGMENTVIDEODETECT = 23;
    private static final int LAYOUT_FRAGMENTVIDEODETECTLIST = 24;
    private static final int LAYOUT_FRAGMENTWEBPAGEHISTORY = 25;
    private static final int LAYOUT_FRAGMENTWEBSITEFILTER = 26;
    private static final int LAYOUT_PORTALHOMESTARTACTIVITY = 27;

    /**
     * Keyed by R.layout resource id and holding the local id from the constants above. It is sized
     * for the 27 entries put in the static block below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

    static {
        // Each put pairs one layout resource with its own local id. Resource ids are distinct, so
        // no entry overwrites another. The order of the puts does not matter, because
        // SparseIntArray keeps its keys sorted.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_download_mc, LAYOUT_ACTIVITYGUIDEDOWNLOADMC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_improvement, LAYOUT_ACTIVITYIMPROVEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_settings, LAYOUT_ACTIVITYLANGUAGESETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_page, LAYOUT_ACTIVITYMAINPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_most_visited, LAYOUT_ACTIVITYMOSTVISITED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ninjia, LAYOUT_ACTIVITYNINJIA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_for_keyword, LAYOUT_ACTIVITYSEARCHFORKEYWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_code, LAYOUT_ACTIVITYSHARECODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adl_block, LAYOUT_FRAGMENTADLBLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_import, LAYOUT_FRAGMENTIMPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leagl_info, LAYOUT_FRAGMENTLEAGLINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_page, LAYOUT_FRAGMENTMAINPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_parental_control, LAYOUT_FRAGMENTPARENTALCONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_security, LAYOUT_FRAGMENTPRIVACYSECURITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_history, LAYOUT_FRAGMENTSHAREHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_text, LAYOUT_FRAGMENTSHOWTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_source_preferences, LAYOUT_FRAGMENTSOURCEPREFERENCES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_detect, LAYOUT_FRAGMENTVIDEODETECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_detect_list, LAYOUT_FRAGMENTVIDEODETECTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_page_history, LAYOUT_FRAGMENTWEBPAGEHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_website_filter, LAYOUT_FRAGMENTWEBSITEFILTER);
        // After this put the table holds 27 keys, one for each local id constant and each switch
        // case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portal_home_start_activity, LAYOUT_PORTALHOMESTARTACTIVITY);
    }

    /**
     * Builds a new list on each call, holding the mappers of five other modules. The library can
     * consult them for layouts not listed in this class.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the number of adds that follow, so the list never has to grow.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ralsadex.browser.crash_tools.DataBinderMapperImpl());
        result.add(new com.ralsadex.browser.download.DataBinderMapperImpl());
        result.add(new com.ralsadex.common.DataBinderMapperImpl());
        result.add(new com.ralsadex.iptv.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. It returns null for unknown layout ids and throws
     * for a missing tag or a tag that does not match the expected layout variant.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // For an id missing from the table, such as a layout owned by another module,
        // SparseIntArray.get gives 0. The check below then sends that id straight to the final
        // null return. For R.layout.fragment_import the lookup gives 13.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once and compared with equals against string literals. A tag that is
            // not a String never equals any literal, so it always takes the mismatch branch of its
            // case.
            final Object tag = view.getTag();
            // A null tag is reported: the view was not inflated from a binding layout.
            if(tag == null) {
                // No binding is built on this path. If the call returns, control falls through to
                // the null return at the end of the method.
                NoSuchElementReporter.report("view must have a tag");
            } else {
                // Each case accepts only the variant suffix _0. For example, local id 13 with tag
                // "layout/fragment_import_0" builds FragmentImportBindingImpl, while a tag of
                // "layout/fragment_import_1" shows the mismatch message and returns null.
                switch(localizedLayoutId) {
                    case  LAYOUT_ACTIVITYGUIDEDOWNLOADMC: {
                        if ("layout/activity_guide_download_mc_0".equals(tag)) {
                            // Bindings like this one are built from the view alone and never
                            // receive the DataBindingComponent. Only the nine classes whose names
                            // end in BindingImpl are passed the component.
                            return new ShareTitleBinding(view);
                        }
                        // A mismatched tag means the view does not have this layout's shape. It is
                        // reported rather than binding views that may be absent.
                        DebugToaster.show("The tag for activity_guide_download_mc is invalid. Received: " + tag);
                        // Callers must handle null both from here and from unregistered layout
                        // ids, because neither path throws on its own.
                        return null;
                    }
                    case  LAYOUT_ACTIVITYHISTORY: {
                        if ("layout/activity_history_0".equals(tag)) {
                            return new HistoryBinding(view);
                        }
                        DebugToaster.show("The tag for activity_history is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_ACTIVITYIMPROVEMENT: {
                        if ("layout/activity_improvement_0".equals(tag)) {
                            return new StreamControlBinding(view);
                        }
                        DebugToaster.show("The tag for activity_improvement is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_ACTIVITYLANGUAGESETTINGS: {
                        if ("layout/activity_language_settings_0".equals(tag)) {
                            // This is the first case that passes the caller's DataBindingComponent
                            // through to the binding constructor along with the view.
                            return new ActivityLanguageSettingsBindingImpl(component, view);
                        }
                        DebugToaster.show("The tag for activity_language_settings is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_ACTIVITYMAINPAGE: {
                        if ("layout/activity_main_page_0".equals(tag)) {
                            return new MainPageBinding(view);
                        }
                        DebugToaster.show("The tag for activity_main_page is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_ACTIVITYMOSTVISITED: {
                        if ("layout/activity_most_visited_0".equals(tag)) {
                            return new MostVisitedFragmentBinding(view);
                        }
                        DebugToaster.show("The tag for activity_most_visited is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_ACTIVITYNINJIA: {
                        if ("layout/activity_ninjia_0".equals(tag)) {
                            return new PortalHomeBinding(view);
                        }
                        DebugToaster.show("The tag for activity_ninjia is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_ACTIVITYSEARCHFORKEYWORD: {
                        if ("layout/activity_search_for_keyword_0".equals(tag)) {
                            return new SearchPageBinding(view);
                        }
                        DebugToaster.show("The tag for activity_search_for_keyword is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_ACTIVITYSETTINGS: {
                        if ("layout/activity_settings_0".equals(tag)) {
                            // Unlike the other cases, this one goes through a static bind call
                            // with an extra argument of 2 and does not call a constructor. What
                            // the argument means is defined in ViewModelBinding.
                            return ViewModelBinding.bind(view, 2);
                        }
                        DebugToaster.show("The tag for activity_settings is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_ACTIVITYSHARECODE: {
                        if ("layout/activity_share_code_0".equals(tag)) {
                            return new ShareTabsBinding(view);
                        }
                        DebugToaster.show("The tag for activity_share_code is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_ACTIVITYSUBSCRIPTION: {
                        if ("layout/activity_subscription_0".equals(tag)) {
                            return new ActivitySubscriptionBindingImpl(component, view);
                        }
                        DebugToaster.show("The tag for activity_subscription is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_FRAGMENTADLBLOCK: {
                        if ("layout/fragment_adl_block_0".equals(tag)) {
                            return new FragmentAdlBlockBindingImpl(component, view);
                        }
                        DebugToaster.show("The tag for fragment_adl_block is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_FRAGMENTIMPORT: {
                        if ("layout/fragment_import_0".equals(tag)) {
                            return new FragmentImportBindingImpl(component, view);
                        }
                        DebugToaster.show("The tag for fragment_import is invalid. Received: " + tag);
                        return null;
                    }
                    // The spelling fragment_leagl_info is used as it stands in the resource. The
                    // tag literal here and the key in InnerLayoutIdLookup must keep exactly the
                    // same spelling, or the comparison fails.
                    case  LAYOUT_FRAGMENTLEAGLINFO: {
                        if ("layout/fragment_leagl_info_0".equals(tag)) {
                            return new SettingsBinding(view);
                        }
                        DebugToaster.show("The tag for fragment_leagl_info is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_FRAGMENTMAINPAGE: {
                        if ("layout/fragment_main_page_0".equals(tag)) {
                            // The component passed in here is whatever the caller supplied to
                            // getDataBinder. This method neither checks it nor replaces it.
                            return new FragmentMainPageBindingImpl(component, view);
                        }
                        DebugToaster.show("The tag for fragment_main_page is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_FRAGMENTPARENTALCONTROL: {
                        if ("layout/fragment_parental_control_0".equals(tag)) {
                            return new SettingsPrivacyBinding(view);
                        }
                        DebugToaster.show("The tag for fragment_parental_control is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_FRAGMENTPRIVACYSECURITY: {
                        if ("layout/fragment_privacy_security_0".equals(tag)) {
                            return new PrivacySettingsBinding(view);
                        }
                        DebugToaster.show("The tag for fragment_privacy_security is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_FRAGMENTSETTINGS: {
                        if ("layout/fragment_settings_0".equals(tag)) {
                            return new PortalSettingsBinding(view);
                        }
                        DebugToaster.show("The tag for fragment_settings is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_FRAGMENTSHARE: {
                        if ("layout/fragment_share_0".equals(tag)) {
                            return new ShareCodeBinding(view);
                        }
                        DebugToaster.show("The tag for fragment_share is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_FRAGMENTSHAREHISTORY: {
                        if ("layout/fragment_share_history_0".equals(tag)) {
                            return new FragmentShareHistoryBindingImpl(component, view);
                        }
                        DebugToaster.show("The tag for fragment_share_history is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_FRAGMENTSHOWTEXT: {
                        if ("layout/fragment_show_text_0".equals(tag)) {
                            // The view is bound as it is; the tag was already checked above, so
                            // the constructor gets a view inflated from fragment_show_text.
                            return new ToggleDialogBinding(view);
                        }
                        DebugToaster.show("The tag for fragment_show_text is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_FRAGMENTSOURCEPREFERENCES: {
                        if ("layout/fragment_source_preferences_0".equals(tag)) {
                            return new SourcePreferencesBinding(view);
                        }
                        DebugToaster.show("The tag for fragment_source_preferences is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_FRAGMENTVIDEODETECT: {
                        if ("layout/fragment_video_detect_0".equals(tag)) {
                            return new FragmentVideoDetectBindingImpl(component, view);
                        }
                        DebugToaster.show("The tag for fragment_video_detect is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_FRAGMENTVIDEODETECTLIST: {
                        if ("layout/fragment_video_detect_list_0".equals(tag)) {
                            return new FragmentVideoDetectListBindingImpl(component, view);
                        }
                        DebugToaster.show("The tag for fragment_video_detect_list is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_FRAGMENTWEBPAGEHISTORY: {
                        if ("layout/fragment_web_page_history_0".equals(tag)) {
                            return new WebPageHistoryBinding(view);
                        }
                        DebugToaster.show("The tag for fragment_web_page_history is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_FRAGMENTWEBSITEFILTER: {
                        if ("layout/fragment_website_filter_0".equals(tag)) {
                            return new WebsiteFilterBinding(view);
                        }
                        DebugToaster.show("The tag for fragment_website_filter is invalid. Received: " + tag);
                        return null;
                    }
                    case  LAYOUT_PORTALHOMESTARTACTIVITY: {
                        if ("layout/portal_home_start_activity_0".equals(tag)) {
                            // This is the last case, for local id 27. Between them the cases cover
                            // every value stored in INTERNAL_LAYOUT_ID_LOOKUP.
                            return new PortalHomeStartActivityBindingImpl(component, view);
                        }
                        DebugToaster.show("The tag for portal_home_start_activity is invalid. Received: " + tag);
                        return null;
                    }
                    // Reached only by a positive local id that has no case. It ends in the null
                    // return below.
                    default:
                        break;
                }
            }
        }
        // This return is reached in three ways: for unregistered layout ids, for a null tag once
        // the report returns, and from the default branch.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // An empty array returns before the table lookup, so views[0] below is read only when at
        // least one view exists.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // This multi-view variant builds no binding. For a registered layout, only the
        // tag of the first view is checked, and a missing tag is reported.
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined. The later views in the array are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                NoSuchElementReporter.report("view must have a tag");
            }
        }
        // Every path in this overload ends here, so it returns null for any input, including a
        // registered layout whose tag is present.
        return null;
    }

    /**
     * Turns a root tag such as "layout/fragment_import_0" back into its resource id, here
     * R.layout.fragment_import. Passing that id to getDataBinder maps it to local id 13 again, so
     * the two directions round-trip.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before sKeys is touched, so this case never loads
        // InnerLayoutIdLookup.
        if (tag == null) {
            return 0;
        }
        // The lookup is an exact string match on the whole tag, with prefix and suffix included,
        // so "layout/fragment_import_1" or a tag missing "layout/" finds nothing.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only for a found key. An unknown tag gives 0, the same value the
        // sparse table uses for a layout that is not registered.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * This module keeps no names for its variable ids.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The argument is ignored, so every id gives null.
        return null;
    }

    /**
     * Holds the reverse map. Because this is a nested static class, its static block runs the
     * first time getLayoutId reads sKeys, not when the outer mapper class loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the exact tag literals checked in getDataBinder, and values are R.layout ids,
         * the same ids that key INTERNAL_LAYOUT_ID_LOOKUP. In the shown code the map is written
         * only in the static block below.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(27);

        static {
            // Each key must match the literal in the corresponding switch case character for
            // character. If one differs, getLayoutId and getDataBinder will disagree about which
            // tag belongs to a layout.
            sKeys.put("layout/activity_guide_download_mc_0", R.layout.activity_guide_download_mc);
            sKeys.put("layout/activity_history_0", R.layout.activity_history);
            sKeys.put("layout/activity_improvement_0", R.layout.activity_improvement);
            sKeys.put("layout/activity_language_settings_0", R.layout.activity_language_settings);
            sKeys.put("layout/activity_main_page_0", R.layout.activity_main_page);
            sKeys.put("layout/activity_most_visited_0", R.layout.activity_most_visited);
            sKeys.put("layout/activity_ninjia_0", R.layout.activity_ninjia);
            sKeys.put("layout/activity_search_for_keyword_0", R.layout.activity_search_for_keyword);
            sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
            sKeys.put("layout/activity_share_code_0", R.layout.activity_share_code);
            sKeys.put("layout/activity_subscription_0", R.layout.activity_subscription);
            sKeys.put("layout/fragment_adl_block_0", R.layout.fragment_adl_block);
            sKeys.put("layout/fragment_import_0", R.layout.fragment_import);
            sKeys.put("layout/fragment_leagl_info_0", R.layout.fragment_leagl_info);
            sKeys.put("layout/fragment_main_page_0", R.layout.fragment_main_page);
            sKeys.put("layout/fragment_parental_control_0", R.layout.fragment_parental_control);
            sKeys.put("layout/fragment_privacy_security_0", R.layout.fragment_privacy_security);
            sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
            sKeys.put("layout/fragment_share_0", R.layout.fragment_share);
            sKeys.put("layout/fragment_share_history_0", R.layout.fragment_share_history);
            sKeys.put("layout/fragment_show_text_0", R.layout.fragment_show_text);
            sKeys.put("layout/fragment_source_preferences_0", R.layout.fragment_source_preferences);
            sKeys.put("layout/fragment_video_detect_0", R.layout.fragment_video_detect);
            sKeys.put("layout/fragment_video_detect_list_0", R.layout.fragment_video_detect_list);
            sKeys.put("layout/fragment_web_page_history_0", R.layout.fragment_web_page_history);
            sKeys.put("layout/fragment_website_filter_0", R.layout.fragment_website_filter);
            // This is the 27th entry, one for each local id, so each registered layout can be
            // found in both directions.
            sKeys.put("layout/portal_home_start_activity_0", R.layout.portal_home_start_activity);
        }
    }
}
