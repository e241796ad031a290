/*
 * Encodes a kotlinx LocalDate as a plain ISO string and parses it back through java.time.
 */
package app.core

import java.time.format.DateTimeParseException
import kotlinx.datetime.DateTimeFormatException
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateSerializer : KSerializer<LocalDate> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.datetime.LocalDate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDate {
        val s = decoder.decodeString()
        return try {
            java.time.LocalDate.parse(s).toKotlinLocalDate()
        } catch (e: DateTimeParseException) {
            throw DateTimeFormatException(e)
        }
    }

    override fun serialize(encoder: Encoder, value: LocalDate) {
        // LocalDate.toString gives the ISO form that java.time.LocalDate.parse accepts, so a value
        // written here reads back equal.
        encoder.encodeString(value.toString())
    }
}
