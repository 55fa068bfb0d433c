// Cases split off from ViewClickDispatcher that stay out; nothing creates them. 2 is the launch screen's language
// list (its SyncHolder, HomePageActivity.navigateNext and the picker itself are in no file; the built
// HomePageActivity has no such list); 11 a speed row's click (it needs SelectionHolder.setItems and
// SpeedViewHolder.getSpeed, which no file holds, and has no host); 17 an analysed web-video row's click, a repeat:
// its listener MultiTypeHolder.itemViewClick is built, but the found-video dialog binds its own rows and no
// adapter creates WebVideoHolder.
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsadex.browser.model.data.web.AnalysisWebVideoBean;
import com.ralsadex.browser.portal.home.activity.HomePageActivity;

import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

/**
 * Dispatches by type to one of three click cases; any other type makes the click do nothing, and
 * each case returns when done.
 */
public final class ViewClickDispatcherPendingCases implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    public ViewClickDispatcherPendingCases(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 2:
                // Case 2 needs a LanguageItemHolder target and a SelectionHolder payload, or the
                // casts throw.
                RecyclerView.ViewHolder recyclerItemHolder = (RecyclerView.ViewHolder) target;
                SelectionHolder selectionHolder = (SelectionHolder) payload;
                ((LanguageItemHolder) recyclerItemHolder).switchButton.setSelected(!((LanguageItemHolder) recyclerItemHolder).switchButton.isSelected());
                // The previously selected index is notified before selected is overwritten;
                // swapping these lines would notify the newly chosen item instead of the old one.
                selectionHolder.notifySelection(selectionHolder.selected);
                // The row's adapter position becomes the new selection and, further down, the
                // index into the language code list.
                int adapterIndex = ((LanguageItemHolder) recyclerItemHolder).getBindingAdapterPosition();
                selectionHolder.selected = adapterIndex;
                // syncHolder is read after selected is set, and its items and host are cast to
                // ArrayList and HomePageActivity.
                SyncHolder syncHolder = (SyncHolder) selectionHolder.syncHolder;
                // Without a sync holder, the toggle and the selection still change, but nothing is
                // stored, no dialog closes and no navigation follows.
                if (syncHolder != null) {
                    ArrayList arrayList2 = (ArrayList) syncHolder.items;
                    HomePageActivity homePageActivity = (HomePageActivity) syncHolder.host;
                    // The host's dialog may be null; when present, it is dismissed before any
                    // preference is written.
                    Dialog dialog = homePageActivity.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The adapter index must be a valid index into items, or get throws
                    // IndexOutOfBoundsException.
                    ConfigManager.get(homePageActivity, "app_language").putString("app_language_code", (String) arrayList2.get(adapterIndex));
                    // The country is always stored as "IN", whatever language was chosen.
                    ConfigManager.get(homePageActivity, "app_language").putString("app_language_country", "IN");
                    // The URL is read through getInstance with AppGlobals.preferenceName, while
                    // the language values above go through get with "app_language".
                    String url = ConfigManager.getInstance(AppGlobals.preferenceName).getString("user_experience_improvement_url");
                    ConfigManager configManager = ConfigManager.getInstance(AppGlobals.preferenceName);
                    // This is the same list entry as the language code stored above.
                    String languageCode = (String) arrayList2.get(adapterIndex);
                    // Point the translation target language of the stored URL at the chosen language.
                    if (StringsKt.contains(url, "_x_tr_tl=", false)) {
                        // Group 1 keeps the leading ? or & and the key, and the value runs up to
                        // the next &. For example, with language code "hi", "?a=1&_x_tr_tl=en&b=2"
                        // becomes "?a=1&_x_tr_tl=hi&b=2".
                        Pattern pattern = Pattern.compile("([?&]_x_tr_tl=)[^&]*");
                        // replaceAll rewrites every matching parameter, so
                        // "?_x_tr_tl=en&_x_tr_tl=fr" with "hi" becomes "?_x_tr_tl=hi&_x_tr_tl=hi".
                        // A key not preceded by ? or &, as in "?a_x_tr_tl=en", passes the contains
                        // check but matches nothing, so it stays as it was.
                        url = pattern.matcher(url).replaceAll("$1" + languageCode);
                    }
                    // The URL is stored again even when it held no _x_tr_tl parameter, in which
                    // case the value is unchanged.
                    configManager.putString("user_experience_improvement_url", url);
                    // Runs last, after both preference values and the URL have been written.
                    HomePageActivity.navigateNext(homePageActivity);
                    return;
                }
                return;
            // Case 11 passes the payload holder's speed to the target's setItems.
            case 11:
                ((SelectionHolder) target).setItems(((SpeedViewHolder) payload).getSpeed());
                return;
            case 17:
                // Case 17 forwards the analysed video to the holder's listener; with no listener,
                // the click is ignored.
                WebVideoHolder webVideoHolder = (WebVideoHolder) target;
                AnalysisWebVideoBean analysisWebVideoBean = (AnalysisWebVideoBean) payload;
                MultiTypeHolder multiTypeHolder = webVideoHolder.listener;
                if (multiTypeHolder != null) {
                    multiTypeHolder.itemViewClick(analysisWebVideoBean);
                    return;
                }
                return;
        }
    }
}
