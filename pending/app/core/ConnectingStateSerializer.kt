/*
 * Serializes ConnectingState as a two-field structure of integer string-resource ids, with title
 * at element 0 and subtitle at element 1. deserialize reads element indices until the decoder
 * signals the end and records in a bitmask which fields arrived. It then passes that mask and both
 * ids to the ConnectingState constructor. serialize writes a field only when it differs from its
 * default resource or when the encoder asks for defaults, and the descriptor marks both elements
 * optional to match.
 */
package app.core

import com.dorrarex.strings.R
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ConnectingStateSerializer : StructSerializer<app.core.ConnectingState> {
    override fun deserialize(decoder: ValueDecoder): app.core.ConnectingState {
        val descriptor: StructDescriptor = getDescriptor()
        val beginStructure: StructDecoder = decoder.beginStructure(descriptor)
        var z: Boolean = true
        // bitmask of the elements that were actually decoded
        var i: Int = 0
        var i2: Int = 0
        var i3: Int = 0

        while (z) {
            // An index of -1 marks the end of the structure; any index other than 0 or 1 is
            // rejected with UnknownFieldException.
            var decodeElementIndex: Int = beginStructure.decodeElementIndex(descriptor)
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        throw UnknownFieldException(decodeElementIndex)
                    }
                    i3 = beginStructure.decodeIntElement(descriptor, 1)
                    i = i or 2
                } else {
                    i2 = beginStructure.decodeIntElement(descriptor, 0)
                    i = i or 1
                }
            } else {
                z = false
            }
        }
        beginStructure.endStructure(descriptor)
        // For example, input holding only subtitle gives ConnectingState(2, 0, id), because i2
        // keeps its initial 0 and the mask has only bit 2 set.
        return ConnectingState(i, i2, i3)
    }

    override fun getDescriptor(): StructDescriptor {
        return ConnectingStateSerializer.descriptor
    }

    override fun serialize(encoder: ValueEncoder, value: ConnectingState) {
        val descriptor: StructDescriptor = getDescriptor()
        val beginStructure: StructEncoder = encoder.beginStructure(descriptor)
        // Skipping an element that equals its default keeps the output short, and decoding still
        // works because both elements are declared optional.
        if (beginStructure.shouldEncodeElementDefault(descriptor) || value.title != R.string.uikit2_signin_2fa_progreas_dialog_connect_to_my_kaspersky_title) {
            (beginStructure as IntElementEncoder).encodeIntElement(0, value.title, descriptor)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor) || value.subtitle != R.string.uikit2_signin_2fa_progress_dialog_default_message) {
            (beginStructure as IntElementEncoder).encodeIntElement(1, value.subtitle, descriptor)
        }
        beginStructure.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<ValueSerializer<*>> {
        return SerializerArrays.EMPTY
    }

    override fun childSerializers(): Array<ValueSerializer<*>> {
        return arrayOf<ValueSerializer<*>>(IntValueSerializer.INSTANCE, IntValueSerializer.INSTANCE)
    }

    @JvmField
    val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.platform.components.uikit.compose.widgets.dialogs.AuthDialogType.InProgress.ConnectingToMyk", this, 2
    ).apply {
        addElement("title", true)
        addElement("subtitle", true)
    }
}
