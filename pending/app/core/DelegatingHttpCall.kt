/*
 * Wraps an existing HttpResponse and forwards every response property to it. The one exception is
 * call, which returns the call object given at construction. Each of the two constructors accepts
 * a different call type and records which one was used in kind.
 */
package app.core

import kotlin.coroutines.CoroutineContext

class DelegatingHttpCall : HttpResponse {

    // 0: created for a ByteArrayHttpCall, 1: created for a ByteSendChannelHttpResponse
    val kind: Int

    /**
     * Holds whichever call object the constructor received; it is what call returns, rather than
     * the origin's own call.
     */
    val clientCall: io.ktor.client.call.a

    val origin: HttpResponse

    constructor(call: ByteArrayHttpCall, origin: HttpResponse) {
        kind = 0
        clientCall = call
        this.origin = origin
    }

    constructor(call: ByteSendChannelHttpResponse, origin: HttpResponse) {
        kind = 1
        clientCall = call
        this.origin = origin
    }

    /**
     * Both branches read from origin, so kind does not change any property's result; the same
     * holds for every getter below.
     */
    override val content: ResponseBody
        get() = when (kind) {
            0 -> origin.content
            else -> origin.content
        }

    override val coroutineContext: CoroutineContext
        get() = when (kind) {
            0 -> origin.coroutineContext
            else -> origin.coroutineContext
        }

    override val status: ResponseStatus
        get() = when (kind) {
            0 -> origin.status
            else -> origin.status
        }

    override val version: ProtocolVersion
        get() = when (kind) {
            0 -> origin.version
            else -> origin.version
        }

    override val responseTime: Timestamp
        get() = when (kind) {
            0 -> origin.responseTime
            else -> origin.responseTime
        }

    /**
     * The only property not taken from origin: both branches return the wrapped call given at
     * construction.
     */
    override val call: io.ktor.client.call.a
        get() = when (kind) {
            0 -> clientCall
            else -> clientCall
        }

    override val headers: io.ktor.http.h
        get() = when (kind) {
            0 -> origin.headers
            else -> origin.headers
        }

}
