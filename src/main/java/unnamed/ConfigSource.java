package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

public interface ConfigSource {
    Boolean isEnabled();
    // The session restart timeout, null when unset.
    Duration getSettings();
    Double getScore();
    /**
     * Seen from Java, this is a suspending load: the returned object may be the
     * coroutine-suspended marker rather than the value.
     */
    Object load(Continuation continuation);
}
