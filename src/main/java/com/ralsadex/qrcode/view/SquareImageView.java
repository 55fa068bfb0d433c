/*
 * Clips an image view to a rounded rectangle and measures its height with the width's constraint,
 * which keeps it square. onSizeChanged rebuilds the clip path from the new size and cornerRadius.
 * onDraw then clips the canvas to that path before the image is drawn, so a size change has to
 * happen before the first draw.
 */
package com.ralsadex.qrcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralsadex.browser.R;

import unnamed.AttrUtils;

public class SquareImageView  extends AppCompatImageView {
 public float viewWidth, viewHeight;
 public Path clipPath;
 public int cornerRadius = 8;
    public SquareImageView(@NonNull Context context) {
        this(context, null);
    }

    public SquareImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SquareImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the corner size from the theme and keeps 8 if the attribute does not resolve. The
        // path uses this value both as the inset of each straight edge and as the reach of each
        // corner curve.
        cornerRadius = AttrUtils.resolveAttrDimension(context, R.attr.element_tcl_corners_size, 8);
        }

 @Override
 public final void onDraw(Canvas canvas){
  //指定了画布的剪切区域

  canvas.clipPath(clipPath);
  super.onDraw(canvas);

 }


 /**
  * 此方法用于确定视图的大小。
  *
  * @param widthMeasureSpec  宽空间要求。
  * @param heightMeasureSpec 高空间要求。
  */
 @Override
 public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
  //高度也使用宽度的要求，保持正方形
  super.onMeasure(widthMeasureSpec, widthMeasureSpec);
 }

 /**
  * 这个方法会由系统来调用，用来通知你的View类它的大小发生了变化
  *
  * @param w    此View类的当前宽度。
  * @param h    此View类的当前高度。
  * @param oldw 此View类的旧宽度.
  * @param oldh 此View类的旧高度.
  */
 @Override
 public final void onSizeChanged(int w, int h, int oldw, int oldh) {
  super.onSizeChanged(w, h, oldw, oldh);
  //获得View的宽和高
  viewWidth = getWidth();
  viewHeight = getHeight();
  //获得绘制圆角时所需的Path
  clipPath = new Path();
  //以下都是矩形四个角的弧的绘制  移动画笔,x是半径,y=0是0度  画笔到达(r,0),下面的画线相同
  clipPath.moveTo(cornerRadius, 0);
  //画线,外加画弧
  //上边线
  clipPath.lineTo(viewWidth - cornerRadius, 0);
  // Each quadTo uses the rectangle's own corner as its control point. With width 100 and radius 8,
  // the top edge runs from x 8 to x 92, then curves past the corner to (100, 8).
  clipPath.quadTo(viewWidth, 0, viewWidth, cornerRadius);
  //右边线
  clipPath.lineTo(viewWidth, viewHeight - cornerRadius);
  clipPath.quadTo(viewWidth, viewHeight, viewWidth - cornerRadius, viewHeight);
  //下边线
  clipPath.lineTo(cornerRadius, viewHeight);
  clipPath.quadTo(0, viewHeight, 0, viewHeight - cornerRadius);
  //左边线
  clipPath.lineTo(0, cornerRadius);
  // The last curve ends at the start point (cornerRadius, 0), so the path encloses the whole view
  // except the four corner regions.
  clipPath.quadTo(0, 0, cornerRadius, 0);

 }

}
