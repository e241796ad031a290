/*
 * Encodes FeatureRequirementsGroupInfo.Bluetooth as a structure with one required element,
 * scenario, at index 0. The element's serializer is not built here but read from
 * FeatureRequirementsGroupInfo.Bluetooth.serializers[0]. Encoding, decoding and childSerializers
 * all use that same entry, so they stay in step. serialize writes the single element inside
 * beginStructure and endStructure, and deserialize reads by index until the decoder signals
 * completion before constructing the object.
 */
package app.core

import com.dorrarex.petka.domain.permission_requirements.model.BluetoothRequirementsScenario
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BluetoothRequirementGroupSerializer:GeneratedSerializer<FeatureRequirementsGroupInfo.Bluetooth> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorrarex.petka.domain.permission_requirements.model.FeatureRequirementsGroupInfo.Bluetooth", this, 1).apply{
            addElement("scenario", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): FeatureRequirementsGroupInfo.Bluetooth {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var scenario: BluetoothRequirementsScenario? = null
        var bitMask0 = 0
        // Elements arrive by index until DECODE_DONE. An unexpected index raises
        // UnknownFieldException instead of being skipped.
        loop@ while(true) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The current scenario is handed to the element serializer as the previous
                    // value. It is null on the first pass and holds the earlier result if the
                    // element repeats.
                    scenario = compositeDecoder.decodeSerializableElement(descriptor, 0, FeatureRequirementsGroupInfo.Bluetooth.serializers[0], scenario)
                    bitMask0 = bitMask0 or 1
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // If no scenario element was read, the non-null assertion throws before the constructor
        // runs.
        return FeatureRequirementsGroupInfo.Bluetooth(
            scenario!!
        )
    }

    override fun serialize(encoder: Encoder, value: FeatureRequirementsGroupInfo.Bluetooth) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, FeatureRequirementsGroupInfo.Bluetooth.serializers[0], value.scenario)
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            FeatureRequirementsGroupInfo.Bluetooth.serializers[0]
        )
    }
}
