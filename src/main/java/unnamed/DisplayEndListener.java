/*
 * A callback with a single method and no arguments, so an implementer learns only that the time
 * ran out, not which ad it was.
 */
package unnamed;

/**
 * Told when a paster ad's display time has run out (PasterBannerView's countdown reached 0).
 */
public interface DisplayEndListener {
    void onDisplayEnd();
}
