package app.core

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.channels.Channel

/** Builds the root component that MainActivity shows; [intents] carries notification taps to it. */
interface PetkaRootComponentFactory {
    fun create(context: ComponentContext, intents: Channel<MainAction>): ComposableScreen
}
