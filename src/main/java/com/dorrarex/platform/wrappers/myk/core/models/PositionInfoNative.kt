/*
 * Immutable position record in which altitude, latitude, longitude and speed each pair with an
 * error value, plus integer mcc and mnc.
 */
package com.dorrarex.platform.wrappers.myk.core.models

import androidx.annotation.Keep

@Keep
data class PositionInfoNative @Keep constructor(
    val altitude: Double,
    val altitudeError: Double,
    val latitude: Double,
    val latitudeError: Double,
    val longitude: Double,
    val longitudeError: Double,
    val mcc: Int,
    val mnc: Int,
    val speed: Double,
    val speedError: Double,
)
