/*
 * Builds paths to screens of a given params class from the active navigation tree, starting at the
 * node reached by matching screenPath's screen classes. Each matching node's chain from tree.b.b
 * is mapped to class keys, trimmed of its first entry, reversed and ended with the params key.
 * closeScreen hands these paths to rootNavigator, which is lateinit and must be set first;
 * resolveScreenPath returns the path for the first match.
 */
package app.core

import ru.drabeno.core.logger.common.LogLevel

class ScreenNavigator(val navigation: NavigationEventQueue) {
    lateinit var rootNavigator: ru.drabeno.core.navigation.navigator.a

    fun closeScreen(screenPath: ScreenPath, screenParams: ScreenParams2) {
        val log = logger
        val level = LogLevel.INFO
        if (log.config.allowLog(level)) {
            log.log("Close screen ${screenParams::class.simpleName}", level)
        }

        val activeScreensPath = navigation.navigationTree
        // The !! throws if screenPath's screen classes do not lead to a node in the current tree.
        val requestedScreenNode = TreeNodePaths.findByPath(
            rootNode = activeScreensPath,
            path = screenPath.map { ScreenKey(it.screenClass) },
            nodeComparator = { nodeValue: ScreenNodeInfo, screenKey: ScreenKey -> nodeValue.screenClass == screenKey.kClass },
        )!!

        // Several nodes may match the params class, giving one path per node; with no match,
        // nothing is closed.
        val destination = ru.drabeno.core.collections.tree.b.a(requestedScreenNode)
            .filter { it.value.screenClass == screenParams::class }
            .map { node ->
                ScreenPath(
                    ru.drabeno.core.collections.tree.b.b(node)
                        .map { ScreenClassKey(it.value.screenClass) }
                        .drop(1)
                        .reversed()
                        .plus(ScreenParamsKey(screenParams)),
                )
            }

        // Stops at the first path the root navigator manages to close
        destination.any { path ->
            rootNavigator.c(ScreenPath(path.drop(1)))
        }
    }

    fun resolveScreenPath(screenPath: ScreenPath, screenParams: ScreenParams2): ScreenPath {
        val paramClass = screenParams::class

        val activeScreensPath = navigation.navigationTree
        val requestedScreenNode = TreeNodePaths.findByPath(
            rootNode = activeScreensPath,
            path = screenPath.map { ScreenKey(it.screenClass) },
            nodeComparator = { nodeValue: ScreenNodeInfo, screenKey: ScreenKey -> nodeValue.screenClass == screenKey.kClass },
        )!!

        // first() throws NoSuchElementException when nothing matches, whereas closeScreen simply
        // closes nothing in that case.
        val existingParamsNode = ru.drabeno.core.collections.tree.b.a(requestedScreenNode).first { node ->
            node.value.screenClass == paramClass
        }

        val draftScreenPath = ru.drabeno.core.collections.tree.b.b(existingParamsNode)
            .map { ScreenKey(it.value.screenClass) }
            .map { ScreenClassKey(it.kClass) }
            .drop(1)
            .reversed()
            .plus(ScreenParamsKey(screenParams))

        return ScreenPath(draftScreenPath)
    }
}
