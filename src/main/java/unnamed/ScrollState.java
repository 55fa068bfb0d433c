package unnamed;

/**
 * The speed ramp of an automatic list scroll (TaskRunnable2 case 4). It ramps up to 0.5 over
 * rampUpDuration ms from startTime; once stopped (stopTime set) it goes from 1 - stopValue to 1 over
 * rampDownDuration ms. targetVelocityY scales each step.
 */
public final class ScrollState {
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public float targetVelocityY;

    public float valueAt(long now) {
        if (now < startTime) {
            return 0F;
        }
        if (stopTime < 0L || now < stopTime) {
            return 0.5F * Math.min(1F, Math.max(0F, (now - startTime) / (float) rampUpDuration));
        }
        return (1F - stopValue) + stopValue * Math.min(1F, Math.max(0F, (now - stopTime) / (float) rampDownDuration));
    }
}
