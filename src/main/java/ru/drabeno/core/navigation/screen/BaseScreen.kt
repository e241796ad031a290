/*
 * Screen base class that takes its navigator from the context2 delegate. Its retain sets
 * RetainState.isRetaining while super.retain builds or returns the view model. For a
 * NavigationViewModel, it also launches a coroutine that turns each event from eventChannel into
 * an open, setResult or close call on the navigator.
 */
package ru.drabeno.core.navigation.screen

import app.core.CloseSelfAction
import app.core.ComposableScreen
import app.core.NavigationViewModel
import app.core.NavigatorContextDelegate
import app.core.OpenScreen
import app.core.RetainState
import app.core.ScreenComponent
import app.core.SetResult
import app.core.ViewModelBase
import ru.drabeno.core.navigation.navigator.Navigator

/**
 * Базовый класс для создания экранов.
 */
public abstract class BaseScreen(
    public val context2: NavigatorContextDelegate,
) : ScreenComponent(context2), NavigatorContextDelegate, ComposableScreen {
    final override val navigator: Navigator
        get() = context2.navigator

    final override fun <VM : ViewModelBase> retain(factory: () -> VM): VM {
        RetainState.isRetaining = true
        try {
            val viewModel = super.retain(factory)
            if (viewModel is NavigationViewModel) {
                // Forwards navigation events emitted by the view model to the navigator.
                launch {
                    // The loop ends only when eventChannel closes or the coroutine is cancelled.
                    // Every retain call that returns a NavigationViewModel launches another such
                    // reader.
                    for (event in viewModel.eventChannel) {
                        when (event) {
                            is OpenScreen -> navigator.open(event.screenParams, event.intent)
                            is SetResult -> navigator.setResult(event.result)
                            is CloseSelfAction -> navigator.close()
                        }
                    }
                }
            }
            return viewModel
        } finally {
            // The reset sits in finally, so the flag is cleared even when the factory or
            // super.retain throws.
            RetainState.isRetaining = false
        }
    }
}
