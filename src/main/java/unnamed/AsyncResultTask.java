package unnamed;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A finished load and its listeners: TaskRunnable2 case 25 hands the result's value to the
 * success listeners, or its exception to the failure listeners.
 */
public final class AsyncResultTask {
    public volatile LottieResult result;
    public final Set<LottieListener> successListeners = new LinkedHashSet<>();
    public final Set<LottieListener> failureListeners = new LinkedHashSet<>();
}
