package app.core

/** How the wizard signs in by itself (with a linked app's registration data, or a device token); sealed, so the wizard's saved step keeps it. */
@kotlinx.serialization.Serializable
sealed interface AutoLoginAction2
