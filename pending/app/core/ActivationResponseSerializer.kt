/*
 * Converts ActivationResponse to and from a structured form such as JSON using
 * kotlinx.serialization's composite encoder and decoder. The descriptor fixes nine named elements
 * at indices 0 to 8. deserialize, serialize and childSerializers all refer to elements by those
 * indices, so the four must change together. Elements 0 to 3 take their serializers from
 * ActivationResponse.childSerializers, and the rest use the built-in String, JsonObject and
 * JsonElement serializers. Decoding gathers each element into a local, records which ones arrived
 * in a bit mask, and passes that mask to the constructor as its first argument.
 */
package app.core

import com.dorrarex.platform.components.licensing.data.model.ActivationResponse
import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class)
public object ActivationResponseSerializer : GeneratedSerializer<ActivationResponse> {
    /**
     * The order of the addElement calls sets each index, from ResultCode at 0 to UserDataForm at
     * 8. The false argument declares each element as not optional, and the count 9 must equal the
     * number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.licensing.data.model.ActivationResponse", ActivationResponseSerializer, 9)
            .apply {
                addElement("ResultCode", false)
                addElement("Notifications", false)
                addElement("ActivationCenters", false)
                addElement("ExtraData", false)
                addElement("MyAccountRegistrationFormUrl", false)
                addElement("TicketHeader", false)
                addElement("TicketBody", false)
                addElement("TicketCompatibilityList", false)
                addElement("UserDataForm", false)
            }

    /**
     * Elements are read in whatever order the decoder yields their indices, so keys may appear in
     * any order; any element that never arrives is passed to the constructor as null.
     */
    public override fun deserialize(decoder: Decoder): ActivationResponse {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // The cast lets the shared array be passed where KSerializer<Any> is expected, and each
        // decoded value is cast back to its declared type.
        @Suppress("UNCHECKED_CAST")
        val serializers = ActivationResponse.childSerializers as Array<KSerializer<Any>>
        var resultCode: ResultCodeDto? = null
        var notifications: List<*>? = null
        var activationCenters: List<*>? = null
        var extraData: List<*>? = null
        var myAccountRegistrationFormUrl: String? = null
        var ticketHeader: JsonObject? = null
        var ticketBody: JsonObject? = null
        var ticketCompatibilityList: JsonElement? = null
        var userDataForm: String? = null
        // Bit mask of the elements that were read
        var seen = 0
        // The loop ends only when decodeElementIndex returns DECODE_DONE, or when an exception is
        // thrown.
        loop@ while (true) {
            // Any index outside 0 to 8, other than DECODE_DONE, raises UnknownFieldException
            // carrying that index.
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // Each branch sets the bit for its own index. For example, input holding only
                // ResultCode and TicketBody ends with seen = 0x1 or 0x40 = 0x41.
                0 -> {
                    resultCode = composite.decodeSerializableElement(desc, 0, serializers[0], resultCode) as ResultCodeDto?
                    seen = seen or 0x1
                }
                1 -> {
                    notifications = composite.decodeSerializableElement(desc, 1, serializers[1], notifications) as List<*>?
                    seen = seen or 0x2
                }
                // Elements 2, 3, 4, 7 and 8 use the nullable path, so an explicit null in the
                // input is accepted and still sets that element's bit.
                2 -> {
                    activationCenters =
                        composite.decodeNullableSerializableElement(desc, 2, serializers[2], activationCenters) as List<*>?
                    seen = seen or 0x4
                }
                3 -> {
                    extraData = composite.decodeNullableSerializableElement(desc, 3, serializers[3], extraData) as List<*>?
                    seen = seen or 0x8
                }
                4 -> {
                    myAccountRegistrationFormUrl =
                        composite.decodeNullableSerializableElement(
                            desc,
                            4,
                            String.serializer(),
                            myAccountRegistrationFormUrl,
                        )
                    seen = seen or 0x10
                }
                5 -> {
                    ticketHeader =
                        composite.decodeSerializableElement(desc, 5, JsonObject.serializer(), ticketHeader)
                    seen = seen or 0x20
                }
                6 -> {
                    ticketBody = composite.decodeSerializableElement(desc, 6, JsonObject.serializer(), ticketBody)
                    seen = seen or 0x40
                }
                7 -> {
                    ticketCompatibilityList =
                        composite.decodeNullableSerializableElement(
                            desc,
                            7,
                            JsonElement.serializer(),
                            ticketCompatibilityList,
                        )
                    seen = seen or 0x80
                }
                8 -> {
                    userDataForm =
                        composite.decodeNullableSerializableElement(desc, 8, String.serializer(), userDataForm)
                    seen = seen or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // The mask comes first, followed by the nine values in descriptor order. The list casts
        // are unchecked, so the element types inside the lists are not verified here.
        return ActivationResponse(
            seen,
            resultCode,
            notifications as List<NotificationDto>?,
            activationCenters as List<String?>?,
            extraData as List<KeyValueDto?>?,
            myAccountRegistrationFormUrl,
            ticketHeader,
            ticketBody,
            ticketCompatibilityList,
            userDataForm,
        )
    }

    /**
     * All nine elements are written in index order on every call, and nullable elements go through
     * the nullable encode path.
     */
    public override fun serialize(
        encoder: Encoder,
        obj: ActivationResponse,
    ) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        @Suppress("UNCHECKED_CAST")
        val serializers = ActivationResponse.childSerializers as Array<KSerializer<Any>>
        composite.encodeSerializableElement(desc, 0, serializers[0], obj.resultCode)
        composite.encodeSerializableElement(desc, 1, serializers[1], obj.notifications)
        composite.encodeNullableSerializableElement(desc, 2, serializers[2], obj.activationCenters)
        composite.encodeNullableSerializableElement(desc, 3, serializers[3], obj.extraData)
        composite.encodeNullableSerializableElement(
            desc,
            4,
            String.serializer(),
            obj.myAccountRegistrationFormUrl,
        )
        // TicketHeader and TicketBody use the non-null path, so both must hold a JsonObject.
        composite.encodeSerializableElement(desc, 5, JsonObject.serializer(), obj.ticketHeader)
        composite.encodeSerializableElement(desc, 6, JsonObject.serializer(), obj.ticketBody)
        composite.encodeNullableSerializableElement(desc, 7, JsonElement.serializer(), obj.ticketCompatibilityList)
        composite.encodeNullableSerializableElement(desc, 8, String.serializer(), obj.userDataForm)
        composite.endStructure(desc)
    }

    /**
     * ActivationResponse has no type parameters, so the array is empty.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Returns one serializer per element in descriptor order, wrapping with nullable exactly those
     * elements that deserialize and serialize handle through the nullable path.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        @Suppress("UNCHECKED_CAST")
        val serializers = ActivationResponse.childSerializers as Array<KSerializer<Any>>
        return arrayOf(
            serializers[0],
            serializers[1],
            serializers[2].nullable,
            serializers[3].nullable,
            String.serializer().nullable,
            JsonObject.serializer(),
            JsonObject.serializer(),
            JsonElement.serializer().nullable,
            String.serializer().nullable,
        )
    }
}
