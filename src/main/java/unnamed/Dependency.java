/*
 * Pairs a CountDownLatch with an optional, reassignable Subscriber and gives the pair value
 * equality and hashing over both fields.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class Dependency {
    public final CountDownLatch latch;

    /**
     * Starts null and may be set later; equals and hashCode read it, so changing it while the
     * object is a hash key or set member leaves it in the wrong bucket.
     */
    public Subscriber subscriber;

    public Dependency(CountDownLatch latch) {
        this.latch = latch;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Dependency) {
                Dependency dependency = (Dependency) obj;
                if (this.latch.equals(dependency.latch) &&
                        ObjectUtils.areEqual(this.subscriber, dependency.subscriber)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination, and a null subscriber adds 0.
        int hashCode = this.latch.hashCode() * 31;
        Subscriber subscriber = this.subscriber;
        return hashCode + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(latch=" + this.latch + ", subscriber=" + this.subscriber + ")";
    }
}
