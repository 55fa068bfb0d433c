/*
 * Shows an illustration's detail text in a focus-bordered scroll view, with a back button. The
 * constructor inflates the layout, builds the button's accessibility description and wires the
 * focus, key and click listeners. requestChildFocus and requestFocus together remember the last
 * focused child and return focus to it.
 */
package com.ralsadex.ff.component.oversea.view.widget.purpose;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.oversea.viewmodel.ConsentViewModel;
import com.ralsadex.ff.component.oversea.model.data.StyleConfig;
import com.ralsadex.ff.component.oversea.view.widget.border.FocusContainer;

import unnamed.BackClickListener;
import unnamed.ButtonStyler;
import unnamed.KeyListener;

/**
 *@description 插画详情布局View
 */
public final class IllustrationDetailView extends RelativeLayout {
    public final Button backButton;

    public final ScrollView illustrationDetailScrollView;

    public final TextView illustrationDetailTextView;

    public final FocusContainer scrollFocusContainer;

    public ConsentViewModel cmpViewModel;

    public IllustrationDetailView(Context context) {
        this(context, null);
    }

    public IllustrationDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IllustrationDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.oversea_ad_cmp_illustration_detail_layout, this);
        backButton = findViewById(R.id.back_button);
        // The description is the button's visible text followed directly by the accessibility
        // string, with no separator added between them.
        backButton.setContentDescription(new StringBuilder()
                .append(backButton.getText())
                .append(getContext().getResources().getString(R.string.oversea_ad_accessible_press_ok_back_string))
                .toString());
        TextView illustrationDetailTitleTextView = findViewById(R.id.illustration_detail_title);
        illustrationDetailScrollView = findViewById(R.id.illustration_detail_scrollview);
        illustrationDetailTextView = findViewById(R.id.illustration_detail_textview);
        scrollFocusContainer = (FocusContainer) findViewById(R.id.illustration_scroll_view_focus_container);
        // Focusing the scroll view turns its container's border on, and leaving it turns the
        // border off.
        illustrationDetailScrollView.setOnFocusChangeListener((v, focused) -> scrollFocusContainer.setBorderDrawing(focused));
        illustrationDetailScrollView.setOnKeyListener(new KeyListener(this, 2));
        backButton.setOnClickListener(new BackClickListener(this, 3));
    }

    public static final int DEFAULT_STYLE = 0;

    public final void setCmpViewModel(ConsentViewModel cmpViewModel) {
        this.cmpViewModel = cmpViewModel;
    }

    public final void setButtonBackground(StyleConfig styleConfig) {
        ButtonStyler.applyBackground(getContext(), backButton, styleConfig);
    }

    public View focusedView;
    @Override
    public final void requestChildFocus(View child, View focused) {
        // Records the direct child holding the new focus so requestFocus can return to it.
        focusedView = child;
        super.requestChildFocus(child, focused);
    }

    @Override
    public final boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // When a child has been remembered, focus goes back to it whatever the direction and true
        // is returned; before any child has had focus, the default focus search runs.
        if (focusedView != null) {
            focusedView.requestFocus();
            return true;
        } else {
            return super.requestFocus(direction, previouslyFocusedRect);
        }
    }
}
