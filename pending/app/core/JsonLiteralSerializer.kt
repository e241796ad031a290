/*
 * Writes a JsonBodyContent literal to a JSON encoder, choosing the output type by probing its
 * content text in a fixed order: long, unsigned long, double, strict boolean, and finally a quoted
 * string. Reading accepts only a decoded element that already is a JsonBodyContent.
 */
package app.core

import kotlinx.serialization.descriptors.b

object JsonLiteralSerializer : ValueSerializer<JsonBodyContent> {

    override val descriptor: TypeDescriptor = b.a("kotlinx.serialization.json.JsonLiteral")

    override fun deserialize(decoder: ValueDecoder): JsonBodyContent {
        val element = decoder.asJsonDecoder().decodeJsonElement()
        // Any other decoded element type is rejected here with a decoding exception.
        if (element !is JsonBodyContent) throw ActionIcons.createDecodingException(-1, "Unexpected JSON element, expected JsonLiteral, had ${element::class}", element.toString())
        return element
    }

    override fun serialize(encoder: ValueEncoder, value: JsonBodyContent) {
        // The result is discarded; the call only makes encoding fail on a non-JSON encoder.
        encoder.asJsonEncoder()
        val body = value.content
        if (value.pretty) encoder.encodeString(body) else {
            when {
                // A non-null descriptor takes priority over every number and boolean check, and
                // the body is still written as a string.
                value.descriptor != null -> encoder.encodeInline(value.descriptor!!).encodeString(body)

                // Any number-like value should not be quoted:
                body.toLongOrNull()?.let { encoder.encodeLong(it) } != null -> {}
                // Order matters: "10" is caught as a long first, whereas "18446744073709551615"
                // fails toLongOrNull, parses as ULong, and is written as -1 through the
                // unsigned-long inline encoder.
                body.toULongOrNull()?.let { encoder.encodeInline(UnsignedLongSerializer.descriptor).encodeLong(it.toLong()) } != null -> {}
                // For example, "1.5" fails both integer parses and is written as a double.
                body.toDoubleOrNull()?.let { encoder.encodeDouble(it) } != null -> {}

                // Any boolean-like value should not be quoted too:
                body.toBooleanStrictOrNull()?.let { encoder.encodeBoolean(it) } != null -> {}

                // Otherwise quote:
                else -> encoder.encodeString(body)
            }
        }
    }
}
