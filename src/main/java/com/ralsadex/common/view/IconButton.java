/*
 * A focusable button that lays out one ImageView icon and an optional single-line text label
 * inside a glow layout. Its sizes, margins, drawables, text styles and layout mode come from
 * styled attributes in the constructor, and init builds the child views from them. Focus changes,
 * setClickStyle and setNormalStyle swap between the focused and normal icon, background and text
 * appearance. Each icon state can be given as a resource id or as a Bitmap, and a non-null Bitmap
 * takes precedence. The setters keep only one source per state.
 */
package com.ralsadex.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.AttrIds;

public class IconButton extends AllCellsGlowLayout {

    /**
     * True until the first setDefaultSelected call, which turns it off for good.
     */
    private boolean mDefaultSelect = true;
    private float mHeight;
    private float mImgAlpha;
    private int mAlignType;//文字与图片布局类型

    private int mImgFirstFocus;    //图片获焦状态
    private Bitmap mImgFirstFocusBitmap;
    private int mImgFirstNormal;    //图片失去焦点
    private Bitmap mImgFirstNormalBitmap;
    private ImageView mImgViewFirstIcon;
    private int mBackgroundNormal;
    private int mBackgroundFocus;

    private float mMarginBeforeImg;      //图片与父类左边的距离
    private float mMarginBeforeText;    //文字与图片的距离
    private boolean mNeedText;    //是否需要文字
    private boolean mNeedRotate;  //根据当地语言设置文字图标的方向
    private String mText;        //文字的内容
    private TCLTextView mTvDes;    //文字控件
    private int mTextAppearance;
    private int mTextFocusedAppearance;
    private boolean mIsNeedTextBold;
    private float mWidth;
    private int mLayoutDirection;

    public IconButton(Context context) {
        this(context, null);
    }

    public IconButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取View的自定义属性
        TypedArray mTyped = context.obtainStyledAttributes(attrs, AttrIds.iconButton);
        // Read once at construction, so icon rotation follows the locale direction in effect when
        // the view was built.
        mLayoutDirection = getResources().getConfiguration().getLayoutDirection();
        //获取View自定义属性列表
        mImgFirstNormal = mTyped.getResourceId(4, 0);
        mImgFirstFocus = mTyped.getResourceId(3, 0);
        mWidth = mTyped.getDimension(6, getResources().getDimension(R.dimen.dimen_40));
        mHeight = mTyped.getDimension(5, getResources().getDimension(R.dimen.dimen_40));
        mMarginBeforeText = mTyped.getDimension(9, getResources().getDimension(R.dimen.dimen_24));
        mMarginBeforeImg = mTyped.getDimension(8, getResources().getDimension(R.dimen.dimen_24));
        mText = mTyped.getString(11);
        mTextAppearance = mTyped.getResourceId(12, R.style.Text_Body3_Normal);
        mNeedText = mTyped.getBoolean(10, true);
        mAlignType = mTyped.getInt(0, 0);
        mBackgroundNormal =
                mTyped.getResourceId(2, R.drawable.portal_rect_corner_transparent);
        mBackgroundFocus =
                mTyped.getResourceId(1, R.drawable.element_tcl_card_white_90);
        mTextFocusedAppearance = mTyped.getResourceId(13, R.style.Text_Body3_Focus_Black);
        mIsNeedTextBold = mTyped.getBoolean(14, false);
        mImgAlpha = mTyped.getFloat(7, 1);
        mNeedRotate = mTyped.getBoolean(15, false);
        mTyped.recycle();
        init(context);
    }

    //初始化View的相关属性
    private void init(Context context) {
        // Starts in the unfocused look; the focused background appears only through onFocusChanged
        // or setClickStyle.
        setBackgroundResource(mBackgroundNormal);
        setNeedChildViewSize(false);
        setNeedBorder(false);
        setClickable(true);
        //初始化 img first
        mImgViewFirstIcon = new ImageView(context);
        mImgViewFirstIcon.setImageResource(mImgFirstNormal);
        // The icon is turned 180 degrees only when the layout is right-to-left and rotation was
        // requested by attribute.
        if (mLayoutDirection == View.LAYOUT_DIRECTION_RTL && mNeedRotate) {
            mImgViewFirstIcon.setRotation(180);
        }
        // The icon gets a fixed pixel box from the width and height attributes, truncated to int.
        RelativeLayout.LayoutParams mImgFirstParams = new RelativeLayout.LayoutParams((int) mWidth, (int) mHeight);
        addView(mImgViewFirstIcon, mImgFirstParams);

        if (mNeedText) {
            mTvDes = new TCLTextView(context);
            mTvDes.setText(mText);
            mTvDes.setTextAppearance(context, mTextAppearance);
            mTvDes.setSingleLine(true);
            mTvDes.setEllipsize(TextUtils.TruncateAt.END);
            mTvDes.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
            addView(mTvDes);
            // Mode 0 places the icon and text in one vertically centred row from the start edge.
            // With a 24px image margin, a 40px icon width and a 24px text gap, the text begins 24
            // + 40 + 24 = 88px from the start. Modes other than 0 and 1 leave both children with
            // the parent's default params.
            if (mAlignType == 0) {
                RelativeLayout.LayoutParams mIvMarginParams =
                        (RelativeLayout.LayoutParams) mImgViewFirstIcon.getLayoutParams();
                mIvMarginParams.alignWithParent = true;
                mIvMarginParams.addRule(RelativeLayout.CENTER_VERTICAL);
                mIvMarginParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                mIvMarginParams.setMarginStart((int) mMarginBeforeImg);
                // This cast assumes the default params the parent generated in addView are
                // RelativeLayout.LayoutParams.
                RelativeLayout.LayoutParams mTvParams = (RelativeLayout.LayoutParams) mTvDes.getLayoutParams();
                mTvParams.alignWithParent = true;
                mTvParams.addRule(RelativeLayout.CENTER_VERTICAL);
                mTvParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                mTvParams.setMarginStart((int) mMarginBeforeImg + (int) mWidth + (int) mMarginBeforeText);
            } else if (mAlignType == 1) {
                RelativeLayout.LayoutParams mIvMarginParams =
                        (RelativeLayout.LayoutParams) mImgViewFirstIcon.getLayoutParams();
                mIvMarginParams.alignWithParent = true;
                mIvMarginParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mIvMarginParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                mIvMarginParams.topMargin = (int) mMarginBeforeImg;
                RelativeLayout.LayoutParams mTvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mTvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mTvParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                mTvParams.topMargin = (int) mMarginBeforeImg + (int) mHeight + (int) mMarginBeforeText;
                mTvDes.setLayoutParams(mTvParams);
            }
        }
        // Applied last, after the icon exists, so the attribute alpha (default 1) overrides
        // nothing set earlier.
        setImgAlpha(mImgAlpha);
    }

    public Bitmap getImgFirstFocusBitmap() {
        return mImgFirstFocusBitmap;
    }

    public Bitmap getImgFirstNormalBitmap() {
        return mImgFirstNormalBitmap;
    }

    public String getText() {
        return mText;
    }

    public TCLTextView getTvDes() {
        return mTvDes;
    }

    //判断初始化
    public boolean isInitialed() {
        // True only when both normal and focused images are set as resource ids, or both as
        // bitmaps, and no text was set. A mix of one id and one bitmap fails the test.
        return ((mImgFirstNormal != 0 && mImgFirstFocus != 0)
                || (mImgFirstNormalBitmap != null && mImgFirstFocusBitmap != null))
                && (mText == null);
    }

    public boolean ismNeedRotate() {
        return mNeedRotate;
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            Bitmap mFirstBitmapFocus = mImgFirstFocusBitmap;
            ImageView mIvFirstEffect = mImgViewFirstIcon;
            if (mFirstBitmapFocus != null) {
                mIvFirstEffect.setImageBitmap(mFirstBitmapFocus);
            } else {
                mIvFirstEffect.setImageResource(mImgFirstFocus);
            }
            if (mLayoutDirection == View.LAYOUT_DIRECTION_RTL && mNeedRotate) {
                mImgViewFirstIcon.setRotation(180);
            }
            setBackgroundResource(mBackgroundFocus);
            if (mTvDes != null) {
                mTvDes.setTextAppearance(getContext(), mTextFocusedAppearance);
                // The bold flag is applied after the text appearance so that the appearance change
                // does not undo it.
                mTvDes.getPaint().setFakeBoldText(mIsNeedTextBold);
            }
        } else {
            Bitmap mFirstBitmapNormal = mImgFirstNormalBitmap;
            ImageView mIvFirstEffect = mImgViewFirstIcon;
            if (mFirstBitmapNormal != null) {
                mIvFirstEffect.setImageBitmap(mFirstBitmapNormal);
            } else {
                mIvFirstEffect.setImageResource(mImgFirstNormal);
            }
            if (mLayoutDirection == View.LAYOUT_DIRECTION_RTL && mNeedRotate) {
                mImgViewFirstIcon.setRotation(180);
            }
            setBackgroundResource(mBackgroundNormal);
            if (mTvDes != null) {
                // Bold is cleared before the normal appearance is restored, so leaving focus
                // always drops the fake bold set on focus.
                mTvDes.getPaint().setFakeBoldText(false);
                mTvDes.setTextAppearance(getContext(), mTextAppearance);
            }
        }
    }

    /**
     * Gives the focused look without a focus change, matching the gainFocus branch of
     * onFocusChanged.
     */
    public void setClickStyle() {
        Bitmap mFirstBitmapFocus = mImgFirstFocusBitmap;
        ImageView mIvFirstEffect = mImgViewFirstIcon;
        if (mFirstBitmapFocus != null) {
            mIvFirstEffect.setImageBitmap(mFirstBitmapFocus);
        } else {
            mIvFirstEffect.setImageResource(mImgFirstFocus);
        }
        if (mLayoutDirection == View.LAYOUT_DIRECTION_RTL && mNeedRotate) {
            mImgViewFirstIcon.setRotation(180);
        }
        setBackgroundResource(mBackgroundFocus);
        if (mTvDes != null) {
            mTvDes.setTextAppearance(getContext(), mTextFocusedAppearance);
            mTvDes.getPaint().setFakeBoldText(mIsNeedTextBold);
        }
        postInvalidate();
    }

    /**
     * This and setCurrentImgRes change only the displayed image, not the stored normal or focus
     * sources. The next focus or style change replaces it.
     */
    public void setCurrentImgBitmap(Bitmap b) {
        mImgViewFirstIcon.setImageBitmap(b);
    }

    public void setCurrentImgRes(int img) {
        mImgViewFirstIcon.setImageResource(img);
    }

    //设置默认未选中状态图标
    public void setDefaultSelected(int img) {
        if (mLayoutDirection == View.LAYOUT_DIRECTION_RTL && mNeedRotate) {
            mImgViewFirstIcon.setRotation(180);
        }
        if (mDefaultSelect) {
            mImgViewFirstIcon.setImageResource(img);
            mImgViewFirstIcon.setAlpha(0.9f);
        } else {
            mImgViewFirstIcon.setAlpha(0.6f);
        }
        postInvalidate();
        mDefaultSelect = false;
    }

    public void setImgAlpha(float a) {
        mImgViewFirstIcon.setAlpha(a);
        mImgViewFirstIcon.postInvalidate();
    }

    /**
     * Clearing the resource id makes this Bitmap the only focus source. Unlike
     * setImgFirstNormal(Bitmap), it does not change the image shown now.
     */
    public void setImgFirstFocus(Bitmap imgFirstFocus) {
        mImgFirstFocus = 0;
        mImgFirstFocusBitmap = imgFirstFocus;
        postInvalidate();
    }

    /**
     * Any earlier focus Bitmap is recycled and dropped, so the resource id becomes the focus
     * source. The icon switches to it at once, whatever the current focus.
     */
    public void setImgFirstFocus(int imgFirstFocus) {
        if (mImgFirstFocusBitmap != null) {
            mImgFirstFocusBitmap.recycle();
            mImgFirstFocusBitmap = null;
        }
        mImgFirstFocus = imgFirstFocus;
        mImgViewFirstIcon.setImageResource(imgFirstFocus);
        postInvalidate();
    }

    /**
     * Clears the normal resource id and shows the Bitmap immediately.
     */
    public void setImgFirstNormal(Bitmap imgFirstNormal) {
        mImgFirstNormal = 0;
        mImgFirstNormalBitmap = imgFirstNormal;
        mImgViewFirstIcon.setImageBitmap(imgFirstNormal);
        postInvalidate();
    }

    /**
     * Recycles any normal Bitmap so the resource id becomes the normal source again, and shows it
     * at once.
     */
    public void setImgFirstNormal(int imgFirstNormal) {
        if (mImgFirstNormalBitmap != null) {
            mImgFirstNormalBitmap.recycle();
            mImgFirstNormalBitmap = null;
        }
        mImgFirstNormal = imgFirstNormal;
        mImgViewFirstIcon.setImageResource(imgFirstNormal);
        postInvalidate();
    }

    /**
     * Gives the unfocused look on demand, matching the lose-focus branch of onFocusChanged.
     */
    public void setNormalStyle() {
        Bitmap mFirstBitmapNormal = mImgFirstNormalBitmap;
        ImageView mIvFirstEffect = mImgViewFirstIcon;
        if (mFirstBitmapNormal != null) {
            mIvFirstEffect.setImageBitmap(mFirstBitmapNormal);
        } else {
            mIvFirstEffect.setImageResource(mImgFirstNormal);
        }
        if (mLayoutDirection == View.LAYOUT_DIRECTION_RTL && mNeedRotate) {
            mImgViewFirstIcon.setRotation(180);
        }
        setBackgroundResource(mBackgroundNormal);
        if (mTvDes != null) {
            mTvDes.getPaint().setFakeBoldText(false);
            mTvDes.setTextAppearance(getContext(), mTextAppearance);
        }
        postInvalidate();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    //设置文字
    public void setText(String text) {
        // Null or empty text, or a button built without a label, leaves the stored text and the
        // label unchanged.
        if (mNeedText && text != null && text.length() > 0) {
            mText = text;
            mTvDes.setText(text);
        }
        postInvalidate();
    }

    /**
     * Only replaces the reference used by the style methods; the given view is not added to this
     * layout here.
     */
    public void setTvDes(TCLTextView tvDes) {
        mTvDes = tvDes;
    }

    /**
     * The flag is read on the next focus, style or default-selection call. This class only ever
     * sets rotation to 180, so clearing the flag leaves an already rotated icon as it is.
     */
    public void setmNeedRotate(boolean mNeedRotate) {
        this.mNeedRotate = mNeedRotate;
        postInvalidate();
    }
}
