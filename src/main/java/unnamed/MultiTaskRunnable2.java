/*
 * One Runnable that runs one of nine tasks chosen by taskType, each casting payload to the type it
 * expects. 0 writes a marked key map to a metadata store, 1 redraws a cursor layout, 2 moves focus
 * in a web page fragment, and 3 refreshes a player view. 4 and 5 log WebView startup failure or
 * timing, 6 posts a follow-up task to an event store, and 7 fills a dialog hint with an icon. Any
 * other value reports banner ads to their callbacks. A payload of the wrong type for its taskType
 * fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.webkit.WebViewStartupException;

import com.ralsadex.browser.R;
import com.ralsadex.browser.iptv.fragment.WebPageFragment;
import com.ralsadex.browser.view.VirtualCursorLayout;
import com.ralsadex.ff.component.imagecore.bean.ImageAdBean;
import com.ralsadex.ff.component.overseabase.base.constant.AdType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiTaskRunnable2 implements Runnable {
	/**
	 * Values 0 to 7 have their own case in run; any other value takes the banner-ad branch.
	 */
	public final int taskType;

	public final Object payload;

	public MultiTaskRunnable2(SizeSpec sizeSpec, Object obj, int i) {
		this.taskType = i;
		this.payload = obj;
	}

	public MultiTaskRunnable2(Object obj, int i) {
		this.taskType = i;
		this.payload = obj;
	}

	public final void run() {
		CharSequence text;
		Resources resources;
		int i = this.taskType;
		Object obj = this.payload;
		switch (i) {
			case 0:
				PendingKeyStore keyStore = (PendingKeyStore) obj;
				((AtomicReference) keyStore.pendingTask).set(null);
				Map keysSnapshot = null;
				synchronized (keyStore) {
					// Only a marked reference is copied, and the mark is cleared inside the same
					// keyStore lock; when it is unmarked, keysSnapshot stays null and nothing is
					// written.
					if (((AtomicMarkableReference) keyStore.keysRef).isMarked()) {
						KeyValueMap keyValueMap = (KeyValueMap) ((AtomicMarkableReference) keyStore.keysRef).getReference();
						synchronized (keyValueMap) {
							Object entries = keyValueMap.entries;
							// Copied under the map's own lock and wrapped read-only, so the write
							// below works on a stable snapshot outside both locks.
							Map map = Collections.unmodifiableMap(new HashMap((Map)entries));
							keysSnapshot = map;
						}
						AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) keyStore.keysRef;
						((AtomicMarkableReference) atomicMarkableReference).set((KeyValueMap) atomicMarkableReference.getReference(), false);
					}
				}
				if (keysSnapshot != null) {
					StoreContext storeContext = (StoreContext) keyStore.storeContext;
					MetadataStore metadataStore = ((MetadataStore) storeContext.store);
					String str = (String) storeContext.sessionKey;
					// The store write runs after both locks are released.
					metadataStore.writeKeys(str, keysSnapshot, keyStore.keyFlag);
				}
				return;
			case 1:
				VirtualCursorLayout virtualCursorLayout = (VirtualCursorLayout) obj;
				i = VirtualCursorLayout.CURSOR_MODE;
				virtualCursorLayout.invalidate();
				return;
			case 2:
				WebPageFragment webPageFragment = (WebPageFragment) obj;
				WebPageFragment.requestListFocus(webPageFragment);
				return;
			case 3:
				MobilePlayerView mobilePlayerView = (MobilePlayerView) obj;
				mobilePlayerView.refreshState();
				return;
			case 4:
				WebViewStartupException webViewStartupException = (WebViewStartupException) obj;
				Log.e("WebViewStartup", "Failed to initialize WebView", webViewStartupException);
				return;
			case 5:
				WebViewStartupStats startupStats = (WebViewStartupStats) obj;
				// Total WebView startup time spent on the UI thread, logged in milliseconds.
				long millis = startupStats.getTotalTimeInUiThreadMillis();
				String message = "Success to initialize WebView: " + millis;
				Log.d("WebViewStartup", message);
				return;
			case 6:
				ServiceDispatcher serviceDispatcher = (ServiceDispatcher) obj;
				EventStoreDatabase eventStoreDatabase = (EventStoreDatabase) serviceDispatcher.fourth;
				// Hands a type-7 DispatchRunnable for the same dispatcher to the event store's
				// executor.
				eventStoreDatabase.execute(new DispatchRunnable(serviceDispatcher, 7));
				return;
			case 7:
				CmpDialogFragment cmpDialogFragment = (CmpDialogFragment) obj;
				Context context = cmpDialogFragment.getContext();
				// Without a context or resources, text stays null and the method returns below
				// before any span work.
				if (context != null && (resources = context.getResources()) != null) {
					text = resources.getString(R.string.oversea_ad_press_exit);
				} else {
					text = null;
				}
				int flags = 6;
				// The position of "%s" becomes the start of the image span, which covers its two
				// characters.
				Integer intValue = text != null ? Integer.valueOf(StringUtils3.indexOf(text, "%s", 0, false, flags)) : null;
				// 6 survives only when text is null, which returns below, so for real text the
				// span start always comes from indexOf.
				int conversionResult = 6;
				if (intValue != null) {
					conversionResult = intValue.intValue();
				}
				// The span covers two characters, the length of %s; for example, "Press %s to
				// exit" gives start 6 and end 8.
				int spanEnd = conversionResult + 2;
				if (text == null) {
					return;
				}
				SpannableString spannableString = new SpannableString(text);
				Context context2 = cmpDialogFragment.getContext();

				Drawable imageSpan = null;
				if (context2 != null) {
					imageSpan = DrawableUtils.getDrawable(context2, R.drawable.oversea_ad_cmp_dialog_ic_back);
				}

				if (imageSpan != null) {
					// The icon is square: one dimension resource sets both width and height.
					int imageSize = cmpDialogFragment.getResources().getDimensionPixelSize(R.dimen.oversea_ad_value_32);
					imageSpan.setBounds(0, 0, imageSize, imageSize);
					ImageSpan imageSpan2 = new ImageSpan(imageSpan, 0);
					spannableString.setSpan(imageSpan2, conversionResult, spanEnd, 33);
				}
				// If the hint view is null, the built text is dropped.
				TextView textView = cmpDialogFragment.dialogHint;
				if (textView != null) {
					textView.setText(spannableString);
					return;
				}
				return;
			default:
				// Lane banners and mast heads pass the whole pending list to statusListener even
				// when it is empty. Other ad types report only a non-empty list: the first item
				// goes to loadCallback and the whole list to statusListener.
				BannerAdModel bannerAdModel = (BannerAdModel) obj;
				ArrayList list = bannerAdModel.pendingList;
				AdType adType = AdType.LANE_BANNER;
				AdType adType2 = bannerAdModel.adType;
				if (adType != adType2) {
					if (AdType.MAST_HEAD != adType2) {
						if (!list.isEmpty()) {
							AppCore appCore = bannerAdModel.loadCallback;
							if (appCore != null)
								appCore.onSuccess((ImageAdBean)list.get(0));
							AdCallback adapter = bannerAdModel.statusListener;
							if (adapter != null)
								adapter.onSuccess(list);
						}
					} else {
						AdCallback adapter2 = bannerAdModel.statusListener;
						if (adapter2 != null)
							adapter2.onSuccess(list);
					}
				} else {
					AdCallback adapter3 = bannerAdModel.statusListener;
					if (adapter3 != null)
						adapter3.onSuccess(list);
				}
				return;
		}
	}
}
