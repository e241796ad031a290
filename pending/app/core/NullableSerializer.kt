/*
 * Adds null support to a non-null serializer: a null mark is written or checked first, and only
 * non-null values reach the wrapped serializer.
 */
package app.core

class NullableSerializer<T>(val valueSerializer: KSerializer<T & Any>) : KSerializer<T?> {
    override val descriptor: SerialDescriptor = NullableDescriptor(valueSerializer.descriptor)

    override fun deserialize(decoder: Decoder): T? =
        if (decoder.decodeNotNullMark()) decoder.decodeSerializableValue(valueSerializer) else null

    override fun serialize(encoder: Encoder, value: T?) {
        if (value != null) encoder.encodeSerializableValue(value, valueSerializer)
        else encoder.encodeNull()
    }

    override fun equals(other: Any?): Boolean {
        when{
            this === other -> return true
            // Compares the exact class, so a subclass instance is never equal, then the wrapped
            // serializers; hashCode uses the same serializer to stay consistent with this.
            other == null || other.javaClass != NullableSerializer::class.java -> return false
            else ->
                return (other as? NullableSerializer<*>)?.valueSerializer == valueSerializer
        }
    }

    override fun hashCode(): Int {
        return valueSerializer.hashCode()
    }

}
