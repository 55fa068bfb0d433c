/*
 * A vertical stack with a single-line title above a leanback HorizontalGridView, both built in the
 * one constructor and exposed through getters for callers to fill. Clipping is off on the
 * container and on the grid, so items can draw beyond their bounds.
 */
package com.ralsadex.browser.portal.home.view.leanback;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.HorizontalGridView;

import com.base.app.resource.util.ResourceUtils;

import com.ralsadex.browser.portal.home.R$color;
import com.ralsadex.browser.portal.home.R$dimen;
import com.ralsadex.uicompat.TCLTextView;

public class TitleHorizontalGridView extends LinearLayout {

    public TCLTextView textTitle;
    public HorizontalGridView horizontalGridView;

    public TCLTextView getTextTitle() {
        return textTitle;
    }

    public HorizontalGridView getHorizontalGridView() {
        return horizontalGridView;
    }

    public TitleHorizontalGridView(Context context) {
        super(context);
        setClipChildren(false);
        setClipToPadding(false);
        setOrientation(LinearLayout.VERTICAL);
        textTitle = new TCLTextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // This bottom margin separates the title from the grid row.
        layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R$dimen.dimen_24);
        textTitle.setLayoutParams(layoutParams);
        textTitle.setMaxLines(1);
        textTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);

        textTitle.setTextColor(ContextCompat.getColor(context,R$color.element_primary_white_70));
        // The pixel unit is used because getDimensionPixelSize already returns pixels; passing the
        // value as sp would scale it a second time.
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensionPixelSize(R$dimen.element_text_size_Text_H2));
        // The grid gets a new params object, since a LayoutParams instance cannot be shared
        // between two children.
        layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        horizontalGridView = new HorizontalGridView(context);
        horizontalGridView.setLayoutParams(layoutParams);
        // A row height of WRAP_CONTENT makes the row as tall as its items.
        horizontalGridView.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Because clipToPadding is off, items can draw into this bottom padding, for example when
        // a focused card grows.
        horizontalGridView.setPadding(0,0,0, ResourceUtils.getDimensionPixelSize(R$dimen.dimen_48));
        horizontalGridView.setClipChildren(false);
        horizontalGridView.setClipToPadding(false);

        // The title is added before the grid, so it appears on top.
        addView(textTitle);
        addView(horizontalGridView);
    }
}
