/*
 * Reads and writes TagConnectingParams as a structure with one element, petData at index 0,
 * handled by PetDataSerializer.instance. The descriptor is built once in init and shared by every
 * method. childSerializers lists that same serializer, and there are no type parameter
 * serializers.
 */
package app.core

import kotlinx.serialization.UnknownFieldException

object TagConnectingParamsSerializer : GeneratedValueSerializer {
    @JvmField
    val serialDescriptor: kotlinx.serialization.internal.f

    init {
        val generated = kotlinx.serialization.internal.f(
            "com.dorrarex.petka.presentation.shared.tag_connecting.TagConnectingComponentScreenParams",
            this,
            1,
        )
        generated.j("petData", false)
        serialDescriptor = generated
    }

    override fun descriptor(): Descriptor {
        return serialDescriptor
    }

    /**
     * Loops until the index is -1. An absent petData stays null with mask 0, a read sets the mask
     * to 1, and any other index throws UnknownFieldException.
     */
    override fun deserialize(decoder: ValueDecoder): Any {
        val descriptor = serialDescriptor
        val structure = decoder.beginStructure(descriptor)
        var petData: PetData? = null
        var decoding = true
        var seenMask = 0
        while (decoding) {
            when (val index = structure.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    petData = structure.decodeSerializableElement(descriptor, 0, PetDataSerializer.instance, petData) as PetData?
                    seenMask = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structure.endStructure(descriptor)
        return TagConnectingParams(seenMask, petData)
    }

    override fun typeParametersSerializers(): Array<ValueSerializer> {
        return CommonHelpers.EMPTY_SERIALIZERS
    }

    override fun childSerializers(): Array<ValueSerializer> {
        return arrayOf(PetDataSerializer.instance)
    }

    /**
     * The value must be a TagConnectingParams. petData is always written at index 0 before the
     * structure ends.
     */
    override fun serialize(encoder: ValueEncoder, value: Any) {
        val params = value as TagConnectingParams
        val descriptor = serialDescriptor
        val structure = encoder.beginStructure(descriptor)
        val serializer = PetDataSerializer.instance
        val petData = params.petData
        (structure as BaseStructureEncoder).encodeSerializableElement(descriptor, 0, serializer, petData)
        structure.endStructure(descriptor)
    }
}
