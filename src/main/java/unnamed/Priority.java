package unnamed;

/**
 * How urgently the log transport should deliver a transport context's events; PriorityMapping
 * stores it as 0, 1 or 2. Written from its callers.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
