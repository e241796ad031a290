package app.core

import kotlinx.serialization.Serializable

/** The lost-mode-on screen's params: the pet that is lost. */
@Serializable
data class LostModeTurningOnComponentScreenParams(
    val petId: String,
) : ScreenParams
