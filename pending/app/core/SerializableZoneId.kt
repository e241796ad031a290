/*
 * Wraps a java.time ZoneId for kotlinx serialization through ZoneIdSerializer. Equality, hashing
 * and text all come from the zone alone, so instances holding equal zones compare equal. UTC wraps
 * ZoneOffset.UTC in a FixedOffsetZone.
 */
package app.core

import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.serialization.Serializable

@Serializable(with = ZoneIdSerializer::class)
open class SerializableZoneId(
    val zoneId: ZoneId
) {
    companion object {
        val UTC = FixedOffsetZone(ZoneOffsetValue(ZoneOffset.UTC))
    }

    /**
     * Declared final, so every subclass keeps this zone-only comparison.
     */
    final override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            if (other is SerializableZoneId) {
                if (zoneId == other.zoneId) {
                    return true
                }
            }
            false
        }
    }

    final override fun hashCode(): Int {
        return zoneId.hashCode()
    }

    final override fun toString(): String {
        return zoneId.toString()
    }
}
