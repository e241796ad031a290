/*
 * Serializes FindNearbyMode as a structure with one nullable element, "ktag", handled by
 * KtagSerializer. deserialize reads element indices until the decoder reports the end. It records
 * in a bit mask whether ktag was seen and passes that mask to the FindNearbyMode constructor.
 * serialize always writes that single element.
 */
package app.core

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ModeOwnerSerializer : KSerializer2<FindNearbyMode> {
    /**
     * The descriptor has one element, "ktag", registered as not optional, under the given serial
     * name.
     */
    override val descriptor: SerialDescriptor = run {
        val fieldSize = 1
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.dorrarex.petka.presentation.hot_and_cold.HncComponentScreenParams.Mode.Owner", ModeOwnerSerializer,
            fieldSize
        )
        serialDescriptor.addElement("ktag", false)
        serialDescriptor
    }
    override fun deserialize(decoder: Decoder): FindNearbyMode {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Bit 0 is set once ktag has been read; if the input has no ktag, the mask stays 0 and
        // ktag stays null.
        var bitMask0 = 0
        var ktag: Ktag? = null
        var flag = true
        while (flag) {
            // -1 means the structure is finished; any index other than 0 throws
            // UnknownFieldException.
            val index = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> flag = false
                0 -> {
                    val ktagSerializer = KtagSerializer
                    // The previously decoded ktag is passed in as the old value, so a repeated key
                    // leaves the last decoded value.
                    ktag = composite.decodeNullableSerializableElement<Ktag>(desc, 0, ktagSerializer, ktag)
                    bitMask0 = 0 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder can finish the structure before the
        // object is built.
        composite.endStructure(desc)
        return FindNearbyMode(bitMask0, ktag)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptyArrays.serializers

    /**
     * The order must match the descriptor's element indices, with KtagSerializer at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val ktagSerializer = KtagSerializer
        return arrayOf(ktagSerializer)
    }

    override fun serialize(encoder: Encoder, value: FindNearbyMode) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // ktag is written even when it is null, as a null element.
        composite.encodeNullableSerializableElement(desc, 0, KtagSerializer, value.ktag)
        composite.endStructure(desc)
    }
}
