/*
 * Maps this module's data-binding layouts to their binding classes. getDataBinder turns an
 * R.layout id into a local id from 1 to 17 through INTERNAL_LAYOUT_ID_LOOKUP, then checks that the
 * root view's tag matches the expected "layout/<name>_0" string before building that layout's
 * binding. getLayoutId goes the other way, from tag string to R.layout id, through
 * InnerLayoutIdLookup. The two tables and the switch must list the same 17 layouts, or one
 * direction will return 0 or null. collectDependencies names the other mappers that handle layouts
 * this one does not hold.
 */
package com.ralsadex.iptv;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLEditText;
import com.ralsadex.uicompat.TCLTextView;

import java.util.ArrayList;
import java.util.List;

import com.ralsadex.iptv.databinding.ActivityAddPlayUrlBindingImpl;
import com.ralsadex.iptv.databinding.ActivityIptvCommunityReportBindingImpl;
import com.ralsadex.iptv.databinding.ActivityIptvCommunityShareBindingImpl;
import com.ralsadex.iptv.databinding.ActivityImportBookMarkBindingImpl;
import com.ralsadex.iptv.databinding.ActivityM3uCategoryListBindingImpl;
import com.ralsadex.iptv.databinding.FragmentBookMarkIptvCommunityBindingImpl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import com.ralsadex.iptv.databinding.DialogAddM3uUrlLayoutBindingImpl;
import com.ralsadex.iptv.databinding.FragmentBookMarkBindingImpl;
import unnamed.IptvContentBinding;
import unnamed.IptvContentBinding2;
import unnamed.IptvEntranceBinding;
import com.ralsadex.iptv.databinding.LayoutIptvSwitchBindingImpl;
import unnamed.PlayIptvBinding;
import unnamed.PortalHomeBinding2;
import unnamed.SearchM3uBinding;
import unnamed.ViewModelBinding;
import unnamed.WatchPlayFragmentBinding;
import unnamed.DebugToaster;
import unnamed.NoSuchElementReporter;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 17 with no gaps. 0 is left unused because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder reads 0 as "not this module's layout".
   */
  private static final int LAYOUT_ACTIVITYADDPLAYURL = 1;

  private static final int LAYOUT_ACTIVITYBOOKMARK = 2;

  private static final int LAYOUT_ACTIVITYIMPORTBOOKMARK = 3;

  private static final int LAYOUT_ACTIVITYIPTVCOMMUNITYREPORT = 4;

  private static final int LAYOUT_ACTIVITYIPTVCOMMUNITYSHARE = 5;

  private static final int LAYOUT_ACTIVITYIPTVCONTENTLIST = 6;

  private static final int LAYOUT_ACTIVITYIPTVENTRANCE = 7;

  private static final int LAYOUT_ACTIVITYM3UCATEGORYLIST = 8;

  private static final int LAYOUT_ACTIVITYPLAYIPTV = 9;

  private static final int LAYOUT_ACTIVITYSEARCHM3UURLKEYWORD = 10;

  private static final int LAYOUT_ACTIVITYWATCHPALYLIST = 11;

  private static final int LAYOUT_DIALOGADDM3UURLLAYOUT = 12;

  private static final int LAYOUT_FRAGMENTBOOKMARK = 13;

  private static final int LAYOUT_FRAGMENTBOOKMARKIPTVCOMMUNITY = 14;

  private static final int LAYOUT_FRAGMENTIPTVCONTENT = 15;

  private static final int LAYOUT_FRAGMENTIPTVPLAY = 16;

  private static final int LAYOUT_LAYOUTIPTVSWITCH = 17;

  /**
   * The 17 is only the starting capacity and matches the number of entries added below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each R.layout id points to its local constant, which selects the case in getDataBinder's
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_play_url, LAYOUT_ACTIVITYADDPLAYURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_mark, LAYOUT_ACTIVITYBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_import_book_mark, LAYOUT_ACTIVITYIMPORTBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iptv_community_report, LAYOUT_ACTIVITYIPTVCOMMUNITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iptv_community_share, LAYOUT_ACTIVITYIPTVCOMMUNITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iptv_content_list, LAYOUT_ACTIVITYIPTVCONTENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iptv_entrance, LAYOUT_ACTIVITYIPTVENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_m3u_category_list, LAYOUT_ACTIVITYM3UCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_iptv, LAYOUT_ACTIVITYPLAYIPTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_m3u_url_keyword, LAYOUT_ACTIVITYSEARCHM3UURLKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_paly_list, LAYOUT_ACTIVITYWATCHPALYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_m3u_url_layout, LAYOUT_DIALOGADDM3UURLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_mark, LAYOUT_FRAGMENTBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_mark_iptv_community, LAYOUT_FRAGMENTBOOKMARKIPTVCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iptv_content, LAYOUT_FRAGMENTIPTVCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iptv_play, LAYOUT_FRAGMENTIPTVPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_iptv_switch, LAYOUT_LAYOUTIPTVSWITCH);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_play_iptv gives 9 and reaches the LAYOUT_ACTIVITYPLAYIPTV case.
    // An id from another module gives 0 and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag is reported, because there is no variant to check against.
      if(tag == null) {
        NoSuchElementReporter.report("view must have a tag");
        return null;
      }
      // Every case follows the same shape: an exact tag match builds the binding, and any other
      // tag shows a message and returns null.
      switch(localizedLayoutId) {
        // Bindings with an Impl suffix get both the component and the view. Several other cases
        // build their binding from the view alone and never use the component.
        case  LAYOUT_ACTIVITYADDPLAYURL: {
          if ("layout/activity_add_play_url_0".equals(tag)) {
            return new ActivityAddPlayUrlBindingImpl(component, view);
          }
          // A mismatched tag is reported, rather than binding a class for a different layout.
          DebugToaster.show("The tag for activity_add_play_url is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_ACTIVITYBOOKMARK: {
          if ("layout/activity_book_mark_0".equals(tag)) {
            // activity_book_mark is bound by PortalHomeBinding2 from the view alone.
            return new PortalHomeBinding2(view);
          }
          DebugToaster.show("The tag for activity_book_mark is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_ACTIVITYIMPORTBOOKMARK: {
          if ("layout/activity_import_book_mark_0".equals(tag)) {
            return new ActivityImportBookMarkBindingImpl(component, view);
          }
          DebugToaster.show("The tag for activity_import_book_mark is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_ACTIVITYIPTVCOMMUNITYREPORT: {
          if ("layout/activity_iptv_community_report_0".equals(tag)) {
            return new ActivityIptvCommunityReportBindingImpl(component, view);
          }
          DebugToaster.show("The tag for activity_iptv_community_report is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_ACTIVITYIPTVCOMMUNITYSHARE: {
          if ("layout/activity_iptv_community_share_0".equals(tag)) {
            return new ActivityIptvCommunityShareBindingImpl(component, view);
          }
          DebugToaster.show("The tag for activity_iptv_community_share is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_ACTIVITYIPTVCONTENTLIST: {
          if ("layout/activity_iptv_content_list_0".equals(tag)) {
            // Exactly one view is mapped here: the FragmentContainerView, whose tag is cleared.
            return ViewModelBinding.bind(view, 1);
          }
          DebugToaster.show("The tag for activity_iptv_content_list is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_ACTIVITYIPTVENTRANCE: {
          if ("layout/activity_iptv_entrance_0".equals(tag)) {
            // Built from the view alone, like the cases for activity_play_iptv,
            // activity_search_m3u_url_keyword, activity_watch_paly_list, fragment_iptv_content and
            // fragment_iptv_play.
            return new IptvEntranceBinding(view);
          }
          DebugToaster.show("The tag for activity_iptv_entrance is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_ACTIVITYM3UCATEGORYLIST: {
          if ("layout/activity_m3u_category_list_0".equals(tag)) {
            return new ActivityM3uCategoryListBindingImpl(component, view);
          }
          DebugToaster.show("The tag for activity_m3u_category_list is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_ACTIVITYPLAYIPTV: {
          if ("layout/activity_play_iptv_0".equals(tag)) {
            return new PlayIptvBinding(view);
          }
          DebugToaster.show("The tag for activity_play_iptv is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_ACTIVITYSEARCHM3UURLKEYWORD: {
          if ("layout/activity_search_m3u_url_keyword_0".equals(tag)) {
            return new SearchM3uBinding(view);
          }
          DebugToaster.show("The tag for activity_search_m3u_url_keyword is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_ACTIVITYWATCHPALYLIST: {
          // The tag string keeps the layout's spelling exactly, so it must match the resource name
          // character for character.
          if ("layout/activity_watch_paly_list_0".equals(tag)) {
            return new WatchPlayFragmentBinding(view);
          }
          DebugToaster.show("The tag for activity_watch_paly_list is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_DIALOGADDM3UURLLAYOUT: {
          if ("layout/dialog_add_m3u_url_layout_0".equals(tag)) {
            return new DialogAddM3uUrlLayoutBindingImpl(component, view);
          }
          DebugToaster.show("The tag for dialog_add_m3u_url_layout is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_FRAGMENTBOOKMARK: {
          if ("layout/fragment_book_mark_0".equals(tag)) {
            return new FragmentBookMarkBindingImpl(component, view);
          }
          DebugToaster.show("The tag for fragment_book_mark is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_FRAGMENTBOOKMARKIPTVCOMMUNITY: {
          if ("layout/fragment_book_mark_iptv_community_0".equals(tag)) {
            return new FragmentBookMarkIptvCommunityBindingImpl(component, view);
          }
          DebugToaster.show("The tag for fragment_book_mark_iptv_community is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_FRAGMENTIPTVCONTENT: {
          if ("layout/fragment_iptv_content_0".equals(tag)) {
            return new IptvContentBinding(view);
          }
          DebugToaster.show("The tag for fragment_iptv_content is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_FRAGMENTIPTVPLAY: {
          if ("layout/fragment_iptv_play_0".equals(tag)) {
            return new IptvContentBinding2(view);
          }
          DebugToaster.show("The tag for fragment_iptv_play is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_LAYOUTIPTVSWITCH: {
          if ("layout/layout_iptv_switch_0".equals(tag)) {
            return new LayoutIptvSwitchBindingImpl(component, view);
          }
          DebugToaster.show("The tag for layout_iptv_switch is invalid. Received: " + tag);
          return null;
        }
        // A local id with no case here falls through to the null return below.
        default:
          break;
      }
    }
    // Null tells the caller that this mapper has no binding for the layout, so lookups can move on
    // to the dependency mappers.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check keeps an empty array from failing on views[0]. A missing tag is only
    // reported for a layout in this module's table.
    if(views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      NoSuchElementReporter.report("view must have a tag");
    }
    // Returns null in every case, whatever the views and their tags.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, with room for exactly the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Adds the mapper for the androidx base adapters module, so its bindings can be resolved
    // alongside this module's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Adds the common module's mapper, whose layouts are not listed in this class.
    result.add(new com.ralsadex.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, which callers read as "no layout".
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_iptv_play_0" gives R.layout.fragment_iptv_play, which
    // INTERNAL_LAYOUT_ID_LOOKUP then maps to local id 16.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
  * This module keeps no names for its variable ids.
  */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * As a static nested class, it is initialized only on its first use, so the string map is built
   * when getLayoutId first runs, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Filled once in the static block and only read afterwards.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(17);

    static {
      // Keys are the same tag strings the switch in getDataBinder compares against, so a new
      // layout needs entries in both places.
      sKeys.put("layout/activity_add_play_url_0", R.layout.activity_add_play_url);
      sKeys.put("layout/activity_book_mark_0", R.layout.activity_book_mark);
      sKeys.put("layout/activity_import_book_mark_0", R.layout.activity_import_book_mark);
      sKeys.put("layout/activity_iptv_community_report_0", R.layout.activity_iptv_community_report);
      sKeys.put("layout/activity_iptv_community_share_0", R.layout.activity_iptv_community_share);
      sKeys.put("layout/activity_iptv_content_list_0", R.layout.activity_iptv_content_list);
      sKeys.put("layout/activity_iptv_entrance_0", R.layout.activity_iptv_entrance);
      sKeys.put("layout/activity_m3u_category_list_0", R.layout.activity_m3u_category_list);
      sKeys.put("layout/activity_play_iptv_0", R.layout.activity_play_iptv);
      sKeys.put("layout/activity_search_m3u_url_keyword_0", R.layout.activity_search_m3u_url_keyword);
      sKeys.put("layout/activity_watch_paly_list_0", R.layout.activity_watch_paly_list);
      sKeys.put("layout/dialog_add_m3u_url_layout_0", R.layout.dialog_add_m3u_url_layout);
      sKeys.put("layout/fragment_book_mark_0", R.layout.fragment_book_mark);
      sKeys.put("layout/fragment_book_mark_iptv_community_0", R.layout.fragment_book_mark_iptv_community);
      sKeys.put("layout/fragment_iptv_content_0", R.layout.fragment_iptv_content);
      sKeys.put("layout/fragment_iptv_play_0", R.layout.fragment_iptv_play);
      sKeys.put("layout/layout_iptv_switch_0", R.layout.layout_iptv_switch);
    }
  }
}
