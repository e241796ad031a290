package ru.drabeno.core.navigation.host

import app.core.NavigationHost
import app.core.NavigatorContextDelegate
import app.core.ScreenIntents
import app.core.ScreenParams
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnDestroy
import kotlin.reflect.KClass
import ru.drabeno.core.navigation.ScreenIntent
import ru.drabeno.core.navigation.navigator.Navigator
import ru.drabeno.core.navigation.screen.BaseScreen
import ru.drabeno.core.navigation.tree.ScreenNotRegisteredException

/** A child stack or slot of a screen, keyed by a NavigationHost. */
internal abstract class ScreenHost(
    protected val owner: Navigator,
    private val key: NavigationHost?,
) {
    private val intents = HashMap<ScreenParams, ScreenIntents>()

    /** Shows [params] (keeping what is under it) and hands [intent] to its screen. */
    abstract fun show(params: ScreenParams, intent: ScreenIntent?): BaseScreen

    /** The params of class [kClass] this host holds now, if any. */
    abstract fun find(kClass: KClass<*>): ScreenParams?

    abstract fun close(params: ScreenParams)

    abstract fun deliverResult(params: ScreenParams, result: ScreenIntent)

    protected fun send(params: ScreenParams, intent: ScreenIntent?) {
        if (intent != null) intents[params]?.send(intent)
    }

    fun createChild(params: ScreenParams, context: ComponentContext): BaseScreen {
        val node = owner.childNode(key, params)
        val entry = owner.registry.entry(params::class)
            ?: throw ScreenNotRegisteredException(owner.treeNode?.screenClass, key, params::class)
        val factory = entry.factory ?: owner.screenFactory(params::class)
            ?: error("${params::class} is registered without a screen factory")
        val screenIntents = ScreenIntents()
        intents[params] = screenIntents
        context.lifecycle.doOnDestroy {
            if (intents[params] === screenIntents) intents.remove(params)
        }
        val navigator = Navigator(owner.registry, owner, node, params, this, screenIntents)
        return factory.createScreen(NavigatorContext(context, navigator), params, screenIntents)
    }

    protected fun intentsOf(params: ScreenParams): ScreenIntents? = intents[params]

    protected val stateKey: String = "NavigationHost:" + (key?.javaClass?.name ?: "root")
}

/** The context a screen gets: its component context and its navigator. */
internal class NavigatorContext(
    context: ComponentContext,
    override val navigator: Navigator,
) : NavigatorContextDelegate, ComponentContext by context
