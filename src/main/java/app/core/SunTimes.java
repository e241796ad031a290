package app.core;

/**
 * Result holder. computeSunTimes overwrites sunset, sunrise and state on every call, so one
 * instance keeps only the latest result.
 */
public final class SunTimes {
    public static SunTimes instance;
    public long sunset;
    public long sunrise;
    public int state;


    public SunTimes() {
    }

    public SunTimes(long sunset, long sunrise, int state) {
        this.sunset = sunset;
        this.sunrise = sunrise;
        this.state = state;
    }

    /**
     * Latitude and longitude are in degrees; when is in epoch milliseconds. Longitude enters as
     * -longitude/360, so a larger east longitude moves solar noon earlier.
     */
    public final void computeSunTimes(double latitude, double longitude, long when) {
        // Days since 1/1/2000 12:00 UTC
        float days = (when - 946728000000L) / 8.64E07F;

        // Mean anomaly of the sun
        float meanAnomaly = 0.01720197F * days + 6.24006F;
        double m = meanAnomaly;

        // True anomaly of the sun
        double v = Math.sin(m) * 0.03341960161924362 + m;
        double v2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + v;

        // Equatorial longitude of the sun (angle from the first point of Aries)
        double lambda = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + v2 + 1.796593063 + 3.141592653589793;

        // Solar noon (j*)
        double lngFraction = -longitude / 360.0;
        // Rounding picks the whole day nearest to when, so the returned times belong to that solar
        // day and may fall before or after when.
        double jstar = Math.round(days - 0.0009F - lngFraction) + 0.0009F + lngFraction;

        // Solar transit (jtransit)
        double transitBase = Math.sin(m) * 0.0053 + jstar;
        double transit = Math.sin(2.0 * lambda) * -0.0069 + transitBase;

        // Declination of the sun
        double sinLambda = Math.sin(lambda);
        double delta = Math.asin(Math.sin(0.4092797040939331) * sinLambda);

        // Hour angle
        double rlat = 0.01745329238474369 * latitude;
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLat = Math.sin(rlat);
        double numerator = sinAltitude - Math.sin(delta) * sinLat;
        double cosLat = Math.cos(rlat);
        double cos_omega = numerator / (Math.cos(delta) * cosLat);

        // All we need is the sunrise and the sunset
        if (cos_omega >= 1.0) {
            // the sun will never rise, it's always night then
            state = 1; // night
            // -1 in both times marks a day with no sunrise or sunset; only state carries the
            // result.
            sunset = -1L;
            sunrise = -1L;
            return;
        }
        if (cos_omega <= -1.0) {
            // The sun will never set, when the sun rises, it's bright the whole day through.
            state = 0; // day
            sunset = -1L;
            sunrise = -1L;
            return;
        }

        // Hour angle of the sunrise and sunset
        double omega = (float) (Math.acos(cos_omega) / 6.283185307179586);

        // Epoch values for the actual sunset and sunrise
        sunset = Math.round((transit + omega) * 8.64E07) + 946728000000L;
        // omega is a fraction of a day. For cos_omega 0, acos gives pi/2 and omega is 0.25, so
        // sunrise falls 6 hours before transit and sunset 6 hours after.
        sunrise = Math.round((transit - omega) * 8.64E07) + 946728000000L;

        // Both comparisons are strict, so the exact moment of sunrise or sunset counts as night.
        if (sunrise < when && sunset > when) {
            state = 0; // day
        } else {
            state = 1; // night
        }


    }
}
