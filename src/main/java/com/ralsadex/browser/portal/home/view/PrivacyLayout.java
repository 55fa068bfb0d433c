/*
 * Lays out a TextView and one image child so the image follows the text, either beside a single
 * line, at the end of the last wrapped line, or below the text. onMeasure wraps the text with a
 * StaticLayout, records where the last line starts and ends, picks the mode and sizes the group.
 * onLayout then reads layoutMode, lastLineTop and lastLineRight to place both children, so it
 * relies on a measure pass having run first.
 */
package com.ralsadex.browser.portal.home.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.BindingErrors;

/**
 * 隐私声明的自适应布局
 */
public final class PrivacyLayout extends ViewGroup {
    // 1: 图片与文字同行; 2: 图片跟在文字最后一行末尾; 3: 图片在文字下方
    public int layoutMode;
    /**
     * Top of the text's last line and its right edge, in text coordinates, set during each measure
     * pass.
     */
    public int lastLineTop;
    public float lastLineRight;

    public PrivacyLayout(Context context) {
        super(context);
    }

    public PrivacyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivacyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        switch (layoutMode) {
            case 1:
            case 2:
                TextView textView = (TextView) getChildAt(0);
                View image = getChildAt(1);

                textView.layout(0, -10, textView.getMeasuredWidth(), textView.getMeasuredHeight());
                int left = (int) lastLineRight;
                int top = lastLineTop;

                // Height left below the last line's top inside the text, excluding bottom padding;
                // a measured height of 100, padding of 0 and lastLineTop of 60 give 40.
                int bottom = textView.getBottom() - textView.getPaddingBottom() - lastLineTop;

                // A shorter image is centred in that band: with 40 available and a 20 high image,
                // top becomes 60 + 10 = 70. A taller image stays aligned with the line top.
                if (image.getMeasuredHeight() < bottom) {
                    top = lastLineTop + (bottom - image.getMeasuredHeight()) / 2;
                }
                int right = left + image.getMeasuredWidth();
                int bt = top + image.getMeasuredHeight();
                image.layout(left, top, right, bt);
                break;
            case 3:
                // Mode 3 stacks the image directly under the text, with both left aligned.
                View first = getChildAt(0);
                int width = first.getMeasuredWidth();
                int height = first.getMeasuredHeight();
                first.layout(0, 0, width, height);
                View second = getChildAt(1);
                int top2 = first.getMeasuredHeight();
                int right2 = second.getMeasuredWidth();
                int bottom2 = first.getMeasuredHeight() + second.getMeasuredHeight();
                second.layout(0, top2, right2, bottom2);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        int myWidth = MeasureSpec.getSize(widthMeasureSpec);

        // With a wrong child count or a first child that is not a TextView, the error is reported
        // and measuring returns early without setting a size.
        if (childCount != 2) {
            BindingErrors.reportLayoutError("CustomLayout child count must is 2");
            return;
        }
        if (!(getChildAt(0) instanceof TextView)) {
            BindingErrors.reportLayoutError("CustomLayout first child view not a TextView");
            return;
        }
        TextView textView = (TextView) getChildAt(0);
        CharSequence text = textView.getText();

        // Children are measured first because the wrap width and both fit tests below use their
        // measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = textView.getMeasuredWidth();
        TextPaint paint = textView.getPaint();

        // Wraps the text at the TextView's measured width of this pass to find where its last line
        // starts and ends. The image is placed from these two values.
        StaticLayout s = new StaticLayout(text, paint, measuredWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        int lineCount = s.getLineCount();
        lastLineTop = s.getLineTop(lineCount - 1);
        lastLineRight = s.getLineRight(lineCount - 1);

        View image = getChildAt(1);

        // Mode 1 applies when text and image fit side by side in the offered width: text 300 and
        // image 100 against 500 give a group 400 wide and as tall as the taller child.
        int singeLine = textView.getMeasuredWidth() + image.getMeasuredWidth();
        if (singeLine <= myWidth) {
            setMeasuredDimension(textView.getMeasuredWidth() + image.getMeasuredWidth(),
                    Math.max(textView.getMeasuredHeight(), image.getMeasuredHeight()));
            layoutMode = 1;
            return;
        }
        if (getChildAt(0) instanceof TextView) {
            // Otherwise the image must fit after the last wrapped line. A last line ending at 450
            // plus a 100 wide image exceeds 500, so mode 3 adds the image height below the text.
            // If it fits, mode 2 keeps the text height unless the image runs past it.
            float lastLineAvailable = lastLineRight + image.getMeasuredWidth();
            if (lastLineAvailable > myWidth) {
                setMeasuredDimension(textView.getMeasuredWidth(), textView.getMeasuredHeight() + image.getMeasuredHeight());
                layoutMode = 3;
            } else {
                setMeasuredDimension(textView.getMeasuredWidth(), Math.max(textView.getMeasuredHeight(), lastLineTop + image.getMeasuredHeight()));
                layoutMode = 2;
            }
        }
    }
}
