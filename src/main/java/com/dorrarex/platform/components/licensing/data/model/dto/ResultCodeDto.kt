/*
 * Turns the licensing servers' numeric result codes into enum entries and back. The custom
 * serializer replaces the default enum handling, so the wire holds the plain int from code rather
 * than the entry's name. Decoding scans the entries for a matching code and falls back to
 * INTERNAL_SERVER_ERROR when none matches.
 */
package com.dorrarex.platform.components.licensing.data.model.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The licensing servers' result code; the wire carries the number. */
@Serializable(with = ResultCodeDtoSerializer::class)
enum class ResultCodeDto(val code: Int) {
    /**
     * Each entry's argument is its wire number; codes must stay unique, since decoding takes the
     * first entry whose code matches.
     */
    SUCCESS(0),
    INVALID_REQUEST(1),
    INVALID_ACTIVATION_CODE_FORMAT(2),
    OLD_ACTIVATION_CODE_FORMAT(3),
    MACHINE_TIME_IS_NOT_SYNCHRONIZED(4),
    ACTIVATION_CODE_IS_NOT_FOUND(5),
    ACTIVATION_CODE_IS_BLOCKED(6),
    LICENSE_TICKET_SEQUENCE_IS_BLOCKED(7),
    INVALID_ACTIVATION_REGION(8),
    INVALID_APPLICATION_LOCALIZATION(9),
    INVALID_APPLICATION_VERSION(10),
    LICENSE_EXPIRED(11),
    SUBSCRIPTION_EXPIRED(12),
    ACTIVATION_COUNT_LIMIT_IS_REACHED(13),
    INVALID_LICENSE_TICKET_SIGNATURE(14),
    USER_DATA_GATHERING_IS_REQUIRED(15),
    USER_DATA_VALIDATION_FAILED(16),
    TICKET_REFRESHMENT_IS_NOT_REQUIRED(17),
    INVALID_APPLICATION_ID(18),
    SUBSCRIPTION_IS_NOT_ACTIVE(19),
    INVALID_ACTIVATION_CODE_PARAMETERS(20),
    TRIAL_LICENSE_ALREADY_ACTIVATED(21),
    WRONG_USER_ACCOUNT(22),
    APPLICATION_IS_NOT_REGISTERED_IN_MYK(23),
    DEVICES_LIMIT_IS_REACHED(24),
    DIS_TOKEN_DIGITAL_SIGNATURE_IS_INVALID(25),
    USER_BINDING_IS_MISSING(26),
    USER_BINDING_SIGNATURE_IS_INVALID(27),
    USER_BINDING_TOKEN_TIME_OF_ISSUE_IS_INVALID(28),
    USER_BINDING_TOKEN_IS_EXPIRED(29),
    /**
     * Also the fallback for any number not listed, so an unknown code decodes to this entry
     * instead of failing.
     */
    INTERNAL_SERVER_ERROR(998),
    SERVICE_IS_UNDER_MAINTENANCE(999),
}

/** Reads and writes the result code as its number; an unknown number is the servers' internal error. */
object ResultCodeDtoSerializer : KSerializer<ResultCodeDto> {
    /**
     * Declared as a primitive int, so formats see a bare number and not a structure or string.
     */
    override val descriptor = PrimitiveSerialDescriptor("ResultCodeDto", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): ResultCodeDto {
        val code = decoder.decodeInt()
        // Example: 13 decodes to ACTIVATION_COUNT_LIMIT_IS_REACHED; 42 matches nothing and becomes
        // INTERNAL_SERVER_ERROR, which then encodes back as 998, not 42.
        return ResultCodeDto.entries.firstOrNull { it.code == code } ?: ResultCodeDto.INTERNAL_SERVER_ERROR
    }

    override fun serialize(encoder: Encoder, value: ResultCodeDto) = encoder.encodeInt(value.code)
}
