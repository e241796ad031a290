/*
 * Feeds each intent received from the channel to the view model's onIntent, one at a time in
 * arrival order.
 */
package com.dorrarex.petka.presentation.petka_root.navigation

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import app.core.PetkaRootIntent

@Suppress("detekt:Unused")
suspend fun PetkaRootComponent.collectIntents(
    intentChannel: ReceiveChannel<PetkaRootIntent>,
    viewModel: PetkaRootViewModel
) {
    intentChannel.consumeEach {
        viewModel.onIntent(it)
    }
}
