/*
 * Lets one class serve both as an RxJava Consumer and as a PermissionRequestListener, with target
 * holding what each role needs. accept casts target to the callable type that actionType selects
 * and invokes it with the emitted value. onConfirm ignores actionType, casts target to a WebView
 * PermissionRequest, and passes it with the dialog to BrowsePageActivity. A target that does not
 * match the role in use throws ClassCastException.
 */
package unnamed;

import android.webkit.PermissionRequest;

import io.reactivex.functions.Consumer;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a result to the view-model lambda held as target ({@code actionType} tells which one it
 * is); the lambda is invoked with the result.
 */
public final class ViewModelActionConsumer implements Consumer, PermissionRequestListener {

    public final int actionType;
    public final Object target;

    public ViewModelActionConsumer(Object obj, int i) {
        this.actionType = i;
        this.target = obj;
    }

    @Override
    public void onConfirm(ConfirmDialog confirmDialog) {
        // target must be a PermissionRequest here, whatever actionType holds.
        BrowsePageActivity.handlePermissionRequest((PermissionRequest) this.target, confirmDialog);
    }

    @Override
    public void accept(Object t) {
        // The cases group by cast. Function1 serves 1, 4, 6, 9, 12 to 16, 24, 26 and any unlisted
        // value; DispatchFunction serves 2, 3, 7, 8, 19 to 23, 25, 27 and 28; BookmarkErrorHandler
        // serves 5 and 10; ActionDispatcher serves 11.
        switch (this.actionType) {
            case 1:
                ((Function1) this.target).invoke(t);
                return;
            case 2:
                ((DispatchFunction) this.target).invoke(t);
                return;
            case 3:
                ((DispatchFunction) this.target).invoke(t);
                return;
            case 4:
                ((Function1) this.target).invoke(t);
                return;
            case 5:
                ((BookmarkErrorHandler) this.target).invoke(t);
                return;
            case 6:
                ((Function1) this.target).invoke(t);
                return;
            case 7:
                ((DispatchFunction) this.target).invoke(t);
                return;
            case 8:
                ((DispatchFunction) this.target).invoke(t);
                return;
            case 9:
                ((Function1) this.target).invoke(t);
                return;
            case 10:
                ((BookmarkErrorHandler) this.target).invoke(t);
                return;
            // Case 11 is the only one that expects an ActionDispatcher.
            case 11:
                ((ActionDispatcher) this.target).invoke(t);
                return;
            case 12:
                ((Function1) this.target).invoke(t);
                return;
            case 13:
                ((Function1) this.target).invoke(t);
                return;
            case 14:
                ((Function1) this.target).invoke(t);
                return;
            case 15:
                ((Function1) this.target).invoke(t);
                return;
            case 16:
                ((Function1) this.target).invoke(t);
                return;
            case 19:
                ((DispatchFunction) this.target).invoke(t);
                return;
            case 20:
                ((DispatchFunction) this.target).invoke(t);
                return;
            case 21:
                ((DispatchFunction) this.target).invoke(t);
                return;
            case 22:
                ((DispatchFunction) this.target).invoke(t);
                return;
            case 23:
                ((DispatchFunction) this.target).invoke(t);
                return;
            case 24:
                ((Function1) this.target).invoke(t);
                return;
            case 25:
                ((DispatchFunction) this.target).invoke(t);
                return;
            case 26:
                ((Function1) this.target).invoke(t);
                return;
            case 27:
                ((DispatchFunction) this.target).invoke(t);
                return;
            case 28:
                ((DispatchFunction) this.target).invoke(t);
                return;
            // Values with no case, such as 0, 17 and 18, treat target as Function1.
            default:
                ((Function1) this.target).invoke(t);
                return;
        }
    }
}
