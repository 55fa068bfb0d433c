/*
 * Hosts a navigation graph of media detail screens and picks its first screen from how the
 * activity was started. onCreate inflates the layout, checks for the fragment container and calls
 * parseIntent. parseIntent reads a deep-link URI with a scheme, a scheme-less URI holding JSON, or
 * plain intent extras, and hands type, keyword and id to showDetail. showDetail inflates the
 * graph, chooses its start destination and stores the NavController and search fields.
 * dispatchKeyEvent later reads these, together with state held in MediaDetailViewModel, to route
 * back presses before falling back to the default handling.
 */
package com.ralsadex.browser.portal.browse.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.ralsadex.browser.R;
import com.ralsadex.browser.model.data.bean.MediaRecommendBean;
import com.ralsadex.browser.model.data.voice.SearchVideoBean;
import com.ralsadex.browser.portal.browse.viewmodel.MediaDetailViewModel;
import com.ralsadex.browser.portal.home.activity.MainPageActivity;
import com.ralsadex.ff.component.frame.mvp.activity.BaseActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import unnamed.ActivityLauncher;
import unnamed.AppGlobals;
import unnamed.AppUtils2;
import unnamed.CmpUtils;
import unnamed.CommonUtils2;
import unnamed.ErrorLogger4;
import unnamed.NoSuchElementReporter;
import unnamed.GsonHolder;
import unnamed.LogUtil;
import unnamed.MediaDetailFactory;
import unnamed.ViewFinder;

public final class MediaDetailPageActivity extends BaseActivity {
    /**
     * Set only in showDetail. It stays null if parseIntent never reaches showDetail, a case
     * dispatchKeyEvent handles on its own.
     */
    public NavController navController;
    public final ViewModelLazy viewModelDelegate;
    /**
     * Set in parseIntent whenever the intent carries a data URI, even if parsing that URI then
     * fails.
     */
    public boolean fromExternalLink;

    /**
     * Read from the FROM_SEARCH extra in showDetail. The three fields below are filled only when
     * it is true, and they feed the bundle built when leaving the search results.
     */
    public boolean fromSearch;
    public long mediaId;
    public String searchKeyword;
    public String videoType;

    /**
     * ViewModelLazy takes the model class, then a store producer, then a factory producer. So the
     * MediaDetailFactory built with 1 supplies the store and the one built with 0 supplies the
     * factory. The model is created on the first getViewModel call.
     */
    public MediaDetailPageActivity() {
        MediaDetailFactory factoryProducer = new MediaDetailFactory(this, 0);
        viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MediaDetailViewModel.class), new MediaDetailFactory(this, 1), factoryProducer);
    }

    public final MediaDetailViewModel getViewModel() {
        return (MediaDetailViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Must run after setContentView, because the NavHostFragment is looked up in the
     * media_info_fragment container. A FROM_SEARCH intent always opens searchResultFragment.
     * Otherwise a movie type opens movieDetailFragment and a series type opens
     * seriesDetailFragment, and any other type keeps the graph's own start destination. The bundle
     * becomes the start destination's arguments through setGraph.
     */
    public final void showDetail(String type, String keyword, long id) {
        Bundle bundle = new Bundle();
        bundle.putString(AppGlobals.fragmentType, AppGlobals.fragmentTypeEntry);
        bundle.putString("videoType", type);
        bundle.putString(AppGlobals.searchKeyword, keyword);
        bundle.putLong(AppGlobals.mediaId, id);
        Fragment hostFragment = getSupportFragmentManager().findFragmentById(R.id.media_info_fragment);
        NavController navController = ((NavHostFragment) hostFragment).getNavController();
        this.navController = navController;
        NavGraph graph = navController.getNavInflater().inflate(R.xml.nav_graph_media_detail);
        this.fromSearch = getIntent().getBooleanExtra(AppGlobals.FROM_SEARCH, false);
        if (this.fromSearch) {
            // A null keyword is stored as an empty string under "keyword", while the searchKeyword
            // entry keeps the null.
            bundle.putString("keyword", keyword == null ? "" : keyword);
            this.videoType = type;
            this.searchKeyword = keyword;
            this.mediaId = id;
            graph.setStartDestination(R.id.searchResultFragment);
        } else if (Intrinsics.areEqual(type, AppGlobals.videoTypeMovie)) {
            graph.setStartDestination(R.id.movieDetailFragment);
        } else if (Intrinsics.areEqual(type, AppGlobals.Series)) {
            graph.setStartDestination(R.id.seriesDetailFragment);
        }
        NavController controller = this.navController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        controller.setGraph(graph, bundle);
    }

    @Override 
    public final void attachBaseContext(Context base) {
        ContextWrapper contextWrapper = CmpUtils.changeLanguage(base);
        if (contextWrapper != null) {
            base = contextWrapper;
        }
        super.attachBaseContext(base);
    }

    /**
     * Checks a back key-down in this order: no controller yet, the search results screen, a
     * pending return from source preferences, a recorded last fragment type, then an external
     * launch. Each handled case returns true, and anything else reaches super.
     */
    @Override 
    public final boolean dispatchKeyEvent(KeyEvent ke) {
        // Only the back press is intercepted; its key-up goes to super.
        if (ke != null && ke.getKeyCode() == KeyEvent.KEYCODE_BACK && ke.getAction() == KeyEvent.ACTION_DOWN) {
                NavController controller = this.navController;
                if (controller == null) {
                    // The controller is null when showDetail never ran, for example after a parse
                    // error. An external launch then opens the main page instead of the default
                    // back handling.
                    if (this.fromExternalLink) {
                        ActivityLauncher.launch(MainPageActivity.class);
                        return true;
                    }
                    return super.dispatchKeyEvent(ke);
                }
                NavDestination navDestination = controller.getCurrentDestination();
                Integer valueOf = navDestination == null ? null : navDestination.getId();
                // On the search results screen, a pop is tried only when search was not the start
                // destination. If search was the start destination, or nothing popped, the user
                // goes on to a detail screen for the cached search.
                if (valueOf != null && valueOf.intValue() == R.id.searchResultFragment) {
                    if (!this.fromSearch) {
                        NavController popController = this.navController;
                        if (popController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        if (popController.popBackStack()) {
                            return true;
                        }
                    }
                    // A missing cached type falls back to movie. Example: a series search for id
                    // 42 builds fragmentType series, objectId 42, pageIndex 1 and pageSize 1,
                    // while any other type builds fragmentType movie with mediaId 42. Both bundles
                    // go through the same action.
                    String type = this.videoType;
                    if (type == null) {
                        type = AppGlobals.videoTypeMovie;
                    }
                    Bundle bundle = new Bundle();
                    if (Intrinsics.areEqual(type, AppGlobals.Series)) {
                        bundle.putString(AppGlobals.fragmentType, AppGlobals.fragmentTypeSeries);
                        bundle.putString(AppGlobals.searchKeyword, this.searchKeyword);
                        bundle.putLong(AppGlobals.objectId, this.mediaId);
                        bundle.putLong(AppGlobals.pageIndex, 1L);
                        bundle.putInt(AppGlobals.pageSize, 1);
                    } else {
                        bundle.putString(AppGlobals.fragmentType, AppGlobals.fragmentTypeMovie);
                        bundle.putString("videoType", type);
                        bundle.putString(AppGlobals.searchKeyword, this.searchKeyword);
                        bundle.putLong(AppGlobals.mediaId, this.mediaId);
                    }
                    bundle.putBoolean(AppGlobals.FROM_SEARCH_RESULT, true);
                    NavController searchController = this.navController;
                    if (searchController != null) {
                        searchController.navigate(R.id.action_searchResultFragment_to_movieDetailFragment, bundle, null);
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                String lastFragmentType = getViewModel().getLastFragmentType();
                Bundle backBundle = getViewModel().getBackBundle();
                // Source preferences take priority over the last fragment type. The flag is
                // cleared before navigating so the next back press does not repeat this step.
                if (getViewModel().isOpenSourcePreferences() && getViewModel().getSourceBundle() != null) {
                    getViewModel().setOpenSourcePreferences(false);
                    NavController sourceController = this.navController;
                    if (sourceController != null) {
                        sourceController.navigate(R.id.action_sourcePreferencesFragment_to_movieDetailFragment, getViewModel().getSourceBundle(), null);
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                // Clearing lastFragmentType first makes this a one-shot return. Only the movie and
                // series types navigate, and any other non-empty type consumes the press without
                // navigating.
                if (!TextUtils.isEmpty(lastFragmentType) && backBundle != null) {
                    getViewModel().setLastFragmentType("");
                    if (Intrinsics.areEqual(lastFragmentType, AppGlobals.fragmentTypeMovie)) {
                            NavController movieController = this.navController;
                            if (movieController != null) {
                                movieController.navigate(R.id.action_seriesDetailFragment_to_movieDetailFragment, backBundle, null);
                                return true;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                    } else if (!Intrinsics.areEqual(lastFragmentType, AppGlobals.fragmentTypeSeries)) {
                            return true;
                    } else {
                            NavController seriesController = this.navController;
                            if (seriesController != null) {
                                seriesController.navigate(R.id.action_movieDetailFragment_to_seriesDetailFragment, backBundle, null);
                                return true;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                    }
                } else if (this.fromExternalLink) {
                    ActivityLauncher.launch(MainPageActivity.class);
                    return true;
                }
        }
        return super.dispatchKeyEvent(ke);
    }

    @Override 
    public final Resources getResources() {
        if (Build.VERSION.SDK_INT >= 26) {
            return super.getResources();
        }
        Context context = CmpUtils.changeLanguage(super.getApplicationContext());
        if (context == null) {
            return super.getResources();
        }
        return context.getResources();
    }

    @Override 
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils2.applyBackgroundIfSupported(getWindow(), this);
        
        // Inflated with no parent so the container can be checked before the root becomes the
        // content view. Without the container, the method returns before setContentView and
        // parseIntent, so navController stays null.
        View view = getLayoutInflater().inflate(R.layout.activity_media_detail_page, null, false);
        int n = R.id.media_info_fragment;
        FragmentContainerView frag = (FragmentContainerView)ViewFinder.findView(view, n);
        if (frag == null) {
            NoSuchElementReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
            return;
        }
        setContentView((FrameLayout)view);
        setTitle(getString(R.string.talkback_media_page));
        // A parse exception is logged, not thrown, and the activity stays open with whatever state
        // parseIntent had reached.
        try {
            parseIntent();
        }
        catch (Exception exception) {
            ErrorLogger4.logError("MediaDetailPageActivity:*** parseIntent error: ", exception);
        }
    }

    public final void parseIntent() {
        if (getIntent() == null) {
            LogUtil.logDebug("MediaDetailPageActivity:*** intent is null");
            return;
        }
        Object data = this.getIntent().getData();
        if (data != null) {
            this.fromExternalLink = true;
            if (((Uri)data).getScheme() != null) {
                Long parsedId;
                String sourceTag = ((Uri)data).getQueryParameter("sourceTag");
                String type = ((Uri)data).getQueryParameter("videoType");
                String keyword = ((Uri)data).getQueryParameter(AppGlobals.searchKeyword);
                String idText = ((Uri)data).getQueryParameter(AppGlobals.mediaId);
                // A missing or non-numeric mediaId parameter becomes 0: for "mediaId=abc",
                // toLongOrNull returns null, so id 0 is passed to showDetail.
                if (idText != null) {
                    parsedId = StringsKt.toLongOrNull(idText);
                }
                else {
                    parsedId = null;
                }
                this.showDetail(type, keyword, parsedId != null ? parsedId.longValue() : 0L);
                // Launcher recommendations are reported through the view model, and every other
                // deep link only marks the model as opened from one.
                if (Intrinsics.areEqual(sourceTag, "launcher_recommend")) {
                    LogUtil.logDebug(CommonUtils2.concatFive("Open from launcher recommendation: ", type, ", ", keyword, ", ").append(parsedId).toString());
                    this.getViewModel().reportLauncherRecommend((Uri)data);
                }
                else {
                    this.getViewModel().setFromDeepLink(true);
                }
            }
            else {
                // The whole URI text is parsed as JSON. A failed parse, or a null id that throws
                // on unboxing, is only logged, and showDetail is not called.
                try {
                    data = ((Uri)data).toString();
                    SearchVideoBean searchVideoBean = GsonHolder.gsonSerializeNulls.fromJson((String)data, SearchVideoBean.class);
                    final String beanVideoType = searchVideoBean.getVideoType();
                    final String title = searchVideoBean.getTitle();
                    final Number id = searchVideoBean.getId();
                    this.showDetail(beanVideoType, title, id.longValue());
                }
                catch (Exception error) {
                    Log.e("PelreVio", "MediaDetailPageActivity:**** ".concat(error.toString()));
                }
                return;
            }
            return;
        }
        data = this.getIntent().getStringExtra("videoType");
        String keyword = this.getIntent().getStringExtra(AppGlobals.searchKeyword);

        long mediaIdExtra = this.getIntent().getLongExtra(AppGlobals.mediaId, 0L);
        String recommendJson = this.getIntent().getStringExtra(AppGlobals.recommendFromSearchTip);
        // The recommendation list is stored on the view model before showDetail runs. A malformed
        // JSON array only prints a stack trace, and showDetail still runs.
        if (!TextUtils.isEmpty((CharSequence)recommendJson)) {
            try {
                MediaRecommendBean[] beans = GsonHolder.gsonSerializeNulls.fromJson(recommendJson, MediaRecommendBean[].class);
                MediaDetailViewModel viewModel = this.getViewModel();
                viewModel.setRecommendFromSearchTip(Arrays.asList(beans));
            }
            catch (Exception error) {
                error.printStackTrace();
            }
        }
        showDetail((String)data, keyword, mediaIdExtra);
    }
}
