package app.core

/**
 * Whether an agreement was accepted, and whether that acceptance is more than a year old.
 */
data class AgreementState3(
    val isAccepted: Boolean,
    val isOlderThanOneYear: Boolean,
)
