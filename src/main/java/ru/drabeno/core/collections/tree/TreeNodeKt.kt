package ru.drabeno.core.collections.tree

import app.core.TreeNode

/**
 * Создает [Sequence] всех узлов вниз по иерархии.
 *
 * @param branchFilter фильтр для доп. проверки веток.
 */
fun TreeNode.asSequence(branchFilter: (node: TreeNode) -> Boolean): Sequence<TreeNode> = sequence {
    // A root rejected by the filter gives an empty sequence.
    if (!branchFilter(this@asSequence)) return@sequence

    yield(this@asSequence)

    var currentNodes: Collection<TreeNode> = children
    while (currentNodes.isNotEmpty()) {
        val childNodes = mutableListOf<TreeNode>()
        currentNodes.forEach {
            // A rejected node is dropped with its whole subtree. Traversal goes level by level.
            if (!branchFilter(it)) return@forEach
            yield(it)
            childNodes.addAll(it.children)
        }
        currentNodes = childNodes
    }
}
