/*
 * Holds one location fix for a lost ktag device, with hand-written value equality, hashing and a
 * field-by-field toString.
 */
package app.core

/**
 * Представляет структуру данных локации потерявшегося ktag устройства.
 */
class LostKtagLocationEntity(
	val ktagId: Long,
	val notificationId: Long,
	val mac: String,
	val latitude: Double,
	val longitude: Double,
	val accuracy: Double,
	val timestamp: Long,
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LostKtagLocationEntity) return false
		// Doubles are compared through compareTo, so NaN equals NaN and 0.0 differs from -0.0.
		return ktagId == other.ktagId &&
				notificationId == other.notificationId &&
				mac == other.mac &&
				latitude.compareTo(other.latitude) == 0 &&
				longitude.compareTo(other.longitude) == 0 &&
				accuracy.compareTo(other.accuracy) == 0 &&
				timestamp == other.timestamp
	}

	override fun hashCode(): Int {
		var result = ktagId.hashCode()
		result = 31 * result + notificationId.hashCode()
		result = 31 * result + mac.hashCode()
		// Double.hashCode follows the same bit-level rule, which keeps hashes consistent with
		// equals for NaN and signed zeros.
		result = 31 * result + latitude.hashCode()
		result = 31 * result + longitude.hashCode()
		result = 31 * result + accuracy.hashCode()
		result = 31 * result + timestamp.hashCode()
		return result
	}

	override fun toString(): String {
		return "LostKtagLocationEntity(ktagId=$ktagId, notificationId=$notificationId, mac=$mac, latitude=$latitude, longitude=$longitude, accuracy=$accuracy, timestamp=$timestamp)"
	}
}
