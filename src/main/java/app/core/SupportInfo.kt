/*
 * Holds a partner id with a nullable description and a nullable support flag.
 */
package app.core

internal data class SupportInfo(
    val description: String?,
    val isSupported: Boolean?,
    val partnerId: Int
)
