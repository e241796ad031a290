/*
 * Serializes MyKAuthState as a structure of two nullable strings, email at index 0 and
 * registrationExchangeData at index 1, both declared as required elements. deserialize accepts the
 * elements in whatever order the decoder yields them. It records which ones arrived in a bit mask
 * that it passes to the MyKAuthState constructor, while serialize always writes both, nulls
 * included.
 */
package app.core

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MyKStateReceivedSerializer : GeneratedSerializer<MyKAuthState> {
    override val descriptor: SerialDescriptor
    init {
        val cl = PluginGeneratedSerialDescriptor("com.dorrarex.petka.presentation.frw.auth.MyKState.MyKStateReceived", this, 2)
        cl.addElement("email", false)
        cl.addElement("registrationExchangeData", false)
        descriptor = cl
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        val fl = StringSerializer
        return arrayOf(fl.nullable, fl.nullable)
    }
    override fun deserialize(decoder: Decoder): MyKAuthState {
        val deserializer = descriptor
        val cb = decoder.beginStructure(deserializer)
        var str: String? = null
        var flag = true
        var str2: String? = null
        // Bit 1 is set once email has been read and bit 2 once registrationExchangeData has; input
        // carrying only email leaves 1.
        var length = 0
        while (flag) {
            // -1 means the decoder has no more elements, and any index other than 0 or 1 throws
            // UnknownFieldException.
            when (val u = cb.decodeElementIndex(deserializer)) {
                -1 -> flag = false
                0 -> {
                    // The value decoded so far is passed as the old value in case the element
                    // appears again.
                    str = cb.decodeNullableSerializableElement(deserializer, 0, StringSerializer, str)
                    length = length or 1
                }
                1 -> {
                    str2 = cb.decodeNullableSerializableElement(deserializer, 1, StringSerializer, str2)
                    length = length or 2
                }
                else -> throw UnknownFieldException(u)
            }
        }
        cb.endStructure(deserializer)
        return MyKAuthState(length, str, str2)
    }
    override fun serialize(
        encoder: Encoder,
        value: MyKAuthState
    ) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        val fl = StringSerializer
        output.encodeNullableSerializableElement(serialDesc, 0, fl, value.email)
        output.encodeNullableSerializableElement(serialDesc, 1, fl, value.registrationExchangeData)
        output.endStructure(serialDesc)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
