/*
 * Coroutine body that applies one boolean to a navigation panel button chosen by kind. create
 * rebuilds the task with the same flag, panel and kind for a new continuation, and invoke runs
 * that copy at once. invokeSuspend then branches on kind, and the two page buttons share
 * setAvailable for their dimming and focus.
 */
package unnamed;

import com.ralsadex.common.view.AllCellsImageView;
import com.ralsadex.browser.portal.browse.navigator.PelreVioNavigationView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Updates one button state of the browser's navigation panel on the main thread. kind 2: the
 * previous-page button (the flag is whether the web view can go back); kind 3: the next-page
 * button (whether it can go forward); both are dimmed and skipped by the D-pad when off. kind 4:
 * the bookmark (collect) button shows whether the page just opened is bookmarked.
 * Written from its callers (PelreVioNavigationView.updateBackState/updateForwardState/
 * updateBookmarkState).
 */
public final class NavigationStateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean flag;
    public final PelreVioNavigationView view;
    public final int kind;

    public NavigationStateTask(boolean flag, PelreVioNavigationView view, Continuation continuation, int kind) {
        super(2, continuation);
        this.flag = flag;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NavigationStateTask(flag, view, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NavigationStateTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Any kind other than 2 or 3 falls to the default branch, so the bookmark button's
        // selected state is set even for values besides 4; kind 0, for example, would also toggle
        // it.
        switch (kind) {
            case 2:
                setAvailable(view.getPreviousButton(), flag);
                break;
            case 3:
                setAvailable(view.getNextButton(), flag);
                break;
            default:
                AllCellsImageView collect = view.getCollectButton();
                if (collect != null) {
                    collect.setSelected(flag);
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Opacity and focus both follow the flag: true gives alpha 0.9 and a focusable button, false
     * gives alpha 0.3 and a button that cannot take focus; a null button is left untouched.
     */
    private static void setAvailable(AllCellsImageView button, boolean available) {
        if (button != null) {
            button.setAlpha(available ? 0.9f : 0.3f);
            button.setFocusable(available);
        }
    }
}
