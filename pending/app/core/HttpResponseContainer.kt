package app.core

/**
 * Represents a container for the [response] and its [expectedType] information.
 *
 * @property expectedType The type information of the [response].
 * @property response The actual response payload.
 */
public data class HttpResponseContainer(
    val expectedType: TypeInfo,
    val response: Any
)
