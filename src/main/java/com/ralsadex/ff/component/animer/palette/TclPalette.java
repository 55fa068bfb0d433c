/*
 * Derives a pair of dark, muted colours from a bitmap. The Builder samples a downscaled copy,
 * averages its RGB, and shifts that average in HSL into a deep colour and a slightly lighter one.
 * The result comes back as {deep, light}, either synchronously or through a thread-pool AsyncTask
 * that hands it to a listener on the UI thread.
 */
package com.ralsadex.ff.component.animer.palette;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;

import java.util.Random;

import unnamed.ArgumentErrors;

public class TclPalette {

    /**
     * Target pixel count for sampling, 12544. Larger bitmaps are shrunk to about this area before
     * averaging.
     */
    static final int DEFAULT_RESIZE_BITMAP_AREA = 112 * 112;

    public static Builder from(Bitmap bitmap) {
        return new Builder(bitmap);
    }

    public interface TclPaletteAsyncListener {

        void onGenerated(int[] tclPalette);
    }

    public static final class Builder {

        private Paint mPaint;
        private Canvas mCanvas;
        private Bitmap bgBitmap;
        private final Bitmap mBitmap;

        private int mResizeArea = DEFAULT_RESIZE_BITMAP_AREA;

        /**
         * A null or recycled bitmap is reported, and then `throw null` raises a
         * NullPointerException.
         */
        public Builder(Bitmap bitmap) {
            if (bitmap == null || bitmap.isRecycled()) {
                ArgumentErrors.report("Bitmap is not valid");
                throw null;
            }
            mBitmap = bitmap;
        }

        /**
         * Worked case, average HSL {200, 0.6, 0.5}. Saturation becomes 0.18, deep is {196, 0.14,
         * 0.12}, and light is {204, 0.22, 0.12 + 0.16..0.23}, capped at 0.40.
         */
        private int[] changeHsl(int color) {
            float[] oldHsl = new float[3];
            ColorUtils.colorToHSL(color, oldHsl);
            float hslAdjuster = 8f;
            // for hue
            float hue = oldHsl[0];
            float hueRightShift = Math.min(360, hue + 4);
            float hueLeftShift = Math.max(0, hue - 4);
            // for sat
            float sat = oldHsl[1];
            // Saturation above 0.30 is scaled rather than clamped. 1.0 becomes 0.30, but 0.31
            // becomes 0.093.
            if (sat > 0.30f) {
                sat *= 0.30f;
            }
            float satRightShift = Math.min(sat + 0.04f, 0.30f);
            float satLeftShift = Math.max(sat - 0.04f, 0.00f);

            float[] deepColorHsl = {hueLeftShift, satLeftShift, oldHsl[2] * hslAdjuster / 100 + 0.08f};
            Random random = new Random();
            // This is a random 16..23, so repeated calls on the same bitmap can return different
            // light colours.
            int extraLum = random.nextInt(8) + 16;
            float[] lightColorHsl = {hueRightShift, satRightShift, Math.min(deepColorHsl[2] + extraLum / 100f, 0.40f)};

            int deepColor = ColorUtils.HSLToColor(deepColorHsl);
            int lightColor = ColorUtils.HSLToColor(lightColorHsl);

            int[] returnColor = new int[2];
            returnColor[0] = deepColor;
            returnColor[1] = lightColor;

            return returnColor;
        }

        /**
         * Plain arithmetic mean over every pixel of the scaled copy. Alpha is ignored, so
         * transparent pixels still count with their RGB.
         */
        private int getAverageColor(Bitmap bitmap) {
            Bitmap scaledBitmap = scaleBitmapDown(bitmap);
            int width = scaledBitmap.getWidth();
            int height = scaledBitmap.getHeight();

            int rTotal = 0;
            int gTotal = 0;
            int bTotal = 0;
            int count = 0;

            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    int pixel = scaledBitmap.getPixel(x, y);
                    rTotal += Color.red(pixel);
                    gTotal += Color.green(pixel);
                    bTotal += Color.blue(pixel);
                    count++;
                }
            }
            int rAvg = rTotal / count;
            int gAvg = gTotal / count;
            int bAvg = bTotal / count;
            return Color.rgb(rAvg, gAvg, bAvg);
        }

        /**
         * The ratio preserves aspect ratio. A 1920x1080 bitmap gives sqrt(12544/2073600) =
         * 112/1440, or about 150x84 after ceil. Bitmaps already at or under the area are returned
         * as-is. The false flag disables filtering.
         */
        private Bitmap scaleBitmapDown(Bitmap bitmap) {
            double scaleRatio = -1;

            if (mResizeArea > 0) {
                final int bitmapArea = bitmap.getWidth() * bitmap.getHeight();
                if (bitmapArea > mResizeArea) {
                    scaleRatio = Math.sqrt(mResizeArea / (double) bitmapArea);
                }
            }

            if (scaleRatio <= 0) {
                return bitmap;
            }

            return Bitmap.createScaledBitmap(bitmap,
                    (int) Math.ceil(bitmap.getWidth() * scaleRatio),
                    (int) Math.ceil(bitmap.getHeight() * scaleRatio),
                    false);
        }

        /**
         * Any exception in the background is turned into a null result, so the listener must
         * accept null. The bitmap handed to execute is not read, because generate() uses mBitmap.
         * A null listener is reported and yields a null task.
         */
        public AsyncTask<Bitmap, Void, int[]> generate(final TclPaletteAsyncListener listener) {
            if (listener != null) {
                return new AsyncTask<Bitmap, Void, int[]>() {
                    @Override
                    public int[] doInBackground(Bitmap... params) {
                        try {
                            return generate();
                        } catch (Exception e) {
                            return null;
                        }
                    }

                    @Override
                    public void onPostExecute(int[] tclPalette) {
                        listener.onGenerated(tclPalette);
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mBitmap);
            } else {
                ArgumentErrors.report("listener can not be null");
                return null;
            }
        }

        /**
         * Runs on the calling thread and returns {deep, light}.
         */
        public int[] generate() {
            int averageColor = getAverageColor(mBitmap);
            return changeHsl(averageColor);
        }
    }
}
