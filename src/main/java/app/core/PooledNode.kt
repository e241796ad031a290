/*
 * Timestamped linked node. copyWithTimestamp builds a fresh node through the subclass's
 * newInstance and sets only its timestamp.
 */
package app.core

abstract class PooledNode(

	@JvmField
    var timestamp: Long
)  {
	
	@JvmField
    var next: PooledNode? = null

	abstract fun setNext(next: PooledNode?)
	abstract fun newInstance(): PooledNode
	open fun copyWithTimestamp(timestamp: Long): PooledNode {
		return newInstance().apply { this.timestamp = timestamp }
	}
}
