/*
 * All three constructors end in the third, which fixes a single line with marquee ellipsis. The
 * two-argument form passes textViewStyle so the theme's text view style still applies.
 */
package com.ralsadex.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One line of text that scrolls sideways (marquee) when it is longer than the view, whether or not
 * the view has focus (written from the bindings that name it: the player title and the home bar
 * labels).
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without limit.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * A TextView runs its marquee only while focused; reporting focus keeps it running.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
