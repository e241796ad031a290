/*
 * Encodes and decodes a connecting status with one optional Long element, elapsedTime, through
 * kotlinx.serialization. Decoding reads element indices until the decoder signals the end. It
 * records a decoded elapsedTime in a bit mask, then passes the mask and the value to the status
 * constructor. Encoding opens a structure, writes the element only under the condition below, and
 * closes the structure.
 */
package app.core

import android.os.SystemClock
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object KtagConnectingSerializer : GeneratedSerializer<KtagConnectingStatus> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.bletags.ktag.data.KtagConnectionStatus.Connecting", this, 1).apply {
            addElement("elapsedTime", true)
    }

    override fun deserialize(decoder: Decoder): KtagConnectingStatus {
        val compositeDecoder = decoder.beginStructure(descriptor)
    var notDone = true
    var elapsedTime = 0L
    // set once the element has been decoded
    var seenMask = 0

    while (notDone) {
            // Index -1 ends the loop. Any index other than 0 is rejected with
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> notDone = false
                0 -> {
                    elapsedTime = compositeDecoder.decodeLongElement(descriptor, 0)
                    seenMask = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
    compositeDecoder.endStructure(descriptor)
    // Example: input holding the field gives mask 1 and its value. Input without it gives mask 0
    // and elapsedTime 0.
    return KtagConnectingStatus(seenMask, elapsedTime)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptyArrays.EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer.INSTANCE)

    override fun serialize(encoder: Encoder, value: KtagConnectingStatus) {
        val compositeEncoder = encoder.beginStructure(descriptor)
    // elapsedTime is written when the format asks for defaults, or when it differs from
    // SystemClock.elapsedRealtime() read at this moment. A value equal to that reading is left
    // out.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor) || value.elapsedTime != SystemClock.elapsedRealtime()) {
            compositeEncoder.encodeLongElement(descriptor, 0, value.elapsedTime)
        }
    compositeEncoder.endStructure(descriptor)
    }
}
