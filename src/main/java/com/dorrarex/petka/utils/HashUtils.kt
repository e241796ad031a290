/*
 * Hashes a Long's eight big-endian bytes with SHA-1, returning the digest as 40 lowercase hex
 * characters.
 */
package com.dorrarex.petka.utils

import java.nio.ByteBuffer
import java.security.MessageDigest

fun toSha1(value: Long): String {
    val long = ByteBuffer.allocate(Long.SIZE_BYTES).putLong(value).array()
    val hashBytes = MessageDigest.getInstance("SHA-1").digest(long)
    val hash = hashBytes.joinToString("") { "%02x".format(it) }
    return hash
}
