/*
 * Serializes LostModeTurningOnComponentScreenParams as a structure with a single required string
 * element, petId, at index 0. The class follows the shape the kotlinx.serialization plugin
 * generates: a fixed descriptor, a decode loop over element indexes until DECODE_DONE, and an
 * encoder that writes the same element. Reading and writing must therefore keep the index and
 * element order in step.
 */
package app.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LostModeParamsSerializer : GeneratedSerializer<LostModeTurningOnComponentScreenParams> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on.LostModeTurningOnComponentScreenParams",
        this,
        1,
    ).apply {
        // The false flag marks petId as not optional.
        addElement("petId", false)
    }

    override fun deserialize(decoder: Decoder): LostModeTurningOnComponentScreenParams {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var petId: String? = null
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // A repeated petId overwrites the earlier one; any other index throws
                // UnknownFieldException.
                0 -> petId = composite.decodeStringElement(descriptor, 0)
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // If the input never held petId, the !! throws NullPointerException instead of a
        // missing-field error.
        return LostModeTurningOnComponentScreenParams(
            petId = petId!!,
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun serialize(
        encoder: Encoder,
        value: LostModeTurningOnComponentScreenParams,
    ) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.petId)
        composite.endStructure(descriptor)
    }
}
