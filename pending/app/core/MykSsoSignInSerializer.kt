/*
 * Serializes the SSO sign-in navigation config, whose only element, args, is handled by
 * MykSsoSignInArgsSerializer. serialize writes args at index 0. deserialize reads indices until
 * -1, so an input without args yields null args and an empty mask.
 */
package app.core

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MykSsoSignInSerializer : KSerializer2 {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.myk.auth.main.root.component.DefaultMykRootComponent.Config.MykSsoSignIn", this, 1).apply {
            addElement("args", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(MykSsoSignInArgsSerializer.instance)

    override fun serialize(encoder: Encoder, value: MykSsoSignIn) {
        // The composite is cast to PainterResources, which throws if the encoder returns any other
        // type.
        val composite = encoder.beginStructure(descriptor)
        (composite as PainterResources).encodeSerializableElement(descriptor, 0, MykSsoSignInArgsSerializer.instance, value.args)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MykSsoSignIn {
        var shouldDecodeElementIndex = true
        var args: MykSsoSignInArgs? = null
        var bitMask = 0
        val composite = decoder.beginStructure(descriptor)

        while (shouldDecodeElementIndex) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> shouldDecodeElementIndex = false
                0 -> {
                    // If the key repeats, the earlier args go in as the previous value. Bit 0x01
                    // records that args arrived.
                    args = composite.decodeSerializableElement(descriptor, 0, MykSsoSignInArgsSerializer.instance, args) as MykSsoSignInArgs?
                    bitMask = bitMask or 0x01
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // For example, an input with args gives mask 1, while an empty structure gives mask 0 and
        // null args.
        return MykSsoSignIn(bitMask, args)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptyArrays.emptySerializers
}
