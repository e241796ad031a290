package app.core

import kotlinx.serialization.Serializable

/**
 * Параметры экрана, выключающего LostMode.
 *
 * @param petId id питомца.
 */
@Serializable
data class LostModeTurningOffComponentScreenParams(
    val petId: String,
) : ScreenParams {
    companion object
}
