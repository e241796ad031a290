/*
 * Converts the AuthError dialog config to and from a one-element structure holding its dialogType.
 * Decoding reads element indexes until the decoder reports DECODE_DONE, records in a bit mask
 * whether dialogType was present, and passes the mask together with the value to the AuthError
 * constructor. Encoding always writes dialogType. Both directions, and childSerializers, take the
 * element serializer from AuthError.childSerializers[0], so reading and writing agree on its
 * format.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AuthErrorDialogConfigSerializer3 : KSerializer2<DefaultAutoLoginComponent.DialogConfig.AuthError> {
    override val descriptor: SerialDescriptor =
        kotlinx.serialization.internal.f("com.dorrarex.platform.components.myk.auth.main.autologin.component.DefaultAutoLoginComponent.DialogConfig.AuthError", this, 1).apply {
            j("dialogType", false)
        }

    override fun deserialize(decoder: Decoder): DefaultAutoLoginComponent.DialogConfig.AuthError {
        val desc = descriptor
        val cb = decoder.beginStructure(desc)
        val serializers = DefaultAutoLoginComponent.DialogConfig.AuthError.childSerializers
        var dialogType: MykAuthErrorDialogType? = null
        var loop = true
        // Bit mask of the elements that were present in the input
        var seen = 0

        while (loop) {
            when (val index = cb.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // The value read so far is passed back in, so a repeated key is decoded with
                    // the earlier result as its previous value.
                    dialogType = cb.decodeSerializableElement(desc, 0, serializers[0], dialogType) as MykAuthErrorDialogType?
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        cb.endStructure(desc)
        // Input without dialogType arrives here with seen 0 and dialogType null.
        return DefaultAutoLoginComponent.DialogConfig.AuthError(seen, dialogType)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(DefaultAutoLoginComponent.DialogConfig.AuthError.childSerializers[0])
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptyArrays.EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: DefaultAutoLoginComponent.DialogConfig.AuthError) {
        val desc = descriptor
        val eb = encoder.beginStructure(desc)
        @Suppress("UNCHECKED_CAST")
        val serializer = DefaultAutoLoginComponent.DialogConfig.AuthError.childSerializers[0] as SerializationStrategy<MykAuthErrorDialogType>
        // No shouldEncodeElementDefault check is made, so index 0 appears in every output.
        eb.encodeSerializableElement(desc, 0, serializer, value.dialogType)
        eb.endStructure(desc)
    }
}
