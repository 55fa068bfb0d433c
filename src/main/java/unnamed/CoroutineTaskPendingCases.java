// Cases split off from CoroutineTask: 21 is the Netflix player's (PlayNetflixActivity is in no file and nothing
// starts it); 18 refills a list holder that no file has. Nothing built creates them.
package unnamed;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;

import com.ralsadex.browser.portal.browse.activity.BrowsePageActivity;
import com.ralsadex.browser.portal.browse.activity.PlayNetflixActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A two-argument suspend lambda whose classId picks one of two bodies. Id 18 replaces a
 * ListHolder's items with a captured list and refreshes it. Id 21 starts playback of a source
 * string on a PlayNetflixActivity. invoke copies the lambda through create, then runs
 * invokeSuspend once with Unit. Any other classId throws IllegalArgumentException naming the id.
 */
public final class CoroutineTaskPendingCases extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction and copied by create; every switch in the class dispatches on it.
     */
    public final int classId;
    /**
     * The first constructor argument: a ListHolder for id 18, the source string for id 21.
     */
    public Object input;
    /**
     * The second argument: the replacement List for id 18, the PlayNetflixActivity for id 21.
     */
    public final Object captured;

    public CoroutineTaskPendingCases(Object obj, Object obj2, Continuation continuation, int i) {
        // Arity 2 matches the two arguments invoke takes.
        super(2, continuation);
        this.classId = i;
        this.input = obj;
        this.captured = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 18:
                ((CoroutineTaskPendingCases) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 21:
                ((CoroutineTaskPendingCases) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                throw new IllegalArgumentException(String.valueOf(this.classId));
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 18:
                // The copy keeps input and captured, so the same lambda can be invoked again with
                // the same arguments.
                return new CoroutineTaskPendingCases((ListHolder) this.input, (List) this.captured, continuation, 18);
            case 21:
                return new CoroutineTaskPendingCases((String) this.input, (PlayNetflixActivity) this.captured, continuation, 21);
            default:
                throw new IllegalArgumentException(String.valueOf(this.classId));
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.classId) {
                case 18: {
                    // Rethrows the failure if obj carries one; otherwise the body runs.
                    ResultKt.throwOnFailure(obj);
                    ListHolder listHolder = (ListHolder) this.input;
                    ArrayList arrayList2 = listHolder.items;
                    // Replaces the contents in place, then refreshes. captured must not be
                    // listHolder.items itself, because clear() would empty it before the copy.
                    arrayList2.clear();
                    List list = (List) this.captured;
                    arrayList2.addAll((Collection) list);
                    listHolder.refresh();
                    return Unit.INSTANCE;
                }
                case 21: {
                    ResultKt.throwOnFailure(obj);
                    // A null input would throw on length() before the empty check is reached.
                    String str4 = (String) this.input;
                    // An empty source is logged and not played.
                    if (str4.length() == 0) {
                        Log.d("PelreVio", "netflix start netflixMpdXml is empty!");
                    } else {
                        PlayNetflixActivity playNetflixActivity = (PlayNetflixActivity) this.captured;
                        playNetflixActivity.playNetflixMediaSource(playNetflixActivity.getNetflixExoPlayer(), str4);
                    }
                    return Unit.INSTANCE;
                }

                default:
                    throw new IllegalArgumentException(String.valueOf(this.classId));
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw keyword is never reached at run time; it
            // only lets the method end without a return. The original Throwable leaves unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the Throwable is rethrown as is, and Java's checked-exception
     * rule does not reach the caller.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
