package ru.drabeno.core.collections.tree

import app.core.LinkedTreeNode
import app.core.TreeNode

/**
 * Создает [Sequence] всех следующих узлов вверх по иерархии.
 */
val LinkedTreeNode.asSequenceUp: Sequence<TreeNode>
    get() = sequence {
        var ref: LinkedTreeNode? = null
        var currentNode: LinkedTreeNode? = this@asSequenceUp
        while (currentNode != null) {
            // Walks this node's subtree, then each ancestor's, skipping the child branch already
            // yielded so no node appears twice.
            yieldAll(currentNode.asSequence { it != ref })
            ref = currentNode
            currentNode = currentNode.parent
        }
    }

/**
 * Создает путь (Список) до данной ноды вверх по иерархии
 * (самый верхний родитель - первый элемент)
 */
fun LinkedTreeNode.path(): List<LinkedTreeNode> {
    val reversedPath = sequence<LinkedTreeNode> {
        var node: LinkedTreeNode? = this@path
        while (node != null) {
            yield(node)
            node = node.parent
        }
    }
    // Collected from this node up to the root, so reversing puts the root first.
    return reversedPath.toList().reversed()
}
