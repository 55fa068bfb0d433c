/*
 * Builds the same image, caption and date card as the video variant, but with no creation-time tag
 * and no video-provider role. The constructors all call init, which creates and adds the children.
 * The setters let callers swap the field references afterwards.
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
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLTextView;

public class ChannelSpotsView extends AllCellsGlowLayout {
    public ImageView imageView;
    public TCLTextView tvContent;
    public TCLTextView tvDate;

    public ChannelSpotsView(Context context) {
        super(context);
        init(context);
    }

    public ChannelSpotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChannelSpotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ImageView getImageView() {
        return this.imageView;
    }

    public TCLTextView getTvContent() {
        return this.tvContent;
    }

    public TCLTextView getTvDate() {
        return this.tvDate;
    }

    /**
     * Clipping is turned off on the card so content drawn outside its bounds stays visible. The
     * card then sets its own RelativeLayout size and right margin, which a parent's params would
     * replace.
     */
    public final void init(Context context) {
        setClipChildren(false);
        setClipToPadding(false);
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
        // The caption mirrors the card's drawable state, so focus-dependent backgrounds or colours
        // on it change with the card.
        tvContent.setDuplicateParentStateEnabled(true);
        tvContent.setLayoutParams(tvContentParams);
        tvContent.setPadding(ResourceUtils.getDimensionPixelSize(R$dimen.dimen_16),ResourceUtils.getDimensionPixelSize(R$dimen.dimen_2),ResourceUtils.getDimensionPixelSize(R$dimen.dimen_16),ResourceUtils.getDimensionPixelSize(R$dimen.dimen_16));
        tvContent.setTextColor(ResourceUtils.getColor(R$color.element_primary_white_90));
        tvContent.setTextSize(16);
        // From API 23 the text appearance is applied last, so a colour or size in the style wins
        // over the values set just above it. Older devices keep those values.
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
        // The date wraps its content and has no alignment rules, so it lands at the top-start
        // corner, 8-unit margins in from the edges.
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params3.setMarginStart(ResourceUtils.getDimensionPixelSize(R$dimen.dimen_8));
        params3.topMargin = ResourceUtils.getDimensionPixelSize(R$dimen.dimen_8);
        // This padding is in raw pixels and is not density-scaled.
        tvDate.setPadding(3,1,3,1);
        tvDate.setLayoutParams(params3);
        // This targets the caption, not the date. It replaces the BOTTOM gravity, so the caption
        // text ends up vertically centred.
        tvContent.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
        // As the last child added, the date draws on top of the image and caption.
        addView(tvDate);
    }

    /**
     * Only the field changes: the view added in init stays in the layout, and the new view is not
     * added.
     */
    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Replaces the reference only; the hierarchy is untouched, so the passed view must already be
     * attached elsewhere to show.
     */
    public void setTvContent(TCLTextView tvContent) {
        this.tvContent = tvContent;
    }

    public void setTvDate(TCLTextView tvDate) {
        this.tvDate = tvDate;
    }
}
