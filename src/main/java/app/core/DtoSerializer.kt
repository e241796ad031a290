package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** Request bodies as JSON text. */
object DtoSerializer {
    private val json = Json { encodeDefaults = true; explicitNulls = false }

    fun <T> serialize(value: T, serializer: KSerializer<T>): String = json.encodeToString(serializer, value)

    /** The stores' name for this serializer. */
    val instance: DtoSerializer get() = this

    fun <T> decode(text: String, serializer: KSerializer<T>): T = json.decodeFromString(serializer, text)
}
