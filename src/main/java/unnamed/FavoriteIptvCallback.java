/*
 * Routes one callback result to a FavoriteIptvFragment handler chosen by kind. Kind 0 casts the
 * value to a List of bookmarks, kind 1 to a String delete result, and any other kind to an Integer
 * unshare result. The handler's return value is passed back.
 */
package unnamed;

import com.ralsadex.browser.iptv.fragment.FavoriteIptvFragment;

import java.util.List;

public final class FavoriteIptvCallback implements ObjectFunction {
    /**
     * Discriminator
     */
    public final int kind;
    /**
     * Contextual bindings
     */
    public final FavoriteIptvFragment fragment;

    public FavoriteIptvCallback(FavoriteIptvFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return FavoriteIptvFragment.onBookMarksLoaded(fragment, (List) obj);
            case 1:
                return FavoriteIptvFragment.onDeleteResult(fragment, (String) obj);
            default:
                return FavoriteIptvFragment.onUnShareResult(fragment, (Integer) obj);
        }
    }
}
