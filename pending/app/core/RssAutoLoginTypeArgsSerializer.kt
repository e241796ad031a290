/*
 * Converts AutoLoginTypeArgs.Rss to and from a one-element structure whose only field,
 * registrationData, is encoded with ErrorInfoSerializer. serialize writes that element at index 0.
 * deserialize reads whatever indices the decoder reports and builds Rss through its seen-mask
 * constructor.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object RssAutoLoginTypeArgsSerializer : GeneratedSerializer<AutoLoginTypeArgs.Rss> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.myk.auth.main.root.model.AutoLoginTypeArgs.Rss", this, 1).apply {
        addElement("registrationData", isOptional = false)
    }

    override fun serialize(
        encoder: Encoder,
        value: AutoLoginTypeArgs.Rss
    ) {
        val compositeOutput = encoder.beginStructure(descriptor = descriptor)
        compositeOutput.encodeSerializableElement(descriptor = descriptor, index = 0, serializer = ErrorInfoSerializer, value = value.registrationData)
        compositeOutput.endStructure(descriptor = descriptor)
    }

    override fun deserialize(decoder: Decoder): AutoLoginTypeArgs.Rss {
        val compositeInput = decoder.beginStructure(descriptor = descriptor)
        var registrationData: ErrorInfo? = null
        // Becomes 1 only if index 0 was read; an input with no elements leaves it 0 and
        // registrationData null, and both are handed to the constructor.
        var bitMask0 = 0

        decodeLoop@ while (true) {
            when (val index = compositeInput.decodeElementIndex(descriptor = descriptor)) {
                0 -> {
                    // previousValue passes any earlier registrationData to the deserializer if
                    // index 0 appears twice.
                    registrationData = compositeInput.decodeSerializableElement(descriptor = descriptor, index = 0, deserializer = ErrorInfoSerializer, previousValue = registrationData)
                    bitMask0 = bitMask0 or 0b1
                }
                // Any index other than 0 falls through to UnknownFieldException instead of being
                // skipped.
                CompositeDecoder.DECODE_DONE -> break@decodeLoop
                else -> throw UnknownFieldException(index)
            }
        }
        compositeInput.endStructure(descriptor = descriptor)
        return AutoLoginTypeArgs.Rss(seen1 = bitMask0, registrationData = registrationData, serializationConstructorMarker = null)
    }

    /**
     * Matches the serializer that serialize and deserialize use for index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ErrorInfoSerializer)
}
