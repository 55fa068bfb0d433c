/*
 * Binds the main portal layout to typed view fields. inflate loads the layout without attaching
 * it, adds it to the parent only when asked, and then calls bind. bind looks up each required
 * child by ID and throws with the name of the first one it does not find. The root view must
 * itself be a RelativeLayout, and it is kept twice, as rootView and rlMain. All fields are final
 * and set once in the private constructor.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.leanback.widget.VerticalGridView;

import com.ralsadex.browser.portal.home.R$id;
import com.ralsadex.browser.portal.home.R$layout;
import com.ralsadex.browser.portal.home.view.search.SearchBarView;
import com.ralsadex.uicompat.TCLLoading;

public final class ActivityMainBinding {
    /**
     * The same object as rlMain; both come from casting the root view passed to bind.
     */
    private final RelativeLayout rootView;

    public final TCLLoading portalLoadingAnim;

    public final RelativeLayout rlMain;

    public final SearchBarView searchBar;

    public final VerticalGridView vgChannels;

    public final VerticalGridView vgColumns;

    public final ViewStub vsNoNetwork;

    private ActivityMainBinding(RelativeLayout rootView, TCLLoading portalLoadingAnim,
            RelativeLayout rlMain, SearchBarView searchBar, VerticalGridView vgChannels,
            VerticalGridView vgColumns, ViewStub vsNoNetwork) {
        this.rootView = rootView;
        this.portalLoadingAnim = portalLoadingAnim;
        this.rlMain = rlMain;
        this.searchBar = searchBar;
        this.vgChannels = vgChannels;
        this.vgColumns = vgColumns;
        this.vsNoNetwork = vsNoNetwork;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater gets nothing to build layout params from, so the params
        // set on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the real parent with attach set to false lets the inflater build layout params
        // from it, while the explicit addView below does the attaching. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R$layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R$id.portal_loading_anim;
            TCLLoading portalLoadingAnim = rootView.findViewById(id);
            if (portalLoadingAnim == null) {
                break missingId;
            }

            // Not looked up: the root is this layout, so a root of another type fails here with
            // ClassCastException instead of the missing-view error.
            RelativeLayout rlMain_ = (RelativeLayout) rootView;

            id = R$id.search_bar;
            SearchBarView searchBar = rootView.findViewById(id);
            if (searchBar == null) {
                break missingId;
            }

            id = R$id.vg_channels;
            VerticalGridView vgChannels = rootView.findViewById(id);
            if (vgChannels == null) {
                break missingId;
            }

            id = R$id.vg_columns;
            VerticalGridView vgColumns = rootView.findViewById(id);
            if (vgColumns == null) {
                break missingId;
            }

            id = R$id.vs_no_network;
            ViewStub vsNoNetwork = rootView.findViewById(id);
            if (vsNoNetwork == null) {
                break missingId;
            }

            return new ActivityMainBinding((RelativeLayout) rootView, portalLoadingAnim, rlMain_,
                    searchBar, vgChannels, vgColumns, vsNoNetwork);
        }
        // Example: if vg_channels is absent, id still holds R$id.vg_channels when the block is
        // left, and the message names that resource. Views checked later are not reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
