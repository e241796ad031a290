/*
 * Wraps a string as outgoing byte content, encoding it once when the object is built. The bytes
 * cached in init then serve both bytes() and contentLength.
 */
package app.core

import java.nio.charset.Charset
import kotlin.text.Charsets

class TextContent(
    val text: String,
    override val contentType: ContentType,
) : OutgoingContent.ByteArrayContent() {
    override val status: HttpStatusCode? = null

    private val bytes: ByteArray

    init {
        // When the content type names no charset, the text is sent as UTF-8.
        val charset: Charset = contentType.charset() ?: Charsets.UTF_8
        bytes = if (charset == Charsets.UTF_8) {
            text.encodeToByteArray()
        } else {
            charset.newEncoder().encodeToByteArray(text, toIndex = text.length)
        }
    }

    /**
     * This counts bytes, not characters: "é" is one character but two bytes in UTF-8.
     */
    override val contentLength: Long
        get() = bytes.size.toLong()

    override fun bytes(): ByteArray = bytes

    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
