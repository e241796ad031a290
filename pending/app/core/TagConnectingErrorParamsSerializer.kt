/*
 * Converts TagConnectingErrorComponentScreenParams to and from an encoding with a single element,
 * errorType, at index 0. Its serializer is taken from the params class's childSerializers array.
 */
package app.core

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TagConnectingErrorParamsSerializer :
    KSerializer2<TagConnectingErrorComponentScreenParams> {

    /**
     * The element is added with isOptional false. The count 1 passed to the descriptor must equal
     * the number of addElement calls.
     */
    override val descriptor: hg8 = PluginGeneratedSerialDescriptor(
        "com.dorrarex.petka.presentation.shared.tag_connecting.tag_connecting_error." +
                "TagConnectingErrorComponentScreenParams",
        this,
        1
    ).apply { addElement("errorType", false) }

    override fun deserialize(decoder: cx1): TagConnectingErrorComponentScreenParams {
        val compositeDecoder = decoder.b(descriptor)
        val serializers = TagConnectingErrorComponentScreenParams.childSerializers

        var errorType: TagConnectingErrorType? = null
        // Bit mask of the elements that were read
        var seenElements = 0
        var shouldDecodeElements = true
        while (shouldDecodeElements) {
            // Loops until -1. Index 0 fills errorType, and any other index throws
            // UnknownFieldException.
            when (val index = compositeDecoder.u(descriptor)) {
                -1 -> shouldDecodeElements = false
                0 -> {
                    errorType = compositeDecoder.s(
                        descriptor,
                        0,
                        serializers[0],
                        errorType
                    )
                    // With one element, the mask ends as 0 when errorType never arrived, or 1 when
                    // it did. If it never arrived, errorType is still null.
                    seenElements = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.c(descriptor)
        return TagConnectingErrorComponentScreenParams(seenElements, errorType)
    }

    override fun typeParametersSerializers(): Array<sb4<*>> = nt0.g

    override fun childSerializers(): Array<sb4<*>> {
        return arrayOf(
            TagConnectingErrorComponentScreenParams.childSerializers[0]
        )
    }

    /**
     * Writes errorType at index 0 through a cast to hq8, then calls c. The cast throws
     * ClassCastException if encoder.b returns another type.
     */
    override fun serialize(encoder: xt2, value: TagConnectingErrorComponentScreenParams) {
        val compositeEncoder = encoder.b(descriptor)
        val serializers = TagConnectingErrorComponentScreenParams.childSerializers
        (compositeEncoder as hq8).Q(
            descriptor,
            0,
            serializers[0],
            value.errorType
        )
        compositeEncoder.c(descriptor)
    }
}
