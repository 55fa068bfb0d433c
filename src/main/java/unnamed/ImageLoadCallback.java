/*
 * Listener told when an image load begins and when its bitmap is ready.
 */
package unnamed;

import android.graphics.Bitmap;

public
interface ImageLoadCallback {
    public void onLoadStart();

    public void onResourceReady(ImageSource source, Bitmap bitmap);
}
