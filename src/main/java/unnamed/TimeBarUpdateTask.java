/*
 * Coroutine body that copies a set of playback values into a player controls dialog's time bar and
 * its two time labels. create clones the captured values with a new continuation, invoke builds
 * that clone and runs it at once, and invokeSuspend does the work without suspending, so it
 * finishes in one step.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TimeBarUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long keyTimeIncrement;
    public final long durationMs;
    public final String titleText;
    public final WebPlayerControlsDialog holder;
    public final long positionMs;
    public final String subtitleText;

    public TimeBarUpdateTask(WebPlayerControlsDialog webPlayerControlsDialog, long keyTimeIncrement, long durationMs, String titleText, long positionMs, String subtitleText, Continuation continuation) {
        super(2, continuation);
        this.holder = webPlayerControlsDialog;
        this.keyTimeIncrement = keyTimeIncrement;
        this.durationMs = durationMs;
        this.titleText = titleText;
        this.positionMs = positionMs;
        this.subtitleText = subtitleText;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new TimeBarUpdateTask(holder, keyTimeIncrement, durationMs, titleText, positionMs, subtitleText, continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        // The scope argument is only cast; the fresh instance, not this one, runs the body.
        return ((TimeBarUpdateTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result.
        ResultKt.throwOnFailure(obj);
        WebPlayerControlsDialog webPlayerControlsDialog = this.holder;
        // Every view is re-read from the dialog and null-checked, so a dialog whose views are not
        // yet set skips that update instead of throwing.
        DefaultTimeBar defaultTimeBar = webPlayerControlsDialog.progressBar;
        if (defaultTimeBar != null) {
            defaultTimeBar.setKeyTimeIncrement(keyTimeIncrement);
        }
        DefaultTimeBar defaultTimeBar2 = webPlayerControlsDialog.progressBar;
        if (defaultTimeBar2 != null) {
            defaultTimeBar2.setDuration(durationMs);
        }
        // titleText goes to the duration label and subtitleText to the position label below,
        // whatever their names suggest.
        TextView textView = webPlayerControlsDialog.durationView;
        if (textView != null) {
            textView.setText(titleText);
        }
        DefaultTimeBar defaultTimeBar3 = webPlayerControlsDialog.progressBar;
        if (defaultTimeBar3 != null) {
            defaultTimeBar3.setPosition(positionMs);
        }
        TextView textView2 = webPlayerControlsDialog.positionView;
        if (textView2 != null) {
            textView2.setText(subtitleText);
        }
        return Unit.INSTANCE;
    }
}
