/*
 * Builds a focusable glow button holding an icon and, unless text is disabled, a single-line
 * label; both are created in code and positioned by RelativeLayout rules taken from styled
 * attributes. Focus changes swap the icon, background and text style between a normal set and a
 * focused set, preferring a bitmap over a resource id when one was supplied. The image setters
 * keep the bitmap and resource-id fields in step, and the right-to-left rotation is reapplied on
 * focus changes and default selection.
 */
package com.ralsadex.browser.portal.home.view.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.uicompat.TCLTextView;

import unnamed.IconButtonAttrs;

public class IconButton extends AllCellsGlowLayout {
  public final boolean textEnabled;
  public final ImageView iconView;
  public TCLTextView tvDes;
  public String text;
  public Bitmap imgFirstFocus;
  public Bitmap imgFirstNormal;
  public int focusResId;
  public int normalResId;
  public final int layoutDirection;
  public final int normalTextStyle;
  public final int normalBackgroundRes;
  public final int focusBackgroundRes;
  public final int focusTextStyle;
  public final boolean focusBold;
  /**
   * Cleared by the first setDefaultSelected call; only that call swaps the icon image.
   */
  public boolean initialSelect = true; // 是否第一次进入
  public boolean needRotate = false;


  public IconButton(Context context) {
    this(context, null);
  }

  public IconButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public IconButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Attributes are read by index into IconButtonAttrs.STYLEABLE, each with a default when
    // absent. The array is recycled once all reads are done and must not be used after that.
    TypedArray t = context.obtainStyledAttributes(attrs, IconButtonAttrs.STYLEABLE);
    this.layoutDirection = getResources().getConfiguration().getLayoutDirection();
    this.normalResId = t.getResourceId(4, 0);
    this.focusResId = t.getResourceId(3, 0);
    float mImgWidth = t.getDimension(6, getResources().getDimension(R.dimen.dimen_40));
    float mImgHeight = t.getDimension(5, getResources().getDimension(R.dimen.dimen_40));
    float mMarginImgTxt = t.getDimension(9, getResources().getDimension(R.dimen.dimen_24));
    float mMarginLeft = t.getDimension(8, getResources().getDimension(R.dimen.dimen_24));
    this.text = t.getString(11);
    this.normalTextStyle = t.getResourceId(12, R.style.Text_Body3_Normal);
    this.textEnabled = t.getBoolean(10, true);
    int mLayoutType = t.getInt(0, 0);
    this.normalBackgroundRes = t.getResourceId(2, R.drawable.portal_rect_corner_transparent);
    this.focusBackgroundRes = t.getResourceId(1, R.drawable.element_tcl_card_white_90);
    this.focusTextStyle = t.getResourceId(13, R.style.Text_Body3_Focus_Black);
    this.focusBold = t.getBoolean(14, false);
    float alpha = t.getFloat(7, 1f);
    this.needRotate = t.getBoolean(15, false);

    t.recycle();

    setBackgroundResource(normalBackgroundRes);
    setNeedChildViewSize(false);
    setNeedBorder(false);
    setClickable(true);

    iconView = new ImageView(context);
    iconView.setImageResource(normalResId);
    // The icon is mirrored only in a right-to-left locale when needRotate is set.
    if (layoutDirection == View.LAYOUT_DIRECTION_RTL && needRotate)
      iconView.setRotation(180);

    RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams((int) mImgWidth, (int) mImgHeight);
    addView(iconView, imgParams);

    // With text disabled, tvDes stays null, setText skips the label, and focus styling skips it
    // too.
    if (textEnabled) {
      tvDes = new TCLTextView(context);

      tvDes.setText(text);
      tvDes.setTextAppearance(context, normalTextStyle);
      tvDes.setSingleLine(true);
      tvDes.setEllipsize(TextUtils.TruncateAt.END);
      tvDes.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
      addView(tvDes);

      //图片在前文字在后，垂直居中
      if (mLayoutType == 0) {
        imgParams = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
        imgParams.alignWithParent = true;
        imgParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imgParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        imgParams.setMarginStart((int) mMarginLeft);

        RelativeLayout.LayoutParams tvParams = (RelativeLayout.LayoutParams) tvDes.getLayoutParams();
        tvParams.alignWithParent = true;
        tvParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tvParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        tvParams.setMarginStart((int) mMarginLeft + (int) mImgWidth + (int) mMarginImgTxt);
      }
      //说明图片和文字居中显示，图片在上文字在下
      else if (mLayoutType == 1) {
        imgParams = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
        imgParams.alignWithParent = true;
        imgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imgParams.topMargin = (int) mMarginLeft;

        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        tvParams.topMargin = (int) mMarginLeft + (int) mImgHeight + (int) mMarginImgTxt;

        tvDes.setLayoutParams(tvParams);
      }
    }
    // Applied last so the alpha attribute, 1 by default, sets the icon's starting opacity.
    setImgAlpha(alpha);
  }

  public Bitmap getImgFirstFocusBitmap() {
    return imgFirstFocus;
  }

  public Bitmap getImgFirstNormalBitmap() {
    return imgFirstNormal;
  }

  public String getText() {
    return text;
  }

  public TCLTextView getTvDes() {
    return tvDes;
  }

  @Override
  public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    if (gainFocus) {
      // A bitmap set through setImgFirstFocus takes precedence over focusResId.
      if (imgFirstFocus != null) {
        iconView.setImageBitmap(imgFirstFocus);
      } else {
        iconView.setImageResource(focusResId);
      }
      if (layoutDirection == View.LAYOUT_DIRECTION_RTL && needRotate)
        iconView.setRotation(180);
      setBackgroundResource(focusBackgroundRes);
      if (tvDes != null) {
        // The new text appearance is applied before fake bold is set on the paint, as applying it
        // clears fake bold; losing focus always clears it.
        tvDes.setTextAppearance(getContext(), focusTextStyle);
        tvDes.getPaint().setFakeBoldText(focusBold);
      }
    } else {
      // The same precedence holds for the normal state, which also restores the normal background
      // and text style.
      if (imgFirstNormal != null) {
        iconView.setImageBitmap(imgFirstNormal);
      } else {
        iconView.setImageResource(normalResId);
      }
      if (layoutDirection == View.LAYOUT_DIRECTION_RTL && needRotate)
        iconView.setRotation(180);
      setBackgroundResource(normalBackgroundRes);
      if (tvDes != null) {
        tvDes.getPaint().setFakeBoldText(false);
        tvDes.setTextAppearance(getContext(), normalTextStyle);
      }
    }
  }

  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);
  }

  public void setCurrentImgBitmap(Bitmap bitmap) {
    iconView.setImageBitmap(bitmap);
  }

  public void setCurrentImgRes(int resid) {
    iconView.setImageResource(resid);
  }

  public void setDefaultSelected(int resid) {
    if (layoutDirection == View.LAYOUT_DIRECTION_RTL && needRotate)
      iconView.setRotation(180);
    // Only the first call changes the image and uses 0.9 opacity; later calls keep the current
    // image and dim it to 0.6.
    if (initialSelect) {
      iconView.setImageResource(resid);
      iconView.setAlpha(0.9f);
    } else {
      iconView.setAlpha(0.6f);
    }

    postInvalidate();
    initialSelect = false;
  }

  public void setImgAlpha(float ap) {
    iconView.setAlpha(ap);
    iconView.postInvalidate();
  }

  public void setImgFirstFocus(int resid) {
    // Switching to a resource recycles any held focus bitmap, so that bitmap must not be used
    // elsewhere afterwards; the icon shows the new resource at once, even while unfocused.
    if (imgFirstFocus != null) {
      imgFirstFocus.recycle();
      imgFirstFocus = null;
    }
    this.focusResId = resid;
    iconView.setImageResource(resid);
    postInvalidate();
  }

  public void setImgFirstFocus(Bitmap imgFocus) {
    // Clearing focusResId leaves the bitmap as the only focus image; unlike the normal setter, the
    // icon is not updated until focus is next gained.
    this.focusResId = 0;
    this.imgFirstFocus = imgFocus;
    postInvalidate();
  }

  public void setImgFirstNormal(int resid) {
    if (imgFirstNormal != null) {
      imgFirstNormal.recycle();
      imgFirstNormal = null;
    }
    this.normalResId = resid;
    iconView.setImageResource(resid);
    postInvalidate();
  }

  public void setImgFirstNormal(Bitmap imgNormal) {
    // The normal bitmap replaces normalResId and is shown at once.
    this.normalResId = 0;
    this.imgFirstNormal = imgNormal;

    iconView.setImageBitmap(imgNormal);
    postInvalidate();
  }

  public void setText(String text) {
    if (textEnabled) {
      // Null or empty text is ignored and the previous label is kept; without a label, the call
      // only requests a redraw.
      if (text != null && text.length() > 0) {
        this.text = text;
        tvDes.setText(text);
      }
    }
    postInvalidate();
  }

  public void setTvDes(TCLTextView tvDes) {
    this.tvDes = tvDes;
  }

  public void setmNeedRotate(boolean needRotate) {
    // The new flag takes effect only on the next focus change or setDefaultSelected call, where
    // rotation is applied.
    this.needRotate = needRotate;
    postInvalidate();
  }
}
