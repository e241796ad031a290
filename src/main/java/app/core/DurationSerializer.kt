/*
 * Writes a Duration as its ISO-8601 string and parses that form back; for example, 90 seconds
 * becomes PT1M30S. Text that parseIsoString cannot read makes it throw an
 * IllegalArgumentException.
 */
package app.core

import kotlin.time.Duration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DurationSerializer : KSerializer<Duration> {
    /**
     * Declared as a primitive string so that formats store the value as plain text.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlin.time.Duration", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Duration) {
        encoder.encodeString(value.toIsoString())
    }

    override fun deserialize(decoder: Decoder): Duration =
        Duration.parseIsoString(decoder.decodeString())
}
