package app.core

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SsoDialogConfigSerializer : KSerializer2<SsoDialog> {

    override val descriptor: TypeDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.platform.components.myk.auth.main.sso.signup.component.DefaultMykSsoSignUpComponent.DialogConfig.Sso",
        this,
        1,
    ).apply {
        // false marks ssoDialogType as required, not optional.
        addElement("ssoDialogType", false)
    }

    override fun deserialize(decoder: ValueDecoder): SsoDialog {
        val composite = decoder.beginStructure(descriptor)
        val serializers = SsoDialog.serializers
        var idx0: SsoDialogType? = null
        // Bit mask of the elements that were present in the input
        var seenMask = 0
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    // A repeated ssoDialogType key is decoded again, and the earlier value is
                    // passed in as the previous value.
                    idx0 = composite.decodeSerializableElement(descriptor, 0, serializers[0], idx0) as SsoDialogType?
                    seenMask = 1
                }
                // -1 marks the end of the structure
                -1 -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        // This must run after the loop has read -1, so the decoder can close the structure.
        composite.endStructure(descriptor)

        // seenMask stays 0 when ssoDialogType never appeared in the input, and idx0 is then still
        // null: the element is required, so that input is rejected.
        if (seenMask == 0) throw MissingFieldException("ssoDialogType", descriptor.serialName)
        return SsoDialog(idx0 as SsoDialogType)
    }

    override fun typeParametersSerializers(): Array<ValueSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * The order must follow the element indices. Index 0 is ssoDialogType.
     */
    override fun childSerializers(): Array<ValueSerializer<*>> = arrayOf(SsoDialog.serializers[0])

    override fun serialize(encoder: ValueEncoder, value: SsoDialog) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, SsoDialog.serializers[0], value.ssoDialogType)
        composite.endStructure(descriptor)
    }
}
