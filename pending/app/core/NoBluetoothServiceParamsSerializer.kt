/*
 * Encodes and decodes ServicesDialogParams as a structure with one element, scenario, at index 0,
 * using ServicesDialogParams.serializers[0] for its value in both directions.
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
internal object NoBluetoothServiceParamsSerializer : GeneratedSerializer<ServicesDialogParams> {

    /**
     * The false flag marks scenario as not optional, and the element count of 1 matches the single
     * addElement.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.dorrarex.petka.presentation.main_screen.dialogs.services_dailogs.NoBluetoothServiceDialogComponentScreenParams",
            this,
            1
        ).apply {
            addElement("scenario", false)
        }


    /**
     * Reads elements in whatever order the decoder reports them; index 0 sets scenario and sets
     * the presence mask seen to 1, and any other index throws UnknownFieldException. Input without
     * scenario reaches the constructor with seen 0 and a null scenario.
     */
    override fun deserialize(decoder: Decoder): ServicesDialogParams {
        val dec = decoder.beginStructure(descriptor)
        var scenario: BluetoothRequirementsScenario? = null
        var seen = 0
        while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    scenario = dec.decodeSerializableElement(descriptor, 0, ServicesDialogParams.serializers[0], scenario) as BluetoothRequirementsScenario?
                    seen = 1
                }
                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)
        return ServicesDialogParams(seen, scenario)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ServicesDialogParams.serializers[0])

    /**
     * scenario is always written, even when null, through the serializer cast to accept Any?.
     */
    override fun serialize(encoder: Encoder, value: ServicesDialogParams) {
        val enc = encoder.beginStructure(descriptor)
        @Suppress("UNCHECKED_CAST")
        enc.encodeSerializableElement(descriptor, 0, ServicesDialogParams.serializers[0] as KSerializer<Any?>, value.scenario)
        enc.endStructure(descriptor)
    }
}
