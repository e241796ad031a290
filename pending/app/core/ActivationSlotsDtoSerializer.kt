/*
 * Converts ActivationKey values to and from a structure of two required elements: an Int count of
 * occupied slots at index 0 and a Long slot-number version at index 1. deserialize reads elements
 * in whatever order the decoder yields them and records each one it sees in a bit mask. It then
 * passes that mask to the ActivationKey constructor along with the values. serialize writes both
 * elements in index order.
 */
package app.core

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ActivationSlotsDtoSerializer : GeneratedSerializer {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorrarex.platform.components.licensing.data.model.dto.ActivationSlotsDto", this, 2).apply {
            addElement("NumberOfOccupiedSlots", false)
            addElement("ActivationSlotNumberVersion", false)
        }

    override fun deserialize(decoder: Decoder): ActivationKey {
        // Bit 0 is set when index 0 is read and bit 1 when index 1 is read; if only the slot count
        // arrives, the mask is 0b01 and the version stays 0L.
        var bitMask0 = 0
        var nOfOccupiedSlots = 0
        var slotNumberVersion = 0L
        decoder.beginStructure(descriptor).run {
            var input = true
            while (input) {
                // An index of -1 ends the loop; any index other than 0 or 1 raises
                // UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    -1 -> input = false
                    0 -> {
                        nOfOccupiedSlots = decodeIntElement(descriptor, i)
                        bitMask0 = bitMask0 or 0b01
                    }
                    1 -> {
                        slotNumberVersion = decodeLongElement(descriptor, i)
                        bitMask0 = bitMask0 or 0b10
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor) }
        // Absent elements keep their initial zeros, so the mask is the only record of which values
        // were actually present.
        return ActivationKey(bitMask0, nOfOccupiedSlots, slotNumberVersion)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = SerializerArrays.EMPTY

    /**
     * The order must match the descriptor indices: IntSerializer for element 0 and LongSerializer
     * for element 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(IntSerializer, LongSerializer)

    override fun serialize(encoder: Encoder, value: Any) {
        val activationKey = value as ActivationKey
        val composite = encoder.beginStructure(descriptor)
        val numberOfOccupiedSlots = activationKey.numberOfOccupiedSlots
        (composite as ElementEncoder).encodeIntElement(0, numberOfOccupiedSlots, descriptor)
        composite.encodeLongElement(descriptor, 1, activationKey.activationSlotNumberVersion)
        composite.endStructure(descriptor)
    }
}
