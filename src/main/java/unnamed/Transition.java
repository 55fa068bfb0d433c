/*
 * Pairs two MediaItemRequests with a UUID and compares by all three. toString joins the elements
 * of from with " -> ".
 */
package unnamed;

import android.text.TextUtils;

import java.util.UUID;

public final class Transition {
    public final MediaItemRequest from;
    public final MediaItemRequest to;
    public final UUID uuid;

    public Transition(MediaItemRequest mediaITemRequest, MediaItemRequest mediaITemRequest2, UUID uuid) {
        this.from = mediaITemRequest;
        this.to = mediaITemRequest2;
        this.uuid = uuid;
    }

    /**
     * All three fields must be equal. A null field throws here rather than comparing as unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Transition) {
            Transition transition = (Transition) obj;
            return this.from.equals(transition.from) && this.to.equals(transition.to) && this.uuid.equals(transition.uuid);
        }
        return false;
    }

    /**
     * Folds the three hashes with the multiplier 1000003: ((from ^ 1000003) * 1000003 ^ to) *
     * 1000003 ^ uuid, then one final * 1000003. Overflow wraps as int arithmetic does.
     */
    public final int hashCode() {
        return (((((this.from.hashCode() ^ 1000003) * 1000003) ^ this.to.hashCode()) * 1000003) ^ this.uuid.hashCode()) * 1000003;
    }

    public final String toString() {
        return TextUtils.join(" -> ", this.from);
    }
}
