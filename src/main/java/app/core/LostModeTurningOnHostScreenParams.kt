package app.core

import kotlinx.serialization.Serializable

/** The lost-mode-on host's params: the pet that is lost, handed to its first screen. */
@Serializable
data class LostModeTurningOnHostScreenParams(
    val petId: String,
) : ScreenParams
