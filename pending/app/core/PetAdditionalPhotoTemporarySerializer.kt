/*
 * Converts TemporaryUri to and from a structure with a required uriString at index 0 and an
 * optional isRemoved flag at index 1. deserialize marks each element it reads in a bit mask and
 * passes that mask to the constructor. serialize always writes uriString but writes isRemoved only
 * under the condition noted below. A false flag can therefore be missing from the output and still
 * decode as false.
 */
package app.core

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PetAdditionalPhotoTemporarySerializer : GeneratedSerializer {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorrarex.petka.domain.models.PetAdditionalPhoto.Temporary", this, 2).apply {
            addElement("uriString", false)
            addElement("isRemoved", true)
        }

    override fun deserialize(decoder: Decoder): TemporaryUri {
        // Bit 0 marks uriString and bit 1 marks isRemoved; input holding only uriString gives mask
        // 0b01 with isRemoved left false.
        var bitMask0 = 0
        // Stays null if index 0 never appears; the constructor receives the null along with the
        // mask.
        var uriString: String? = null
        var isRemoved = false
        decoder.beginStructure(descriptor).run {
            var input = true
            while (input) {
                // An index of -1 ends the loop; any index other than 0 or 1 raises
                // UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> input = false
                    0 -> {
                        uriString = decodeStringElement(descriptor, i)
                        bitMask0 = bitMask0 or 0b01
                    }
                    1 -> {
                        isRemoved = decodeBooleanElement(descriptor, i)
                        bitMask0 = bitMask0 or 0b10
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }
        return TemporaryUri(bitMask0, uriString, isRemoved)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = SerializerArrays.EMPTY

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(StringSerializer, BooleanSerializer)

    override fun serialize(encoder: Encoder, value: Any) {
        val temporaryUri = value as TemporaryUri
        val composite = encoder.beginStructure(descriptor)
        val uriString = temporaryUri.uriString
        (composite as ElementEncoder).encodeStringElement(descriptor, 0, uriString)
        val encodeDefaults = composite.shouldEncodeElementDefault(descriptor)
        val isRemoved = temporaryUri.isRemoved
        // The optional flag is written only when it differs from its default or defaults are encoded.
        if (encodeDefaults || isRemoved) {
            // For example, isRemoved = true is always written, while false is written only when
            // defaults are being encoded.
            composite.encodeBooleanElement(descriptor, 1, isRemoved)
        }
        composite.endStructure(descriptor)
    }
}
