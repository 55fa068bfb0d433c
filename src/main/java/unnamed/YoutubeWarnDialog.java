/*
 * Dialog shown before a page is opened. It lets the user either launch the page in the native app
 * named by redirectConfig or continue in the browser. onCreate inflates a fixed layout, checks
 * that each required child view exists, keeps three of them in binding, sizes and centers the
 * window, and wires the clicks. show then reveals or hides the continue option according to the
 * config. The launch button builds a browsable VIEW intent for the configured package, rewrites
 * the URL for two packages, and on any failure opens the app's store page.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralsadex.browser.R;
import com.ralsadex.browser.bean.SiteRedirectConfig;
import com.ralsadex.common.view.MarqueeTextView;
import com.ralsadex.uicompat.TCLButton;
import com.ralsadex.uicompat.TCLTextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class YoutubeWarnDialog extends Dialog implements View.OnClickListener, View.OnFocusChangeListener {
   /**
    * Set in onCreate only when every required view is found; each use checks it for null.
    */
   public BackendDependencies binding;
   /**
    * Not set in this class; onClick uses it as the deep-link address.
    */
   public String url;
   public SiteRedirectConfig redirectConfig;

   public YoutubeWarnDialog(Context context) {
      super(context);
   }

   @Override
   public final void onFocusChange(View v, boolean hasFocus) {
   }

   @Override
   public final void onClick(View v) {
      if (v != null) {
         int viewId = v.getId();
         // With a null redirectConfig this button only logs and dismisses; otherwise it tries the
         // app, falls back to the store, and then logs and dismisses.
         if (viewId == R.id.btn_gotoyt) {
            SiteRedirectConfig config = this.redirectConfig;
            if (config != null) {
               Context context = this.getContext();
               String pageUrl = this.url;
               String packageName = config.getPackageName();
               String launchUrl;
               // Some apps only accept their own home page as deep link
               if (Intrinsics.areEqual(packageName, "com.amazon.amazonvideo.livingroom")) {
                  launchUrl = "https://app.primevideo.com/";
               } else if (Intrinsics.areEqual(packageName, "com.disney.disneyplus")) {
                  launchUrl = "https://www.disneyplus.com/home";
               } else {
                  launchUrl = pageUrl;
               }

               // Logs the original page URL, not the rewritten launchUrl.
               Logger2.logDebug("gotoLocalApp, packageName = " + packageName + ", url = " + pageUrl);
               PackageManager packageManager = context.getPackageManager();
               try {
                  // Any exception thrown in this block, while building the intent or starting it,
                  // leads to the store fallback below.
                  Intent intent = new Intent("android.intent.action.VIEW");
                  intent.addCategory("android.intent.category.BROWSABLE");
                  intent.setPackage(packageName);
                  // The app opens in its own task rather than on top of the browser's.
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  // An empty URL leaves the intent without data, so it targets the package's
                  // browsable VIEW activity with no link.
                  if (launchUrl.length() > 0) {
                     intent.setData(Uri.parse(launchUrl));
                  }

                  // With the flag, startActivity throws instead of resolving to a browser. Older
                  // versions get the same effect from the manual query below, which throws when
                  // nothing in the package matches.
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                     intent.addFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
                  } else {
                     List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
                     ArrayList<ResolveInfo> matchingInfos = new ArrayList<>();
                     for (ResolveInfo info : resolveInfos) {
                        // Only activities from the target package count; a browser elsewhere that
                        // also matches is ignored.
                        if (Intrinsics.areEqual(info.activityInfo.packageName, packageName)) {
                           matchingInfos.add(info);
                        }
                     }

                     // No match means nothing in the package handles the intent; throwing here
                     // sends control to the store fallback.
                     if (matchingInfos.isEmpty()) {
                        throw new Exception("Package " + packageName + " cannot handle url: " + launchUrl);
                     }
                  }

                  context.startActivity(intent);
               } catch (Exception e) {
                  Logger2.logError("gotoLocalApp launch failed : " + e.getMessage());
                  Logger2.logDebug("gotoLocalApp App not launch, opening store");
                  // The store launch has its own try, so if the store cannot be opened the error
                  // is only logged and the dialog still dismisses.
                  try {
                     Logger2.logDebug("Opening Google Play Store for package: " + packageName);
                     Intent storeIntent = new Intent("android.intent.action.VIEW");
                     storeIntent.setData(Uri.parse("market://details?id=" + packageName));
                     storeIntent.setPackage("com.android.vending");
                     // setFlags replaces all flags with NEW_TASK, so the store opens in its own
                     // task from the dialog's context.
                     storeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     context.startActivity(storeIntent);
                  } catch (Exception storeError) {
                     Logger2.logError("Failed to open Google Play Store :" + storeError.getMessage());
                  }
               }
            }

            // Logged after the launch attempt, whatever its outcome; then the dialog closes.
            FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_OPEN_IN_YOUTUBE_BUTTON");
            this.dismiss();
         } else if (viewId == R.id.yt4k_continue) {
            // The continue option only logs and closes; nothing is launched.
            FirebaseAnalyticsHelper.getInstance().logEvent("CLICK_CONTINUE_IN_PELREVIO_BUTTON");
            this.dismiss();
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Window window = this.getWindow();
      if (window != null) {
         // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView
         // below.
         window.requestFeature(1);
      }

      // Inflated with no parent, so the root's layout params are ignored; the window size is set
      // explicitly below.
      View contentView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_youtube4k_warn, null);
      this.setContentView(contentView);
      // id follows the view being checked, so when a lookup returns null the error names that
      // view.
      int id = R.id.btn_gotoyt;
      TCLButton btnGotoyt = (TCLButton) ViewFinder.findChildViewById(contentView, R.id.btn_gotoyt);
      if (btnGotoyt != null) {
         id = R.id.yt4k_content1;
         TCLTextView yt4kContent1 = (TCLTextView) ViewFinder.findChildViewById(contentView, R.id.yt4k_content1);
         if (yt4kContent1 != null) {
            id = R.id.yt4k_content2;
            TCLTextView yt4kContent2 = (TCLTextView) ViewFinder.findChildViewById(contentView, R.id.yt4k_content2);
            if (yt4kContent2 != null) {
               id = R.id.yt4k_continue;
               TCLTextView ytContinue = (TCLTextView) ViewFinder.findChildViewById(contentView, R.id.yt4k_continue);
               if (ytContinue != null) {
                  id = R.id.yt4k_title;
                  MarqueeTextView ytTitle = (MarqueeTextView) ViewFinder.findChildViewById(contentView, R.id.yt4k_title);
                  if (ytTitle != null) {
                     ConstraintLayout rootView = (ConstraintLayout) contentView;
                     // Three of the five views found go into binding; the title and the first
                     // content text are only checked for presence.
                     this.binding = new BackendDependencies(btnGotoyt, yt4kContent2, ytContinue, 27);
                     window = this.getWindow();
                     if (window != null) {
                        // A transparent window background lets the layout's own background show;
                        // dimAmount 0 below keeps the screen behind from darkening.
                        window.setBackgroundDrawableResource(R.color.transparent);
                        WindowManager.LayoutParams params = window.getAttributes();
                        // Fixed size of dimen_1020 by dimen_688, converted to pixels.
                        params.width = DimenResolver.pixelSize(R.dimen.dimen_1020);
                        params.height = DimenResolver.pixelSize(R.dimen.dimen_688);
                        // 17 is Gravity.CENTER (CENTER_VERTICAL 16 plus CENTER_HORIZONTAL 1).
                        params.gravity = 17;
                        params.dimAmount = 0.0F;
                        window.setAttributes(params);
                     }

                     FirebaseAnalyticsHelper.getInstance().logEvent("SHOW_YOUTUBE_WARNING_SCREEN");
                     String continueText = this.getContext().getString(R.string.dialog_yt4k_continue);
                     SpannableString displayText = new SpannableString(continueText);
                     // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; the underline covers the whole
                     // continue text.
                     displayText.setSpan(new UnderlineSpan(), 0, displayText.length(), 33);
                     BackendDependencies dependencies = this.binding;
                     if (dependencies != null) {
                        ((TCLTextView) dependencies.continueText).setText(displayText);
                     }

                     FirebaseAnalyticsHelper.getInstance().logEvent("SHOW_OPEN_IN_YOUTUBE_BUTTON");
                     dependencies = this.binding;
                     if (dependencies != null) {
                        ((TCLTextView) dependencies.continueText).setOnClickListener((View.OnClickListener)this);
                     }

                     dependencies = this.binding;
                     if (dependencies != null) {
                        ((TCLButton) dependencies.gotoButton).setOnClickListener((View.OnClickListener)this);
                     }

                     // Back presses and outside touches do not close the dialog, so the user has
                     // to pick one of the two options.
                     this.setCancelable(false);
                     return;
                  }
               }
            }
         }
      }

      // Reached only when a lookup failed; the resource name of the last id tried identifies the
      // missing view.
      BindingErrors.report("Missing required view with ID: ".concat(contentView.getResources().getResourceName(id)));
   }

   @Override
   public final void show() {
      // super.show() runs first, because it triggers onCreate on the first show, so binding exists
      // before visibility is set.
      super.show();
      SiteRedirectConfig config = this.redirectConfig;
      if (config != null) {
         // Without a config, both views keep the visibility from the layout.
         boolean supportContinue = config.getSupportContinue();
         BackendDependencies dependencies = this.binding;
         // supportContinue shows the continue link together with the content text; otherwise both
         // are hidden.
         if (supportContinue) {
            if (dependencies != null) {
               ((TCLTextView) dependencies.continueText).setVisibility(View.VISIBLE);
            }

            dependencies = this.binding;
            if (dependencies != null) {
               ((TCLTextView) dependencies.contentText).setVisibility(View.VISIBLE);
            }
         } else {
            // INVISIBLE rather than GONE keeps the hidden views' space, so the layout does not
            // shift.
            if (dependencies != null) {
               ((TCLTextView) dependencies.continueText).setVisibility(View.INVISIBLE);
            }

            dependencies = this.binding;
            if (dependencies != null) {
               ((TCLTextView) dependencies.contentText).setVisibility(View.INVISIBLE);
            }
         }
      }

   }
}
