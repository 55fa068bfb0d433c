/*
 * Gives typed access to a search-engine row: a LinearLayout root with an icon image and a name
 * text. inflate builds the row and delegates to bind, which requires both children. If either
 * lookup yields null, bind builds a message from that ID's resource name and passes it to
 * BindingErrors.fail.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

/**
 * You should use this class to access widget.
 */
public final class LayoutSearchEngineItemBinding {
    private final LinearLayout rootView;

    /**
     * Search engine icon
     */
    public final ImageView iconSearchEngine;

    /**
     * Search engine name
     */
    public final TextView searchEngineName;

    private LayoutSearchEngineItemBinding(LinearLayout rootView, ImageView iconSearchEngine,
            TextView searchEngineName) {
        this.rootView = rootView;
        this.iconSearchEngine = iconSearchEngine;
        this.searchEngineName = searchEngineName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutSearchEngineItemBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment; the row is returned unattached
        // for the caller to place.
        return inflate(inflater, null, false);
    }

    public static LayoutSearchEngineItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_search_engine_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSearchEngineItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Lookups run icon first, then name, so a missing icon hides whether the name is also
            // missing.
            id = R.id.icon_search_engine;
            ImageView iconSearchEngine = (ImageView) ViewFinder.find(rootView, id);
            if (iconSearchEngine == null) {
                break missingId;
            }

            id = R.id.search_engine_name;
            TextView searchEngineName = (TextView) ViewFinder.find(rootView, id);
            if (searchEngineName == null) {
                break missingId;
            }

            return new LayoutSearchEngineItemBinding((LinearLayout) rootView, iconSearchEngine,
                    searchEngineName);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name. For example,
        // the message ends in id/search_engine_name when only the name was absent.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
