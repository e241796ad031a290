/*
 * An account status made of an activation flag and an expiration date that may be null.
 */
package app.core

public data class MykAccountStatus(
        val isActivated: Boolean,
        val expirationDate: DateTime?,
)
