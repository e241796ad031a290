package app.core

/** A tree node that knows its parent. */
interface LinkedTreeNode : TreeNode {
    val parent: LinkedTreeNode?
}
