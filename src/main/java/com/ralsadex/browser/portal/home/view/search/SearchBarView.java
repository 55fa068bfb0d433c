/*
 * Builds the home search bar: it inflates a row of icon buttons and a search field into this
 * RelativeLayout and binds them to a LayoutMainSearchBarBinding in the constructor. The
 * constructor also chooses which controls show on this device. On non-TV devices it builds a QR
 * popup and loads its bitmap from BitmapStore, either right away or later through a registered
 * listener. Each clickable control sends clicks to onClick, which matches the view against the
 * binding and then launches a screen, flips the stored ad-block switch or logs an analytics event.
 * onFocusChange shows and hides the QR popup, and onDetachedFromWindow releases the coroutine job
 * and the bitmap listener.
 */
package com.ralsadex.browser.portal.home.view.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralsadex.browser.R;
import com.ralsadex.browser.api.DownloadModelApi;
import com.ralsadex.browser.api.IptvApi;
import com.ralsadex.browser.portal.home.activity.GuideDownloadMCActivity;
import com.ralsadex.browser.portal.home.activity.HistoryActivity;
import com.ralsadex.browser.portal.home.activity.NinjaModelActivity;
import com.ralsadex.browser.portal.home.activity.SearchForKeywordActivity;
import com.ralsadex.browser.portal.home.activity.SettingsActivity;
import com.ralsadex.browser.portal.home.databinding.LayoutMainSearchBarBinding;
import com.ralsadex.browser.portal.home.activity.ShareCodeActivity;
import com.ralsadex.common.view.AllCellsImageView;
import com.ralsadex.ff.component.animer.glow.view.AllCellsGlowLayout;
import com.ralsadex.ff.component.utils.common.DimenUtils;
import com.ralsadex.uicompat.TCLTextView;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import unnamed.AccessibilityState;
import unnamed.ActivityLauncher;
import unnamed.AppGlobals;
import unnamed.BitmapStore;
import unnamed.ViewFinder;
import unnamed.ColorResolver;
import unnamed.ConfigManager;
import unnamed.ContextProvider;
import unnamed.DeviceUtils;
import unnamed.Errors;
import unnamed.LogUtil;
import unnamed.FirebaseAnalyticsHelper;
import unnamed.QrBitmapListener;
import unnamed.SearchBarAction;
import unnamed.ServiceLocator3;
import unnamed.ToastHelper;

/**
 * Acts as the click and focus listener for its own children, so onClick and onFocusChange tell
 * controls apart by view identity or id, not by separate listener objects.
 */
public final class SearchBarView extends RelativeLayout implements View.OnClickListener,
        View.OnFocusChangeListener {
    public static final int DEFAULT_MODE;

    /**
     * Parent job of scope; it is cancelled in onDetachedFromWindow, which also cancels any
     * coroutine started in scope.
     */
    public final CompletableJob job = JobKt.Job((Job) null);

    /**
     * Scope that runs on the main dispatcher and is bound to job, so its work stops when the view
     * leaves the window.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));

    /**
     * Assigned once in the constructor and never null afterwards, because construction fails when
     * any required child is missing.
     */
    public final LayoutMainSearchBarBinding mBinding;

    /**
     * Null on TV devices; elsewhere it holds the inflated layout_search_qr_view and is shown below
     * the QR button when that button gains focus.
     */
    public final PopupWindow qrPopupWindow;

    /**
     * Cached horizontal popup offset in pixels; zero means "not computed yet", so onFocusChange
     * works it out on the first focus gain that passes its checks.
     */
    public int popupOffsetX;

    /**
     * Cached vertical popup offset, set together with popupOffsetX to the pixel size of dimen_16.
     */
    public int popupOffsetY;

    // Registered only while the QR bitmap is not available yet
    public QrBitmapListener qrBitmapListener;

    /**
     * Layout direction read from the resource configuration on first access and reused afterwards;
     * 0 is Android's left-to-right value.
     */
    public final Lazy<Integer> layoutDirectionLazy;

    public SearchBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Deferred with a lambda, so the configuration is read only when a popup offset is first
        // computed.
        layoutDirectionLazy = LazyKt.lazy(() -> getResources().getConfiguration().getLayoutDirection());

        // Inflated with attachToRoot true, so root is this view itself, and the layout's top
        // element must be a RelativeLayout for the cast below.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_main_search_bar, this, true);

        // Bind the children; on the first missing one the block is left with its id
        LayoutMainSearchBarBinding viewBinding = null;
        // Holds the id looked up last; after a break it names the child that could not be found.
        int missingId;
        bind:
        {
            // Each lookup sets missingId before searching, so the failure message names exactly
            // the view that was missing.
            missingId = R.id.ad_block__button;
            AllCellsImageView adBlockButton = (AllCellsImageView) ViewFinder.find(root, missingId);
            if (adBlockButton == null) {
                break bind;
            }
            missingId = R.id.book_mark_button;
            AllCellsImageView bookMarkButton = (AllCellsImageView) ViewFinder.find(root, missingId);
            if (bookMarkButton == null) {
                break bind;
            }
            missingId = R.id.divider_line;
            View dividerLine = ViewFinder.find(root, missingId);
            if (dividerLine == null) {
                break bind;
            }
            missingId = R.id.download_button;
            AllCellsImageView downloadButton = (AllCellsImageView) ViewFinder.find(root, missingId);
            if (downloadButton == null) {
                break bind;
            }
            missingId = R.id.history_button;
            AllCellsImageView historyButton = (AllCellsImageView) ViewFinder.find(root, missingId);
            if (historyButton == null) {
                break bind;
            }
            missingId = R.id.iptv_button;
            AllCellsImageView iptvButton = (AllCellsImageView) ViewFinder.find(root, missingId);
            if (iptvButton == null) {
                break bind;
            }
            missingId = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewFinder.find(root, missingId);
            if (ivIcon == null) {
                break bind;
            }
            missingId = R.id.ninjia_button;
            AllCellsImageView ninjiaButton = (AllCellsImageView) ViewFinder.find(root, missingId);
            if (ninjiaButton == null) {
                break bind;
            }
            missingId = R.id.portal_et_search;
            TCLTextView portalEtSearch = (TCLTextView) ViewFinder.find(root, missingId);
            if (portalEtSearch == null) {
                break bind;
            }
            missingId = R.id.portal_img_search;
            ImageView portalImgSearch = (ImageView) ViewFinder.find(root, missingId);
            if (portalImgSearch == null) {
                break bind;
            }
            missingId = R.id.portal_layout_edit;
            AllCellsGlowLayout portalLayoutEdit = (AllCellsGlowLayout) ViewFinder.find(root, missingId);
            if (portalLayoutEdit == null) {
                break bind;
            }
            missingId = R.id.qr_code_button;
            AllCellsImageView qrCodeButton = (AllCellsImageView) ViewFinder.find(root, missingId);
            if (qrCodeButton == null) {
                break bind;
            }
            missingId = R.id.setting_button;
            AllCellsImageView settingButton = (AllCellsImageView) ViewFinder.find(root, missingId);
            if (settingButton == null) {
                break bind;
            }
            missingId = R.id.share_button;
            AllCellsImageView shareButton = (AllCellsImageView) ViewFinder.find(root, missingId);
            if (shareButton == null) {
                break bind;
            }
            missingId = R.id.voice_button;
            ImageView voiceButton = (ImageView) ViewFinder.find(root, missingId);
            if (voiceButton == null) {
                break bind;
            }
            // Built only when all fifteen lookups succeeded; any break leaves viewBinding null.
            viewBinding = new LayoutMainSearchBarBinding((RelativeLayout) root, adBlockButton, bookMarkButton, dividerLine, downloadButton,
                    historyButton, iptvButton, ivIcon, ninjiaButton, portalEtSearch, portalImgSearch,
                    portalLayoutEdit, qrCodeButton, settingButton, shareButton, voiceButton);
        }
        if (viewBinding == null) {
            // If Errors.fail returns instead of throwing, throw null still ends construction with
            // a NullPointerException, so no instance ever has a null binding.
            Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            throw null;
        }

        mBinding = viewBinding;

        // On TV the QR button gets no popup. Elsewhere it gets a focus listener that shows the
        // popup. A click on it opens the download guide in both (its listener is set below).
        if (DeviceUtils.isTvDevice(this.getContext())) {
            viewBinding.dividerLine.setVisibility(View.GONE);
            viewBinding.voiceButton.setVisibility(View.GONE);
            viewBinding.qrCodeButton.setVisibility(View.GONE);
            // Assigned in this branch too because the field is final; on TV the QR button gets no
            // focus listener, so this null is never shown.
            qrPopupWindow = null;
        } else {
            viewBinding.dividerLine.setVisibility(View.VISIBLE);
            viewBinding.voiceButton.setVisibility(View.VISIBLE);
            viewBinding.qrCodeButton.setVisibility(View.VISIBLE);
            // Focus on this button drives the popup in onFocusChange.
            viewBinding.qrCodeButton.setOnFocusChangeListener(this);

            View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_qr_view, null);
            // Created with focusable false, so showing the popup does not take focus away from the
            // QR button.
            qrPopupWindow = new PopupWindow(v, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);

            ImageView qrCodeView = v.findViewById(R.id.qr_code);
            // When the bitmap already exists it is loaded at once; otherwise a listener is added
            // to the store's servers list and kept in qrBitmapListener.
            Bitmap qrBitmap = BitmapStore.getManager().thumbnail;
            if (qrBitmap != null) {
                loadQrBitmap(qrBitmap, qrCodeView);
            } else {
                qrBitmapListener = new QrBitmapListener(this, qrCodeView);

                // Removed again in onDetachedFromWindow, so the store does not keep calling into a
                // detached view.
                BitmapStore.getManager().servers.add(qrBitmapListener);
            }
        }

        String string = Build.MANUFACTURER;
        LogUtil.logDebug("Build.MANUFACTURER " + string);
        // On devices reporting this manufacturer the QR button is hidden even outside TV mode,
        // though its listeners stay set.
        if ("MOKA".equals(string)) {
            viewBinding.qrCodeButton.setVisibility(View.GONE);
        }

        viewBinding.settingButton.setText(getResources().getString(R.string.portal_home_setting_title));
        viewBinding.ninjiaButton.setText(getResources().getString(R.string.portal_home_ninjia_model));
        viewBinding.historyButton.setText(getResources().getString(R.string.portal_home_history_title));
        viewBinding.bookMarkButton.setText(getResources().getString(R.string.portal_home_bookmark_title));
        viewBinding.adBlockButton.setText(getResources().getString(R.string.portal_home_ad_block));
        // Sets the ad-block icon and AppGlobals.adBlockEnabled from the stored switch before the
        // first draw.
        updateAdBlockState();
        viewBinding.iptvButton.setText(getResources().getString(R.string.portal_iptv_title));
        viewBinding.shareButton.setText(getResources().getString(R.string.share_code_page_title));

        final String iptvDonnotShow = ConfigManager.get(getContext(), "recommend")
                .getString("iptv_used_flag");
        // An empty stored flag gives the IPTV button its red-point drawable; onClick stores "1"
        // after opening IPTV, so a later rebuild of the bar shows the normal icon.
        if (Objects.equals(iptvDonnotShow, "")) {
            mBinding.iptvButton.setImageResource(R.drawable.ic_iptv_redpoint_selector);
        }

        viewBinding.portalLayoutEdit.setOnClickListener(this);
        viewBinding.portalLayoutEdit.setOnFocusChangeListener(this);
        viewBinding.voiceButton.setOnClickListener(this);
        viewBinding.settingButton.setOnClickListener(this);
        viewBinding.ninjiaButton.setOnClickListener(this);
        viewBinding.historyButton.setOnClickListener(this);
        viewBinding.bookMarkButton.setOnClickListener(this);
        viewBinding.adBlockButton.setOnClickListener(this);
        viewBinding.iptvButton.setOnClickListener(this);
        viewBinding.shareButton.setOnClickListener(this);
        viewBinding.qrCodeButton.setOnClickListener(this);
        // Tags the search field for the drawer-open focus event; this class only sets the tag and
        // never reads it.
        viewBinding.portalLayoutEdit.setTag(R.id.drawer_open_focus_event, true);
        viewBinding.downloadButton.setText(getResources().getString(R.string.portal_home_download));
        viewBinding.downloadButton.setOnClickListener(this);
        // With the accessibility flag on, the search text colour, icons and QR button description
        // change; the description joins two strings with no separator between them.
        if (AccessibilityState.enabled) {
            viewBinding.portalEtSearch.setTextColor(ColorResolver.resolve(R.color.talkback_white_90));
            viewBinding.portalImgSearch.setImageResource(R.drawable.browse_here_search_talkback);
            viewBinding.ivIcon.setImageResource(R.drawable.bh_logo_with_talkback);
            viewBinding.qrCodeButton.setContentDescription(getResources().getString(R.string.portal_home_browse_dialog_phone_title) +
                    getResources().getString(R.string.portal_home_browse_dialog_phone_description));
        }
        // On narrow devices the voice button is hidden last, overriding the VISIBLE set in the
        // non-TV branch.
        if(DeviceUtils.isNarrowDevice())
            viewBinding.voiceButton.setVisibility(View.GONE);
    }

    private final Integer getLayoutDirectionValue() {
        // First call triggers the lazy configuration read; later calls return the cached value.
        return (Integer) layoutDirectionLazy.getValue();
    }

    /**
     * Loads the bitmap into imageView with rounded corners, but only when the view's context is an
     * Activity that is neither finishing nor destroyed. Glide rejects a destroyed activity. If the
     * check fails the image stays empty, and nothing here retries.
     */
    public final void loadQrBitmap(final Bitmap bitmap, final ImageView imageView) {
        Activity activity = null;
        final Context getContext = getContext();
        if ((getContext instanceof Activity)) {
            activity = (Activity) getContext;
        }
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // dimen_8 is converted to pixels for the rounded corners.
            int px8 = DimenUtils.getDimensionPixelSize(R.dimen.dimen_8);
            Glide
                    .with(activity)
                    .load(bitmap)
                    .transform(new RoundedCorners(px8))
                    .into(imageView);
        }
    }

    /**
     * A stored "0" means the switch is off: the global flag becomes false and the on-selector
     * drawable is shown. Any other value, including a missing one, enables blocking and shows the
     * off-selector drawable. onClick uses the same mapping.
     */
    public final void updateAdBlockState() {
        if ("0".equals(ConfigManager.get(getContext(), "adblock").getString("ad_block_switch"))) {
            AppGlobals.adBlockEnabled = false;
            mBinding.adBlockButton.setImageResource(R.drawable.search_ad_block_on_selector);
        } else {
            AppGlobals.adBlockEnabled = true;
            mBinding.adBlockButton.setImageResource(R.drawable.search_ad_block_off_selector);
        }
    }

    /**
     * Takes an action argument but leaves the view unchanged.
     */
    public final void setSearchBarAction(final SearchBarAction action) {

    }

    public final AllCellsImageView getNinjiaView() {
        return mBinding.ninjiaButton;
    }

    public final View getSearchView() {
        return mBinding.portalLayoutEdit;
    }

    @Override
    public final void onClick(final View view) {
        // Branches are checked in this order and at most one runs; a view that matches none of
        // them is ignored.
        if (Objects.equals(view, mBinding.downloadButton)) {
            DownloadModelApi.startDownloadManagerActivity();
        } else if (Objects.equals(view, mBinding.qrCodeButton)) {
            ActivityLauncher.launch(GuideDownloadMCActivity.class);
        } else if (Objects.equals(view, mBinding.voiceButton)) {
            Intent intent = new Intent(getContext(), SearchForKeywordActivity.class);
            // The extra tells SearchForKeywordActivity this launch came from the voice button,
            // while the search-field branch passes its own marker value.
            intent.putExtra("VoiceSearchHelper", 10099);
            ActivityLauncher.launchIntent(intent);

            // The event name depends on the top activity's local class name; if it is neither the
            // home page nor the browse page, no event is logged.
            if ("portal.home.activity.MainPageActivity".equals(ContextProvider.getTopActivity().getLocalClassName())) {
                FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_VOICE_ICON_HOME_BUTTON");
            } else if ("portal.browse.activity.BrowsePageActivity".equals(ContextProvider.getTopActivity().getLocalClassName())) {
                FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_VOICE_ICON__TOOLBAR_BUTTON");
            }
        } else if (Objects.equals(view, mBinding.portalLayoutEdit)) {
            Intent intent = new Intent(getContext(), SearchForKeywordActivity.class);
            intent.putExtra("normal", -1000);
            intent.putExtra("source_tag", "MainPageActivity");

            ActivityLauncher.launchIntent(intent);

            // After the search screen is started, a browse page on top is finished, so back from
            // search does not return to it.
            Activity curActivity = ContextProvider.getTopActivity();
            if ("portal.browse.activity.BrowsePageActivity".equals(curActivity.getLocalClassName())) {
                curActivity.finish();
            }

            FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_SEARCH_BAR_HOME");
        } else if (Objects.equals(view, mBinding.iptvButton)) {
            String iptvDonnotShow = ConfigManager.get(getContext(), "recommend")
                    .getString("iptv_used_flag");
            // Passes true only when the flag is already "1", so the first opening passes false;
            // the flag is then stored as "1" for every later opening.
            ServiceLocator3.get(IptvApi.class).openIptvPage("1".equals(iptvDonnotShow));
            ConfigManager.get(getContext(), "recommend")
                    .putString("iptv_used_flag", "1");
        } else if (Objects.equals(view, mBinding.settingButton)) {
            ActivityLauncher.launch(SettingsActivity.class);
        } else if (Objects.equals(view, mBinding.adBlockButton)) {
            String adBlockSwitch = ConfigManager.get(getContext(), "adblock")
                    .getString("ad_block_switch");
            // The toast position is set in ToastHelper's static fields before show: bottom
            // gravity, moved left by dimen_960 and up by dimen_64 in pixels.
            int offsetX = -DimenUtils.getDimensionPixelSize(R.dimen.dimen_960);
            int offsetY = -DimenUtils.getDimensionPixelSize(R.dimen.dimen_64);
            ToastHelper.gravity = Gravity.BOTTOM;
            ToastHelper.xOffset = offsetX;
            ToastHelper.yOffset = offsetY;
            // Flips the stored switch: "0" becomes "1" and enables blocking; any other value
            // becomes "0" and disables it. For example, a missing value is treated as on, so the
            // first click stores "0" and shows the off toast.
            if ("0".equals(adBlockSwitch)) {
                AppGlobals.adBlockEnabled = true;
                ConfigManager.get(getContext(), "adblock")
                        .putString("ad_block_switch", "1");
                ToastHelper.show(R.string.portal_browse_adblock_on, 0);
            } else {
                AppGlobals.adBlockEnabled = false;
                ConfigManager.get(getContext(), "adblock")
                        .putString("ad_block_switch", "0");
                ToastHelper.show(R.string.portal_browse_adblock_off, 0);
            }
            // Picks the drawable from the updated global flag with the same mapping as
            // updateAdBlockState.
            if (AppGlobals.adBlockEnabled) {
                mBinding.adBlockButton.setImageResource(R.drawable.search_ad_block_off_selector);
            } else {
                mBinding.adBlockButton.setImageResource(R.drawable.search_ad_block_on_selector);
            }
        } else if (Objects.equals(view, mBinding.ninjiaButton)) {
            ActivityLauncher.launch(NinjaModelActivity.class);
            FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_HOME_NINJA_ICON");
        } else if (Objects.equals(view, mBinding.historyButton)) {
            FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_HISTORY_ICON_HOME");
            ActivityLauncher.launch(HistoryActivity.class);
        } else if (Objects.equals(view, mBinding.bookMarkButton)) {
            FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_FAVORITE_ICON_HOME");
            ServiceLocator3.get(IptvApi.class).startBookmarksActivity(2);
        } else if (Objects.equals(view, mBinding.shareButton)) {
            ActivityLauncher.launch(ShareCodeActivity.class);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling the shared job stops coroutines in scope; the view does not create a new job
        // afterwards.
        job.cancel(null);
        // The listener exists only while the bitmap was missing at construction, so this check
        // covers both the TV case and an already-loaded bitmap.
        if (qrBitmapListener != null) {
            BitmapStore.getManager().servers.remove(qrBitmapListener);
            qrBitmapListener = null;
        }
    }

    @Override
    public final void onFocusChange(final View view, boolean hasFocus) {
        int id;
        // A null view gives id 0, which matches neither branch, so nothing happens.
        if (view != null) {
            id = view.getId();
        } else {
            id = 0;
        }

        final int qr_code_button = R.id.qr_code_button;
        if (id == qr_code_button) {
            final PopupWindow popupWindow = qrPopupWindow;
            if (hasFocus) {
                final Activity currentActivity = ContextProvider.getTopActivity();
                // Shows the popup only when the top activity is alive, this view is attached and
                // the popup has a content view; on TV qrPopupWindow is null, so this test fails.
                if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed() && this.isAttachedToWindow() && ((popupWindow != null) ? popupWindow.getContentView() : null) != null) {
                    try {
                        // Offsets are computed once and cached; if the result is exactly 0 for the
                        // horizontal offset, it is worked out again on every focus gain.
                        if (popupOffsetX == 0) {
                            final Integer layoutDirection = getLayoutDirectionValue();
                            int qr_code_button_compat_width;
                            // Any non-zero or null direction takes the right-to-left formula. Say
                            // the button is 100 px wide and dimen_596 resolves to 596 px:
                            // left-to-right gives (100 - 596) / 2 = -248, right-to-left gives
                            // -(100 + 596) / 2 = -348.
                            if (layoutDirection == null || layoutDirection != 0) {
                                qr_code_button_compat_width = -(mBinding.qrCodeButton.getWidth() + DimenUtils.getDimensionPixelSize(R.dimen.dimen_596)) / 2;
                            } else {
                                qr_code_button_compat_width = (mBinding.qrCodeButton.getWidth() - DimenUtils.getDimensionPixelSize(R.dimen.dimen_596)) / 2;
                            }
                            popupOffsetX = qr_code_button_compat_width;
                            popupOffsetY = DimenUtils.getDimensionPixelSize(R.dimen.dimen_16);
                        }
                        if (popupWindow != null) {
                            popupWindow.showAsDropDown(mBinding.qrCodeButton, this.popupOffsetX, this.popupOffsetY);
                            return;
                        }

                        return;

                    } catch (final Exception ex) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("showPopupWindow failed: ");
                        sb.append(ex.getMessage());
                        LogUtil.logError(sb.toString());
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                }
            } else if (popupWindow != null) {
                popupWindow.dismiss();
                return;
            }
        } else {
            if (id == R.id.portal_layout_edit) {
                // The search icon's selected state follows focus on the edit area, so its selector
                // drawable changes with focus.
                mBinding.portalImgSearch.setSelected(hasFocus);
            }
        }
    }

    static {
        // Set in the static initializer, so DEFAULT_MODE is final but not a compile-time constant.
        DEFAULT_MODE = 0;
    }
}
