/*
 * Builds a navigation tree by recursion over a screen registry. For a screen class it looks up the
 * registered holder and wraps its factory, default params, description and nested host keys in a
 * ClassReference. It then builds one subtree for every child screen listed under every navigation
 * host of that holder. Finally it wraps all of this in a node and points each child back at it.
 */
package app.core

import kotlin.reflect.KClass
import ru.drabeno.core.navigation.tree.ScreenNotRegisteredException

class NavigationTreeBuilder(
    repository: ScreenRegistryImpl,
) {
    /**
     * The registry is stored under its interface type, but buildTree casts it back to
     * ScreenRegistryImpl to reach the screens map.
     */
    val repository: ScreenRegistry = repository

    fun buildTree(
        hostedScreenClass: KClass<*>,
        hostedScreenKey: NavigationHostKey,
        currentScreenClass: KClass<*>,
    ): NavigationTreeNode {
        // A class with no registered holder raises ScreenNotRegisteredException carrying the
        // hosting class, the host key and the missing class.
        val screenHolder = (repository as ScreenRegistryImpl).screens[ScreenKey(currentScreenClass)]
            ?: throw ScreenNotRegisteredException(
                hostedScreenClass,
                hostedScreenKey,
                currentScreenClass,
                null,
            )

        val navigationHosts = screenHolder.navigationHosts
        val hosts = navigationHosts.keys
        val defaultParams = screenHolder.defaultParams
        val description = screenHolder.description
        val screenFactory = screenHolder.screenFactory
        val root = ClassReference(
            screenClass = currentScreenClass,
            screenFactory = screenFactory,
            defaultParams = defaultParams,
            description = description,
            navigationHostKey = hostedScreenKey,
            nestedHosts = hosts,
        )

        val children = ArrayList<NavigationTreeNode>()
        // Children are ordered by the map's host order and then by each host's list order. Each
        // child gets the current screen as its hosting class and the key it sits under.
        navigationHosts.forEach { (navigationHostKey, navigationHostInfo) ->
            children += navigationHostInfo
                .map { navigationHostChildInfo ->
                    buildTree(
                        hostedScreenClass = currentScreenClass,
                        hostedScreenKey = navigationHostKey,
                        currentScreenClass = navigationHostChildInfo.kClass,
                    )
                }
        }

        // Parents can only be set after the node exists, because the node is built from the
        // finished children list.
        val node = NavigationTreeNode(root, children)
        // Each child points back to the node that holds it.
        children.forEach { it.parent = node }
        return node
    }
}
