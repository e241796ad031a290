/*
 * Converts Closed to and from a structure with one optional Long, elapsedTime. When writing, the
 * element is left out if it equals the current SystemClock.elapsedRealtime() reading, unless the
 * format asks for defaults to be encoded. When reading, a seen flag records whether the element
 * was present, and the constructor receives that flag along with the value.
 */
package app.core

import android.os.SystemClock
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ClosedStatusSerializer : GeneratedSerializer<Closed> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.platform.components.bletags.ktag.data.KtagConnectionStatus.Closed",
        this,
        1
    ).apply {
        // The true argument marks the element optional, so input without it still decodes.
        addElement("elapsedTime", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())

    override fun serialize(encoder: Encoder, value: Closed) {
        encoder.encodeStructure(descriptor) {
            // The clock is read at the moment of serializing, so a timestamp taken earlier almost
            // always differs and is written. The element is skipped only when it matches that
            // millisecond reading exactly.
            if (shouldEncodeElementDefault(descriptor, 0) || value.elapsedTime != SystemClock.elapsedRealtime()) {
                encodeLongElement(descriptor, 0, value.elapsedTime)
            }
        }
    }

    override fun deserialize(decoder: Decoder): Closed =
        decoder.decodeStructure(descriptor) {
            var seen = 0
            // Left at 0 when the element is missing; in that case seen stays 0.
            var elapsedTime = 0L

            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        elapsedTime = decodeLongElement(descriptor, 0)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }

            // The seen mask lets the constructor apply the default for a missing field
            Closed(seen, elapsedTime)
        }
}
