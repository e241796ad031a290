/*
 * Reads view intents from the channel until it closes or the calling coroutine is cancelled. Only
 * the back option triggers navigation. Every other intent is dropped.
 */
package com.dorrarex.petka.presentation.main_screen.host

import com.dorrarex.petka.presentation.main_screen.MainComponentScreenParams
import app.core.NavigationMode
import app.core.NavigationOptions
import app.core.ViewStateListener
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

class MainHostIntentsHandler(
    private val intents: ReceiveChannel<ViewStateListener>,
    private val host: MainHostComponentScreen
) {

    suspend fun handle() {
        intents.consumeEach {
            // Matching uses equality, so only the NavigationOptions.Back value itself matches;
            // similar intents do not.
            if (it == NavigationOptions.Back) {
                // Replace mode swaps the current screen for the main screen instead of adding it
                // on top.
                host.screenContext.navigator.navigate(
                    params = MainComponentScreenParams,
                    mode = NavigationMode.Replace
                )
            }
        }
    }
}
