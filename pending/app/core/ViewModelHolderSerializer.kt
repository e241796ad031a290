/*
 * Writes a ViewModelHolder as a one-element structure named data. Decoding reads element indices
 * until the decoder signals done, then passes the value and a seen-bitmask to the ViewModelHolder
 * constructor. Encoding writes data at index 0 every time.
 */
package app.core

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

/**
 * Serializer for [ViewModelHolder] values; the held data is written with [typeSerial0].
 */
@OptIn(InternalSerializationApi::class)
class ViewModelHolderSerializer<T>(private val typeSerial0: KSerializer<T>) :
    GeneratedSerializer<ViewModelHolder<T>> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.example.core.decompose.components.ViewModel.Holder",
        this,
        1,
    ).apply {
        // Declared required, and index 0 is the only element the loop accepts; any other index
        // throws UnknownFieldException.
        addElement("data", false)
    }

    override fun deserialize(decoder: Decoder): ViewModelHolder<T> {
        return decoder.decodeStructure(descriptor) {
            // Stays null, and seen stays 0, when the input lacks a data element.
            var data: T? = null
            var seen = 0
            LOOP@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break@LOOP
                    }
                    0 -> {
                        // A repeated data key receives the value decoded so far as previousValue.
                        data = decodeSerializableElement(
                            descriptor = descriptor,
                            index = index,
                            deserializer = typeSerial0,
                            previousValue = data,
                        )
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            return@decodeStructure ViewModelHolder(seen, data)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(typeSerial0)

    /**
     * Reports typeSerial0 as the serializer for the type parameter, the same one used for the data
     * element.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf(typeSerial0)

    override fun serialize(encoder: Encoder, value: ViewModelHolder<T>) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = typeSerial0,
                value = value.data,
            )
        }
    }

}
