/*
 * Maps the download manager layout to its generated binding and passes any other layout on to the
 * two dependency mappers. A layout resource id is first turned into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the expected
 * tag string before calling ViewModelBinding.bind. getLayoutId works the other way, from a tag
 * string to a resource id, through the map held by InnerLayoutIdLookup.
 */
package com.ralsadex.browser.download;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewModelBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.DebugToaster;
import unnamed.NoSuchElementReporter;

/**
 * DataBinderMapper for this module's layouts, delegating to its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Must stay above zero, because a lookup result of 0 means the layout is not one of this
     * module's.
     */
    private static final int LAYOUT_ACTIVITYDOWNLOADMANAGER = 1;

    /**
     * Holds one entry, from the resource layout id to LAYOUT_ACTIVITYDOWNLOADMANAGER.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralsadex.browser.R.layout.activity_download_manager, LAYOUT_ACTIVITYDOWNLOADMANAGER);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two dependency mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ralsadex.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // SparseIntArray.get returns 0 for keys it lacks, so an unregistered layout skips the
        // block and returns null at the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                NoSuchElementReporter.report("view must have a tag");
                return null;
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYDOWNLOADMANAGER: {
                    // The tag must match this exact string, the same key InnerLayoutIdLookup uses.
                    // Any other value, such as "layout/activity_download_manager_1", shows a
                    // message and returns null.
                    if ("layout/activity_download_manager_0".equals(tag)) {
                        // One binding slot is mapped: the nav host, whose tag is cleared.
                        return ViewModelBinding.bind(view, 0);
                    }
                    DebugToaster.show("The tag for activity_download_manager is invalid. Received: " + tag);
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // An empty array returns null before views[0] is read.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and every path returns null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                NoSuchElementReporter.report("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0 instead of a map lookup with a null key.
        if (tag == null) {
            return 0;
        }
        // An unknown tag gets null from the map, which is returned as 0.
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
     * The nested holder builds its map only when getLayoutId first reads sKeys.
     */
    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/activity_download_manager_0", com.ralsadex.browser.R.layout.activity_download_manager);
        }
    }
}
