/*
 * Value record tying a ktag id and mac text to an android Location.
 */
package app.core

import android.location.Location

data class LostKtagDetection(
    val ktagId: Long,
    val mac: String,
    val location: Location,
)
