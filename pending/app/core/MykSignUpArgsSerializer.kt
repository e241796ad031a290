/*
 * Serializes SignUpArgs as a four-element structure, with agreementPurpose, licenseFilter,
 * shouldSuggestLicensesFromMyk and preselectedRegion at indices 0 to 3. deserialize reads elements
 * in whatever order the decoder yields them, records each seen index as a bit in a mask and passes
 * that mask to the SignUpArgs constructor with the values. serialize always writes the first three
 * and writes the region only when it is non-null or the format asks for defaults. The same
 * descriptor and index order are used in every call.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.serialization.UnknownFieldException

public object MykSignUpArgsSerializer : KSerializer2<SignUpArgs> {
    /**
     * This descriptor is passed to every structure, element and end call below, so encoding and
     * decoding agree on the same four indices.
     */
    override val descriptor: SerialDescriptor =
        kotlinx.serialization.internal.f("com.dorrarex.platform.components.myk.auth.main.signup.component.MykSignUpComponent.Args", this, 4)
            .apply {
                j("agreementPurpose", false)
                j("licenseFilter", false)
                j("shouldSuggestLicensesFromMyk", false)
                j("preselectedRegion", true)
            }

    /**
     * Order must match the indices: the first two come from SignUpArgs.elementSerializers, and
     * index 3 accepts a null region.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SignUpArgs.elementSerializers
        return arrayOf(
            serializers[0],
            serializers[1],
            BooleanSerializer,
            Region2Serializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): SignUpArgs {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = SignUpArgs.elementSerializers
        var preselectedRegion: Region2? = null
        var agreementPurpose: AgreementPurpose? = null
        var licenseFilter: LicenseFilter? = null
        // Bit mask of decoded indices: 1, 2, 4 and 8 stand for indices 0 to 3.
        var seenFields = 0
        // Stays false, and the other locals stay null, when their element is absent from the
        // input.
        var shouldSuggestLicensesFromMyk = false
        var readNext = true
        while (readNext) {
            // -1 ends the loop, and any index above 3 throws UnknownFieldException; a repeated
            // index decodes again with the earlier value passed as previousValue.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> readNext = false
                0 -> {
                    agreementPurpose = compositeDecoder.decodeSerializableElement(
                        descriptor = descriptor, index = 0,
                        deserializer = serializers[0], previousValue = agreementPurpose
                    ) as AgreementPurpose?
                    seenFields = seenFields or 1
                }
                1 -> {
                    licenseFilter = compositeDecoder.decodeSerializableElement(
                        descriptor = descriptor, index = 1,
                        deserializer = serializers[1], previousValue = licenseFilter
                    ) as LicenseFilter?
                    seenFields = seenFields or 2
                }
                2 -> {
                    shouldSuggestLicensesFromMyk = compositeDecoder.decodeBooleanElement(
                        descriptor = descriptor, index = 2
                    )
                    seenFields = seenFields or 4
                }
                3 -> {
                    preselectedRegion = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor, index = 3,
                        deserializer = Region2Serializer,
                        previousValue = preselectedRegion
                    ) as Region2?
                    seenFields = seenFields or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input with only agreementPurpose and shouldSuggestLicensesFromMyk gives
        // seenFields 1 or 4 = 5, with licenseFilter and preselectedRegion left null.
        return SignUpArgs(seenFields, preselectedRegion, agreementPurpose,
            licenseFilter, shouldSuggestLicensesFromMyk)
    }

    override fun serialize(encoder: Encoder, value: SignUpArgs) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val serializers = SignUpArgs.elementSerializers
        // Indices 0 to 2 are written through this StructureEncoder view, while endStructure still
        // goes to compositeEncoder.
        val structureEncoder = compositeEncoder as StructureEncoder
        structureEncoder.encodeSerializableElement(
            descriptor = descriptor, index = 0,
            serializer = serializers[0],
            value = value.agreementPurpose
        )
        structureEncoder.encodeSerializableElement(
            descriptor = descriptor, index = 1,
            serializer = serializers[1],
            value = value.licenseFilter
        )
        structureEncoder.encodeBooleanElement(
            descriptor = descriptor, index = 2,
            value = value.shouldSuggestLicensesFromMyk
        )
        // With the region null and defaults not requested, index 3 is skipped and the output holds
        // only three elements.
        if (structureEncoder.shouldEncodeElementDefault(descriptor = descriptor) ||
            value.preselectedRegion != null) {
            structureEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = Region2Serializer,
                value = value.preselectedRegion
            )
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Returns an empty array, as no type-argument serializers are involved.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EmptyArrays.empty
    }
}
