package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A tag's battery voltage and when it was read, as the battery store keeps it (JSON, "voltage" and "time"). */
@Serializable
@SerialName("com.dorrarex.platform.components.bletags.ktag.data.battery.KtagBatteryMeasurement")
data class KtagBatteryMeasurement(val voltage: Float, @SerialName("time") val timestamp: Long)

/** The battery observer's name for [KtagBatteryMeasurement]. */
typealias BatteryMeasurement = KtagBatteryMeasurement
