/*
 * Holds static, process-wide state shared by screens: mutable boolean switches set from the remote
 * config or from user choices, fixed string keys for intent extras and preference stores, and the
 * request paths joined to the content host. The host fields are computed once, when the class is
 * first initialized, so a host change after that point never reaches them. getApplication only
 * works once GlobalContext holds the Application.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.ralsadex.ff.component.overseabase.base.util.GlobalContext;

import java.util.HashMap;
import java.util.Map;

/** Process-wide flags of the screens, the shared main-thread handler and the application. */
public final class AppGlobals {
    /** Message 5 on this handler ends the process (sent 5 s after the user confirms exit). */
    public static final Handler mainHandler = new ExitHandler(Looper.getMainLooper(), 0);
    /**
     * Starts false, as do all the mutable flags here except adBlockEnabled.
     */
    public static boolean resumedFlag;
    public static boolean needReloadMain;
    public static boolean ninjaMode;
    /** The CMP consent switch and the in-app review switch, both from the remote config. */
    public static boolean openCmp;
    public static boolean inAppReviewEnabled;
    /** Web-player switches from the remote config (kept when the config leaves them out). */
    public static boolean fullScreenEnabled;
    public static boolean nativeControllerEnabled;
    public static boolean nativeAiSearchEnabled;
    /** Ad blocking: on unless the "adblock" store says "0" (SearchBarView.updateAdBlockState). */
    public static boolean adBlockEnabled = true;
    /** NinjaModelActivity's last choice: true after Exit, false after OK. */
    public static boolean selectedLeft;
    /** Whether FileUtils3's last attempt to open a downloaded file in another app failed. */
    public static boolean openFileFailed;
    /** MediaDetailPageActivity's extras (also its deep link's query names): title, id, source, opened from search. */
    public static final String searchKeyword = "title";
    public static final String mediaId = "id";
    public static final String EXTRA_SOURCE = "sourceTag";
    public static final String FROM_SEARCH = "fromSearch";
    /**
     * The media detail screens' arguments (MediaDetailPageActivity to MovieDetailFragment and
     * SeriesDetailFragment): which screen, the TMDB media types, and an episode's series, season
     * and episode numbers. A voice search opens the movie screen under its own type.
     */
    public static final String fragmentType = "fragmentType";
    /**
     * fragmentTypeEntry below refers to this same string, so an entry bundle and a movie row carry
     * the same fragmentType value.
     */
    public static final String fragmentTypeMovie = "toMovieDetail";
    public static final String fragmentTypeVoiceMovie = "voiceToMovieDetail";
    public static final String fragmentTypeSeries = "toMediaEpisodeDetail";
    /**
     * voiceSearch is a separate extra key, not one of the fragmentType values around it.
     */
    public static final String voiceSearch = "voiceSearch";
    public static final String videoTypeMovie = "movie";
    /**
     * Series holds the TV media-type value, and videoTypeMovie holds the movie value.
     */
    public static final String Series = "tv";
    /**
     * The field names differ from the keys they hold: objectId holds the series id key, pageIndex
     * the season number key and pageSize the episode number key.
     */
    public static final String objectId = "seriesId";
    public static final String pageIndex = "seasonNumber";
    public static final String pageSize = "episodeNumber";
    /** The id of the season an episode is opened from (the series screen puts it for the movie screen). */
    public static final String KEY_SEASON_ID = "seasonId";
    /** The playback source row that opens the in-app search instead of a provider's page. */
    public static final String CAPY_DOMAIN = "capybaba";
    /**
     * The play-source providers' icons by domain (drawable ids or image URLs) for the media detail
     * page's source rows; no file holds the table's entries, so every provider but CAPY_DOMAIN
     * shows the placeholder.
     */
    public static final Map<String, Object> PROVIDER_ICONS = new HashMap<>();
    public static final String CAPY_TITLE = "Capybaba";
    /** The remote config store ("1" turns a browser page feature on) and its switches. */
    public static final String configPrefsName = "recommend";
    /**
     * Both switch keys are read from the configPrefsName store, not from stores of their own.
     */
    public static final String readerModeSwitchKey = "reader_mode_switch";
    public static final String nightModeSwitchKey = "night_mode_switch";
    /** The store the ad configurations are kept in (as JSON), and their keys. */
    public static final String PREFS_NAME = "ad_config";
    /**
     * Both keys live in the PREFS_NAME store: one holds the ad configuration list and the other
     * the self ad configuration.
     */
    public static final String KEY_AD_CONFIG = "ad_config_list";
    public static final String KEY_SELF_AD_CONFIG = "self_ad_config";
    /** The settings store and its flag for the alternative loading animation (PelreVioLoading). */
    public static final String preferenceName = "sp_setting";
    /**
     * This key is read from the preferenceName store, not from configPrefsName.
     */
    public static final String loadingAnimationKey = "loading_animation_alternative";

    /** Every server the requests name is the content API host setting (ViewModelScopes.getHost). */
    public static final String DEFAULT_HOST = ViewModelScopes.getHost();
    /**
     * Each host constant makes its own getHost call during class initialization. They are not
     * re-read later, so a host changed afterwards does not reach them.
     */
    public static final String ALT_HOST = ViewModelScopes.getHost();
    public static final String RELEASE_HOST = ViewModelScopes.getHost();
    public static final String DEBUG_HOST = ViewModelScopes.getHost();
    public static final String LEGAL_HOST = ViewModelScopes.getHost();
    public static final String LEGAL_DEBUG_HOST = ViewModelScopes.getHost();
    public static final String PRIMARY_BASE_URL = ViewModelScopes.getHost();
    public static final String SECONDARY_BASE_URL = ViewModelScopes.getHost();
    public static final String ADS_URL = ViewModelScopes.getHost();
    public static final String TEST_ADS_URL = ViewModelScopes.getHost();
    public static final String IP_COUNTRY_HOST = ViewModelScopes.getHost();
    public static final String GOOGLE_RECOMMEND_HOST = ViewModelScopes.getHost();
    /**
     * The paths are relative, with no leading slash. languagePageBaseUrl joins the host and a path
     * by plain concatenation, so the host must end with a slash for the result to form a valid
     * URL.
     */
    public static final String RECOMMEND_URL = "api/v4/tbroswer/recommend";
    /** The legal page per language: this base + the language code (LegalInfoFragment). */
    public static final String languagePageBaseUrl = ViewModelScopes.getHost() + "api/v4/tbroswer/legalPage/";
    /**
     * Most paths share the api/v4/tbroswer/ prefix; the ad config, self ad config and search
     * engine paths sit under api/ad and api/search instead.
     */
    public static final String AD_BLOCK_RULES_PATH = "api/v4/tbroswer/adBlockRules";
    public static final String AD_CONFIG_LIST_PATH = "api/ad/config/list";
    public static final String AD_VAST_TAG_PATH = "api/v4/tbroswer/adVastTag";
    public static final String CHANNEL_COLUMNS_PATH = "api/v4/tbroswer/channelColumns";
    public static final String CHANNEL_COLUMNS_SPOTS_PATH = "api/v4/tbroswer/channelColumnsSpots";
    public static final String EPISODE_DETAILS_PATH = "api/v4/tbroswer/episodeDetails";
    public static final String EPISODE_PAGE_PATH = "api/v4/tbroswer/episodePage";
    public static final String FREE_STREAMING_URL_PATH = "api/v4/tbroswer/freeStreamingUrl";
    /** The source_tag of a web video opened from the free-streaming page; its first play is reported once. */
    public static final String SOURCE_FREE_STREAMING = "FreeStreaming";
    public static final String GOOGLE_RECOMMEND_PATH = "api/v4/tbroswer/googleRecommend";
    public static final String HOME_CHANNEL_PATH = "api/v4/tbroswer/homeChannel";
    public static final String IP_COUNTRY_PATH = "api/v4/tbroswer/ipCountry";
    public static final String LAUNCHER_DATA_PATH = "api/v4/tbroswer/launcherData";
    public static final String LEGAL_PATH = "api/v4/tbroswer/legal";
    public static final String PLAYER_REPORT_PATH = "api/v4/tbroswer/playerReport";
    public static final String PLAY_SOURCE_INFO_PATH = "api/v4/tbroswer/playSourceInfo";
    public static final String RECOMMEND_FLAG_PATH = "api/v4/tbroswer/recommendFlag";
    public static final String REMOTE_CONFIG_PATH = "api/v4/tbroswer/remoteConfig";
    public static final String REPORT_PLAY_SOURCE_PATH = "api/v4/tbroswer/reportPlaySource";
    public static final String SEARCH_ENGINE_PATH = "api/search/engine";
    public static final String SELF_AD_CONFIG_PATH = "api/ad/self/config";
    public static final String UPDATE_PATH = "api/v4/tbroswer/update";
    public static final String VOICE_VIDEO_DETAILS_PATH = "api/v4/tbroswer/voiceVideoDetails";
    public static final String WEB_VIDEO_ANALYSIS_PATH = "api/v4/tbroswer/webVideoAnalysis";
    public static final String WEB_VIDEO_INFO_PATH = "api/v4/tbroswer/webVideoInfo";
    public static final String YML_AD_POSITION_PATH = "api/v4/tbroswer/ymlAdPosition";

    /**
     * The private constructor blocks instantiation from outside; the class holds only static
     * members.
     */
    private AppGlobals() {
    }

    public static Application getApplication() {
        // The cast throws ClassCastException if GlobalContext holds any Context other than the
        // Application, or if it has not been given one yet.
        return (Application) GlobalContext.getAppContext();
    }

    /**
     * MediaDetailPageActivity's entry arguments: the entry bundle is read by the movie screen as a
     * movie row's (fragmentTypeMovie); a detail opened back from the search results is marked; the
     * search tip's recommended titles come as JSON under recommendFromSearchTip.
     */
    public static final String fragmentTypeEntry = fragmentTypeMovie;
    /**
     * Uses its own key, separate from FROM_SEARCH, so a detail opened from the results can be told
     * apart from one opened from search.
     */
    public static final String FROM_SEARCH_RESULT = "fromSearchResult";
    public static final String recommendFromSearchTip = "recommendFromSearchTip";

    /**
     * "1" when the browser page may ask for recommendations on each new site (BrowserChromeClient's
     * title callback); unset (no recommendations) until a setting writes it.
     */
    public static String flag;
}
