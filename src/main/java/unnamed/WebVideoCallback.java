package unnamed;

import com.ralsadex.browser.iptv.fragment.WebVideoFragment;

import java.util.List;

/**
 * A Function1 that sends its argument to a WebVideoFragment static method chosen by kind. Kind 0
 * passes a List to onVideoInfoChanged, and any other kind passes a String to onDeleteVideoEvent.
 */
public final class WebVideoCallback implements Function1 {
    public final int kind;
    public final WebVideoFragment fragment;

    public WebVideoCallback(WebVideoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return WebVideoFragment.onVideoInfoChanged(this.fragment, (List) p1);
            default:
                return WebVideoFragment.onDeleteVideoEvent(this.fragment, (String) p1);
        }
    }
}
