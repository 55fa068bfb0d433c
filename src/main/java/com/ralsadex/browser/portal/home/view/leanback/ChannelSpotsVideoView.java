/*
 * A focusable card built entirely in code, with no XML: a full-size image, a two-line caption
 * strip along the bottom and a small date label in the top-start corner. All three constructors
 * run init, which builds the children in that order. As a VideoViewProvider it hands itself out as
 * the container for video and returns no ImaPlayerView.
 */
package com.ralsadex.browser.portal.home.view.leanback;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.base.app.resource.util.ResourceUtils;

import com.ralsadex.browser.portal.home.R$color;
import com.ralsadex.browser.portal.home.R$dimen;
import com.ralsadex.browser.portal.home.R$drawable;
import com.ralsadex.browser.portal.home.R$style;
import com.ralsadex.browser.portal.home.ima.ImaPlayerView;
import com.ralsadex.browser.portal.home.ima.VideoViewProvider;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLTextView;

public class ChannelSpotsVideoView extends AllCellsGlowLayout implements VideoViewProvider {
    public ImageView imageView;
    public TCLTextView tvContent;
    public TCLTextView tvDate;

    public ChannelSpotsVideoView(Context context) {
        super(context);
        init(context);
    }

    public ChannelSpotsVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChannelSpotsVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ImageView getImageView() {
        return this.imageView;
    }

    public TCLTextView getTvContent() {
        return this.tvContent;
    }

    /**
     * Always null, so any caller of this provider must handle a missing player view.
     */
    public ImaPlayerView getPlayerView() {
        return null;
    }

    @Override
    public ViewGroup getVideoView() {
        // Returns the card itself, so anything a caller attaches to this group sits alongside the
        // image and the two labels.
        return this;
    }

    public TCLTextView getTvDate() {
        return this.tvDate;
    }

    public final void init(Context context) {
        // Every card is tagged with its creation time as a boxed Long; two cards built in the same
        // millisecond get equal tags, and this replaces any earlier tag.
        setTag(Long.valueOf(System.currentTimeMillis()));

        // With clipping off, anything drawn outside the card's bounds stays visible.
        setClipChildren(false);
        setClipToPadding(false);
        // The card sets its own RelativeLayout params before it has a parent; adding it with other
        // params replaces them.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ResourceUtils.getDimensionPixelSize(R$dimen.dimen_496), ResourceUtils.getDimensionPixelSize(R$dimen.dimen_280));
        params.rightMargin = context.getResources().getDimensionPixelSize(R$dimen.dimen_40);
        setLayoutParams(params);
        setNeedBorder(true);
        setScaleValue(1.06f);

        //imageView
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ResourceUtils.getDimensionPixelSize(R$dimen.dimen_496), ResourceUtils.getDimensionPixelSize(R$dimen.dimen_280));
        imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageView = new ImageView(context);
        imageView.setLayoutParams(imageParams);
        addView(imageView);

        //tvContent
        RelativeLayout.LayoutParams tvContentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionPixelSize(R$dimen.dimen_176));
        tvContentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tvContent = new TCLTextView(context);
        tvContent.setMaxLines(2);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        tvContent.setBackground(ResourceUtils.getDrawable(R$drawable.channel_spots_item_bg));
        // Lets state-based drawables and text colours on the caption follow the card's focus and
        // pressed state.
        tvContent.setDuplicateParentStateEnabled(true);
        tvContent.setLayoutParams(tvContentParams);
        tvContent.setPadding(ResourceUtils.getDimensionPixelSize(R$dimen.dimen_16),ResourceUtils.getDimensionPixelSize(R$dimen.dimen_2),ResourceUtils.getDimensionPixelSize(R$dimen.dimen_16),ResourceUtils.getDimensionPixelSize(R$dimen.dimen_16));
        tvContent.setTextColor(ResourceUtils.getColor(R$color.element_primary_white_90));
        tvContent.setTextSize(16);
        // On API 23 and above the style is applied after the explicit colour and size, so any
        // colour or size the style defines overrides them. Below API 23 the explicit 16sp and
        // colour stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvContent.setTextAppearance(R$style.Text_Body3_Medium_Focus );
        }

        tvContent.setGravity(Gravity.BOTTOM);
        addView(tvContent);

        //tvDate
        tvDate = new TCLTextView(context);
        tvDate.setBackground(ResourceUtils.getDrawable(R$drawable.channel_spots_item_time_bg));
        tvDate.setTextColor(ResourceUtils.getColor(R$color.element_primary_white_90));
        tvDate.setTextSize(12);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tvDate.setTextAppearance(R$style.Text_Small1_Focus);
        }
        // No layout rules are set, so the date sits at the card's top-start corner, inset by the
        // margins below.
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params3.setMarginStart(ResourceUtils.getDimensionPixelSize(R$dimen.dimen_8));
        params3.topMargin = ResourceUtils.getDimensionPixelSize(R$dimen.dimen_8);
        // These are raw pixels, not dimension resources, so the padding does not scale with screen
        // density.
        tvDate.setPadding(3,1,3,1);
        tvDate.setLayoutParams(params3);
        // Although it sits in the date setup, this changes the caption's gravity and overrides the
        // earlier BOTTOM, so the caption text is centred vertically in its strip.
        tvContent.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
        // Added last, so the date is drawn above both the image and the caption.
        addView(tvDate);
    }
}
