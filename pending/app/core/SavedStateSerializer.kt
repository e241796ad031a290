/*
 * Encodes and decodes MapPayload as a structure with a single element, "map", whose serializer is
 * always taken from MapPayload.childSerializers()[0], so the descriptor, writer and reader agree.
 * The descriptor's serial name is a fixed string naming a different class than MapPayload.
 * Decoding fills the map and a presence mask, then builds MapPayload from both.
 */
package app.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object SavedStateSerializer : GeneratedSerializer<MapPayload> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.arkivanov.essenty.statekeeper.DefaultStateKeeperDispatcher.SavedState"
    ) {
        element("map", MapPayload.childSerializers()[0].descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(MapPayload.childSerializers()[0])

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: MapPayload): Unit =
        encoder.encodeStructure(descriptor) {
            // The map is passed to the encoder even when it is null, through a serializer cast to
            // accept nullable maps.
            encodeSerializableElement(
                descriptor,
                0,
                MapPayload.childSerializers()[0] as KSerializer<Map<*, *>?>,
                value.map
            )
        }

    override fun deserialize(decoder: Decoder): MapPayload =
        decoder.decodeStructure(descriptor) {
            // Input without the map element leaves map null and seen 0, producing MapPayload(0,
            // null).
            var map: Map<*, *>? = null
            // Bit mask of the elements that were present in the input
            var seen = 0
            while (true) {
                val index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) {
                    break
                }
                // Any index other than 0 throws UnknownFieldException, so input carrying extra
                // elements fails instead of being skipped.
                when (index) {
                    0 -> {
                        map = decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = MapPayload.childSerializers()[0] as KSerializer<Map<*, *>?>,
                            previousValue = map
                        )
                        // With a single element, assigning 1 is the same as setting bit 0, and a
                        // repeated map element leaves it at 1.
                        seen = 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            MapPayload(seen, map)
        }
}
