/*
 * Converts AgreementParams to and from a one-element structure whose only element,
 * agreementPurpose, uses the serializer at index 0 of AgreementParams.serializers. deserialize
 * reads whatever element indices the decoder reports, records each read in a bit mask and hands
 * mask and value to the AgreementParams constructor. serialize writes the single element, and
 * childSerializers lists the same serializer for that index.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AgreementSerializer : GeneratedSerializer<AgreementParams> {
    override fun deserialize(decoder: Decoder): AgreementParams = decoder.decodeStructure(descriptor) {
        var agreementPurpose: AgreementPurpose? = null
        // Bit mask of the elements that were read
        var seenElements = 0
        // Reads until the decoder reports DECODE_DONE; any index other than 0 is not declared in
        // the descriptor, so UnknownFieldException is thrown.
        some@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    // The value read so far is passed as the old value, and the cast narrows the
                    // result to AgreementPurpose?.
                    agreementPurpose = decodeSerializableElement(descriptor, index, AgreementParams.serializers[index], agreementPurpose) as AgreementPurpose?
                    seenElements = seenElements or 1
                }
                CompositeDecoder.DECODE_DONE -> break@some
                else -> throw UnknownFieldException(index)
            }
        }
        // The mask is 1 when agreementPurpose was read, and 0 with a null value when the input
        // lacked it.
        AgreementParams(seenElements, agreementPurpose)
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.platform.components.myk.auth.main.sso.signin.component.DefaultMykSsoSignInComponent.Config.Agreement", AgreementSerializer, 1
    ).apply {
        // false marks the element as required, not optional.
        addElement("agreementPurpose", false)
    }

    override fun serialize(encoder: Encoder, value: AgreementParams): Unit = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, AgreementParams.serializers[0], value.agreementPurpose)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AgreementParams.serializers[0])
}
