/*
 * Holds two string ids and a registration flag; toString runs licenseId through LogFormat.format
 * but prints ticketSequenceId as given.
 */
package app.core

public data class MykReactivateLicenseEvent(
    val licenseId: String,
    val ticketSequenceId: String,
    val isAccountRegistrationRequired: Boolean,
) {
    override fun toString(): String =
        "MykReactivateLicenseEvent(licenseId=${LogFormat.format(licenseId)}, ticketSequenceId=$ticketSequenceId" +
            ", isAccountRegistrationRequired=$isAccountRegistrationRequired)"
}
