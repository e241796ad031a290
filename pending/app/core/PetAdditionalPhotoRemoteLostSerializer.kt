/*
 * kotlinx.serialization serializer for RemoteLostItem with four elements: baseUrl, id, kTagId and
 * isRemoved. Serialization writes them in index order. Deserialization accepts them in whatever
 * order the decoder yields and records in a bitmask which ones arrived. It then passes the mask
 * and the values to RemoteLostItem's constructor. Unknown indexes throw UnknownFieldException.
 */
package app.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PetAdditionalPhotoRemoteLostSerializer : GeneratedSerializer<RemoteLostItem> {
    /**
     * The order of elements here fixes indexes 0 to 3, which childSerializers, serialize and
     * deserialize all rely on, so reordering one breaks the others.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorrarex.petka.domain.models.PetAdditionalPhoto.RemoteLost", this@PetAdditionalPhotoRemoteLostSerializer, 4).also {
        it.addElement(
            "baseUrl",
            false,
        )
        it.addElement(
            "id",
            false,
        )
        it.addElement(
            "kTagId",
            false,
        )
        // Only isRemoved is marked optional, so input may omit it and decoding keeps the false
        // default.
        it.addElement(
            "isRemoved",
            true,
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        Long.serializer(),
        Boolean.serializer(),
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: RemoteLostItem) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.baseUrl)
        output.encodeStringElement(descriptor, 1, value.id)
        output.encodeLongElement(descriptor, 2, value.kTagId)
        // isRemoved is written only when it is true or when the format asks for defaults, so with
        // default settings a false value yields just three elements.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.removed) {
            output.encodeBooleanElement(descriptor, 3, value.removed)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RemoteLostItem {
        val descriptor = descriptor
        val output = decoder.beginStructure(descriptor)
        var index = 0
        // The locals are not named in index order: prop1 holds isRemoved, prop2 holds id and prop3
        // holds kTagId.
        var prop0: String? = null
        var prop1 = false
        var prop2: String? = null
        var prop3 = 0L
        var flag = true
        while (flag) {
            when (val elementIndex = output.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    prop0 = output.decodeStringElement(descriptor, 0)
                    // Each element sets one bit of the mask: baseUrl 0x1, id 0x2, kTagId 0x4 and
                    // isRemoved 0x8, so seeing all four gives 0xF.
                    index = index or 0x1
                }
                1 -> {
                    prop2 = output.decodeStringElement(descriptor, 1)
                    index = index or 0x2
                }
                2 -> {
                    prop3 = output.decodeLongElement(descriptor, 2)
                    index = index or 0x4
                }
                3 -> {
                    prop1 = output.decodeBooleanElement(descriptor, 3)
                    index = index or 0x8
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        output.endStructure(descriptor)
        // The mask comes first, then baseUrl, id, kTagId and removed; elements that never arrived
        // are passed as null, 0L or false.
        return RemoteLostItem(index, prop0, prop2, prop3, prop1)
    }
}
