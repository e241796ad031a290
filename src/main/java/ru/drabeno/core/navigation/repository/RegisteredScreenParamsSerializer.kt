/*
 * Wraps each screen params value in a two-field record: the Java class name and a JSON string made
 * by the serializer the registry holds for that class. Writing looks the entry up by KClass and
 * reading looks it up by the stored name, so both directions need the class registered. An
 * unregistered class throws SerializationException either way.
 */
package ru.drabeno.core.navigation.repository

import app.core.ScreenParams
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

/** Saves any registered params with the serializer it was registered with, under its class name. */
internal class RegisteredScreenParamsSerializer(
    private val registry: NavigationRegistry,
) : KSerializer<ScreenParams> {

    @Serializable
    private class Saved(val type: String, val json: String)

    /**
     * The outer format is only ever given a Saved record, so it needs no knowledge of the concrete
     * params types.
     */
    override val descriptor: SerialDescriptor = Saved.serializer().descriptor

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ScreenParams) {
        val entry = registry.entry(value::class)
            ?: throw SerializationException("Screen params ${value::class} are not registered")
        val json = Json.encodeToString(entry.serializer as KSerializer<ScreenParams>, value)
        // This name is what deserialize passes to registry.entry(String), so it must match the
        // name the registry resolves for the class.
        encoder.encodeSerializableValue(Saved.serializer(), Saved(value::class.java.name, json))
    }

    override fun deserialize(decoder: Decoder): ScreenParams {
        val saved = decoder.decodeSerializableValue(Saved.serializer())
        val entry = registry.entry(saved.type)
            ?: throw SerializationException("Screen params ${saved.type} are not registered")
        return Json.decodeFromString(entry.serializer, saved.json)
    }
}
