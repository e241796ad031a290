/*
 * Converts DefaultMykSignInComponent.Config.SignUp to and from a four-element structure with
 * kotlinx.serialization, at indices 0 to 3: preselectedRegion, agreementPurpose, licenseFilter and
 * shouldSuggestLicensesFromMyk. Encoding writes them in index order, the region as a nullable
 * element and the flag as a primitive boolean. Decoding accepts indices in whatever order the
 * format reports and sets one bit per index seen. It builds the config only when all four bits are
 * set, so descriptor order, element indices and bit positions must change together.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object SignUpConfigSerializer : GeneratedSerializer<DefaultMykSignInComponent.Config.SignUp> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.platform.components.myk.auth.main.signin.component.DefaultMykSignInComponent.Config.SignUp",
        this,
        4
    ).apply {
        // Every element is non-optional, so a null region still has to be written out explicitly
        // rather than left out.
        addElement("preselectedRegion", false)
        addElement("agreementPurpose", false)
        addElement("licenseFilter", false)
        addElement("shouldSuggestLicensesFromMyk", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Indices 1 and 2 reuse the serializers SignUp itself supplies, while the region and boolean
     * serializers are built here.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        DefaultMykSignInComponent.Config.SignUp.childSerializers().let { serializers ->
            arrayOf(
                Region2.serializer().nullable,
                serializers[1],
                serializers[2],
                Boolean.serializer()
            )
        }

    override fun serialize(encoder: Encoder, value: DefaultMykSignInComponent.Config.SignUp) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            index = 0,
            Region2.serializer(),
            value.preselectedRegion
        )
        // These are the same SignUp entries that childSerializers forwards for indices 1 and 2, so
        // both directions use one format.
        val childSerializers = DefaultMykSignInComponent.Config.SignUp.childSerializers()
        compositeEncoder.encodeSerializableElement(
            descriptor,
            index = 1,
            childSerializers[1] as KSerializer<AgreementPurpose>,
            value.agreementPurpose
        )
        compositeEncoder.encodeSerializableElement(
            descriptor,
            index = 2,
            childSerializers[2] as KSerializer<LicenseFilter>,
            value.licenseFilter
        )
        // Written as a primitive, matching decodeBooleanElement in deserialize.
        compositeEncoder.encodeBooleanElement(
            descriptor,
            index = 3,
            value.shouldSuggestLicensesFromMyk
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DefaultMykSignInComponent.Config.SignUp {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = childSerializers()
        var index: Int
        // Bits 0 to 3 mirror element indices 0 to 3, so 15 means all four were seen.
        var bitMask0 = 0
        var field0: Region2? = null
        var field1: AgreementPurpose? = null
        var field2: LicenseFilter? = null
        // field3 starts as false, but the mask check still rejects input that leaves the boolean
        // out.
        var field3 = false
        while (true) {
            // decodeElementIndex returns -1 when the structure has no more elements, which ends
            // the loop.
            index = compositeDecoder.decodeElementIndex(descriptor)
            if (index == -1) {
                break
            }
            when (index) {
                0 -> {
                    // The nullable path accepts an explicit null region and still sets bit 0.
                    field0 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        index = 0,
                        Region2.serializer(),
                        field0
                    )
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    field1 = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        index = 1,
                        childSerializers[1],
                        field1
                    ) as AgreementPurpose?
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    field2 = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        index = 2,
                        childSerializers[2],
                        field2
                    ) as LicenseFilter?
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                3 -> {
                    field3 = compositeDecoder.decodeBooleanElement(
                        descriptor,
                        index = 3
                    )
                    bitMask0 = bitMask0 or (1 shl 3)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // All four elements are required
        if ((bitMask0 and 15) != 15) {
            // For example, input without licenseFilter gives a mask of 1|2|8 = 11. 11 and 15 is
            // 11, not 15, so this throws a missing-field error.
            throwMissingFieldException(bitMask0, 15, descriptor)
        }
        // Past the mask check, field1 and field2 have been assigned; only field0 may be null.
        return DefaultMykSignInComponent.Config.SignUp(
            field0,
            field1!!,
            field2!!,
            field3
        )
    }
}
