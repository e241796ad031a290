/*
 * Builds a ktor serialization extension through json.c for Json formats and returns null for any
 * other SerialFormat.
 */
package app.core

import io.ktor.serialization.kotlinx.KotlinxSerializationExtension
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.json.Json

class ContentConverterFactory {
    fun createConverter(format: SerialFormat): KotlinxSerializationExtension? = format.takeIf {
        it is Json
    }?.let { io.ktor.serialization.kotlinx.json.c(it as Json) }
}
