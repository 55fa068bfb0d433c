/*
 * Creates a javax.crypto.Mac the first time each thread calls get(). The algorithm name and key
 * are read from the owning SessionState at that moment, so later changes to them reach only
 * threads that have not called get() yet.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Mac;

/**
 * One Mac per thread for an HMAC SessionState (listenerList holds the algorithm name, lockObject
 * the key): a Mac is not safe to share between threads.
 */
public final class MacThreadLocal extends ThreadLocal<Mac> {
    public final SessionState owner;

    public MacThreadLocal(SessionState owner) {
        this.owner = owner;
    }

    @Override
    protected Mac initialValue() {
        try {
            Mac mac = Mac.getInstance((String) owner.listenerList);
            mac.init((Key) owner.lockObject);
            return mac;
        } catch (GeneralSecurityException e) {
            // An unknown algorithm or an unusable key comes out of get() as an unchecked
            // IllegalStateException that keeps the cause.
            throw new IllegalStateException(e);
        }
    }
}
