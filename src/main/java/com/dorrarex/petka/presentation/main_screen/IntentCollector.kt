/*
 * Hands each intent from the channel to the view model's onIntent in arrival order, suspending
 * until the channel closes; consumeEach cancels the channel when it finishes.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.MainScreenIntent
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

suspend fun collectIntents(
    intents: ReceiveChannel<MainScreenIntent>,
    screen: MainComponentScreen,
) = intents.consumeEach(screen.viewModel::onIntent)
