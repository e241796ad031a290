/*
 * Converts AgreementConfig to and from a structure with the single element agreementPurpose, using
 * the serializer at index 0 of AgreementConfig.childSerializers in both directions. serialize
 * writes that one element between beginStructure and endStructure. deserialize reads element
 * indices until the decoder returns -1, then passes a bit mask of the elements it saw, together
 * with the purpose it read, to the AgreementConfig constructor.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import kotlinx.serialization.UnknownFieldException

object AgreementConfigSerializer : KSerializer2<AgreementConfig> {
    val descriptor: kotlinx.serialization.internal.f = kotlinx.serialization.internal.f(
        "com.dorrarex.platform.components.myk.auth.activation.myklicenses.component.DefaultMykLicensesComponent.Config.Agreement",
        this,
        1
    )
        .apply {
            j("agreementPurpose", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(AgreementConfig.childSerializers[0])
    }

    override fun deserialize(decoder: Decoder): AgreementConfig {
        val composite: DialogProperties1 = decoder.beginStructure(descriptor)
        val serializers = AgreementConfig.childSerializers
        var purpose: AgreementPurpose? = null
        var decoding = true
        // Set to 1 once agreementPurpose has been read. If the element never appears, the mask
        // stays 0 and purpose stays null.
        var seenMask = 0
        while (decoding) {
            val index: Int = composite.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index != 0) {
                    // Element 0 is the only one, so any other index fails the decode instead of
                    // being skipped.
                    throw UnknownFieldException(index)
                }
                // The earlier value is passed back in, and each occurrence overwrites purpose, so
                // the last occurrence wins.
                purpose = composite.decodeSerializableElement(descriptor, 0, serializers[0], purpose) as AgreementPurpose?
                seenMask = 1
            } else {
                decoding = false
            }
        }
        composite.endStructure(descriptor)
        return AgreementConfig(seenMask, purpose)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EmptyArrays.emptySerializers
    }

    override fun descriptor(): SerialDescriptor {
        return descriptor
    }

    override fun serialize(encoder: Encoder, value: AgreementConfig) {
        val composite: StructureEncoder = encoder.beginStructure(descriptor)
        val serializer = AgreementConfig.childSerializers[0]
        val purpose = value.purpose
        (composite as PainterResources).encodeSerializableElement(
            descriptor,
            0,
            serializer,
            purpose
        )
        composite.endStructure(descriptor)
    }
}
