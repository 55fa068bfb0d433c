/*
 * Maps the single layout fragment_base_content to its generated binding class for data binding.
 * getDataBinder turns the resource id into the local index 1 through layoutIds. It returns a
 * ChannelFilterBinding only when the root view's tag equals the expected layout key. getLayoutId
 * does the reverse lookup, from that key back to the resource id, through InnerLayoutIdLookup.
 */
package com.ralsadex.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChannelFilterBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.DebugToaster;
import unnamed.NoSuchElementReporter;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps resource ids to local indexes. SparseIntArray.get returns 0 for an unknown id, which is
   * why callers test for a value above 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(com.ralsadex.browser.R.layout.fragment_base_content, 1);
  }

  @Override
  public final List collectDependencies() {
    ArrayList result = new ArrayList(1);
    // Bindings from the library's base adapters module are looked up through this dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported, and the method then falls through to return null.
        NoSuchElementReporter.report("view must have a tag");
      } else if (localizedLayoutId == 1) {
        // The tag must match exactly. Any other tag is reported.
        if ("layout/fragment_base_content_0".equals(tag)) {
          return new ChannelFilterBinding(view);
        }
        DebugToaster.show("The tag for fragment_base_content is invalid. Received: " + tag);
        return null;
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root variant never builds a binding. It returns null at once for an empty array
    // and always returns null after the tag check.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        NoSuchElementReporter.report("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same value as a null tag.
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

  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_base_content_0", com.ralsadex.browser.R.layout.fragment_base_content);
    }
  }
}
