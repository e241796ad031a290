/*
 * Encodes a JsonPrimitive by sending JsonNull to JsonNullSerializer and everything else to
 * JsonLiteralSerializer. Decoding requires the decoded element to be a JsonPrimitive and throws a
 * decoding exception otherwise.
 */
package app.core

import kotlinx.serialization.descriptors.b
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

object JsonPrimitiveSerializer : ValueSerializer<JsonPrimitive> {
    /**
     * The descriptor is of primitive kind and has no element descriptors.
     */
    override val descriptor: TypeDescriptor =
        b.d("kotlinx.serialization.json.JsonPrimitive", SerialKinds.PRIMITIVE, arrayOf<TypeDescriptor>())

    override fun deserialize(decoder: ValueDecoder): JsonPrimitive {
        val element = decoder.asJsonDecoder().decodeJsonElement()
        if (element !is JsonPrimitive) throw ActionIcons.createDecodingException(-1, "Unexpected JSON element, expected JsonPrimitive, had ${element::class}", element.toString())
        return element
    }

    override fun serialize(encoder: ValueEncoder, value: JsonPrimitive) {
        // This call fails fast on an encoder that is not a JSON encoder.
        encoder.asJsonEncoder()
        if (value is JsonNull) {
            encoder.encodeSerializableValue(JsonNull, JsonNullSerializer)
        } else {
            encoder.encodeSerializableValue(value as JsonBodyContent, JsonLiteralSerializer)
        }
    }
}
