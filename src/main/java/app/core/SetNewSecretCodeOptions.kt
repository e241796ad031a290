package app.core

/**
 * A state marker carrying the secret code options to apply; data class equality compares those
 * options.
 */
data class SetNewSecretCodeOptions(
    val secretCodeOptions: MykSecretCodeOptions
) : StateMarker
