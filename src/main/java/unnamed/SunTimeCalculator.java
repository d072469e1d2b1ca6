/*
 * Runs a day-based solar calculation for one moment and place and stores the result in three
 * fields instead of returning it: sunrise and sunset in epoch milliseconds, or -1 when the sun
 * stays on one side of the horizon, plus a day or night status. Each call overwrites all three
 * fields, so they should be read together after calculate returns.
 */
package unnamed;

// Computes sunrise and sunset around a time for a location; status 0 is day, 1 is night.
public class SunTimeCalculator {
    public static SunTimeCalculator INSTANCE;
    public long sunset;
    public long sunrise;
    public int status;

    public void calculate(long time, double latitude, double longitude) {
        // days since 2000-01-01 12:00 UTC
        float days = (time - 946728000000L) / 8.64E7f;
        float meanAnomaly = 0.01720197f * days + 6.24006f;
        double anomaly = meanAnomaly;
        double center = Math.sin(anomaly) * 0.03341960161924362d + anomaly;
        double center2 = Math.sin(2.0f * meanAnomaly) * 0.00034906598739326d + center;
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0f) * 5.236000106378924E-6d + center2 + 1.796593063d + 3.141592653589793d;
        // Longitude as a negated fraction of a full turn: 90 becomes -0.25.
        double longitudeFraction = -longitude / 360.0d;
        // Rounds to the nearest whole day after the longitude shift. Example: days 8000.3 at
        // longitude 90 gives round(8000.5491) = 8001, so approxTransit is 8001 + 0.0009 - 0.25 =
        // 8000.7509.
        double approxTransit = Math.round(days - 0.0009f - longitudeFraction) + 0.0009f + longitudeFraction;
        double transitBase = Math.sin(anomaly) * 0.0053d + approxTransit;
        double transit = Math.sin(2.0d * eclipticLongitude) * -0.0069d + transitBase;
        double declination = Math.asin(Math.sin(0.4092797040939331d) * Math.sin(eclipticLongitude));
        double latitudeRad = 0.01745329238474369d * latitude;
        double cosHourAngle = (Math.sin(-0.10471975803375244d) - Math.sin(declination) * Math.sin(latitudeRad)) / (Math.cos(declination) * Math.cos(latitudeRad));
        if (cosHourAngle >= 1.0d) {
            // the sun stays below the horizon
            this.status = 1;
            this.sunset = -1L;
            this.sunrise = -1L;
            return;
        }
        if (cosHourAngle <= -1.0d) {
            // the sun stays above the horizon
            this.status = 0;
            this.sunset = -1L;
            this.sunrise = -1L;
            return;
        }
        // Dividing the acos angle by a full turn gives a fraction of a day, which is added to
        // transit for sunset and subtracted for sunrise.
        float hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586d);
        // Example: transit 8000.75 with hourAngle 0.25 puts sunset at day 8001.0, which is 8001 ×
        // 86,400,000 ms past the reference instant, and sunrise at day 8000.5.
        long sunsetTime = Math.round((transit + hourAngle) * 8.64E7d) + 946728000000L;
        this.sunset = sunsetTime;
        long sunriseTime = Math.round((transit - hourAngle) * 8.64E7d) + 946728000000L;
        this.sunrise = sunriseTime;
        // Day only when time lies strictly between the two crossings; a time equal to either one
        // counts as night.
        if (sunriseTime < time && sunsetTime > time) {
            this.status = 0;
        } else {
            this.status = 1;
        }
    }
}
