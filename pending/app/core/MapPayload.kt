/*
 * Serializable wrapper for a string-keyed map whose values ScalarSerializer encodes.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
class MapPayload(
    val map: Map<String,
        @Serializable(with = ScalarSerializer::class) Any
    >)
