/*
 * Hand-written kotlinx.serialization serializer for DeactivationResponse. serialize writes four
 * elements in descriptor order through the child serializers held on DeactivationResponse; only
 * the first element uses the non-nullable encode call. deserialize reads elements in whatever
 * order the decoder yields them and records each one seen in a bitmask, which it passes to the
 * constructor. Descriptor indices, childSerializers positions and the when branches must stay
 * aligned.
 */
package app.core

import com.dorrarex.platform.components.licensing.data.model.DeactivationResponse
import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object DeactivationResponseSerializer : KSerializer2<DeactivationResponse> {
    /**
     * The four names are the wire keys, and their order fixes indices 0–3. Each is added with
     * false as its second argument.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.licensing.data.model.DeactivationResponse", this, 4).apply {
        addElement("ResultCode", false)
        addElement("Notifications", false)
        addElement("ActivationCenters", false)
        addElement("ExtraData", false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: DeactivationResponse) {
        val output = encoder.beginStructure(descriptor)
        val childSerializers = DeactivationResponse.childSerializers
        // ResultCode goes through the plain encode call with no nullable wrapper, unlike the three
        // list elements below.
        output.encodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<Any?>, value.resultCode)
        output.encodeNullableSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<Any?>, value.notifications)
        output.encodeNullableSerializableElement(descriptor, 2, childSerializers[2] as KSerializer<Any?>, value.activationCenters)
        output.encodeNullableSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<Any?>, value.extraData)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DeactivationResponse {
        var resultCode: ResultCodeDto? = null
        var notifications: List<*>? = null
        var activationCenters: List<*>? = null
        var extraData: List<*>? = null
        // Each decoded element sets one bit: 1 for ResultCode, 2 for Notifications, 4 for
        // ActivationCenters and 8 for ExtraData. For example, input holding only ResultCode and
        // ExtraData yields 1 or 8 = 9.
        var seenMask: Int = 0
        var reading: Boolean = true
        val input = decoder.beginStructure(descriptor)
        val childSerializers = DeactivationResponse.childSerializers
        while (reading) {
            val index = input.decodeElementIndex(descriptor)
            when {
                // -1 is the decoder's signal that no elements remain, which ends the loop.
                index == -1 -> reading = false
                index == 0 -> {
                    // The current value is passed back in as the previous value, so a key that
                    // appears twice is decoded again with the earlier result available to the
                    // child serializer.
                    resultCode = (input.decodeSerializableElement(descriptor, 0, childSerializers[0], resultCode) as ResultCodeDto?)
                    seenMask = (seenMask or 1)
                }
                index == 1 -> {
                    notifications = (input.decodeNullableSerializableElement(descriptor, 1, childSerializers[1], notifications) as List<*>?)
                    seenMask = (seenMask or 2)
                }
                index == 2 -> {
                    activationCenters = (input.decodeNullableSerializableElement(descriptor, 2, childSerializers[2], activationCenters) as List<*>?)
                    seenMask = (seenMask or 4)
                }
                index == 3 -> {
                    extraData = (input.decodeNullableSerializableElement(descriptor, 3, childSerializers[3], extraData) as List<*>?)
                    seenMask = (seenMask or 8)
                }
                else -> {
                    // Any index outside 0..3 aborts decoding.
                    throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Elements never seen stay null and their bits stay clear in the mask given to the
        // constructor.
        return DeactivationResponse(seenMask, resultCode, notifications, activationCenters, extraData)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Indices 1–3 are wrapped as nullable to match the nullable encode and decode calls used
        // for them.
        val childSerializers = DeactivationResponse.childSerializers
        return arrayOf(childSerializers[0], SerializerExtensions.nullable(childSerializers[1]), SerializerExtensions.nullable(childSerializers[2]), SerializerExtensions.nullable(childSerializers[3]))
    }

}
