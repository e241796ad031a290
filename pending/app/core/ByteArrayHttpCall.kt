/*
 * Builds an HTTP client call whose response body is a byte array already held in memory.
 */
package app.core

internal class ByteArrayHttpCall(
    client: io.ktor.client.a,
    request: HttpResponse,
    response: HttpResponseData,
    private val responseBodyBytes: ByteArray
) : io.ktor.client.call.a(client) {

    /**
     * Both halves are built here because each takes this call as its owner; they are stored in the
     * inherited fields b and c.
     */
    init {
        this@ByteArrayHttpCall.b = DelegatingHttpCall(this@ByteArrayHttpCall, request)
        this@ByteArrayHttpCall.c = ByteArrayHttpResponse(
            this@ByteArrayHttpCall,
            responseBodyBytes,
            response
        )
    }

    private val bodyCached: Boolean = true

    /**
     * Always true, since the body bytes are held from construction on.
     */
    override fun b(): Boolean {
        return bodyCached
    }

    /**
     * Each call builds a channel over the same bytes, so the body can be read more than once.
     */
    override fun f(): Any {
        return readChannelOf(responseBodyBytes)
    }
}
