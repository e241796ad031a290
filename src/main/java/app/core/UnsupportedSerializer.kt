/*
 * Wraps a KSerializer but refuses all work: reading descriptor, serializing and deserializing each
 * throw IllegalStateException. Only childSerializers answers, by returning the wrapped serializer.
 */
package app.core

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
class UnsupportedSerializer(val serializer: KSerializer<*>) : GeneratedSerializer<Any?> {
    /**
     * Because descriptor is a getter, construction succeeds and the exception comes only when the
     * descriptor is read.
     */
    override val descriptor: SerialDescriptor
        get() = throw IllegalStateException("unsupported".toString())

    override fun serialize(encoder: Encoder, value: Any?) {
        throw IllegalStateException("unsupported".toString())
    }

    override fun deserialize(decoder: Decoder): Any? {
        throw IllegalStateException("unsupported".toString())
    }

    /**
     * Builds a new one-element array holding the wrapped serializer on every call.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(serializer)
}
