/*
 * kotlinx.serialization serializer for AuthDialogState with a single element, dialogType, which is
 * encoded and decoded through the serializer at index 0 of AuthDialogState.serializers. Decoding
 * loops until the decoder signals done. It records whether dialogType appeared in a one-bit mask
 * and passes the mask and the value to AuthDialogState's constructor.
 */
package app.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SecretCodeAuthDialogConfigSerializer : GeneratedSerializer<AuthDialogState> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.myk.auth.main.secretcode.component.DefaultSecretCodeComponent.DialogConfig.Auth", this@SecretCodeAuthDialogConfigSerializer, 1).also {
        it.addElement(
            "dialogType",
            false,
        )
    }

    /**
     * This uses the same serializer as serialize and deserialize, which keeps the element's
     * declared serializer consistent with how it is actually read and written.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AuthDialogState.serializers[0])

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: AuthDialogState) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, AuthDialogState.serializers[0], value.dialogType)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AuthDialogState {
        val descriptor = descriptor
        val output = decoder.beginStructure(descriptor)
        var flag = true
        var index = 0
        var prop0: MykAuthDialogType? = null
        while (flag) {
            when (val elementIndex = output.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    // The previous prop0 is passed in as the old value, so a repeated element is
                    // decoded against it, and the result is cast to MykAuthDialogType.
                    prop0 = output.decodeSerializableElement(descriptor, 0, AuthDialogState.serializers[0], prop0) as MykAuthDialogType
                    index = index or 1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        output.endStructure(descriptor)
        // If dialogType never arrived, the mask is 0 and prop0 is still null when both are passed
        // on.
        return AuthDialogState(index, prop0)
    }
}
