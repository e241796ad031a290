/*
 * Carries a request and nullable response; code and cause aren't stored.
 */
package app.core

class HttpRequestFailure(
    code: Int,
    val request: io.ktor.client.request.b,
    val response: HttpResponseData?,
    cause: Throwable?
)
