/*
 * Routes a change notification to a handler chosen by the kind fixed at construction, passing the
 * target and the changed value. Kinds 0 to 3 call a static handler on a specific fragment class.
 * Any other kind treats the target as a ConsentUiEventHandler and invokes it with the value.
 */
package unnamed;

import com.ralsadex.browser.iptv.fragment.FavoriteIptvFragment;
import com.ralsadex.browser.iptv.fragment.IptvPlayFragment;
import com.ralsadex.browser.iptv.fragment.WebPageFragment;
import com.ralsadex.browser.iptv.fragment.WebVideoFragment;

public final class FragmentObserver implements ChangeObserver {
    /**
     * target must be of the type the matching branch casts to, or onChanged throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public FragmentObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                FavoriteIptvFragment.handleRefresh((FavoriteIptvFragment) target, value);
                break;
            case 1:
                // Only this branch casts the value, so for kind 1 it must be an Integer.
                IptvPlayFragment.dispatchPlayerState((IptvPlayFragment) target, (Integer) value);
                break;
            case 2:
                WebPageFragment.onRefreshEvent((WebPageFragment) target, value);
                break;
            case 3:
                WebVideoFragment.onRefreshVideoEvent((WebVideoFragment) target, value);
                break;
            default:
                ConsentUiEventHandler invocation = (ConsentUiEventHandler) target;
                invocation.invoke(value);
        }
    }
}
