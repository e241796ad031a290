/*
 * Converts AuthErrorDialogConfig to and from a structure with one required element, dialogType.
 * Both directions use the serializer held at AuthErrorDialogConfig.childSerializers[0], so both
 * sides encode the element the same way. On decoding, a bit mask records whether the element was
 * seen, and it is passed to the config's constructor together with the decoded value.
 */
package app.core

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AuthErrorDialogConfigSerializer4 : GeneratedSerializer {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.myk.auth.main.secretcode.component.DefaultSecretCodeComponent.DialogConfig.AuthError", this, 1).apply {
            addElement("dialogType", false)
        }

    override fun deserialize(decoder: Decoder): AuthErrorDialogConfig {
        var bitMask0 = 0
        // Stays null if the input never yields index 0; the mask then stays 0.
        var dialogType: MykAuthErrorDialogType? = null
        decoder.beginStructure(descriptor).run {
            var input = true
            while (input) {
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> input = false
                    0 -> {
                        // The current dialogType is passed as the previous value, so if index 0
                        // appears twice, the second decode receives the first result.
                        dialogType = decodeSerializableElement(descriptor, i, AuthErrorDialogConfig.childSerializers[i], dialogType) as MykAuthErrorDialogType?
                        bitMask0 = bitMask0 or 0b01
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }
        return AuthErrorDialogConfig(bitMask0, dialogType)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = SerializerArrays.EMPTY

    /**
     * Reuses the same shared serializer entry that deserialize and serialize index, keeping all
     * three in step.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AuthErrorDialogConfig.childSerializers[0])

    override fun serialize(encoder: Encoder, value: Any) {
        val config = value as AuthErrorDialogConfig
        val composite = encoder.beginStructure(descriptor)
        val serializer = AuthErrorDialogConfig.childSerializers[0]
        val dialogType = config.dialogType
        (composite as ElementEncoder).encodeSerializableElement(descriptor, 0, serializer, dialogType)
        composite.endStructure(descriptor)
    }
}
