/*
 * Binds the subscription item layout to typed fields: a horizontal grid, an icon, a title row, a
 * delete control and a title text. inflate loads the layout unattached, adds it to the parent only
 * when asked, and calls bind. bind looks up each child by ID, in declaration order, and throws
 * with the name of the first one missing. The root must itself be a RelativeLayout, and it is kept
 * as both rootView and portalHomeSearchRecycleItem.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.leanback.widget.HorizontalGridView;

import com.ralsadex.browser.portal.home.R$id;
import com.ralsadex.browser.portal.home.R$layout;
import com.ralsadex.uicompat.TCLTextView;

public final class SubscribePrensenterItemBinding {
    private final RelativeLayout rootView;

    public final HorizontalGridView hgSubscribe;

    public final ImageView ivIcon;

    public final LinearLayout llTitle;

    public final TCLTextView portalHomeBtnDelete;

    /**
     * The same object as the root returned by getRoot.
     */
    public final RelativeLayout portalHomeSearchRecycleItem;

    public final TCLTextView tvTitle;

    private SubscribePrensenterItemBinding(RelativeLayout rootView,
            HorizontalGridView hgSubscribe, ImageView ivIcon, LinearLayout llTitle,
            TCLTextView portalHomeBtnDelete, RelativeLayout portalHomeSearchRecycleItem_,
            TCLTextView tvTitle) {
        this.rootView = rootView;
        this.hgSubscribe = hgSubscribe;
        this.ivIcon = ivIcon;
        this.llTitle = llTitle;
        this.portalHomeBtnDelete = portalHomeBtnDelete;
        this.portalHomeSearchRecycleItem = portalHomeSearchRecycleItem_;
        this.tvTitle = tvTitle;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SubscribePrensenterItemBinding inflate(LayoutInflater inflater) {
        // A null parent gives the inflater nothing to build layout params from, so the params set
        // on the XML root are dropped.
        return inflate(inflater, null, false);
    }

    public static SubscribePrensenterItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach set to false keeps its layout params, while the addView
        // below does the attaching. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R$layout.subscribe_prensenter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SubscribePrensenterItemBinding bind(View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R$id.hg_subscribe;
            HorizontalGridView hgSubscribe = rootView.findViewById(id);
            if (hgSubscribe == null) {
                break missingId;
            }

            id = R$id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R$id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R$id.portal_home_btn_delete;
            TCLTextView portalHomeBtnDelete = rootView.findViewById(id);
            if (portalHomeBtnDelete == null) {
                break missingId;
            }

            // Not looked up: the root is this layout, so a root of another type throws
            // ClassCastException here, after the first four lookups have passed.
            RelativeLayout portalHomeSearchRecycleItem_ = (RelativeLayout) rootView;

            id = R$id.tv_title;
            TCLTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new SubscribePrensenterItemBinding((RelativeLayout) rootView, hgSubscribe,
                    ivIcon, llTitle, portalHomeBtnDelete, portalHomeSearchRecycleItem_, tvTitle);
        }
        // Checks run in the order hg_subscribe, iv_icon, ll_title, portal_home_btn_delete,
        // tv_title. Example: if both iv_icon and tv_title are absent, id holds R$id.iv_icon when
        // the block is left, so only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
