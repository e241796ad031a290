package app.core

import kotlinx.serialization.Serializable

/** The lost-mode-off host's params: the pet whose lost mode is turned off, handed to its first screen. */
@Serializable
data class LostModeTurningOffHostScreenParams(
    val petId: String,
) : ScreenParams
