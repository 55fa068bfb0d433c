/*
 * A no-argument function whose invoke returns a different object for each type code. Depending on
 * the code it returns a shared instance, a service lookup, a new client or helper, a screen
 * dimension, or a keyed element. The constructor that takes a navigation view ignores it and
 * always selects code 14. Codes that read PelreVioNavigationView.defaultIndex discard the value.
 */
package unnamed;

import android.media.MediaMetadataRetriever;

import com.pelrevio.ad.HttpRequester;
import com.pelrevio.ad.AdRequester;
import com.pelrevio.ad.PelreVioAdManager;
import com.pelrevio.ad.manager.AdReportManager;
import com.ralsadex.browser.api.MiddleWareApi;
import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;
import com.ralsadex.ff.component.overseabase.base.constant.AdReportSwitchConfig;
import com.ralsadex.ff.component.overseabase.base.util.BasicParameters;

import java.util.Objects;

import okhttp3.OkHttpClient;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ProviderFactory3 implements Function0<Object>
{
  /**
   * Chooses the invoke branch; it is fixed at construction, so each instance always produces the
   * same kind of object.
   */
  public final int type;

  public ProviderFactory3( PelreVioNavigationView pelreVioNavigationView )
  {
    this.type = 14;
  }

  @Override
  public final Object invoke()
  {
    // Codes 9, 17, 23 and 28 all build a KeyedElement on this key and differ only in the int: 0,
    // 1, 2 and 3.
    final CoroutineExceptionHandler.Key elementKey = CoroutineExceptionHandler.Key;
    return switch (type)
    {
      case 1 -> AdReportManager.Companion.getInstance();
      // Code 2 uses getService, while codes 12 and 25 make the same get lookup.
      case 2 -> ServiceLocator3.getService( MiddleWareApi.class );
      case 3 -> new HttpRequester();
      case 4 -> new AdRequester.RequestHandler();
      // Codes 5 and 6 return the screen resolution's x and y as boxed ints.
      case 5 -> BasicParameters.get().getScreenResolution( AppContext.getApplication() ).x;
      case 6 -> BasicParameters.get().getScreenResolution( AppContext.getApplication() ).y;
      case 7 -> AdRequester.Companion.getInstance();
      case 8 -> AppContext.getApplication();
      case 9 -> new KeyedElement( elementKey, 0 );
      // BookMarkViewModel's default user id: the account manager is fetched and the id stays
      // "unknown".
      case 10 ->
      {
        ServiceLocator2.getInstance().getAccountManager();
        yield "unknown";
      }
      case 11 -> PelreVioAdManager.Companion.getInstance();
      case 12 -> ServiceLocator3.get( MiddleWareApi.class );
      case 13 ->
      {
        // static read kept so the navigation view class is initialized
        int defaultIndex = PelreVioNavigationView.defaultIndex;
        yield new ImpressionScrollListener();
      }
      case 14 ->
      {
        // The report flag is true only when the "recommend" config's "fire_base_report_event"
        // string equals "on"; a null string gives false through Objects.equals. The same flag is
        // passed as the first two arguments, and the third is always false.
        int defaultIndex = PelreVioNavigationView.defaultIndex;
        final boolean config = Objects.equals( ConfigManager
          .get( AppContext.getApplication(), "recommend" )
          .getString( "fire_base_report_event" ), "on" );
        yield new AdReportSwitchConfig( config, config, false );
      }
      case 15 ->
      {
        int defaultIndex = PelreVioNavigationView.defaultIndex;
        yield ServiceLocator2.getInstance().getWebPageQuery();
      }
      case 16 ->
      {
        int defaultIndex = PelreVioNavigationView.defaultIndex;
        yield new OkHttpClient();
      }
      case 17 ->
      {
        int defaultIndex = PelreVioNavigationView.defaultIndex;
        yield new KeyedElement( elementKey, 1 );
      }
      // Returns the application configuration's layout direction as a boxed int.
      case 18 -> AppContext.getApplication().getResources().getConfiguration().getLayoutDirection();
      case 23 -> new KeyedElement( elementKey, 2 );
      case 24 -> new BrowseModelHolder();
      case 25 -> ServiceLocator3.get( MiddleWareApi.class );
      case 26 -> new MediaMetadataRetriever();
      case 27 -> new OkHttpClient();
      case 28 -> new KeyedElement( elementKey, 3 );
      // Every code without a case, for example 0 or 19, returns the user agent string for
      // "Chrome(Desktop)".
      default -> UserAgentProvider.getInstance().getUserAgent( "Chrome(Desktop)" );
    };
  }

  /**
   * A code with no case here (outside 1 to 28, or one of ProviderFactory3PendingCases') does not
   * fail; it falls through to the default branch.
   */
  public ProviderFactory3( int type )
  {
    this.type = type;
  }
}
