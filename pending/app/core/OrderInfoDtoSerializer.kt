/*
 * Converts OrderInfoDto to and from a structure of eight nullable elements: five strings, two
 * integers and a nested SaleListInfoDto. deserialize reads elements in whatever order the decoder
 * yields, setting one bit per element seen. It hands that mask with the values to the OrderInfoDto
 * constructor. serialize writes all eight in index order, nulls included. Element names, indices
 * and serializers must stay aligned across the descriptor, childSerializers, deserialize and
 * serialize, since each refers to elements only by position.
 */
package app.core

import kotlinx.serialization.UnknownFieldException

object OrderInfoDtoSerializer : GeneratedSerializer<OrderInfoDto> {
    override val descriptor: SerialDescriptor = kotlinx.serialization.internal.f(
        "com.dorrarex.platform.components.licensing.data.model.dto.OrderInfoDto",
        this,
        8
    ).apply {
        j("PartnerOrderNumber", false)
        j("OrderNumber", false)
        j("PartNumber", false)
        j("PartnerId", false)
        j("PartnerName", false)
        j("PartnerCountry", false)
        j("MarketSector", false)
        j("SaleListInfo", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptyArrays.SERIALIZERS

    /**
     * Every child serializer is the nullable form, so each element accepts null; position i here
     * pairs with element index i in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SerializerExtensions.nullable(StringSerializer),
        SerializerExtensions.nullable(StringSerializer),
        SerializerExtensions.nullable(StringSerializer),
        SerializerExtensions.nullable(IntSerializer),
        SerializerExtensions.nullable(StringSerializer),
        SerializerExtensions.nullable(StringSerializer),
        SerializerExtensions.nullable(IntSerializer),
        SerializerExtensions.nullable(SaleListInfoDtoSerializer)
    )

    override fun deserialize(decoder: Decoder): OrderInfoDto {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var partnerOrderNumber: String? = null
        var orderNumber: String? = null
        var partNumber: String? = null
        var partnerId: Int? = null
        var partnerName: String? = null
        var partnerCountry: String? = null
        var marketSector: Int? = null
        var saleListInfo: SaleListInfoDto? = null
        // Bit mask of elements read: bit n set means element n appeared, e.g. only OrderNumber and
        // PartnerId give 2 or 8 = 10.
        var inputSeen = 0
        var flag = true
        while (flag) {
            // -1 ends the loop; any index outside 0..7 raises UnknownFieldException.
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> flag = false
                0 -> {
                    // A repeated element overwrites the earlier value, which is passed to the
                    // decoder as the previous value.
                    partnerOrderNumber = composite.decodeNullableSerializableElement(
                        desc, 0, StringSerializer, partnerOrderNumber
                    ) as String?
                    inputSeen = inputSeen or 1
                }

                1 -> {
                    orderNumber = composite.decodeNullableSerializableElement(
                        desc, 1, StringSerializer, orderNumber
                    ) as String?
                    inputSeen = inputSeen or 2
                }

                2 -> {
                    partNumber = composite.decodeNullableSerializableElement(
                        desc, 2, StringSerializer, partNumber
                    ) as String?
                    inputSeen = inputSeen or 4
                }

                3 -> {
                    partnerId = composite.decodeNullableSerializableElement(
                        desc, 3, IntSerializer, partnerId
                    ) as Int?
                    inputSeen = inputSeen or 8
                }

                4 -> {
                    partnerName = composite.decodeNullableSerializableElement(
                        desc, 4, StringSerializer, partnerName
                    ) as String?
                    inputSeen = inputSeen or 16
                }

                5 -> {
                    partnerCountry = composite.decodeNullableSerializableElement(
                        desc, 5, StringSerializer, partnerCountry
                    ) as String?
                    inputSeen = inputSeen or 32
                }

                6 -> {
                    marketSector = composite.decodeNullableSerializableElement(
                        desc, 6, IntSerializer, marketSector
                    ) as Int?
                    inputSeen = inputSeen or 64
                }

                7 -> {
                    // The nested DTO is decoded by SaleListInfoDtoSerializer and may itself be
                    // null.
                    saleListInfo = composite.decodeNullableSerializableElement(
                        desc, 7, SaleListInfoDtoSerializer, saleListInfo
                    ) as SaleListInfoDto?
                    inputSeen = inputSeen or 128
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // Absent elements pass null with their bit clear, while an explicit null in the input sets
        // the bit.
        return OrderInfoDto(
            inputSeen,
            partnerOrderNumber,
            orderNumber,
            partNumber,
            partnerId,
            partnerName,
            partnerCountry,
            marketSector,
            saleListInfo
        )
    }

    override fun serialize(encoder: Encoder, value: OrderInfoDto) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)

        // All eight are written unconditionally through the same serializers as their non-null
        // forms in childSerializers, so a decoded value round-trips with every bit set.
        composite.encodeNullableSerializableElement(desc, 0, StringSerializer, value.partnerOrderNumber)
        composite.encodeNullableSerializableElement(desc, 1, StringSerializer, value.orderNumber)
        composite.encodeNullableSerializableElement(desc, 2, StringSerializer, value.partNumber)
        composite.encodeNullableSerializableElement(desc, 3, IntSerializer, value.partnerId)
        composite.encodeNullableSerializableElement(desc, 4, StringSerializer, value.partnerName)
        composite.encodeNullableSerializableElement(desc, 5, StringSerializer, value.partnerCountry)
        composite.encodeNullableSerializableElement(desc, 6, IntSerializer, value.marketSector)
        composite.encodeNullableSerializableElement(desc, 7, SaleListInfoDtoSerializer, value.saleListInfo)

        composite.endStructure(desc)
    }
}
