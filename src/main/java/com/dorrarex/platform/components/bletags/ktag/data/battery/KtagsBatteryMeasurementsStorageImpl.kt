/*
 * Reads one battery measurement per MAC from a private SharedPreferences file opened on first
 * access. The stored string is decoded with the shared serializer, and null is returned when the
 * MAC has no entry.
 */
package com.dorrarex.platform.components.bletags.ktag.data.battery

import android.content.Context
import app.core.DtoSerializer
import app.core.KtagBatteryMeasurement
import app.core.KtagsBatteryMeasurementsStorage

class KtagsBatteryMeasurementsStorageImpl(context: Context) : KtagsBatteryMeasurementsStorage {

    internal val store = lazy { context.getSharedPreferences("KtagsBatteryMeasurementsStorage", Context.MODE_PRIVATE) }

    fun readMeasurements(mac: String): KtagBatteryMeasurement? {
        return try {
            store.value
                .getString(mac, null)
                ?.let {
                    DtoSerializer.instance
                        .decode(it, KtagBatteryMeasurement.serializer())
                }
        } catch (e: IllegalArgumentException) {
            // If decoding throws IllegalArgumentException, the caller gets null, the same as for a
            // missing entry.
            null
        }
    }


}
