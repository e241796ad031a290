/*
 * Converts SimulationRequest to and from any kotlinx.serialization format through five indexed
 * elements. serialize writes the properties in index order. deserialize accepts elements in
 * whatever order the decoder reports them and records a presence bit per index before building the
 * object. childSerializers lists the element serializers in that same index order.
 */
package app.core

import com.dorrarex.platform.components.licensing.data.model.dto.SimulationContextDto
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

@OptIn(InternalSerializationApi::class)
internal object SimulationRequestSerializer : GeneratedSerializer<SimulationRequest> {
    /**
     * Serial names differ from the Kotlin property names, for example activationCode travels as
     * ActivationCode. No element is marked optional, and indices 0 to 4 must stay the same in
     * serialize, deserialize and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.licensing.data.model.SimulationRequest", SimulationRequestSerializer, 5).apply {
        addElement("ActivationCode", false)
        addElement("TicketPackagingOptions", false)
        addElement("DISToken", false)
        addElement("UserBinding", false)
        addElement("ActivationContext", false)
    }

    override fun serialize(encoder: Encoder, value: SimulationRequest): kotlin.Unit {
        var output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.activationCode)
        output.encodeSerializableElement(descriptor, 1, TicketPackagingOptions.serializer(), value.ticketPackagingOptions)
        // Elements 2 and 3 use the nullable path, so a null disToken or userBinding is accepted.
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.disToken)
        output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.userBinding)
        output.encodeSerializableElement(descriptor, 4, SimulationContextDto.serializer(), value.activationContext)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SimulationRequest {
        var output = decoder.beginStructure(descriptor)
        // This is a loop flag in spite of its name: it stays true until the decoder returns -1,
        // which means DECODE_DONE.
        var finished: Boolean = true
        // Bitmask of the elements seen, with bit n for element n. Reading ActivationCode,
        // TicketPackagingOptions and ActivationContext gives 1 or 2 or 16 = 19.
        var index: Int = 0
        var token: String? = null
        var capturedText: TicketPackagingOptions? = null
        var extra: String? = null
        var bodyValue: String? = null
        var getList: SimulationContextDto? = null
        while (finished) {
            // A format may report elements out of declared order or leave some out, so each index
            // is handled as it arrives. Any index other than 0 to 4 or -1 throws
            // UnknownFieldException.
            var ii = output.decodeElementIndex(descriptor)
            when (ii) {
                0 -> {
                    token = output.decodeStringElement(descriptor, 0)
                    index = index or 1
                }

                1 -> {
                    capturedText = output.decodeSerializableElement(descriptor, 1, TicketPackagingOptions.serializer(), capturedText)
                    index = index or 2
                }

                2 -> {
                    extra = output.decodeNullableSerializableElement(descriptor, 2, String.serializer(), extra)
                    index = index or 4
                }

                3 -> {
                    bodyValue = output.decodeNullableSerializableElement(descriptor, 3, String.serializer(), bodyValue)
                    index = index or 8
                }

                4 -> {
                    getList = output.decodeSerializableElement(descriptor, 4, SimulationContextDto.serializer(), getList)
                    index = index or 16
                }

                -1 -> {
                    finished = false
                }

                else -> throw UnknownFieldException(ii)
            }
        }
        output.endStructure(descriptor)
        // Elements never seen stay null with their bits clear. The mask goes to the
        // SimulationRequest constructor together with the values.
        return SimulationRequest(index, token, capturedText, extra, bodyValue, getList)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order follows the element indices, with nullable wrappers at 2 and 3 to match the
        // nullable encode and decode calls.
        return arrayOf(String.serializer(), TicketPackagingOptions.serializer(), String.serializer().nullable, String.serializer().nullable, SimulationContextDto.serializer())
    }
}
