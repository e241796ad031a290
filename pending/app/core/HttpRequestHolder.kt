/*
 * Keeps a RequestHandler, while the request argument is not kept as a property.
 */
package app.core

internal class HttpRequestHolder(
    request: io.ktor.client.request.b,
    private val handler: RequestHandler
)
