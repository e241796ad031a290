/*
 * Maps SomethingWentWrongErrorType to a structure with a required boolean canGoBack and three
 * optional lambda elements: titleText, subtitleText and confirmButtonText. deserialize loops over
 * element indices and stores each decoded value. It sets one mask bit per element seen and builds
 * the object from the mask and the values. serialize writes canGoBack unconditionally and omits
 * any lambda equal to its SomethingWentWrongLambda constant, unless the encoder requests defaults.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SomethingWentWrongErrorTypeSerializer : GeneratedSerializer<SomethingWentWrongErrorType> {
    /**
     * Lambdas are handled as Function2 subclasses, so the concrete lambda class must be registered
     * polymorphically for Function2 in the serializers module, or encoding or decoding throws.
     */
    private val lambdaSerializer = PolymorphicSerializer(
        Function2::class
    )

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.dorrarex.petka.presentation.main_screen.atoms.error_dialog.ErrorDialogType.SomethingWentWrong") {
        element("canGoBack", Boolean.serializer().descriptor)
        element("titleText", lambdaSerializer.descriptor, isOptional = true)
        element("subtitleText", lambdaSerializer.descriptor, isOptional = true)
        element("confirmButtonText", lambdaSerializer.descriptor, isOptional = true)
    }

    /**
     * Order has to mirror the descriptor: the boolean first, then the three lambda serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(Boolean.serializer(), lambdaSerializer, lambdaSerializer, lambdaSerializer)

    override fun deserialize(decoder: Decoder): SomethingWentWrongErrorType {
        // Bit mask of the elements read; the constructor fills in defaults and checks required ones from it
        var seen = 0
        var canGoBack = false
        var titleContent: Function2<*, *, *>? = null
        var messageContent: Function2<*, *, *>? = null
        var actionContent: Function2<*, *, *>? = null
        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                // With no fixed order, each branch sets its own bit. For example, input with
                // titleText and confirmButtonText but no canGoBack gives seen = 2 or 8 = 10, and
                // canGoBack stays false.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        canGoBack = decodeBooleanElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        // Handing over titleContent as previousValue lets a key that appears twice
                        // be decoded against the earlier result.
                        titleContent = decodeSerializableElement(descriptor, index,
                            lambdaSerializer, titleContent)
                        seen = seen or 2
                    }
                    2 -> {
                        messageContent = decodeSerializableElement(descriptor, index,
                            lambdaSerializer, messageContent)
                        seen = seen or 4
                    }
                    3 -> {
                        actionContent = decodeSerializableElement(descriptor, index,
                            lambdaSerializer, actionContent)
                        seen = seen or 8
                    }
                    // The loop stops only on DECODE_DONE; an index outside 0 to 3 throws
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return SomethingWentWrongErrorType(
            seen,
            canGoBack,
            titleContent,
            messageContent,
            actionContent)
    }

    override fun serialize(encoder: Encoder, value: SomethingWentWrongErrorType) {
        encoder.encodeStructure(descriptor) {
            encodeBooleanElement(descriptor, 0, value.canGoBack)
            // A title equal to SomethingWentWrongLambda1 is left out of the output unless
            // shouldEncodeElementDefault is true; the checks for elements 2 and 3 work the same
            // way.
            if (shouldEncodeElementDefault(descriptor, 1)
                || value.titleContent != SomethingWentWrongLambda1) {
                encodeSerializableElement(
                    descriptor,
                    1,
                    lambdaSerializer,
                    value.titleContent
                )
            }
            if (shouldEncodeElementDefault(descriptor, 2)
                || value.messageContent != SomethingWentWrongLambda2) {
                encodeSerializableElement(
                    descriptor,
                    2,
                    lambdaSerializer,
                    value.messageContent
                )
            }
            if (shouldEncodeElementDefault(descriptor, 3)
                || value.actionContent != SomethingWentWrongLambda3) {
                encodeSerializableElement(
                    descriptor,
                    3,
                    lambdaSerializer,
                    value.actionContent
                )
            }
        }
    }
}
