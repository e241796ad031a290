/*
 * Forwards descriptor, deserialize and serialize to an ObjectSerializer for Unit with the serial
 * name kotlin.Unit. deserialize discards the decoded value, since it can only be Unit.
 */
package app.core

import kotlinx.serialization.internal.ObjectSerializer

object UnitSerializer : KSerializer<Unit> {
    val serializer = ObjectSerializer("kotlin.Unit", Unit)
    override val descriptor: SerialDescriptor
        get() = serializer.descriptor

    override fun deserialize(decoder: Decoder) {
        serializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: Unit) {
        serializer.serialize(encoder, value)
    }
}
