package app.core

/** The secret code the native side sent: where to (masked), until when, when it can be renewed, its length and tries left. */
data class SecretCodeOptionsNative(
    val maskedNumber: String,
    val expirationTime: Long,
    val renewTime: Long,
    val codeLength: Int,
    val retryCount: Int,
)
