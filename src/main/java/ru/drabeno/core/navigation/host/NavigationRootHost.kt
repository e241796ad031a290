/*
 * The top of the navigation tree. It builds a root Navigator with no parent, tree node or params,
 * and gives it a single slot host keyed by null that starts at the root screen. A coroutine feeds
 * each action from the event queue into that navigator's open, and Render draws whichever screen
 * the slot currently holds.
 */
package ru.drabeno.core.navigation.host

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.ComposableScreen
import app.core.NavigationEventQueue
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.drabeno.core.navigation.navigator.Navigator

/**
 * Shows the root of the navigation tree of [navigation] and opens every OpenScreenAction sent to
 * its queue, for as long as this context lives.
 */
fun ComponentContext.createHost(navigation: NavigationEventQueue): NavigationRootHost =
    NavigationRootHost(this, navigation)

class NavigationRootHost internal constructor(
    context: ComponentContext,
    navigation: NavigationEventQueue,
) : ComposableScreen {
    private val registry = navigation.navigationTree
    val navigator = Navigator(registry, null, null, null, null, null)

    // The root's params come from its registered default params, or else from the root class's
    // Kotlin object instance. If neither exists, startup fails.
    private val slot = navigator.createSlotHost(
        context = context,
        host = null,
        initialConfiguration = {
            val root = registry.tree.screenClass
            registry.entry(root)?.defaultParams ?: root.objectInstance
                ?: error("The root screen $root has no default params")
        },
        handleBackButton = false,
    ).slot

    init {
        // The scope comes from the context's lifecycle and is cancelled on destroy, which ends the
        // loop over the channel.
        context.coroutineScope(Dispatchers.Main.immediate + SupervisorJob()).launch {
            for (action in navigation.channel) {
                navigator.open(action.params, action.intent)
            }
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // While the slot is empty, nothing is drawn.
        slot.subscribeAsState().value.child?.instance?.Render(modifier)
    }
}
