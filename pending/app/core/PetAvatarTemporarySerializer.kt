/*
 * Serializes TemporaryUri as a two-element structure: a required string uriString at index 0 and a
 * nullable string originalId at index 1. serialize writes both elements by index. deserialize
 * reads elements in whatever order the decoder yields them until it reports done, and records
 * which ones arrived in a bit mask that goes to the TemporaryUri constructor along with the
 * values. The descriptor, childSerializers and both index sets must keep the same element order.
 */
package app.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PetAvatarTemporarySerializer : GeneratedSerializer<TemporaryUri> {
    /**
     * The serial name and element names are carried by formats such as JSON, so renaming them
     * stops existing data from decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorrarex.petka.domain.models.PetAvatar.Temporary",
            PetAvatarTemporarySerializer,
            2,
        ).apply {
            // The false flag marks each element as not optional.
            addElement("uriString", false)
            addElement("originalId", false)
        }

    override fun serialize(encoder: Encoder, value: TemporaryUri) {
        encoder.beginStructure(descriptor).apply {
            encodeStringElement(descriptor, 0, value.uriString)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.originalId)
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TemporaryUri =
        decoder.beginStructure(descriptor).run {
            var uriString: String? = null
            var originalId: String? = null
            // Bit 0x1 records that uriString was read and 0x2 that originalId was read, so input
            // with only uriString gives flags 1, and both give 3.
            var flags = 0

            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        uriString = decodeStringElement(descriptor, 0)
                        flags = flags or 0x1
                    }
                    1 -> {
                        originalId = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            originalId,
                        )
                        flags = flags or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(descriptor)
            // Elements that never arrived stay null, and the mask tells the constructor which ones
            // were read.
            TemporaryUri(flags, uriString, originalId)
        }

    /**
     * Listed in element index order: a plain string for uriString and a nullable string for
     * originalId.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
