/*
 * Declares two native functions, one that extracts CMS content and one that checks CMS data at a
 * UTC time in milliseconds.
 */
package com.dorrarex.platform.wrappers.instrumental.cryptography

class InstrumentalCryptographyWrapper {

    external fun extractCms(data: ByteArray): ByteArray

    external fun verifyCms(
        data: ByteArray,
        cas: Array<String>,
        timeUtcInMillis: Long,
    ): Boolean
}
