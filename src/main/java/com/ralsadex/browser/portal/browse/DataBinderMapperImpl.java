/*
 * Maps layout resource ids and their root-view tag strings to binding objects for nine layouts of
 * this module. A static table turns each R.layout id into a small local constant, and
 * getDataBinder switches on that constant. The constant only picks a case: the view's tag must
 * still match the exact expected string before a binding is built. getLayoutId does the reverse,
 * from tag string to R.layout id, through a holder map that is built on first use.
 * collectDependencies returns the mappers of four other modules.
 */
package com.ralsadex.browser.portal.browse;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ralsadex.browser.portal.browse.databinding.ActivityBrowseBindingImpl;
import com.ralsadex.browser.portal.browse.databinding.ActivityPlayCapyVideoBindingImpl;
import com.ralsadex.browser.portal.browse.databinding.ActivityPlayPodcastBindingImpl;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import com.ralsadex.browser.portal.browse.databinding.FragmentPodcastEpisodeDetailBindingImpl;
import com.ralsadex.browser.portal.browse.databinding.FragmentProgramIntroductionBindingImpl;
import unnamed.PodcastEpisodesBinding;
import unnamed.PodcastDetailBinding;
import unnamed.PlayVideoBinding;
import unnamed.SearchResultBinding;
import unnamed.DebugToaster;
import unnamed.NoSuchElementReporter;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout keys start at 1 so that 0, which SparseIntArray.get returns for an absent key,
   * can mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYBROWSE = 1;

  private static final int LAYOUT_ACTIVITYNETFLIX = 2;

  private static final int LAYOUT_ACTIVITYPLAYCAPYVIDEO = 3;

  private static final int LAYOUT_ACTIVITYPLAYPODCAST = 4;

  private static final int LAYOUT_ACTIVITYPLAYVIDEO = 5;

  private static final int LAYOUT_ACTIVITYPODCASTDETAILPAGE = 6;

  private static final int LAYOUT_FRAGMENTPODCASTEPISODEDETAIL = 7;

  private static final int LAYOUT_FRAGMENTPODCASTEPISODES = 8;

  private static final int LAYOUT_FRAGMENTPROGRAMINTRODUCTION = 9;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 10;

  private static final int LAYOUT_LAYOUTSCROLLMODELMIDDLEVIEW = 11;

  /**
   * Keyed by R.layout id and valued by a local constant, filled once with nine entries in the
   * static block below. Only layouts put here can reach a case in either getDataBinder.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralsadex.browser.R.layout.activity_browse, LAYOUT_ACTIVITYBROWSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralsadex.browser.R.layout.activity_play_capy_video, LAYOUT_ACTIVITYPLAYCAPYVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralsadex.browser.R.layout.activity_play_podcast, LAYOUT_ACTIVITYPLAYPODCAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralsadex.browser.R.layout.activity_play_video, LAYOUT_ACTIVITYPLAYVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralsadex.browser.R.layout.activity_podcast_detail_page, LAYOUT_ACTIVITYPODCASTDETAILPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralsadex.browser.R.layout.fragment_podcast_episode_detail, LAYOUT_FRAGMENTPODCASTEPISODEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralsadex.browser.R.layout.fragment_podcast_episodes, LAYOUT_FRAGMENTPODCASTEPISODES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralsadex.browser.R.layout.fragment_program_introduction, LAYOUT_FRAGMENTPROGRAMINTRODUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralsadex.browser.R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
  }

  /**
   * Returns a new list on each call, holding one fresh mapper per dependency: the library's base
   * adapters plus the download, home and common modules of the app. The capacity of 4 matches the
   * four adds.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralsadex.browser.download.DataBinderMapperImpl());
    result.add(new com.ralsadex.browser.portal.home.DataBinderMapperImpl());
    result.add(new com.ralsadex.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view to its binding. Example: R.layout.fragment_search_result maps to 10, so
   * a tag of "layout/fragment_search_result_0" yields a SearchResultBinding, while any other
   * non-null tag shows a debug message and returns null. A layoutId absent from the table maps to
   * 0 and skips the switch, so null comes back with no report at all.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A view with no tag is
      // reported and yields null; it is never matched against a case.
      final Object tag = view.getTag();
      if(tag == null) {
        NoSuchElementReporter.report("view must have a tag");
        return null;
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBROWSE: {
          // The tag must equal the exact "layout/<name>_0" string. Any other value, including
          // another layout's tag, is reported as invalid.
          if("layout/activity_browse_0".equals(tag)) {
            return new ActivityBrowseBindingImpl(null, view);
          }
          DebugToaster.show("The tag for activity_browse is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_ACTIVITYPLAYCAPYVIDEO: {
          if("layout/activity_play_capy_video_0".equals(tag)) {
            return new ActivityPlayCapyVideoBindingImpl(component, view);
          }
          DebugToaster.show("The tag for activity_play_capy_video is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_ACTIVITYPLAYPODCAST: {
          if("layout/activity_play_podcast_0".equals(tag)) {
            return new ActivityPlayPodcastBindingImpl(component, view);
          }
          DebugToaster.show("The tag for activity_play_podcast is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_ACTIVITYPLAYVIDEO: {
          if("layout/activity_play_video_0".equals(tag)) {
            return new PlayVideoBinding(view);
          }
          DebugToaster.show("The tag for activity_play_video is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_ACTIVITYPODCASTDETAILPAGE: {
          if("layout/activity_podcast_detail_page_0".equals(tag)) {
            return new PodcastDetailBinding(view);
          }
          DebugToaster.show("The tag for activity_podcast_detail_page is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_FRAGMENTPODCASTEPISODEDETAIL: {
          if("layout/fragment_podcast_episode_detail_0".equals(tag)) {
            return new FragmentPodcastEpisodeDetailBindingImpl(component, view);
          }
          DebugToaster.show("The tag for fragment_podcast_episode_detail is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_FRAGMENTPODCASTEPISODES: {
          if("layout/fragment_podcast_episodes_0".equals(tag)) {
            return new PodcastEpisodesBinding(view);
          }
          DebugToaster.show("The tag for fragment_podcast_episodes is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_FRAGMENTPROGRAMINTRODUCTION: {
          if("layout/fragment_program_introduction_0".equals(tag)) {
            return new FragmentProgramIntroductionBindingImpl(component, view);
          }
          DebugToaster.show("The tag for fragment_program_introduction is invalid. Received: " + tag);
          return null;
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if("layout/fragment_search_result_0".equals(tag)) {
            return new SearchResultBinding(view);
          }
          DebugToaster.show("The tag for fragment_search_result is invalid. Received: " + tag);
          return null;
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant. An empty array returns null before the table is consulted, and for a
   * non-empty one only views[0] is examined.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a missing tag on the first view is reported. This variant builds no binding for any
    // layout, known or not.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        NoSuchElementReporter.report("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id: "layout/activity_play_podcast_0" gives
   * R.layout.activity_play_podcast. A null tag, or any tag not in the map, gives 0, the same
   * no-match value the forward table uses. Returning before the map is touched means a null tag
   * never loads the holder class.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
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
   * Holder class whose static map is built when getLayoutId first reads it, not when the mapper
   * itself is loaded. Its nine keys are the same tag strings getDataBinder compares against, so a
   * tag changed in one place must change in the other to keep both directions consistent.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_browse_0", com.ralsadex.browser.R.layout.activity_browse);
      sKeys.put("layout/activity_play_capy_video_0", com.ralsadex.browser.R.layout.activity_play_capy_video);
      sKeys.put("layout/activity_play_podcast_0", com.ralsadex.browser.R.layout.activity_play_podcast);
      sKeys.put("layout/activity_play_video_0", com.ralsadex.browser.R.layout.activity_play_video);
      sKeys.put("layout/activity_podcast_detail_page_0", com.ralsadex.browser.R.layout.activity_podcast_detail_page);
      sKeys.put("layout/fragment_podcast_episode_detail_0", com.ralsadex.browser.R.layout.fragment_podcast_episode_detail);
      sKeys.put("layout/fragment_podcast_episodes_0", com.ralsadex.browser.R.layout.fragment_podcast_episodes);
      sKeys.put("layout/fragment_program_introduction_0", com.ralsadex.browser.R.layout.fragment_program_introduction);
      sKeys.put("layout/fragment_search_result_0", com.ralsadex.browser.R.layout.fragment_search_result);
    }
  }
}
