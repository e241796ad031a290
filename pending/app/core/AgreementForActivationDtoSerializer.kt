/*
 * Converts AgreementForActivationDto to and from a structured format through
 * kotlinx.serialization, as three required elements named Type, Version and Agreed at indices 0, 1
 * and 2. The descriptor fixes those names and indices, and childSerializers lists the element
 * serializers in the same index order. Serialize and deserialize address each element by that same
 * index, so all four must be kept in step when an element is added or moved.
 */
package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.AgreementTypeDto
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AgreementForActivationDtoSerializer : GeneratedSerializer<AgreementForActivationDto> {

    /**
     * Each element is added with isOptional false, so decoding input that lacks any of the three
     * names fails instead of falling back to a default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.platform.components.licensing.data.model.dto.AgreementForActivationDto",
        this,
        3
    ).apply {
        addElement("Type", false)
        addElement("Version", false)
        addElement("Agreed", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(AgreementTypeDtoSerializer, String.serializer(), Boolean.serializer())

    override fun serialize(encoder: Encoder, value: AgreementForActivationDto) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, AgreementTypeDtoSerializer, value.type)
            encodeStringElement(descriptor, 1, value.version)
            encodeBooleanElement(descriptor, 2, value.agreed)
        }
    }

    override fun deserialize(decoder: Decoder): AgreementForActivationDto = decoder.decodeStructure(descriptor) {
        // Bit 1 marks Type, 2 marks Version and 4 marks Agreed; for input carrying only Type and
        // Agreed, seen ends at 5 and the check below reports Version as missing.
        var seen = 0
        var type: AgreementTypeDto? = null
        var version: String? = null
        var agreed = false

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break

                0 -> {
                    type = decodeSerializableElement(descriptor, 0, AgreementTypeDtoSerializer, type)
                    seen = seen or 1
                }

                1 -> {
                    version = decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    agreed = decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Every element is required.
        if (seen != 0b111) {
            throwMissingFieldException(seen, 0b111, descriptor)
        }

        // The non-null assertions hold after the check, because each bit is set only in the branch
        // that assigns its variable.
        AgreementForActivationDto(type!!, version!!, agreed)
    }
}
