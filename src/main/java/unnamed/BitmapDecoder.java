/*
 * Decodes an ImageDecoder.Source into a Bitmap and wraps it in a BitmapResource. decode casts its
 * input and passes it to decodeSource. decodeSource reads the format, downsample, hardware and
 * color-space settings from the Options and gives them to a header listener that ImageDecoder
 * calls while decoding. Each result is built with the cache made in the constructor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class BitmapDecoder implements ResourceDecoder {
    public final BitmapPool pool;
    public final ServiceHub cache;

    public BitmapDecoder() {
        this.pool = BitmapPool.create();
        this.cache = new ServiceHub(6);
    }

    @Override // unnamed.ResourceDecoder
    public final boolean handles(Object obj, Options option) {
        return true;
    }

    @Override // unnamed.ResourceDecoder
    public final ValueHolder3 decode(Object object, int width, int height, Options options) throws IOException {
        return decodeSource((ImageDecoder.Source) object, width, height, options);
    }

    public final BitmapResource decodeSource(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        BitmapPreference decodeFormat = (BitmapPreference) options.get(BitmapDecoderOptions.DECODE_FORMAT);
        DownsampleOption downsampleStrategy = (DownsampleOption) options.get(DownsampleOption.DOWNSAMPLE_OPTION);
        // A missing ALLOW_HARDWARE option counts as false, and the null check avoids unboxing a
        // null Boolean.
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, new HeaderDecodedListener(this, width, height, options.get(BitmapDecoderOptions.ALLOW_HARDWARE) != null && ((Boolean) options.get(BitmapDecoderOptions.ALLOW_HARDWARE)).booleanValue(), decodeFormat, downsampleStrategy, (ColorSpaceType) options.get(BitmapDecoderOptions.COLOR_SPACE)));
        // Level 2 is Log.VERBOSE, so the size line is built only when verbose logging is enabled
        // for this tag.
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            Log.v("BitmapImageDecoder", "Decoded [" + bitmap.getWidth() + "" + bitmap.getHeight() + "] for [" + width + "" + height + "]");
        }
        return new BitmapResource(this.cache, bitmap);
    }
}
