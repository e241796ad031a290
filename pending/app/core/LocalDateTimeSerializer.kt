/*
 * Encodes a LocalDateTimeValue as a single string and decodes it with java.time's ISO local
 * date-time parsing, rethrowing parse failures as DateTimeFormatException with the original as the
 * cause.
 */
package app.core

import java.time.LocalDateTime
import java.time.format.DateTimeParseException
import kotlinx.datetime.DateTimeFormatException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object LocalDateTimeSerializer : KSerializer<LocalDateTimeValue> {
    private val value: SerialDescriptor = kotlinx.serialization.descriptors.b.a("kotlinx.datetime.LocalDateTime")

    override val descriptor: SerialDescriptor
        get() = value

    override fun deserialize(decoder: Decoder): LocalDateTimeValue {
        val input = decoder.decodeString()
        try {
            val time = LocalDateTime.parse(input)
            return LocalDateTimeValue(time)
        } catch (e: DateTimeParseException) {
            throw DateTimeFormatException(e)
        }
    }

    /**
     * A round trip depends on value.toString() producing text that LocalDateTime.parse accepts;
     * otherwise decoding this output throws.
     */
    override fun serialize(encoder: Encoder, value: LocalDateTimeValue) {
        encoder.encodeString(value.toString())
    }
}
