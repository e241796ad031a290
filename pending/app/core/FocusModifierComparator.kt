package app.core

/**
 * Orders FocusModifiers: eligible ones come first, and two eligible ones are ordered by the
 * first ancestors of their layout nodes that differ.
 */
val FocusModifierComparator = Comparator<androidx.compose.ui.focus.f> { right, left ->
    when {
        // When both pass the check, they are ordered by the first entries that differ in their
        // chains.
        androidx.compose.ui.focus.a.j(right) && androidx.compose.ui.focus.a.j(left) -> {
            // Compare the layout nodes of both modifiers.
            var rNode = right.layoutNode()
            var lNode = left.layoutNode()
            // Two modifiers on the same node compare equal.
            if (rNode != lNode) {

                // Collect the ancestors of each node, root first.
                val rAncestors = ArrayVector(arrayOfNulls<androidx.compose.ui.node.i>(16))
                while (rNode != null) {
                    rAncestors.add(0, rNode)
                    rNode = rNode.s()
                }
                val lAncestors = ArrayVector(arrayOfNulls<androidx.compose.ui.node.i>(16))
                while (lNode != null) {
                    lAncestors.add(0, lNode)
                    lNode = lNode.s()
                }

                // Find the first index at which the two ancestor chains differ.
                val lastIndex = minOf(rAncestors.size - 1, lAncestors.size - 1)
                var index = 0
                while (index <= lastIndex && rAncestors.content[index] == lAncestors.content[index]) {
                    index++
                }
                // If one chain is a prefix of the other, no entry differs and the comparison
                // throws IllegalStateException instead of returning an order.
                if (index > lastIndex) {
                    error("Could not find a common ancestor between the two FocusModifiers.")
                }

                // Compare the first ancestors that differ.
                rAncestors.content[index]!!.t().compareTo(lAncestors.content[index]!!.t())
            } else {
                0
            }
        }

        // A modifier that passes the check sorts before one that fails, and two that fail compare
        // equal.
        androidx.compose.ui.focus.a.j(right) -> -1
        androidx.compose.ui.focus.a.j(left) -> 1
        else -> 0
    }
}
