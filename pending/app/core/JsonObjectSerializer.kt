/*
 * Serializes JsonObject as a map from string keys to JSON elements by delegating both directions
 * to a MapSerializer. Each direction first runs the JSON check on its decoder or encoder, and
 * decoding wraps the resulting map in a JsonObject.
 */
package app.core

import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject

object JsonObjectSerializer : KSerializer<JsonObject> {
    override val descriptor: SerialDescriptor = JsonObjectDescriptor
    override fun deserialize(decoder: Decoder): JsonObject {
        decoder.checkJsonDecoder()
        return JsonObject(
            MapSerializer(
                keySerializer = String.Companion.serializer(),
                valueSerializer = JsonElementSerializer
            ).deserialize(decoder)
        )
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        encoder.checkJsonEncoder()
        MapSerializer(
            keySerializer = String.Companion.serializer(),
            valueSerializer = JsonElementSerializer
        ).serialize(encoder, value)
    }
}
