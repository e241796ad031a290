/*
 * Converts LicenseDetailsDto to and from a structured encoding of sixteen named elements, under
 * the serial name given in descriptor. descriptor fixes each element's index, and childSerializers
 * lists one serializer per index in that same order. deserialize and serialize use the same
 * pairing of index and serializer, so all four members must change together. deserialize reads
 * elements in whatever order the decoder reports them, keeps them in locals with one presence bit
 * per index, and passes the mask and the values to the LicenseDetailsDto constructor; serialize
 * writes every element in index order.
 */
package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.LicenseTypeDto

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object LicenseParametersSerializer : KSerializer2<LicenseDetailsDto> {
    /**
     * The order of the addElement calls defines the indices 0 to 15 that every other member uses.
     * The constructor argument 16 is the element count and must match the number of addElement
     * calls. Every element is added with false as its optional flag.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.licensing.data.model.dto.LicenseParametersDto", this, 16).apply {
        addElement("Description", false)
        addElement("LicenseType", false)
        addElement("LicenseTerm", false)
        addElement("ApplicationInfo", false)
        addElement("LicensingObjectInfo", false)
        addElement("LicensingObjects", false)
        addElement("SupportInfo", false)
        addElement("CustomerInfo", false)
        addElement("OrderInfo", false)
        addElement("SubscriptionInfo", false)
        addElement("LicenseAdditionalInfo", false)
        addElement("ExtraData", false)
        addElement("SaaSInfo", false)
        addElement("AreDefferedChangesPlanned", false)
        addElement("IsAccountBased", false)
        addElement("LicenseOwnerCode", false)
    }

    /**
     * LicenseDetailsDto is handled without type arguments, so no type parameter serializers are
     * supplied.
     */
    override fun typeParametersSerializers(): Array<ValueSerializer<*>> {
        return EmptyArrays.serializers
    }

    /**
     * Position i serves element i. Indices 1, 5 and 11 reuse the shared entries of
     * LicenseDetailsDto.childSerializers, the same ones that deserialize and serialize use.
     * Elements 2 and 14 use plain Int and Boolean serializers. Elements 1, 3 and 4 are the only
     * object elements that are not wrapped as nullable.
     */
    override fun childSerializers(): Array<ValueSerializer<*>> {
        val childSerializers = LicenseDetailsDto.childSerializers
        return arrayOf(
            nullableSerializer(StringSerializer), childSerializers[1], IntSerializer, LicenseDtoDescriptor, LicenseObjectDtoSerializer, nullableSerializer(childSerializers[5]), nullableSerializer(
                SupportInfoDtoSerializer
            ), nullableSerializer(CustomerInfoDtoSerializer), nullableSerializer(OrderInfoDtoSerializer), nullableSerializer(
                SubscriptionInfoDtoSerializer
            ), nullableSerializer(LicenseAdditionalInfoDtoSerializer), nullableSerializer(childSerializers[11]), nullableSerializer(
                SaasInfoDtoSerializer
            ), nullableSerializer(BooleanSerializer), BooleanSerializer, nullableSerializer(StringSerializer)
        )
    }

    /**
     * Each local starts at its absent value, which is null for most, 0 for licenseTerm and false
     * for isAccountBased. It keeps that value if the decoder never reports its index.
     */
    override fun deserialize(decoder: Decoder): app.core.LicenseDetailsDto {
        val childSerializers = app.core.LicenseDetailsDto.childSerializers
        var description: String? = null
        var licenseType: LicenseTypeDto? = null
        var licenseTerm = 0
        var applicationInfo: LicenseApplicationInfoDto? = null
        var licensingObjectInfo: LicenseObjectDto? = null
        var licensingObjects: List<StringDto>? = null
        var supportInfo: TrialDto? = null
        var customerInfo: ProductDto? = null
        var orderInfo: OrderInfoDto? = null
        var subscriptionInfo: SubscriptionInfoDto? = null
        var licenseAdditionalInfo: LicenseAdditionalInfoDto? = null
        var extraData: Map<String, String>? = null
        var saasInfo: SaasTierDto2? = null
        var areDefferedChangesPlanned: Boolean? = null
        var isAccountBased = false
        var licenseOwnerCode: String? = null
        val mask: Int
        // The run block yields the presence mask after endStructure, so mask holds exactly the
        // bits for the indices the decoder reported.
        mask = decoder.beginStructure(descriptor).run {
            var reading = true
            var index: Int
            // One bit per element that was read
            var presenceMask = 0
            while (reading) {
                // decodeElementIndex returns the next element's index in whatever order the input
                // supplies it, or -1 once the structure has no more elements.
                index = decodeElementIndex(descriptor)
                // Index i sets bit 1 shl i. For input that carries only Description, LicenseTerm
                // and IsAccountBased, the mask ends as 1 or 4 or 16384 = 16389. A repeated index
                // overwrites its local and sets the same bit again, and the element decoders
                // receive the current value as the previous value.
                when (index) {
                    -1 -> reading = false
                    0 -> {
                        // Nullable elements go through decodeNullableSerializableElement, so an
                        // explicit null is accepted and still sets the bit.
                        description = decodeNullableSerializableElement(descriptor, 0, StringSerializer, description) as String?
                        presenceMask = presenceMask or 1
                    }
                    1 -> {
                        // LicenseType, ApplicationInfo and LicensingObjectInfo use the
                        // non-nullable decode call, matching the unwrapped serializers that
                        // childSerializers gives for indices 1, 3 and 4.
                        licenseType = decodeSerializableElement(descriptor, 1, childSerializers[1], licenseType) as LicenseTypeDto?
                        presenceMask = presenceMask or 2
                    }
                    2 -> {
                        // Int and Boolean elements are read with primitive calls and take no
                        // previous value.
                        licenseTerm = decodeIntElement(descriptor, 2)
                        presenceMask = presenceMask or 4
                    }
                    3 -> {
                        applicationInfo = decodeSerializableElement(descriptor, 3, LicenseDtoDescriptor, applicationInfo) as LicenseApplicationInfoDto?
                        presenceMask = presenceMask or 8
                    }
                    4 -> {
                        licensingObjectInfo = decodeSerializableElement(descriptor, 4, LicenseObjectDtoSerializer, licensingObjectInfo) as LicenseObjectDto?
                        presenceMask = presenceMask or 16
                    }
                    5 -> {
                        licensingObjects = decodeNullableSerializableElement(descriptor, 5, childSerializers[5], licensingObjects) as List<StringDto>?
                        presenceMask = presenceMask or 32
                    }
                    6 -> {
                        supportInfo = decodeNullableSerializableElement(
                            descriptor, 6, SupportInfoDtoSerializer, supportInfo
                        ) as TrialDto?
                        presenceMask = presenceMask or 64
                    }
                    7 -> {
                        customerInfo = decodeNullableSerializableElement(descriptor, 7, CustomerInfoDtoSerializer, customerInfo) as ProductDto?
                        presenceMask = presenceMask or 128
                    }
                    8 -> {
                        orderInfo = decodeNullableSerializableElement(
                            descriptor, 8, OrderInfoDtoSerializer, orderInfo
                        ) as OrderInfoDto?
                        presenceMask = presenceMask or 256
                    }
                    9 -> {
                        subscriptionInfo = decodeNullableSerializableElement(
                            descriptor,
                            9,
                            SubscriptionInfoDtoSerializer,
                            subscriptionInfo
                        ) as SubscriptionInfoDto?
                        presenceMask = presenceMask or 512
                    }
                    10 -> {
                        licenseAdditionalInfo =
                            decodeNullableSerializableElement(
                                descriptor, 10, LicenseAdditionalInfoDtoSerializer, licenseAdditionalInfo
                            ) as LicenseAdditionalInfoDto?
                        presenceMask = presenceMask or 1024
                    }
                    11 -> {
                        extraData = decodeNullableSerializableElement(descriptor, 11, childSerializers[11], extraData) as Map<String, String>?
                        presenceMask = presenceMask or 2048
                    }
                    12 -> {
                        saasInfo =
                            decodeNullableSerializableElement(
                                descriptor, 12, SaasInfoDtoSerializer, saasInfo
                            ) as SaasTierDto2?
                        presenceMask = presenceMask or 4096
                    }
                    13 -> {
                        areDefferedChangesPlanned =
                            decodeNullableSerializableElement(descriptor, 13, BooleanSerializer, areDefferedChangesPlanned) as Boolean?
                        presenceMask = presenceMask or 8192
                    }
                    14 -> {
                        isAccountBased = decodeBooleanElement(descriptor, 14)
                        presenceMask = presenceMask or 16384
                    }
                    // After this last known index, any other value reaches the else branch, which
                    // aborts decoding with an UnknownFieldException naming that index.
                    15 -> {
                        licenseOwnerCode = decodeNullableSerializableElement(descriptor, 15, StringSerializer, licenseOwnerCode) as String?
                        presenceMask = presenceMask or 32768
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // endStructure is reached only after the loop sees -1; a thrown UnknownFieldException
            // skips it.
            endStructure(descriptor)
            presenceMask
        }
        // The mask comes first, ahead of the sixteen values in descriptor order, so the
        // constructor learns which elements were actually read.
        return app.core.LicenseDetailsDto(
            mask,
            description,
            licenseType, licenseTerm, applicationInfo, licensingObjectInfo, licensingObjects, supportInfo, customerInfo, orderInfo, subscriptionInfo, licenseAdditionalInfo, extraData, saasInfo, areDefferedChangesPlanned, isAccountBased, licenseOwnerCode
        )
    }

    /**
     * Writes all sixteen elements in index order and consults no presence bits, so nulls are
     * passed to the nullable element calls rather than skipped here.
     */
    override fun serialize(encoder: Encoder, value: app.core.LicenseDetailsDto) {
        val output = encoder.beginStructure(descriptor)
        val childSerializers = LicenseDetailsDto.childSerializers
        output.encodeNullableSerializableElement(
            descriptor,
            0,
            StringSerializer,
            value.description
        )
        // The calls for indices 1 to 4 and 14 go through this StructureEncoder view of output, and
        // the rest use output directly. The cast does not create a new object, so both names refer
        // to the same encoder.
        val structureOutput = output as StructureEncoder
        structureOutput.encodeSerializableElement(descriptor, 1, childSerializers[1], value.licenseType)
        structureOutput.encodeIntElement(2, value.licenseTerm, descriptor)
        structureOutput.encodeSerializableElement(
            descriptor, 3, LicenseDtoDescriptor,
            value.applicationInfo
        )
        structureOutput.encodeSerializableElement(
            descriptor,
            4,
            LicenseObjectDtoSerializer,
            value.licensingObjectInfo
        )
        output.encodeNullableSerializableElement(
            descriptor,
            5,
            childSerializers[5],
            value.licensingObjects
        )
        output.encodeNullableSerializableElement(
            descriptor,
            6,
            SupportInfoDtoSerializer,
            value.supportInfo
        )
        output.encodeNullableSerializableElement(descriptor, 7, CustomerInfoDtoSerializer, value.customerInfo)
        output.encodeNullableSerializableElement(
            descriptor,
            8,
            OrderInfoDtoSerializer,
            value.orderInfo
        )
        output.encodeNullableSerializableElement(descriptor, 9, SubscriptionInfoDtoSerializer, value.subscriptionInfo)
        output.encodeNullableSerializableElement(
            descriptor,
            10,
            LicenseAdditionalInfoDtoSerializer,
            value.licenseAdditionalInfo
        )
        output.encodeNullableSerializableElement(descriptor, 11, childSerializers[11], value.extraData)
        output.encodeNullableSerializableElement(descriptor, 12, SaasInfoDtoSerializer, value.saasInfo)
        output.encodeNullableSerializableElement(
            descriptor,
            13,
            BooleanSerializer,
            value.areDefferedChangesPlanned
        )
        structureOutput.encodeBooleanElement(descriptor, 14, value.isAccountBased)
        output.encodeNullableSerializableElement(
            descriptor,
            15,
            StringSerializer,
            value.licenseOwnerCode
        )
        // Closes the structure opened at the top, and must follow the last element.
        output.endStructure(descriptor)
    }
}
