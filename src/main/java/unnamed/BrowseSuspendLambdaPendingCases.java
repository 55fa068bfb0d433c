// App case split off from BrowseSuspendLambda: the full browser page's favourite toggle (its view model accessor and
// mPelreVioNavigation, which the written BrowsePageActivity lacks); nothing in the start closure creates it, so it
// comes back with its screen.
package unnamed;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;
import com.ralsadex.browser.portal.browse.viewmodel.BrowserViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BrowseSuspendLambdaPendingCases extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final Object field2;
    public final Object field1;
    public final Object field3;

    public BrowseSuspendLambdaPendingCases(Object obj, Object obj2, Object obj3, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.field1 = obj;
        this.field2 = obj2;
        this.field3 = obj3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        ((BrowseSuspendLambdaPendingCases) create(scope, continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object field3 = this.field3;
        Object field2 = this.field2;
        Object field1 = this.field1;
        switch (variant) {
            case 1: {
                ResultKt.throwOnFailure(result);
                BrowsePageActivity activity = (BrowsePageActivity) field3;
                BrowserViewModel model = (BrowserViewModel) BrowsePageActivity._access$getMViewModel$p$s_122686840(activity);
                String url = (String) field1;
                boolean checkWebFavorite = model.checkWebFavorite(url);
                PelreVioNavigationView navigationView = activity.mPelreVioNavigation;
                if (navigationView != null) {
                    navigationView.updateFavoriteState(!checkWebFavorite);
                }
                ((BrowserViewModel) BrowsePageActivity._access$getMViewModel$p$s_122686840(activity))
                        .addOrRemoveFavorite(null, url, (String) field2);
                return unit;
            }
            default:
                throw new IllegalArgumentException(String.valueOf(variant));
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int variant = this.variant;
        Object field3 = this.field3;
        Object field2 = this.field2;
        Object field1 = this.field1;
        switch (variant) {
            case 1:
                return new BrowseSuspendLambdaPendingCases((BrowsePageActivity) field3, (String) field1, (String) field2, continuation, 1);

            default:
                throw new IllegalArgumentException(String.valueOf(variant));
        }
    }
}
