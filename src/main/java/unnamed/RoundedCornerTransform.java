/*
 * Glide transformation that center-crops an image, then redraws it with rounded corners onto a
 * pooled ARGB_8888 bitmap the size of the crop.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public final class RoundedCornerTransform extends CenterCrop {
    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        Bitmap crop = super.transform(pool, bitmap, outWidth, outHeight);
        Bitmap result = pool.get(crop.getWidth(), crop.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The CLAMP shader anchored at the origin maps crop pixels one to one, drawRoundRect with
        // an 8-pixel radius rounds the corners, and anti-aliasing smooths their edges.
        paint.setShader(new BitmapShader(crop, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, crop.getWidth(), crop.getHeight()), 8.0f, 8.0f, paint);
        return result;
    }
}
