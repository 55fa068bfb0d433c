/*
 * Holds sunrise and sunset times in epoch milliseconds and a state flag. computeSunTimes
 * overwrites all three from a latitude, a longitude and a timestamp. UNSET is a shared constant
 * with state -3.
 */
package unnamed;

public final class SunTimes {
    public static SunTimes instance;
    public static final SunTimes UNSET = new SunTimes(-9223372036854775807L, -1L, -3);
    public int state;
    public long sunsetMillis;
    public long sunriseMillis;

    public SunTimes(long sunsetMillis, long sunriseMillis, int state) {
        this.state = state;
        this.sunsetMillis = sunsetMillis;
        this.sunriseMillis = sunriseMillis;
    }

    /**
     * Computes sunrise and sunset around the given time; state becomes 0 between sunrise and
     * sunset and 1 otherwise.
     */
    public void computeSunTimes(double latitude, double longitude, long timeMillis) {
        // Days elapsed since the reference instant 946728000000 ms, at 8.64E7 ms per day; all
        // results are converted back against the same instant.
        float timeDays = (timeMillis - 946728000000L) / 8.64E7f;
        float meanAnomaly = 0.01720197f * timeDays + 6.24006f;
        double anomaly = meanAnomaly;
        double center = Math.sin(anomaly) * 0.03341960161924362d + anomaly;
        double center2 = Math.sin(2.0f * meanAnomaly) * 0.00034906598739326d + center;
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0f) * 5.236000106378924E-6d + center2 + 1.796593063d + 3.141592653589793d;
        double lngHour = -longitude / 360.0d;
        // Rounds to the whole day count nearest the longitude-corrected time, giving the day's
        // solar noon as a day count.
        double noon = Math.round(timeDays - 0.0009f - lngHour) + 0.0009f + lngHour;
        double transit = Math.sin(anomaly) * 0.0053d + noon;
        double solarTransit = Math.sin(2.0d * eclipticLongitude) * -0.0069d + transit;
        double decl = Math.asin(Math.sin(0.4092797040939331d) * Math.sin(eclipticLongitude));
        double latRad = 0.01745329238474369d * latitude;
        double cosHourAngle = (Math.sin(-0.10471975803375244d) - Math.sin(decl) * Math.sin(latRad)) / (Math.cos(decl) * Math.cos(latRad));
        // A value of 1 or more means the sun never reaches the threshold that day, so both times
        // are -1 and state is 1; a value of -1 or less means it never drops below it, and state is
        // 0.
        if (cosHourAngle >= 1.0d) {
            this.state = 1;
            this.sunsetMillis = -1L;
            this.sunriseMillis = -1L;
            return;
        }
        if (cosHourAngle <= -1.0d) {
            this.state = 0;
            this.sunsetMillis = -1L;
            this.sunriseMillis = -1L;
            return;
        }
        // Half the day length as a fraction of a day, which is added to and subtracted from the
        // transit to get sunset and sunrise.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586d);
        this.sunsetMillis = Math.round((solarTransit + hourAngle) * 8.64E7d) + 946728000000L;
        this.sunriseMillis = Math.round((solarTransit - hourAngle) * 8.64E7d) + 946728000000L;
        // State is 0 only when the time lies strictly between sunrise and sunset; equal times
        // count as 1.
        if (this.sunriseMillis < timeMillis && this.sunsetMillis > timeMillis) {
            this.state = 0;
            return;
        }
        this.state = 1;
    }

    public SunTimes() {
    }
}
