/*
 * Holds a value, its child nodes and a mutable parent link, and exposes them through the
 * LinkedTreeNode accessors.
 */
package app.core

class DefaultTreeNode(
	value: ClassReference?,
	children: ArrayList<DefaultTreeNode>
) : LinkedTreeNode {
	
	@JvmField
	val value: Any? = value
	
	override val children: Collection<DefaultTreeNode> = children
	
	@JvmField
	var parent: DefaultTreeNode? = null
	override fun getParent(): LinkedTreeNode? {
		return parent
	}
	override fun getValue(): Any? {
		return value
	}
}
