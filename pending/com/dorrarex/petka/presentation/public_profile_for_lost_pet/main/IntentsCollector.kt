/*
 * Drains the intents channel in arrival order and passes each ResultState to the view model.
 * consumeEach cancels the channel once this stops.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.ResultState
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

internal suspend fun collectIntents(
    intents: ReceiveChannel<ResultState>,
    viewModel: PublicProfileForLostPetMainViewModel,
) {
    intents.consumeEach {
        viewModel.processNewIntent(it)
    }
}
