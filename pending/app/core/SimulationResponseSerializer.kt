/*
 * Converts SimulationResponse to and from a six-element structure for kotlinx.serialization. The
 * descriptor fixes each element's name and index. deserialize accepts elements in whatever order
 * the decoder yields them and records which ones arrived, while serialize always writes all six in
 * index order. Elements 0–3 use entries of SimulationResponse.childSerializers, elements 4 and 5
 * use their own serializers, and elements 2–5 are handled as nullable in every method.
 */
package app.core

import com.dorrarex.platform.components.licensing.data.model.SimulationResponse
import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object SimulationResponseSerializer : GeneratedModelSerializer<SimulationResponse> {
    /**
     * The 6 is the element count and must match the number of addElement calls below.
     */
    override val descriptor: StructureDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.platform.components.licensing.data.model.SimulationResponse", this, 6
    ).apply {
        // The order of these calls sets the indices used in deserialize and serialize. The false
        // argument marks the element as not optional.
        addElement("ResultCode", false)
        addElement("Notifications", false)
        addElement("ActivationCenters", false)
        addElement("ExtraData", false)
        addElement("TicketBody", false)
        addElement("TicketCompatibilityList", false)
    }

    override fun deserialize(decoder: ValueDecoder): SimulationResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val serializers = SimulationResponse.childSerializers
        var resultCode: ResultCodeDto? = null
        var notifications: List<*>? = null
        var activationCenters: List<*>? = null
        var extraData: List<*>? = null
        var ticketBody: kotlinx.serialization.json.b? = null
        var ticketCompatibilityList: kotlinx.serialization.json.e? = null
        // Bit n is set when element n is read. For example, input holding only ResultCode and
        // TicketBody gives 1 or 16 = 17. The mask goes to the constructor, and fields for absent
        // elements stay null.
        var flags = 0
        var decoding = true
        while (decoding) {
            // Returns -1 once no elements remain, which ends the loop. A repeated element is
            // decoded again with its previous value passed in.
            val index = input.decodeElementIndex(desc)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    // Elements 0 and 1 use the non-nullable decode call, unlike elements 2–5.
                    resultCode = input.decodeSerializableElement(desc, 0, serializers[0], resultCode) as ResultCodeDto?
                    flags = flags or 1
                }
                1 -> {
                    notifications = input.decodeSerializableElement(desc, 1, serializers[1], notifications) as List<*>?
                    flags = flags or 2
                }
                2 -> {
                    activationCenters = input.decodeNullableSerializableElement(desc, 2, serializers[2], activationCenters) as List<*>?
                    flags = flags or 4
                }
                3 -> {
                    extraData = input.decodeNullableSerializableElement(desc, 3, serializers[3], extraData) as List<*>?
                    flags = flags or 8
                }
                4 -> {
                    ticketBody = input.decodeNullableSerializableElement(desc, 4, kotlinx.serialization.json.c.a, ticketBody) as kotlinx.serialization.json.b?
                    flags = flags or 16
                }
                5 -> {
                    ticketCompatibilityList = input.decodeNullableSerializableElement(desc, 5, CompatibilityListSerializer.INSTANCE, ticketCompatibilityList) as kotlinx.serialization.json.e?
                    flags = flags or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must follow the loop, so the structure is closed before the object is built.
        input.endStructure(desc)
        return SimulationResponse(flags, resultCode, notifications, activationCenters, extraData, ticketBody, ticketCompatibilityList)
    }

    override fun serialize(encoder: ValueEncoder, value: SimulationResponse) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val serializers = SimulationResponse.childSerializers
        // Every element is written in index order. Null values of elements 2–5 are passed to the
        // encoder through the nullable call rather than skipped.
        output.encodeSerializableElement(desc, 0, serializers[0], value.resultCode)
        output.encodeSerializableElement(desc, 1, serializers[1], value.notifications)
        output.encodeNullableSerializableElement(desc, 2, serializers[2], value.activationCenters)
        output.encodeNullableSerializableElement(desc, 3, serializers[3], value.extraData)
        output.encodeNullableSerializableElement(desc, 4, kotlinx.serialization.json.c.a, value.ticketBody)
        output.encodeNullableSerializableElement(desc, 5, CompatibilityListSerializer.INSTANCE, value.ticketCompatibilityList)
        output.endStructure(desc)
    }

    /**
     * Wraps entries 2–5 as nullable so this list matches the nullable calls used in deserialize
     * and serialize.
     */
    override fun childSerializers(): Array<ValueSerializer<*>> {
        val serializers = SimulationResponse.childSerializers
        return arrayOf(
            serializers[0],
            serializers[1],
            Serializers.nullable(serializers[2]),
            Serializers.nullable(serializers[3]),
            Serializers.nullable(kotlinx.serialization.json.c.a),
            Serializers.nullable(CompatibilityListSerializer.INSTANCE)
        )
    }

    /**
     * Empty because SimulationResponse takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<ValueSerializer<*>> {
        return SerializerArrays.EMPTY
    }
}
