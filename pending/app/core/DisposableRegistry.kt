package app.core

import kotlinx.coroutines.internal.LockFreeLinkedListNode

public class DisposableRegistry {
    public val nodes = DefinitionNodeMap()

    public fun detach(definition: Definition) {
        // A definition with no node in nodes leaves everything untouched.
        val node = nodes.nodeFor(definition) as DefinitionNode?
        if (node != null) {
            // Walk the list from the node's successor until it comes back to the node
            var current = LockFreeLinkedListNode.a_3.get(node) as LockFreeLinkedListNode
            while (current != node) {
                current = current.f()
            }
        }
    }
}
