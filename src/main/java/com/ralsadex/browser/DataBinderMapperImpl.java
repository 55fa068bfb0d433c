/*
 * A data-binding mapper for a module that has no bound layouts of its own. Its tag table and
 * layout table are empty, so both getDataBinder overloads return null and getLayoutId returns 0
 * for any tag. collectDependencies lists the seven library and feature mappers that the binding
 * framework loads alongside this one.
 */
package com.ralsadex.browser;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.NoSuchElementReporter;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // While viewTagIds is empty, get returns its default 0, so this check is false. Both paths
        // end in null either way, and a report only happens when layout i has a positive tag id
        // and the view is untagged.
        if (viewTagIds.get(i) > 0 && view.getTag() == null) {
            NoSuchElementReporter.report("view must have a tag");
            return null;
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // The length test keeps viewArr[0] from being read on an empty array. Unlike the
        // single-view overload, a report here does not return early, but the result is null in
        // both cases.
        if (viewArr.length != 0 && viewTagIds.get(i) > 0 && viewArr[0].getTag() == null) {
            NoSuchElementReporter.report("view must have a tag");
        }
        return null;
    }

    /**
     * Maps a layout id to a tag id. SparseIntArray.get yields 0 for missing keys, and the checks
     * above read 0 as no tag being required.
     */
    public static final SparseIntArray viewTagIds = new SparseIntArray(0);

    @Override
    public final List collectDependencies() {
        // The initial capacity of 7 matches the seven mappers added below, which are returned in
        // the order they are added.
        ArrayList arrayList = new ArrayList(7);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.ralsadex.browser.crash_tools.DataBinderMapperImpl());
        arrayList.add(new com.ralsadex.browser.download.DataBinderMapperImpl());
        arrayList.add(new com.ralsadex.browser.portal.browse.DataBinderMapperImpl());
        arrayList.add(new com.ralsadex.browser.portal.home.DataBinderMapperImpl());
        arrayList.add(new com.ralsadex.common.DataBinderMapperImpl());
        arrayList.add(new com.ralsadex.iptv.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0. Any other tag is looked up in the empty sKeys map and also gives 0.
        if (tag == null) {
            return 0;
        }
        // A missing key yields a null Integer, which would throw on unboxing if it were returned
        // directly as an int.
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
     * The map is created only when getLayoutId first touches this holder class, and the empty
     * static block adds no entries to it.
     */
    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(0);

        static {
        }
    }
}
