/*
 * An interface lets readers of now() take any implementation, including a fixed one.
 */
package unnamed;

/**
 * A clock that tells the current wall-clock time in milliseconds (ConfigurableHelper reads
 * System.currentTimeMillis).
 */
public interface WallClock {
    long now();
}
