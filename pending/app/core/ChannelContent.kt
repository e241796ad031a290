/*
 * Copies the four values of the original content once, at construction, and returns them
 * unchanged. e() returns the supplied channel.
 */
package app.core

class ChannelContent(
    originalContent: hv6,
    private val channel: io.ktor.utils.io.a
) : fv6()
{
    private val contentType: ni1? = originalContent.b()
    private val contentLength: Long? = originalContent.a()
    private val status: hu3? = originalContent.d()
    private val headers: zp3 = originalContent.c()

    override fun a(): Long? = contentLength

    override fun b(): ni1? = contentType

    override fun c(): zp3 = headers

    override fun d(): hu3? = status

    override fun e(): fk0 = channel
}
