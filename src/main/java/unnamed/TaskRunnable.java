/*
 * One Runnable type carrying a target, a source and an int, which dispatches on kind. Kind 0
 * applies a typeface and style to a TextView. Kind 1 calls v(value) on a BottomSheetBehavior. Kind
 * 2 delivers a holder's state through a ResultRegistry. Any other kind reports an IntentSender
 * failure to the registry through a(value, 0, intent).
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.WeakHashMap;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object source;
    public final int value;

    @Override
    public final void run() {
        int value = this.value;
        Object target = this.target;
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                ((TextView) target).setTypeface((Typeface) source, value);
                return;
            case 1:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) source;
                // While m reports dragging, this same runnable is reposted on the view's next
                // animation frame instead of applying now.
                if (bottomSheetBehavior.m == null || !bottomSheetBehavior.m.isDragging()) {
                    bottomSheetBehavior.v(value);
                    return;
                } else {
                    View view = (View) target;
                    // loads the shared view-compat state before posting
                    WeakHashMap viewMap = ViewCompatState.viewMap;
                    view.postOnAnimation(this);
                    return;
                }
            case 2:
                MultiRoleHolder multiRoleHolder = (MultiRoleHolder) target;
                ResultRegistry registry = (ResultRegistry) source;
                Object result = multiRoleHolder.state;
                // If value maps to no key, nothing happens. With a key, the result goes to the
                // PairHolder's first callback when one is set; otherwise the key is removed from h
                // and the result is stored in g under it.
                String key = (String) registry.b.get(value);
                if (key != null) {
                    registry.e.remove(key);
                    PairHolder pairHolder = (PairHolder) registry.f.get(key);
                    if (pairHolder == null || pairHolder.first == null) {
                        registry.h.remove(key);
                        registry.g.put(key, result);
                    } else {
                        pairHolder.first.onValue(result);
                    }
                }
                return;
            // The intent carries the SendIntentException as an extra, and 0 is passed as the
            // second argument.
            default:
                ((ResultRegistry) source).a(value, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) target));
                return;
        }
    }

    public TaskRunnable(TextView textView, Typeface typeface, int value) {
        this.kind = 0;
        this.target = textView;
        this.source = typeface;
        this.value = value;
    }

    public TaskRunnable(BottomSheetBehavior bottomSheetBehavior, View view, int value) {
        this.kind = 1;
        this.source = bottomSheetBehavior;
        this.target = view;
        this.value = value;
    }

    /**
     * Used for kind 2 and the default path, both of which cast source to ResultRegistry.
     */
    public TaskRunnable(ResultRegistry resultRegistry, int value, Object target, int kind) {
        this.kind = kind;
        this.source = resultRegistry;
        this.value = value;
        this.target = target;
    }
}
