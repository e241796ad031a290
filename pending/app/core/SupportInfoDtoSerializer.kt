/*
 * Serializes SupportInfoDto as three elements: a nullable description, a nullable isSupported flag
 * and an Int partnerId at indices 0 to 2. deserialize loops over the indices the decoder reports,
 * keeps a bit mask of those seen and passes it to the SupportInfoDto constructor with the values.
 * serialize writes all three every time, nulls included.
 */
package app.core

import kotlinx.serialization.UnknownFieldException

public object SupportInfoDtoSerializer : KSerializer2<SupportInfoDto> {
    override val descriptor: SerialDescriptor =
        kotlinx.serialization.internal.f("com.dorrarex.platform.components.licensing.data.model.dto.SupportInfoDto",
            this, 3
        ).apply {
            j("Description", false)
            j("IsSupported", false)
            j("PartnerId", false)
        }

    /**
     * Index order is nullable String, nullable Boolean, then plain Int, so partnerId has no null
     * form.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            IntSerializer
        )
    }

    override fun deserialize(decoder: Decoder): SupportInfoDto {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var description: String? = null
        var isSupported: Boolean? = null
        // partnerId stays 0, and the two nullable values stay null, when their index never
        // appears.
        var partnerId = 0
        // Bits 1, 2 and 4 mark indices 0, 1 and 2.
        var seenFields = 0
        var readNext = true
        while (readNext) {
            // -1 ends reading; an index above 2 throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> readNext = false
                0 -> {
                    description = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor, index = 0,
                        deserializer = StringSerializer,
                        previousValue = description
                    ) as String?
                    seenFields = seenFields or 1
                }
                1 -> {
                    isSupported = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor, index = 1,
                        deserializer = BooleanSerializer,
                        previousValue = isSupported
                    ) as Boolean?
                    seenFields = seenFields or 2
                }
                2 -> {
                    partnerId = compositeDecoder.decodeIntElement(descriptor, 2)
                    seenFields = seenFields or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input holding only index 2 with 7 yields seenFields 4, partnerId 7 and both
        // nullable fields null.
        return SupportInfoDto(seenFields, description, isSupported, partnerId)
    }

    /**
     * partnerId goes through the StructureEncoder cast view, while endStructure goes through
     * compositeEncoder.
     */
    override fun serialize(encoder: Encoder, value: SupportInfoDto) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Written even when null, so the output always carries all three indices.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor, index = 0,
            serializer = StringSerializer,
            value = value.description
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor, index = 1,
            serializer = BooleanSerializer,
            value = value.isSupported
        )
        (compositeEncoder as StructureEncoder).encodeIntElement(2, value.partnerId, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EmptyArrays.empty
    }
}
