/*
 * Turns form parameters into a request body once, at construction. A helper builds the form
 * string, which is encoded to bytes. The byte count becomes contentLength, and the content type is
 * form-url-encoded with the charset name attached.
 */
package app.core

import kotlin.text.Charsets

class FormDataBody(formData: FormParameters) : OutgoingContent() {
    private val bytes: ByteArray
    override val contentLength: Long
    override val contentType: ContentType
    override fun getBytes(): ByteArray = bytes
    init {
        val formEncoded = io.ktor.http.b.f(formData)
        val charset = Charsets.UTF_8
        // The charset is fixed to UTF-8 here, so the direct encodeToByteArray branch is the one
        // that runs; the encoder branch is for any other charset.
        bytes = if (charset == Charsets.UTF_8) {
            formEncoded.encodeToByteArray()
        } else {
            val encoder = charset.newEncoder()
            CharsetUtils.encodeToByteArray(encoder, formEncoded, formEncoded.length)
        }
        contentLength = bytes.size.toLong()
        contentType = ContentTypes.formUrlEncoded.withCharset(CharsetUtils.charsetName(charset))
    }
}
