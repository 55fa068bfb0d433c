/*
 * Coroutine body that writes one fixed string into the navigation panel's scale text view. create
 * copies the captured panel, string and kind into a fresh instance bound to a new continuation.
 * invoke builds that copy and runs its invokeSuspend at once, so each launch works on its own
 * instance.
 */
package unnamed;

import android.widget.TextView;

import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Shows a zoom value on the navigation panel's scale text, on the main thread (a new page starts
 * again at "100.00"). Written from its callers.
 */
public final class NavigationProgressTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PelreVioNavigationView navigation;
    public final String value;
    public final int kind;

    public NavigationProgressTask(PelreVioNavigationView navigation, String value, Continuation continuation, int kind) {
        super(2, continuation);
        this.navigation = navigation;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new NavigationProgressTask(navigation, value, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NavigationProgressTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A resumed result that carries a failure is rethrown here, so the text is never written
        // after a failed resumption.
        ResultKt.throwOnFailure(result);
        TextView scaleText = navigation.getScaleValueText();
        // A null scale text view is simply skipped, and the task still completes with Unit.
        if (scaleText != null) {
            scaleText.setText(value);
        }
        return Unit.INSTANCE;
    }
}
