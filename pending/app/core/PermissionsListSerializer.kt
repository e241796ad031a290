/*
 * Converts PermissionsFilter.PermissionsList to and from a structure with one required element,
 * types, through kotlinx.serialization. Both directions take the list serializer from the class's
 * own childSerializers, so encoding and decoding agree. Decoding marks each index it sees in a bit
 * mask and rejects input in which index 0 never appeared.
 */
package app.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object PermissionsListSerializer : GeneratedSerializer<PermissionsFilter.PermissionsList> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.petka.presentation.shared.permissions.PermissionsFilter.PermissionsList",
        this,
        1
    ).apply {
        // false marks types as non-optional, so input without it fails instead of falling back to
        // a default.
        addElement("types", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(PermissionsFilter.PermissionsList.childSerializers()[0])

    override fun serialize(encoder: Encoder, value: PermissionsFilter.PermissionsList) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val childSerializers = childSerializers()
        compositeEncoder.encodeSerializableElement(
            descriptor,
            0,
            childSerializers[0] as KSerializer<List<PermissionsType>>,
            value.types
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PermissionsFilter.PermissionsList {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = childSerializers()
        var index: Int
        // Bit 0 is set once index 0 is decoded. For example, input without types leaves the mask
        // at 0, and 0 and 1 is not 1, so decoding throws.
        var bitMask0 = 0
        var field0: List<PermissionsType>? = null
        while (true) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            if (index == -1) {
                break
            }
            when (index) {
                0 -> {
                    // field0 is handed over as the previous value when types appears more than
                    // once in the input.
                    field0 = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        0,
                        childSerializers[0],
                        field0
                    ) as List<PermissionsType>?
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The single element is required
        if ((bitMask0 and 1) != 1) {
            throwMissingFieldException(bitMask0, 1, descriptor)
        }
        // The mask check above ensures field0 was assigned before this !!.
        return PermissionsFilter.PermissionsList(field0!!)
    }
}
