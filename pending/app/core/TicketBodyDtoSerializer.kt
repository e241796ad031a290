/*
 * Converts TicketBody to and from a structured format through kotlinx.serialization, as six
 * elements from LicenseUsageStartTime to ActivationSlots. The descriptor fixes their names and
 * indices, and childSerializers gives the matching serializer for each index. Serialize and
 * deserialize address every element by that same index, so the order must be kept in all four
 * places. The first three elements are non-null; the last three may hold null but must still be
 * present when decoding.
 */
package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.FunctionalModeDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object TicketBodyDtoSerializer : GeneratedSerializer<TicketBody> {

    /**
     * The serial name given here is the one formats and missing-field errors use for the type, not
     * the Kotlin class name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.platform.components.licensing.data.model.dto.TicketBodyDto",
        this,
        6
    ).apply {
        addElement("LicenseUsageStartTime", false)
        addElement("LicenseId", false)
        addElement("FunctionalModeAfterLicenseExpiration", false)
        addElement("LicenseExpirationTime", false)
        addElement("Epochs", false)
        addElement("ActivationSlots", false)
    }

    /**
     * Indices 3 to 5 use nullable wrappers, matching the nullable properties that are encoded and
     * decoded below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DateTimeSerializer,
        String.serializer(),
        FunctionalModeDto.serializer(),
        DateTimeSerializer.nullable,
        ListSerializer(String.serializer()).nullable,
        ActivationSlotsDtoSerializer.nullable
    )

    override fun serialize(encoder: Encoder, value: TicketBody) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, DateTimeSerializer, value.licenseUsageStartTime)
            encodeStringElement(descriptor, 1, value.licenseId)
            encodeSerializableElement(
                descriptor,
                2,
                FunctionalModeDto.serializer(),
                value.functionalModeAfterLicenseExpiration
            )
            // The nullable variants are called for every value, so a null expiration time, epochs
            // list or activation slots is still handed to the encoder as an element instead of
            // being skipped.
            encodeNullableSerializableElement(
                descriptor,
                3,
                DateTimeSerializer,
                value.licenseExpirationTime
            )
            encodeNullableSerializableElement(
                descriptor,
                4,
                ListSerializer(String.serializer()),
                value.epochs
            )
            encodeNullableSerializableElement(
                descriptor,
                5,
                ActivationSlotsDtoSerializer,
                value.activationSlots
            )
        }
    }

    override fun deserialize(decoder: Decoder): TicketBody = decoder.decodeStructure(descriptor) {
        // Each decoded index sets one bit, 0x1 for index 0 up to 0x20 for index 5, so all six
        // together give 0x3f.
        var seen = 0
        var licenseUsageStartTime: DateTime? = null
        var licenseId: String? = null
        var functionalModeAfterLicenseExpiration: FunctionalModeDto? = null
        var licenseExpirationTime: DateTime? = null
        var epochs: List<String>? = null
        // Elements are read in whatever order the input gives them, and the current value of each
        // variable is passed as the previous value to its decode call.
        var activationSlots: ActivationKey? = null

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break

                0 -> {
                    licenseUsageStartTime = decodeSerializableElement(descriptor, 0, DateTimeSerializer, licenseUsageStartTime)
                    seen = seen or 0x1
                }

                1 -> {
                    licenseId = decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }

                2 -> {
                    functionalModeAfterLicenseExpiration = decodeSerializableElement(
                        descriptor,
                        2,
                        FunctionalModeDto.serializer(),
                        functionalModeAfterLicenseExpiration
                    )
                    seen = seen or 0x4
                }

                3 -> {
                    licenseExpirationTime = decodeNullableSerializableElement(
                        descriptor,
                        3,
                        DateTimeSerializer,
                        licenseExpirationTime
                    )
                    // The bit is set even when the decoded value is null, so an explicit null
                    // counts as present.
                    seen = seen or 0x8
                }

                4 -> {
                    epochs = decodeNullableSerializableElement(
                        descriptor,
                        4,
                        ListSerializer(String.serializer()),
                        epochs
                    )
                    seen = seen or 0x10
                }

                5 -> {
                    activationSlots = decodeNullableSerializableElement(
                        descriptor,
                        5,
                        ActivationSlotsDtoSerializer,
                        activationSlots
                    )
                    seen = seen or 0x20
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Every element is required, including the nullable ones.
        if (seen != 0x3f) {
            // Example: input that gives an explicit null for LicenseExpirationTime but leaves out
            // Epochs ends with seen 0x2f, which differs from 0x3f, so Epochs is reported as
            // missing.
            throwMissingFieldException(seen, 0x3f, descriptor)
        }

        // Only the three non-null fields are asserted; their bits are set only in the branches
        // that assign them, so after the check each holds a decoded value.
        TicketBody(
            licenseUsageStartTime = licenseUsageStartTime!!,
            licenseId = licenseId!!,
            functionalModeAfterLicenseExpiration = functionalModeAfterLicenseExpiration!!,
            licenseExpirationTime = licenseExpirationTime,
            epochs = epochs,
            activationSlots = activationSlots,
        )
    }
}
