/*
 * View binding for base_content_stream_item: it inflates the layout, finds six child views by id
 * under a RelativeLayout root and keeps them in final fields. bind looks them up in a fixed order
 * and stops at the first one missing, turning its id into a resource name for the error. The
 * constructor runs only after all six are found, so a returned binding never holds a null view.
 */
package com.ralsadex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;

import unnamed.BindingErrors;
import unnamed.ViewFinder;

public final class BaseContentStreamItemBinding {
    private final RelativeLayout rootView;
    public final View endBgView;
    public final ImageView itemIcon;
    public final RelativeLayout itemInfoLayout;
    public final ImageView itemOperateEnd;
    public final ImageView itemOperateStart;
    public final TextView itemTitle;

    private BaseContentStreamItemBinding(RelativeLayout rootView, View endBgView,
                                         ImageView itemIcon, RelativeLayout itemInfoLayout,
                                         ImageView itemOperateEnd, ImageView itemOperateStart,
                                         TextView itemTitle) {
        this.rootView = rootView;
        this.endBgView = endBgView;
        this.itemIcon = itemIcon;
        this.itemInfoLayout = itemInfoLayout;
        this.itemOperateEnd = itemOperateEnd;
        this.itemOperateStart = itemOperateStart;
        this.itemTitle = itemTitle;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static BaseContentStreamItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseContentStreamItemBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent supplies only layout parameters; addView then
        // attaches it, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.base_content_stream_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BaseContentStreamItemBinding bind(View rootView) {
        int id;
        // Each failed lookup records its id and breaks out of this block, skipping the
        // constructor; only the first missing id is reported.
        missingId: {
            View endBgView = ViewFinder.findChildViewById(rootView, R.id.endBgView);
            if (endBgView == null) {
                id = R.id.endBgView;
                break missingId;
            }

            // A view found under this id but of another type fails the cast with
            // ClassCastException, not with the missing-view message.
            ImageView itemIcon = (ImageView) ViewFinder.findChildViewById(rootView, R.id.item_icon);
            if (itemIcon == null) {
                id = R.id.item_icon;
                break missingId;
            }

            RelativeLayout itemInfoLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.item_info_layout);
            if (itemInfoLayout == null) {
                id = R.id.item_info_layout;
                break missingId;
            }

            ImageView itemOperateEnd = (ImageView) ViewFinder.findChildViewById(rootView, R.id.item_operate_end);
            if (itemOperateEnd == null) {
                id = R.id.item_operate_end;
                break missingId;
            }

            ImageView itemOperateStart = (ImageView) ViewFinder.findChildViewById(rootView, R.id.item_operate_start);
            if (itemOperateStart == null) {
                id = R.id.item_operate_start;
                break missingId;
            }

            TextView itemTitle = (TextView) ViewFinder.findChildViewById(rootView, R.id.item_title);
            if (itemTitle == null) {
                id = R.id.item_title;
                break missingId;
            }

            // The root must itself be a RelativeLayout or this cast fails.
            return new BaseContentStreamItemBinding((RelativeLayout) rootView, endBgView, itemIcon,
                    itemInfoLayout, itemOperateEnd, itemOperateStart, itemTitle);
        }
        // Example: endBgView found but item_icon absent leaves id as R.id.item_icon, and
        // getResourceName gives a package:id/item_icon string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        BindingErrors.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if the error helper returns without throwing.
        return null;
    }
}
