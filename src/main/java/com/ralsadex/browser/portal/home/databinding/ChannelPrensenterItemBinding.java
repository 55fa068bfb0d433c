/*
 * Binds the channel item layout, whose root is an AllCellsGlowLayout, to typed fields. inflate
 * loads the layout unattached, adds it to the parent only when asked, and calls bind. bind finds
 * the image and the text view by ID and throws with the resource name of the first one missing.
 * The root is stored both as rootView and as portalHomeSearchRecycleItem.
 */
package com.ralsadex.browser.portal.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralsadex.browser.portal.home.R$id;
import com.ralsadex.browser.portal.home.R$layout;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLTextView;

public final class ChannelPrensenterItemBinding {
    private final AllCellsGlowLayout rootView;

    public final ImageView ivChannelItem;

    /**
     * The same object as the root returned by getRoot.
     */
    public final AllCellsGlowLayout portalHomeSearchRecycleItem;

    public final TCLTextView tvChannelContent;

    private ChannelPrensenterItemBinding(AllCellsGlowLayout rootView, ImageView ivChannelItem,
            AllCellsGlowLayout portalHomeSearchRecycleItem_, TCLTextView tvChannelContent) {
        this.rootView = rootView;
        this.ivChannelItem = ivChannelItem;
        this.portalHomeSearchRecycleItem = portalHomeSearchRecycleItem_;
        this.tvChannelContent = tvChannelContent;
    }

    public AllCellsGlowLayout getRoot() {
        return rootView;
    }

    public static ChannelPrensenterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChannelPrensenterItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so that layout params can be built; attaching is done by the
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R$layout.channel_prensenter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChannelPrensenterItemBinding bind(View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R$id.iv_channel_item;
            ImageView ivChannelItem = rootView.findViewById(id);
            if (ivChannelItem == null) {
                break missingId;
            }

            // Cast, not looked up: the root is this view, so a root of another type throws
            // ClassCastException, not the missing-view error.
            AllCellsGlowLayout portalHomeSearchRecycleItem_ = (AllCellsGlowLayout) rootView;

            id = R$id.tv_channel_content;
            TCLTextView tvChannelContent = rootView.findViewById(id);
            if (tvChannelContent == null) {
                break missingId;
            }

            return new ChannelPrensenterItemBinding((AllCellsGlowLayout) rootView, ivChannelItem, portalHomeSearchRecycleItem_,
                    tvChannelContent);
        }
        // Example: if iv_channel_item is found but tv_channel_content is not, id holds
        // R$id.tv_channel_content here. The message then ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
