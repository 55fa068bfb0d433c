package unnamed;

/**
 * Holds a value together with its timeline.
 */
public interface ValueHolder2 {
    /**
     * Returns the timeline that the held value belongs to.
     */
    MediaTimeline getDescriptor();
    Object getValue();
}
