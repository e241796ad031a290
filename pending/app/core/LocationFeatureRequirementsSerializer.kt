/*
 * Encodes and decodes the Location requirements group as a structure with one required element,
 * scenario, whose serializer comes from the Location class's childSerializers array. Decoding
 * loops over element indices until the decoder reports done, then hands the collected value and a
 * bitmask of seen elements to the Location constructor. Encoding always writes scenario at index
 * 0.
 */
package app.core

import com.dorrarex.petka.domain.permission_requirements.model.LocationRequirementsScenario
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LocationFeatureRequirementsSerializer : GeneratedSerializer<FeatureRequirementsGroupInfo.Location> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        SERIAL_NAME,
        this,
        1,
    ).apply {
        // Marked non-optional, and the descriptor declares exactly one element, so index 0 is the
        // only valid one.
        addElement("scenario", false)
    }

    override fun deserialize(decoder: Decoder): FeatureRequirementsGroupInfo.Location {
        return decoder.decodeStructure(descriptor) {
            val serializers = FeatureRequirementsGroupInfo.Location.childSerializers
            var scenario: LocationRequirementsScenario? = null
            // Bit 0 is set once scenario is read; if the input lacks it, Location gets 0 and a
            // null scenario.
            var seen = 0
            LOOP@ while (true) {
                // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@LOOP
                    }
                    0 -> {
                        // A repeated scenario key passes the earlier value as previousValue.
                        @Suppress("UNCHECKED_CAST")
                        scenario = decodeSerializableElement(
                            descriptor = descriptor,
                            index = index,
                            deserializer = serializers[0] as KSerializer<LocationRequirementsScenario?>,
                            previousValue = scenario,
                        )
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            return@decodeStructure FeatureRequirementsGroupInfo.Location(seen, scenario)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(FeatureRequirementsGroupInfo.Location.childSerializers[0])

    override fun serialize(encoder: Encoder, value: FeatureRequirementsGroupInfo.Location) {
        encoder.encodeStructure(descriptor) {
            @Suppress("UNCHECKED_CAST")
            encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = FeatureRequirementsGroupInfo.Location.childSerializers[0] as KSerializer<LocationRequirementsScenario>,
                value = value.scenario,
            )
        }
    }

    /**
     * A const val is inlined where it is used, so the descriptor above can read it even though it
     * is declared later in the object.
     */
    private const val SERIAL_NAME = "com.dorrarex.petka.domain.permission_requirements.model.FeatureRequirementsGroupInfo.Location"
}
