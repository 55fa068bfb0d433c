/*
 * Value type for a thread's name, importance and list of frames, compared and hashed field by
 * field.
 */
package unnamed;

import java.util.List;

/** Immutable {@link ThreadBase} with a name, an importance and frames. */
public final class ThreadSnapshot
        extends ThreadBase {
    public final String threadName;

    public final int importance;

    /**
     * Holds the list that was passed in.
     */
    public final List

    frames;

    public ThreadSnapshot(List

                                  frames, String threadName, int importance) {
        this.threadName = threadName;
        this.importance = importance;
        this.frames = frames;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ThreadBase) {
            ThreadBase otherThreadBase = (ThreadBase) o;
            // Any ThreadBase is read as a ThreadSnapshot. All three fields must match, and the
            // frames are compared with List.equals, element by element in order.
            return this.threadName.equals(((ThreadSnapshot) otherThreadBase).threadName) && this.importance == ((ThreadSnapshot) otherThreadBase).importance && this.frames.equals(((ThreadSnapshot) otherThreadBase).frames);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the 1000003 multiply-and-xor chain over the same three fields as equals, so equal
        // snapshots hash alike; importance enters as its raw int.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.threadName.hashCode();
        h$ *= 1000003;
        h$ ^= this.importance;
        h$ *= 1000003;
        h$ ^= this.frames.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        return "Thread{"
                + "name=" + this.threadName + ", "
                + "importance=" + this.importance + ", "
                + "frames=" + this.frames
                + "}";
    }
}
