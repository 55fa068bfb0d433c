/*
 * Vertical, horizontally centered block that shows an image, a title, an optional description and
 * up to two buttons, all set from styled attributes. The constructor inflates the base layout and
 * fills the image, title and description. It then inflates the button stub and uses the non-empty
 * button texts to decide which buttons show and how wide they are. The description stub is
 * inflated only when non-empty text first arrives. The buttons always exist after construction, so
 * the listener setters can reach them. The title and description hide themselves when given empty
 * text.
 */
package com.ralsadex.uicompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.ralsadex.browser.R;

import unnamed.StyleableAttrs2;

public class TCLExceptionView extends LinearLayout {

    public final ImageView imageView;
    public final TCLTextView titleView;
    /**
     * Inflated lazily by setDescriptionText; after that, descriptionView holds the text view it
     * contains.
     */
    public final ViewStub descriptionStub;

    public TCLTextView descriptionView;
    public Space gapSpace;
    public View buttonContainer;
    public TCLButton buttonStart;
    public TCLButton buttonEnd;

    /**
     * Zero means the width has not been read yet; the getters load both widths from dimension
     * resources on first use.
     */
    public int singleButtonWidth;
    public int doubleButtonWidth;

    public TCLExceptionView(Context context) {
        this(context, null);
    }

    public TCLExceptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCLExceptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs2.TCLExceptionView_Attrs);
        Drawable imageSrc = typedArray.getDrawable(2);
        String title = typedArray.getString(4);
        String descStr = typedArray.getString(0);
        String startText = typedArray.getString(3);
        String endText = typedArray.getString(1);

        typedArray.recycle();

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Inflated into this layout, so the lookups below search its children.
        LayoutInflater.from(getContext()).inflate(R.layout.element_layout_exception_view, this, true);
        imageView = this.findViewById(R.id.iv_image);
        titleView = this.findViewById(R.id.tv_title);
        descriptionStub = this.findViewById(R.id.vs_desc);
        ViewStub buttonStub = this.findViewById(R.id.vs_button);

        // The image is set as the background, as in both setImage overloads.
        imageView.setBackgroundDrawable(imageSrc);
        setTitleText(title);
        // An empty description leaves the stub uninflated.
        setDescriptionText(descStr);

        //准备按钮
        if (null == buttonContainer) {
            // buttonContainer is always null at this point in the constructor, so the button stub
            // is inflated every time.
            buttonContainer = buttonStub.inflate();
            buttonStart = buttonContainer.findViewById(R.id.btn_start);
            buttonEnd = buttonContainer.findViewById(R.id.btn_end);
            gapSpace = buttonContainer.findViewById(R.id.space_gap);
        }
        //展示按钮
        int validBtnCount = 0;
        // A button counts only if its text is non-empty, so null or empty text hides that button.
        if (!TextUtils.isEmpty(startText)) {
            validBtnCount++;
        }
        if (!TextUtils.isEmpty(endText)) {
            validBtnCount++;
        }
        // With no button text, the container is hidden and construction ends here.
        if (validBtnCount == 0) {
            buttonContainer.setVisibility(GONE);
            return;
        }

        buttonContainer.setVisibility(VISIBLE);
        // A single button takes the large width and the gap is hidden; the button shown is
        // whichever one has text. Two buttons both take the middle width, with the gap between
        // them.
        if (validBtnCount == 1) {//单按钮
            if (TextUtils.isEmpty(startText)) {
                buttonStart.setVisibility(GONE);
                buttonEnd.setVisibility(VISIBLE);
                gapSpace.setVisibility(GONE);
                // The width is written into the existing layout params before the first layout
                // pass.
                buttonEnd.getLayoutParams().width = getSingleButtonWidth();
                buttonEnd.setText(endText);
            } else {
                buttonStart.setVisibility(VISIBLE);
                buttonEnd.setVisibility(GONE);
                gapSpace.setVisibility(GONE);
                buttonStart.getLayoutParams().width = getSingleButtonWidth();
                buttonStart.setText(startText);
            }
        } else {//两个按钮
            buttonStart.setVisibility(VISIBLE);
            buttonEnd.setVisibility(VISIBLE);
            gapSpace.setVisibility(VISIBLE);
            buttonStart.getLayoutParams().width = getDoubleButtonWidth();
            buttonEnd.getLayoutParams().width = getDoubleButtonWidth();
            buttonStart.setText(startText);
            buttonEnd.setText(endText);
        }
    }

    private int getDoubleButtonWidth() {
        // Cached after the first read, with 0 marking the value as unread.
        if (doubleButtonWidth == 0) {
            doubleButtonWidth = getResources().getDimensionPixelOffset(R.dimen.element_middle_btn_min_width);
        }
        return doubleButtonWidth;
    }

    private int getSingleButtonWidth() {
        if (singleButtonWidth == 0) {
            singleButtonWidth = getResources().getDimensionPixelOffset(R.dimen.element_large_btn_min_width);
        }
        return singleButtonWidth;
    }

    public void setImage(Drawable imageSrc) {
        imageView.setBackgroundDrawable(imageSrc);
    }

    public void setImage(@DrawableRes int imageRes) {
        imageView.setBackgroundResource(imageRes);
    }

    public void setTitleText(CharSequence text) {
        titleView.setText(text);
        // Empty or null text hides the title; non-empty text shows it.
        titleView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setDescriptionText(CharSequence text) {
        // Empty text changes nothing before the stub is inflated; after that, it hides the
        // description.
        if (TextUtils.isEmpty(text)) {
            if (null != descriptionView) {
                descriptionView.setVisibility(GONE);
            }
        } else {
            if (null == descriptionView) {
                // The first non-empty text inflates the stub, and the null check keeps the stub
                // from being inflated twice.
                descriptionView = descriptionStub.inflate().findViewById(R.id.tv_desc);
            }
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(text);
        }
    }


    public void setStartButtonOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // This guard makes the setter do nothing if the button was not found in the inflated
        // layout.
        if (null == buttonStart) {
            return;
        }
        buttonStart.setOnClickListener(onClickListener);
    }

    public void setEndButtonOnClickListener(@Nullable View.OnClickListener onClickListener) {
        if (null == buttonEnd) {
            return;
        }
        buttonEnd.setOnClickListener(onClickListener);
    }

    public TCLButton getButtonStart() {
        return buttonStart;
    }

    public TCLButton getButtonEnd() {
        return buttonEnd;
    }

}
