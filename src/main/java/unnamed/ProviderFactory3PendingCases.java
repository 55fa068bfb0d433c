// App cases split off from ProviderFactory3: providers of screens that are not in the start closure (the floating
// ad player's rounded corners, AdContainerView.PlayerHandler, which the written AdContainerView lacks; the full
// browser page's tab id, last url, browse mode and home url, which the written BrowsePageActivity lacks); nothing
// creates them, so they come back with their screen.
package unnamed;

import com.pelrevio.ad.AdContainerView;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory3PendingCases implements Function0<Object>
{
  public final int type;

  public ProviderFactory3PendingCases( int type )
  {
    this.type = type;
  }

  @Override
  public final Object invoke()
  {
    return switch (type)
    {
      case 0 -> AdContainerView.PlayerHandler.createRoundedCorners();
      case 19 -> BrowsePageActivity.getTabId();
      case 20 -> BrowsePageActivity.getLastUrl();
      case 21 -> BrowsePageActivity.getBrowseMode();
      case 22 -> BrowsePageActivity.getHomeUrl();
      default -> throw new IllegalArgumentException( String.valueOf( type ) );
    };
  }
}
