/*
 * Turns a View's detach-from-window events into an Observable. Each detach emits the shared SIGNAL
 * object and attaches are ignored. This code never completes the stream; disposing it removes the
 * listener from the view.
 */
package com.ralsadex.ff.component.rxlifecycle.android;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.MainThreadDisposable;

public final class ViewDetachesOnSubscribe implements ObservableOnSubscribe<Object> {

    public static final Object SIGNAL = new Object();

    public final View view;

    public ViewDetachesOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> e) {
        // Subscribing must happen on the main thread; verifyMainThread throws otherwise.
        MainThreadDisposable.verifyMainThread();
        EmitterListener listener = new EmitterListener(e);
        // The listener doubles as the emitter's disposable, and MainThreadDisposable runs
        // onDispose on the main thread.
        e.setDisposable(listener);
        view.addOnAttachStateChangeListener(listener);
    }

    public class EmitterListener extends MainThreadDisposable implements View.OnAttachStateChangeListener {

        public final ObservableEmitter<Object> emitter;

        public EmitterListener(ObservableEmitter<Object> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            // ignore
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            // Emits on every detach, so a view that is reattached and detached again emits twice.
            emitter.onNext(SIGNAL);
        }

        @Override
        public void onDispose() {
            ViewDetachesOnSubscribe.this.view.removeOnAttachStateChangeListener(this);
        }
    }

}
