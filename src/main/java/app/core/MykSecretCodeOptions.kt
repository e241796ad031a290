/*
 * Data class carrying secret-code state: masked number, code length, remaining inputs and renewal
 * timing.
 */
package app.core

data class MykSecretCodeOptions(
    val maskedNumber: String?,
    val secretCodeLength: Int,
    val remainedInputCount: Int,
    val secondsToRenew: Long,
    val expirationTime: DateTime,
    val renewTime: DateTime,
)
