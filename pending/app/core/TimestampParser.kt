/*
 * Converts a GeoRecord into a GeoData by parsing its fourteen-digit year-to-second timestamp and
 * copying latitude, longitude and altitude, marking the result as not remote.
 */
package app.core

import android.icu.util.TimeZone
import java.text.SimpleDateFormat
import java.util.Locale

object TimestampParser {
    fun parseTimestamp(record: GeoRecord): GeoData? {
        // The pattern is read in the default time zone, and parse throws ParseException on text it
        // cannot read.
        val formatter = SimpleDateFormat(
            "yyyyMMddHHmmss",
            Locale.getDefault()
        )
        val date = formatter.parse(record.timestamp())
        val location = if (date != null) {
            GeoData(
                coordinates = GeoPoint(
                    latitude = record.latitude(),
                    longitude = record.longitude(),
                    altitude = record.altitude(),
                ),
                // Shifted by the default zone's raw offset.
                timestampUtcMillis = date.time + TimeZone.getDefault().rawOffset,
                remote = false,
            )
        } else {
            null
        }

        return location;
    }
}
