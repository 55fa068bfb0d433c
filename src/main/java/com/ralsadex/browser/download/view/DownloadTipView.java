/*
 * Provides a self-contained tip panel that inflates the view_download_tip layout into itself and
 * keeps direct references to its animation, three text views and two buttons. Callers fill texts
 * and click handlers, then toggle the panel with show and hide. hide clears the animation's
 * drawable, and show replays the animation only when no drawable is set, so the two methods are
 * meant to be called as a pair.
 */
package com.ralsadex.browser.download.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralsadex.browser.R;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.ConstraintParams;
import unnamed.TaskRunnable;

public class DownloadTipView extends ConstraintLayout {
    public final LottieAnimationView lottieView;
    public final TCLTextView tipTitle;
    public final TCLTextView tipContent;
    public final TCLTextView tipContent2;
    public final TCLButton tipBtnTop;
    public final TCLButton tipBtnBottom;

    public DownloadTipView(Context context) {
        super(context);
        // With this as the root, View.inflate attaches the layout's views to this panel and
        // returns this panel. The following lookups therefore search the panel itself.
        View root = inflate(getContext(), R.layout.view_download_tip, this);
        root.setBackgroundResource(R.drawable.download_tip_view_bg);
        lottieView = root.findViewById(R.id.lottie_view);
        tipTitle = root.findViewById(R.id.tip_title);
        tipContent = root.findViewById(R.id.tip_content);
        tipContent2 = root.findViewById(R.id.tip_content2);
        tipBtnTop = root.findViewById(R.id.tip_btn_top);
        tipBtnBottom = root.findViewById(R.id.tip_btn_bottom);
        // Full parent width and a fixed height of 540 in layout params units (pixels). The
        // assignments below put PARENT_ID in the leftAnchor, topAnchor and rightAnchor fields
        // before applying the params.
        ConstraintParams centerParams =
                new ConstraintParams(LayoutParams.MATCH_PARENT, 540);
        centerParams.leftAnchor = LayoutParams.PARENT_ID;
        centerParams.topAnchor = LayoutParams.PARENT_ID;
        centerParams.rightAnchor = LayoutParams.PARENT_ID;
        setLayoutParams(centerParams);
    }

    public final void setTexts(String title, String content, String content2, String btnTop, String btnBottom) {
        // TextUtils.isEmpty is true for null and for zero length, so such arguments keep whatever
        // text the view already shows, for example the layout's default.
        if (!TextUtils.isEmpty(title)) {
            tipTitle.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            tipContent.setText(content);
        }

        if (!TextUtils.isEmpty(content2)) {
            tipContent2.setText(content2);
        }

        if (!TextUtils.isEmpty(btnTop)) {
            tipBtnTop.setText(btnTop);
        }

        if (!TextUtils.isEmpty(btnBottom)) {
            tipBtnBottom.setText(btnBottom);
        }
    }

    public final void setButtonListeners(OnClickListener topClickListener, OnClickListener bottomClickListener) {
        tipBtnTop.setOnClickListener(topClickListener);
        tipBtnBottom.setOnClickListener(bottomClickListener);
    }

    public final void show() {
        setVisibility(VISIBLE);
        requestFocus();
        // hide sets the drawable to null, so after a hide and show cycle the animation plays again
        // from here.
        if (lottieView.getDrawable() == null) {
            lottieView.playAnimation();
        }

        // Deferred by 50 ms, so it runs after this call returns and after the visibility change.
        postDelayed(new TaskRunnable(this, 13), 50);
    }

    public final void hide() {
        setVisibility(GONE);
        lottieView.cancelAnimation();
        // Cancelling before clearing the drawable stops playback. Clearing it lets the next show
        // pass its null-drawable check and restart the animation.
        lottieView.setImageDrawable(null);
    }
}
