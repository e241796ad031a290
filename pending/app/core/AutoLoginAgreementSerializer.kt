/*
 * Serializes AutoLoginAgreementConfig as a one-element structure holding its agreementPurpose. The
 * serializer stored at AutoLoginAgreementConfig.serializers[0] is used for both directions and for
 * childSerializers. The descriptor marks the element as not optional, so serialize always writes
 * it. deserialize loops over element indexes, sets bit 1 of seen when the purpose arrives, and
 * passes that mask with the possibly null purpose to the constructor.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AutoLoginAgreementSerializer : KSerializer2<AutoLoginAgreementConfig> {

    override fun getDescriptor(): SerialDescriptor {
        return descriptor
    }

    override fun serialize(encoder: Encoder, value: AutoLoginAgreementConfig) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        (output as ElementEncoder).encodeSerializableElement(
            descriptor,
            0,
            AutoLoginAgreementConfig.serializers[0],
            value.agreementPurpose
        )

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AutoLoginAgreementConfig {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = AutoLoginAgreementConfig.serializers
        var purpose: AgreementPurpose? = null
        var reading = true
        var seen = 0

        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // The value decoded so far is passed as the previous value, so if the key
                    // repeats, the element serializer decodes it with the earlier result
                    // available.
                    purpose = input.decodeSerializableElement(
                        descriptor,
                        0,
                        serializers[0],
                        purpose
                    ) as AgreementPurpose?
                    seen = seen or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return AutoLoginAgreementConfig(seen, purpose)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            AutoLoginAgreementConfig.serializers[0],
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return StreamConstants.EMPTY_SERIALIZERS
    }

    private val descriptor = PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.myk.auth.main.autologin.component.DefaultAutoLoginComponent.Config.Agreement", this, 1).apply {
        this@apply.addElement("agreementPurpose", false)
    }
}
