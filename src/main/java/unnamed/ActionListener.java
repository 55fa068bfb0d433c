package unnamed;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Hands an RxJava item or error to a Kotlin function: SpotsCardAdapter (kinds 17, 18) and
 * FocusChangeHandler (kinds 19, 20) wrap their ActionDispatcher/ActionHandler cases in it for a
 * CallbackSubscriber. Kind 16 is SpotsCardAdapter's card focus listener, which BaseViewHolder keeps.
 */
public final class ActionListener implements Consumer<Object> {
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
