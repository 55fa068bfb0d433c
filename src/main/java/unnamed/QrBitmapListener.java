/*
 * Carries the search bar and the image view that a QR bitmap should land in. It is a plain holder
 * with no behavior of its own, and both fields are final and set once at construction.
 */
package unnamed;

import android.widget.ImageView;

import com.ralsadex.browser.portal.home.view.search.SearchBarView;

/**
 * Written from its callers: SearchBarView adds one to BitmapStore.getManager().servers while the
 * QR bitmap is not made yet (and removes it on detach); when the phone-input server has made the
 * bitmap, it is shown in qrImage through searchBar (WebMessageServer reads these two fields).
 */
public final class QrBitmapListener implements BaseListener {
    public final SearchBarView searchBar;
    public final ImageView qrImage;

    public QrBitmapListener(SearchBarView searchBar, ImageView qrImage) {
        this.searchBar = searchBar;
        this.qrImage = qrImage;
    }
}
