/*
 * Builds a fresh Clock from the current wall-clock milliseconds on each call.
 */
package unnamed;

public final class TimeProvider 
{
    public static final TimeProvider instance = new TimeProvider();

    public static Clock currentClock() 
    {
        return new Clock(System.currentTimeMillis());
    }
}
