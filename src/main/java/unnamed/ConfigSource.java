package unnamed;

import kotlin.coroutines.Continuation;

public interface ConfigSource {
    Boolean isEnabled();
    Settings getSettings();
    Double getScore();
    /**
     * Seen from Java, this is a suspending load: the returned object may be the
     * coroutine-suspended marker rather than the value.
     */
    Object load(Continuation continuation);
}
