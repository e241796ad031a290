/*
 * Reads and writes AuthError6 as a structure with one required element, dialogType, under the
 * serial name given in the descriptor. Both directions take that element's serializer from
 * AuthError6.childSerializers[0], so the encoding of dialogType is decided there. Decoding
 * collects the value and a bitmask of the elements it saw, then hands both to AuthError6's
 * constructor.
 */
package app.core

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

internal object AuthErrorDialogConfigSerializer2 : GeneratedSerializer<AuthError6> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorrarex.platform.components.myk.auth.main.sso.signin.component.DefaultMykSsoSignInComponent.DialogConfig.AuthError",
            this,
            1
        ).apply {
            // Passing false marks dialogType as not optional, so the descriptor reports it as
            // required.
            addElement("dialogType", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AuthError6 = decoder.decodeStructure(descriptor) {
        val childSerializers = AuthError6.childSerializers
        var dialogType: MykAuthErrorDialogType? = null
        // Bit 0 set means dialogType was read; if the input lacks the field, the mask stays 0 and
        // dialogType stays null.
        var seen = 0
        loop@ while (true) {
            // DECODE_DONE ends the loop, and any index other than 0 throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    dialogType = decodeSerializableElement(
                        descriptor,
                        0,
                        childSerializers[0] as KSerializer<MykAuthErrorDialogType>,
                        dialogType
                    )
                    seen = 1
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        // The mask travels with the value, so that constructor is what sees whether dialogType was
        // missing.
        AuthError6(seen, dialogType)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AuthError6.childSerializers[0])

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: AuthError6) = encoder.encodeStructure(descriptor) {
        // dialogType is written on every call, with no check against a default value.
        encodeSerializableElement(
            descriptor,
            0,
            AuthError6.childSerializers[0] as KSerializer<MykAuthErrorDialogType>,
            value.dialogType
        )
    }
}
