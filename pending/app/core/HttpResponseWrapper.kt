/*
 * Presents a ResponseData as an HttpResponse for a given client call; status, headers, time,
 * version and body are read from data once at construction, while coroutineContext follows the
 * call on each access.
 */
package app.core

import io.ktor.client.call.HttpClientCall
import kotlin.coroutines.CoroutineContext

class HttpResponseWrapper(
    override val call: HttpClientCall,
    data: ResponseData,
): HttpResponse {
    override val status = data.statusCode
    override val headers = data.headers
    override val requestTime = data.requestTime
    override val version = data.version
    override val content = data.body
    override val coroutineContext: CoroutineContext
        get() = call.coroutineContext
}
