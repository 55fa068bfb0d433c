package unnamed;

public interface StatusListener {
    /**
     * Has a default, so implementations only need to provide onStatusUpdate.
     */
    default void onStatusChanged(ItemVisitable entry, int index) {}

    void onStatusUpdate(ItemVisitable entry, int status);
}
