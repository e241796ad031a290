/*
 * Builds SerializableZoneId values from zone ids. A ZoneOffset, or a zone whose rules have one
 * fixed offset, becomes a FixedOffsetZoneId; anything else becomes a plain SerializableZoneId.
 * serializer exposes the matching KSerializer.
 */
package app.core

import kotlinx.serialization.KSerializer

import java.time.DateTimeException
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.datetime.IllegalTimeZoneException

internal object TimeZones {

    fun serializer(): KSerializer<SerializableZoneId> = SerializableZoneIdSerializer

    @JvmStatic
    fun fromId(zoneId: String): SerializableZoneId = try {
        fromZoneId(ZoneId.of(zoneId))
    } catch (ex: Exception) {
        // Only DateTimeException, which ZoneId.of throws for malformed or unknown ids, is
        // rewrapped as IllegalTimeZoneException; other exceptions pass through unchanged.
        throw if (ex is DateTimeException) IllegalTimeZoneException(ex)
        else ex
    }

    @JvmStatic
    fun fromZoneId(zoneId: ZoneId): SerializableZoneId = when {
        zoneId is ZoneOffset -> FixedOffsetZoneId(SerializableZoneOffset(zoneId))
        // isFixedOffset may throw ArrayIndexOutOfBoundsException; such zones are treated as not fixed
        (try {
            zoneId.rules.isFixedOffset
        } catch (e: ArrayIndexOutOfBoundsException) {
            false
        }) ->
            FixedOffsetZoneId(SerializableZoneOffset(zoneId.normalized() as ZoneOffset), zoneId)
        else -> SerializableZoneId(zoneId)
    }

}
