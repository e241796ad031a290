/*
 * Holds the bracket and comma delimiters as bytes in a given charset, encoded once at
 * construction.
 */
package app.core

import java.nio.charset.Charset

class EncodedDelimiters {
    val openBracket: ByteArray
    val closeBracket: ByteArray
    val comma: ByteArray

    /**
     * UTF-8 takes the encodeToByteArray path. Any other charset goes through a fresh encoder and
     * encodeWith, with 1 as the second argument.
     */
    constructor(charset: Charset) {
        this.openBracket =
            if (charset == Charsets.UTF_8) "[".encodeToByteArray() else charset.newEncoder()
                .encodeWith("[", 1)
        this.closeBracket =
            if (charset == Charsets.UTF_8) "]".encodeToByteArray() else charset.newEncoder()
                .encodeWith("]", 1)
        this.comma =
            if (charset == Charsets.UTF_8) ",".encodeToByteArray() else charset.newEncoder()
                .encodeWith(",", 1)
    }
}
