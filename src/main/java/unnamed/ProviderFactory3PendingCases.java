// Cases split off from ProviderFactory3: lazy initializers of the floating ad player's rounded corners
// (AdContainerView.PlayerHandler) and of the full browser page's tab id, last url, browse mode and home url,
// properties the written AdContainerView and BrowsePageActivity do not have; nothing reads them, so they stay out.
package unnamed;

import com.pelrevio.ad.AdContainerView;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

import kotlin.jvm.functions.Function0;

/**
 * One Function0 class serves several values; the type given at construction picks which static
 * call invoke makes.
 */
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
    // The getter runs again on every invoke; nothing is cached here. Only 0 and 19 to 22 are
    // known, and any other type, such as 5, throws IllegalArgumentException with the message "5".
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
