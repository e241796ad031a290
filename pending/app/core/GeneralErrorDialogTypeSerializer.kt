/*
 * Converts the GeneralError dialog type to and from a nine-element structure. Decoding accepts
 * elements in any order, sets bit n of a mask for each element n it reads, and passes the mask and
 * the values to the GeneralError constructor. Encoding hands elements 0 to 3 to
 * AuthErrorDialogType.writeSelf, always writes errorCode, and writes the four custom fields only
 * when they are non-null or the format asks for defaults. The indexes in the descriptor, the when
 * branches and childSerializers must stay in the same order.
 */
package app.core

import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.AuthErrorDialogType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object GeneralErrorDialogTypeSerializer : KSerializer2<AuthErrorDialogType.GeneralError> {
    /**
     * Nine names are registered at indexes 0 to 8, and those indexes are the ones the decoder
     * returns and the encoder writes.
     */
    override val descriptor: SerialDescriptor =
        kotlinx.serialization.internal.f("com.dorrarex.platform.components.uikit.compose.widgets.dialogs.AuthErrorDialogType.GeneralError", this, 9).apply {
            j("title", false)
            j("message", false)
            j("positiveButtonText", true)
            j("negativeButtonText", true)
            j("errorCode", false)
            j("customTitle", true)
            j("customMessage", true)
            j("customPositiveButton", true)
            j("customNegativeButton", true)
        }

    override fun deserialize(decoder: Decoder): AuthErrorDialogType.GeneralError {
        val desc = descriptor
        val cb = decoder.beginStructure(desc)
        // Zero and null are placeholders for elements missing from the input; only the mask shows
        // which elements were actually read.
        var titleRes: Int = 0
        var messageRes: Int = 0
        var positiveButtonRes: Int? = null
        // Unlike positiveButtonRes, this field is a plain Int, which matches the non-nullable
        // serializer at index 3 in childSerializers.
        var negativeButtonRes: Int = 0
        var errorCode: Int = 0
        var customTitle: Int? = null
        var customMessage: Int? = null
        var customPositiveButton: Int? = null
        var customNegativeButton: Int? = null
        // Bit mask of the elements that were present in the input
        var seen = 0
        var loop = true

        // For example, input carrying only title and errorCode leaves seen = 1 or 0x10 = 0x11
        // (17), while every other variable keeps its placeholder.
        while (loop) {
            when (val index = cb.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    titleRes = cb.decodeIntElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    messageRes = cb.decodeIntElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    // Nullable elements go through decodeNullableSerializableElement, so an
                    // explicit null in the input is accepted and still sets its bit.
                    positiveButtonRes = cb.decodeNullableSerializableElement(desc, 2, Int.serializer(), positiveButtonRes)
                    seen = seen or 4
                }
                3 -> {
                    negativeButtonRes = cb.decodeIntElement(desc, 3)
                    seen = seen or 8
                }
                4 -> {
                    errorCode = cb.decodeIntElement(desc, 4)
                    // 0x10 is bit 4, matching index 4; each branch sets the bit 1 shl index.
                    seen = seen or 0x10
                }
                5 -> {
                    customTitle = cb.decodeNullableSerializableElement(desc, 5, Int.serializer(), customTitle)
                    seen = seen or 0x20
                }
                6 -> {
                    customMessage = cb.decodeNullableSerializableElement(desc, 6, Int.serializer(), customMessage)
                    seen = seen or 0x40
                }
                7 -> {
                    customPositiveButton = cb.decodeNullableSerializableElement(desc, 7, Int.serializer(), customPositiveButton)
                    seen = seen or 0x80
                }
                8 -> {
                    customNegativeButton = cb.decodeNullableSerializableElement(desc, 8, Int.serializer(), customNegativeButton)
                    // 0x100 is bit 8; reading all nine elements gives 0x1FF (511).
                    seen = seen or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after DECODE_DONE, so every element has been consumed
        // before the constructor runs.
        cb.endStructure(desc)
        return AuthErrorDialogType.GeneralError(
            seen,
            titleRes,
            messageRes,
            positiveButtonRes,
            negativeButtonRes,
            errorCode,
            customTitle,
            customMessage,
            customPositiveButton,
            customNegativeButton
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Indexes 2, 5, 6, 7 and 8 are wrapped with nullable, matching the Int? fields the decoder
        // reads at those positions.
        return arrayOf(Int.serializer(), Int.serializer(), Int.serializer().nullable, Int.serializer(), Int.serializer(), Int.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptyArrays.EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: AuthErrorDialogType.GeneralError) {
        val desc = descriptor
        val eb = encoder.beginStructure(desc)
        // Elements 0 to 3 are not encoded in this method; writeSelf gets the same composite
        // encoder and descriptor before errorCode is written.
        AuthErrorDialogType.writeSelf(value, eb, desc)
        eb.encodeIntElement(desc, 4, value.errorCode)
        // A null custom field is left out unless the format encodes defaults; for example, a null
        // customTitle omits key 5, and decoding that output leaves customTitle null with bit 0x20
        // clear.
        if (eb.shouldEncodeElementDefault(desc, 5) || value.customTitle != null) eb.encodeNullableSerializableElement(desc, 5, Int.serializer(), value.customTitle)
        if (eb.shouldEncodeElementDefault(desc, 6) || value.customMessage != null) eb.encodeNullableSerializableElement(desc, 6, Int.serializer(), value.customMessage)
        if (eb.shouldEncodeElementDefault(desc, 7) || value.customPositiveButton != null) eb.encodeNullableSerializableElement(desc, 7, Int.serializer(), value.customPositiveButton)
        if (eb.shouldEncodeElementDefault(desc, 8) || value.customNegativeButton != null) eb.encodeNullableSerializableElement(desc, 8, Int.serializer(), value.customNegativeButton)
        eb.endStructure(desc)
    }
}
