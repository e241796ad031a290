package ru.drabeno.core.navigation.repository

import app.core.NavigationBuilder
import app.core.NavigationHost
import app.core.NavigationRegistrar
import app.core.ScreenFactory3
import app.core.ScreenParams
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import ru.drabeno.core.navigation.tree.NavigationTreeNode

/** What is known of one registered screen. */
class ScreenEntry(
    val kClass: KClass<out ScreenParams>,
    val factory: ScreenFactory3?,
    val serializer: KSerializer<out ScreenParams>,
    val defaultParams: ScreenParams?,
    val description: String?,
    val navigationHosts: Map<NavigationHost, Set<KClass<out ScreenParams>>>,
)

/**
 * Every screen the registrars register, and the navigation tree they make: the root is the one
 * screen no host shows, each node's children are the screens its hosts may show.
 */
class NavigationRegistry(registrars: Set<NavigationRegistrar>) {
    private val entries = LinkedHashMap<KClass<out ScreenParams>, ScreenEntry>()
    private var finalized = false

    init {
        val builder = NavigationBuilder(this)
        for (registrar in registrars) {
            with(registrar) { builder.register() }
        }
        finalized = true
    }

    val serializer: KSerializer<ScreenParams> = RegisteredScreenParamsSerializer(this)

    /** Built on first use, once every registrar has run. */
    val tree: NavigationTreeNode by lazy { buildTree() }

    internal fun register(
        kClass: KClass<out ScreenParams>,
        factory: ScreenFactory3?,
        serializer: KSerializer<out ScreenParams>,
        defaultParams: ScreenParams?,
        description: String?,
        navigationHosts: Map<NavigationHost, Set<KClass<out ScreenParams>>>,
    ) {
        if (finalized) throw ScreenRegistrationAfterFinalizeException(kClass)
        if (kClass in entries) throw DoubleScreenRegistrationException(kClass)
        entries[kClass] = ScreenEntry(kClass, factory, serializer, defaultParams, description, navigationHosts)
    }

    fun entry(kClass: KClass<*>): ScreenEntry? = entries[kClass]

    fun entry(name: String): ScreenEntry? = entries.values.firstOrNull { it.kClass.java.name == name }

    private fun buildTree(): NavigationTreeNode {
        val hosted = entries.values.flatMap { entry -> entry.navigationHosts.values.flatten() }.toSet()
        val roots = entries.keys.filter { it !in hosted }
        // A screen that is registered while the screen hosting it is not (yet) is no root: of several screens
        // shown by no host, the root is the one opened by itself (registered with default params).
        val root = roots.singleOrNull() ?: roots.singleOrNull { entries.getValue(it).defaultParams != null }
            ?: error("The navigation tree needs one root screen (registered, shown by no host); found $roots")
        return node(root, null, emptySet())
    }

    private fun node(
        kClass: KClass<out ScreenParams>,
        hostInParent: NavigationHost?,
        ancestors: Set<KClass<*>>,
    ): NavigationTreeNode {
        val entry = entries.getValue(kClass)
        val children = ArrayList<NavigationTreeNode>()
        for ((host, screens) in entry.navigationHosts) {
            for (child in screens) {
                // A screen shown again further down (a loop) ends its branch.
                if (child in ancestors || child == kClass) continue
                if (child !in entries) continue
                children += node(child, host, ancestors + kClass)
            }
        }
        val node = NavigationTreeNode(kClass, hostInParent, children)
        children.forEach { it.parent = node }
        return node
    }
}
