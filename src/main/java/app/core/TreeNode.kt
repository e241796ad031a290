package app.core

/** A node of a tree: its children (see ru.drabeno.core.collections.tree for walks). */
interface TreeNode {
    val children: Collection<TreeNode>
}
