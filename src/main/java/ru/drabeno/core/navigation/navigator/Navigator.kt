package ru.drabeno.core.navigation.navigator

import app.core.NavigationHost
import app.core.ScreenFactory3
import app.core.ScreenIntents
import app.core.ScreenParams
import com.arkivanov.decompose.ComponentContext
import kotlin.reflect.KClass
import ru.drabeno.core.collections.tree.asSequence
import ru.drabeno.core.collections.tree.asSequenceUp
import ru.drabeno.core.collections.tree.path
import ru.drabeno.core.navigation.ScreenIntent
import ru.drabeno.core.navigation.host.ScreenHost
import ru.drabeno.core.navigation.host.SlotHost
import ru.drabeno.core.navigation.host.StackHost
import ru.drabeno.core.navigation.repository.NavigationRegistry
import ru.drabeno.core.navigation.tree.NavigationTreeNode
import ru.drabeno.core.navigation.tree.ScreenNotRegisteredException

/**
 * The navigator of one screen (or of the root host, which has no screen: [treeNode] is null).
 * It opens any registered screen: the nearest place in the navigation tree, looking first below
 * this screen and then below each of its parents, and opens every screen on the way there in its
 * parent's host.
 */
class Navigator internal constructor(
    internal val registry: NavigationRegistry,
    internal val parent: Navigator?,
    internal val treeNode: NavigationTreeNode?,
    internal val params: ScreenParams?,
    private val ownerHost: ScreenHost?,
    internal val intents: ScreenIntents?,
) {
    internal val hosts = LinkedHashMap<NavigationHost?, ScreenHost>()

    private val screenFactories = HashMap<KClass<*>, ScreenFactory3>()

    /**
     * Builds the screens of [kClass] that this screen's hosts (or its children's) show, for params
     * registered without a factory.
     */
    fun registerScreenFactory(kClass: KClass<out ScreenParams>, factory: ScreenFactory3) {
        screenFactories[kClass] = factory
    }

    /** The factory registered here or by a parent for [kClass], if any. */
    internal fun screenFactory(kClass: KClass<*>): ScreenFactory3? =
        screenFactories[kClass] ?: parent?.screenFactory(kClass)

    /** Opens [params] where the navigation tree has it and hands [intent] to its screen. */
    fun open(params: ScreenParams, intent: ScreenIntent? = null) {
        val candidates = treeNode?.asSequenceUp ?: registry.tree.asSequence { true }
        val target = candidates.map { it as NavigationTreeNode }.firstOrNull { it.screenClass == params::class }
            ?: throw ScreenNotRegisteredException(treeNode?.screenClass, null, params::class)
        @Suppress("UNCHECKED_CAST")
        val targetPath = target.path() as List<NavigationTreeNode>
        var navigator = this
        while (navigator.treeNode != null && (navigator.treeNode !in targetPath || navigator.treeNode === target)) {
            navigator = navigator.parent ?: break
        }
        val below = navigator.treeNode?.let { targetPath.subList(targetPath.indexOf(it) + 1, targetPath.size) } ?: targetPath
        navigator.openPath(below, params, intent)
    }

    private fun openPath(path: List<NavigationTreeNode>, params: ScreenParams, intent: ScreenIntent?) {
        val next = path.first()
        val host = hosts[next.hostInParent]
            ?: error("${treeNode?.screenClass} has no host ${next.hostInParent} on the way to ${params::class}")
        if (path.size == 1) {
            host.show(params, intent)
            return
        }
        val stepParams = host.find(next.screenClass)
            ?: registry.entry(next.screenClass)?.defaultParams
            ?: next.screenClass.objectInstance
            ?: error("${next.screenClass} has no default params to open it on the way to ${params::class}")
        host.show(stepParams, null).navigator.openPath(path.drop(1), params, intent)
    }

    /** Closes this screen in the host that shows it. */
    fun close() {
        val params = params ?: return
        ownerHost?.close(params)
    }

    /** Hands [result] to the screen before this one in its stack, or to the screen hosting it. */
    fun setResult(result: ScreenIntent) {
        val params = params ?: return
        ownerHost?.deliverResult(params, result)
    }

    internal fun childNode(host: NavigationHost?, params: ScreenParams): NavigationTreeNode {
        val node = if (treeNode == null) {
            registry.tree.takeIf { it.screenClass == params::class }
        } else {
            treeNode.children.firstOrNull { it.hostInParent == host && it.screenClass == params::class }
        }
        return node ?: throw ScreenNotRegisteredException(treeNode?.screenClass, host, params::class)
    }

    internal fun createStackHost(
        context: ComponentContext,
        host: NavigationHost,
        initialStack: () -> List<ScreenParams>,
        handleBackButton: Boolean,
    ): StackHost = StackHost(this, host, context, initialStack, handleBackButton).also { register(host, it) }

    internal fun createSlotHost(
        context: ComponentContext,
        host: NavigationHost?,
        initialConfiguration: () -> ScreenParams?,
        handleBackButton: Boolean,
    ): SlotHost = SlotHost(this, host, context, initialConfiguration, handleBackButton).also { register(host, it) }

    private fun register(key: NavigationHost?, host: ScreenHost) {
        check(key !in hosts) { "Host $key is created twice in ${treeNode?.screenClass}" }
        hosts[key] = host
    }
}
