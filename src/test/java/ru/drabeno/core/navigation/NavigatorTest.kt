/*
 * Checks that the navigation host, built from a registry of screens and hosts, first opens the
 * root screen with its default child. On an OpenScreenAction for a nested screen, it must also
 * open the screens that lead there and hand the intent to that screen only. Screen records each
 * creation in shown and each intent it receives in intents. When created, the root and main
 * screens declare their own child hosts. The registrar binds each params type to the factory and
 * each host to the screen that owns it.
 */
package ru.drabeno.core.navigation

import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigationBuilder
import app.core.NavigationEventQueue
import app.core.NavigationHost
import app.core.NavigationRegistrar
import app.core.NavigatorContextDelegate
import app.core.OpenScreenAction
import app.core.ScreenFactory3
import app.core.ScreenIntents
import app.core.ScreenParams
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.serialization.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drabeno.core.navigation.host.childNavigationSlot
import ru.drabeno.core.navigation.host.childNavigationStack
import ru.drabeno.core.navigation.host.createHost
import ru.drabeno.core.navigation.repository.NavigationRegistry
import ru.drabeno.core.navigation.screen.BaseScreen
import ru.drabeno.core.navigation.tree.ScreenNotRegisteredException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NavigatorTest {
    @Serializable data object Root : ScreenParams
    @Serializable data object Wizard : ScreenParams
    @Serializable data object Main : ScreenParams
    @Serializable data object Map : ScreenParams
    /**
     * Unregistered is left out of the registrar on purpose, so opening it must throw.
     */
    @Serializable data object Unregistered : ScreenParams
    data object RootSlot : NavigationHost
    data object MainStack : NavigationHost
    /**
     * Tap's toString appears in the recorded intents, for example Tap(id=n1).
     */
    data class Tap(val id: String) : ScreenIntent

    private val shown = ArrayList<String>()
    private val intents = ArrayList<Any>()

    /**
     * Each screen records its name before it creates any child host, so a parent always precedes
     * its children in shown.
     */
    private inner class Screen(context: NavigatorContextDelegate, val name: String, screenIntents: ScreenIntents) : BaseScreen(context) {
        init {
            shown += name
            when (name) {
                "Root" -> childNavigationSlot(RootSlot, { Wizard })
                "Main" -> childNavigationStack(MainStack) { listOf(Map) }
            }
            // Intents are recorded prefixed with the receiving screen's name, for example
            // "Map:Tap(id=n1)".
            launch { for (intent in screenIntents) intents += "$name:$intent" }
        }

        @Composable
        override fun Render(modifier: Modifier) = Unit
    }

    private val factory = object : ScreenFactory3 {
        // A data object's toString is its simple name, so the screen for Map is named "Map".
        override fun createScreen(context: NavigatorContextDelegate, params: ScreenParams, intents: ScreenIntents) =
            Screen(context, params.toString(), intents)
    }

    private val registrar = object : NavigationRegistrar {
        override fun NavigationBuilder.register() {
            // RootSlot may only hold Wizard or Main, and MainStack may only hold Map. Root and
            // Main pass themselves as the fourth argument, while Wizard and Map pass null.
            registerScreen(Root::class, factory, Root.serializer(), Root, "root") {
                registerNavigationHost(RootSlot, setOf(Wizard::class, Main::class))
            }
            registerScreen(Wizard::class, factory, Wizard.serializer(), null, "wizard")
            registerScreen(Main::class, factory, Main.serializer(), Main, "main") {
                registerNavigationHost(MainStack, setOf(Map::class))
            }
            registerScreen(Map::class, factory, Map.serializer(), null, "map")
        }
    }

    @Test
    fun openingANestedScreenOpensTheScreensOnTheWayAndHandsItTheIntent() {
        val registry = NavigationRegistry(setOf(registrar))
        val queue = NavigationEventQueue(registry, registry.serializer)
        val lifecycle = LifecycleRegistry()
        val host = DefaultComponentContext(lifecycle).createHost(queue)
        // Resuming the lifecycle and idling the main looper creates the screens: Root, then the
        // slot's default child, Wizard.
        lifecycle.resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Root", "Wizard"), shown)

        // Map sits in Main's stack, which sits in Root's slot, so Main must be opened in the slot,
        // and Map in Main's stack, before Map receives Tap.
        queue.channel.trySend(OpenScreenAction(Map, Tap("n1")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Root", "Wizard", "Main", "Map"), shown)
        assertEquals(listOf("Map:Tap(id=n1)"), intents)
        // open throws ScreenNotRegisteredException for a params type that no registrar lists, and
        // runCatching captures it.
        val thrown = runCatching { host.navigator.open(Unregistered) }.exceptionOrNull()
        assertTrue(thrown is ScreenNotRegisteredException)
    }
}
