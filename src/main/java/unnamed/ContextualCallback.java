package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.webkit.GeolocationPermissions;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.ralsadex.browser.model.data.recommend.PersonalizedRecommendBean;
import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;

import io.reactivex.functions.Consumer;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Serves two callbacks: the location prompt's confirm (onConfirm) and the recommendation filter's
 * success consumer (accept, kind 7). Each casts primary, secondary and tertiary to the types it
 * expects, so the constructor arguments must match the callback the instance is handed to. Its
 * library-internal cases are in ContextualCallbackLibraryCases (left out).
 */
public final class ContextualCallback implements PermissionRequestListener, Consumer {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ContextualCallback(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public void onConfirm(ConfirmDialog dialog) {
        // Passes the activity, the geolocation callback and the string held in tertiary on with
        // the dialog result.
        BrowsePageActivity.onGeolocationPermissionResult((BrowsePageActivity) this.primary, (GeolocationPermissions.Callback) this.secondary, (String) this.tertiary, dialog);
    }

    @Override
    public void accept(Object input) {
        // Keeps the items of the primary list that input also contains, in primary's order, and
        // appends them to the secondary list. Membership uses equals, and a duplicate in primary
        // is appended each time. The list is forwarded even when nothing was added.
        List list = (List) this.primary;
        ArrayList arrayList = (ArrayList) this.secondary;
        DispatchingConsumer dispatchingConsumer = (DispatchingConsumer) this.tertiary;
        List list2 = (List) input;
        for (PersonalizedRecommendBean personalizedRecommendBean : (List<PersonalizedRecommendBean>) list) {
            if (list2.contains(personalizedRecommendBean)) {
                arrayList.add(personalizedRecommendBean);
            }
        }
        dispatchingConsumer.onList(arrayList);
    }
}
