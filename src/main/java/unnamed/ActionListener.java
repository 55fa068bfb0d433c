/*
 * Adapts a Kotlin Function1 to RxJava's Consumer: accept passes each value to the target function
 * and drops the function's return value. A target that is not a Function1 throws
 * ClassCastException on the first call.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Hands an RxJava item or error to a Kotlin function: SpotsCardAdapter and FocusChangeHandler wrap
 * their ActionDispatcher/ActionHandler cases in it for a CallbackSubscriber. The kind only labels
 * the call site (kind 16 is the card focus listener SpotsCardAdapter gives BaseViewHolder).
 */
public final class ActionListener implements Consumer {
    public final Object target;
    public final int kind;

    public ActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        ((Function1) this.target).invoke(value);
    }
}
