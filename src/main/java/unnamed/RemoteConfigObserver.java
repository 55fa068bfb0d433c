/*
 * Subscriber that applies a remote-config response to the app. onNext flattens the top-level
 * parameters and every group's parameters into one map, skipping null values. It then compares the
 * GoogleWebViewVersion value with the app's version code and may prepare an update dialog. After
 * that it copies individual keys into ConfigManager stores, AppGlobals flags and API toggles. A
 * missing key mostly leaves the existing setting unchanged; supportReviewApi is the exception and
 * falls back to false. A failed request is only logged.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralsadex.browser.R;
import com.ralsadex.browser.api.DownloadModelApi;
import com.ralsadex.browser.api.IptvApi;
import com.ralsadex.browser.model.api.RemoteConfigApi;
import com.ralsadex.browser.portal.home.activity.MainPageActivity;
import com.ralsadex.ff.component.core.http.api.ApiSubscriber;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import kotlin.text.StringsKt;

public final class RemoteConfigObserver extends ApiSubscriber {
    /**
     * Used as the context for the version code and most ConfigManager stores.
     */
    public final MainPageActivity activity;
    /**
     * Supplies strings, the dialog slot, its handler and follow-up calls such as
     * loadTclCmpPrivacy.
     */
    public final MainPageActivity pageActivity;

    public RemoteConfigObserver(MainPageActivity activity, MainPageActivity pageActivity) {
        this.activity = activity;
        this.pageActivity = pageActivity;
    }

    /**
     * A present value returns true only for a case-insensitive "true", so "TRUE" gives true and
     * "yes" gives false. A missing key or null value returns null, so callers can keep their
     * current setting.
     */
    public static final Boolean parseBoolean(String key, HashMap values) {
        String v = (String)values.get(key);
        if (v != null) {
            return v.equalsIgnoreCase("true");
        }

        return null;
    }

    @Override
    public final void onError(Throwable e) {
        // Nothing is applied on failure, and earlier stored values stay in effect.
        LogUtil.logDebug("setRemoteConfig request failed: " + e);
    }

    @Override
    public final void onNext(Object o) {
        RemoteConfigApi.Entity response = (RemoteConfigApi.Entity) o;
        // Responses that are null, unsuccessful or without data are ignored entirely.
        if (response != null && response.isSuccess() && response.getData() != null) {
            // Top-level and grouped parameters end up in one key/value map
            HashMap configValues = new HashMap();
            Map<String, RemoteConfigApi.Parameter> parameters = response.getData().getParameters();
            if (parameters != null) {
                for(Map.Entry<String, RemoteConfigApi.Parameter> entry : parameters.entrySet()) {
                    String key = entry.getKey();
                    RemoteConfigApi.Parameter parameter = entry.getValue();
                    String value = parameter != null ? parameter.getValue() : null;
                    // Parameters whose value is null never enter the map, so the key counts as
                    // absent below.
                    if (value != null) {
                        configValues.put(key, value);
                    }
                }
            }

            // Groups are merged after the top-level parameters, so a group entry overwrites a
            // top-level entry with the same key. Between groups, the map's iteration order decides
            // which one wins.
            Map<String, RemoteConfigApi.ParameterGroup> parameterGroups = response.getData().getParameterGroups();
            if (parameterGroups != null) {
                Collection<RemoteConfigApi.ParameterGroup> values = parameterGroups.values();
                if (values != null) {
                    for(RemoteConfigApi.ParameterGroup parameterGroup : values) {
                        if (parameterGroup != null) {
                            Map<String, RemoteConfigApi.Parameter> groupParameters = parameterGroup.getParameters();
                            if (groupParameters != null) {
                                for(Map.Entry<String, RemoteConfigApi.Parameter> entry : groupParameters.entrySet()) {
                                    String key = entry.getKey();
                                    RemoteConfigApi.Parameter parameter = entry.getValue();
                                    String value = parameter != null ? parameter.getValue() : null;
                                    if (value != null) {
                                        configValues.put(key, value);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            long currentVersion = BrowserUtils.getAppVersionCode(this.activity);
            String googleWebViewVersion = (String)configValues.get("GoogleWebViewVersion");
            // A missing or non-numeric value becomes 0, so no prompt appears for any non-negative
            // version code.
            Long parsedVersion = googleWebViewVersion != null ? StringsKt.toLongOrNull(googleWebViewVersion) : null;
            long remoteVersion = parsedVersion != null ? parsedVersion : 0L;

            LogUtil.logDebug("setRemoteConfig WebView RemoteVersion: " + remoteVersion + ", CurrentVersion: " + currentVersion);
            if (currentVersion < remoteVersion) {
                try {
                    // getPackageInfo throws NameNotFoundException when the Play Store package is
                    // not installed. The call serves only as that presence check.
                    AppGlobals.getApplication().getPackageManager().getPackageInfo("com.android.vending", 0);
                    AlertDialogBuilder builder = new AlertDialogBuilder(this.activity, 2);
                    builder.message = this.pageActivity.getString(R.string.portal_browser_btn_update_tips);
                    String updateText = this.pageActivity.getString(R.string.portal_browser_btn_update);
                    // Update closes the prompt and opens the app's store page.
                    MainPageActivity page = this.pageActivity;
                    PermissionRequestListener updateListener = dialog -> {
                        dialog.dismiss();
                        page.mViewModel.launchGooglePlay(page.getPackageName());
                    };
                    builder.positiveText = updateText;
                    builder.positiveListener = updateListener;
                    String cancelText = this.pageActivity.getString(R.string.portal_browser_btn_cancel);
                    PermissionRequestListener cancelListener = dialog -> dialog.dismiss();
                    builder.negativeText = cancelText;
                    builder.negativeListener = cancelListener;
                    // The built dialog is stored on the page and read back so its buttons can be
                    // adjusted.
                    this.pageActivity.setRemoteConfigDialog(builder.build());
                    ConfirmDialog dialog = this.pageActivity.getRemoteConfigDialog();
                    if (dialog != null) {
                        TextView primaryButton = dialog.primaryButton;
                        if (primaryButton != null) {
                            // Marquee ellipsizing lets long button labels scroll instead of being
                            // cut off.
                            primaryButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        }
                    }

                    dialog = this.pageActivity.getRemoteConfigDialog();
                    if (dialog != null) {
                        TextView secondaryButton = dialog.secondaryButton;
                        if (secondaryButton != null) {
                            secondaryButton.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        }
                    }

                    // The dialog is not shown here; message 6 on the page's handler takes over
                    // from this point.
                    this.pageActivity.getMainPageHandler().sendEmptyMessage(6);
                } catch (PackageManager.NameNotFoundException e) {
                    // No Play Store installed: skip the update prompt
                }
            }

            String supportDetectImage = (String)configValues.get("SupportDetectImage");
            ErrorLogger4.logValue("setRemoteConfig: initData supportDetectImage ", supportDetectImage);
            boolean supportDetectImageBool;
            // A missing key leaves the stored flag untouched, and any present value other than
            // "true" stores false.
            if (supportDetectImage != null) {
                supportDetectImageBool = supportDetectImage.equalsIgnoreCase("true");
                ConfigManager.get(this.activity, "nsfw").putBoolean("is_load_nsfw", supportDetectImageBool);
            }

            String customWebUa = (String)configValues.get("CustomWebUa");
            LogUtil.logDebug("setRemoteConfig: CustomWebUa " + customWebUa);
            // Empty or missing values are not written, so the previously stored user agent stays.
            if (!TextUtils.isEmpty(customWebUa)) {
                ConfigManager.get(this.activity, "web_userAgent").putString("web_userAgent_value", customWebUa);
            }

            String downloaderPrefix = (String)configValues.get("downloader_prefix");
            ErrorLogger4.logValue("MainPageActivity: initData downloaderPrefix ", downloaderPrefix);
            // Unlike CustomWebUa, an empty prefix is still stored; only a missing key is skipped.
            if (downloaderPrefix != null) {
                ConfigManager.get(this.activity, "sp_search").putString("downloader_prefix", downloaderPrefix);
            }

            // The DRM flag is written only when the key is present.
            Boolean netflixOption = parseBoolean("netflixOption", configValues);
            LogUtil.logDebug("setRemoteConfig: netflixOption " + netflixOption);
            if (netflixOption != null) {
                ConfigManager.get("sp_drm_feature").putBoolean("key_drm_netflix", netflixOption);
            }

            // The community and download toggles are passed to their APIs only when the key is
            // present.
            Boolean communityEnable = parseBoolean(IptvApi.KEY_COMMUNITY_SERVER_ENABLE, configValues);
            if (communityEnable != null) {
                IptvApi.updateCommunityServerEnable(communityEnable);
            }

            Boolean downloadEnable = parseBoolean(DownloadModelApi.KEY_SERVER_DOWNLOAD_ENABLE, configValues);
            if (downloadEnable != null) {
                DownloadModelApi.updateServerDownloadEnable(downloadEnable);
            }

            Boolean fullScreen = parseBoolean("FULLSCREEN_FEATURE", configValues);
            // A missing key keeps the current global value, e.g. an absent FULLSCREEN_FEATURE
            // leaves fullScreenEnabled as it was.
            AppGlobals.fullScreenEnabled = fullScreen != null ? fullScreen : AppGlobals.fullScreenEnabled;
            LogUtil.logDebug("setRemoteConfig: fullScreenEnable " + AppGlobals.fullScreenEnabled);
            Boolean nativeController = parseBoolean("NATIVE_CONTROLLER", configValues);
            AppGlobals.nativeControllerEnabled = nativeController != null ? nativeController : AppGlobals.nativeControllerEnabled;
            LogUtil.logDebug("setRemoteConfig: webControllerEnable " + AppGlobals.nativeControllerEnabled);
            Boolean nativeAiSearch = parseBoolean("Native_Ai_Search", configValues);
            AppGlobals.nativeAiSearchEnabled = nativeAiSearch != null ? nativeAiSearch : AppGlobals.nativeAiSearchEnabled;
            LogUtil.logDebug("setRemoteConfig: Native_Ai_Search " + AppGlobals.nativeAiSearchEnabled);
            String adblockWhiteList = (String)configValues.get("ad_block_white_list");
            if (adblockWhiteList != null) {
                ConfigManager.get(AppGlobals.getApplication(), "adblock").putString("adbWhiteList", adblockWhiteList);
            }

            Boolean tclCmpSwitch = parseBoolean("supportTclCmp", configValues);
            AppGlobals.openCmp = tclCmpSwitch != null ? tclCmpSwitch : AppGlobals.openCmp;
            // Runs whether or not supportTclCmp was present, using the possibly unchanged openCmp.
            this.pageActivity.loadTclCmpPrivacy();
            LogUtil.logDebug("setRemoteConfig: supportAcmeCmp " + AppGlobals.openCmp);
            Boolean reviewSwitch = parseBoolean("supportReviewApi", configValues);
            // Unlike the flags above, a missing supportReviewApi turns the feature off.
            AppGlobals.inAppReviewEnabled = reviewSwitch != null ? reviewSwitch : false;
            LogUtil.logDebug("setRemoteConfig: supportReviewApi " + AppGlobals.inAppReviewEnabled);
            // Runs only after inAppReviewEnabled has been updated.
            this.pageActivity.guideUserRatings();
            String newJson = (String)configValues.get("WebRedirectPopupConfig");
            ErrorLogger4.logValue("setRemoteConfig: webRedirectPopupConfigJson ", newJson);
            // The holder is given any present value, even blank.
            if (newJson != null) {
                ((RedirectPopupConfigHolder)RedirectPopupConfigHolder.instanceLazy.getValue()).loadConfigs(newJson);
                // Blank JSON is handed to the holder (which keeps its sites) but is not persisted.
                if (!StringsKt.isBlank(newJson)) {
                    ConfigManager.get("web_redirect_popup").putString("web_redirect_popup_json", newJson);
                }
            }

            String capyFeatureConfig = (String)configValues.get("CapyFeatureConfig");
            LogUtil.logDebug("setRemoteConfig: CapyFeatureConfig " + capyFeatureConfig);
            // Empty or missing values leave the stored feature JSON unchanged.
            if (!TextUtils.isEmpty(capyFeatureConfig)) {
                ConfigManager.get("capy_feature").putString("capy_feature_json", capyFeatureConfig);
            }

            String focusModelWeb = (String)configValues.get("focusModelWeb");
            // Stored even when empty; only a missing key is skipped.
            if (focusModelWeb != null) {
                ConfigManager.get("focus_model").putString("focus_model_web", focusModelWeb);
            }

        }
    }
}
