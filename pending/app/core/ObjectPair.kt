/*
 * Pairs two Bound values, equal only when both match. The hash is 31 times the first hash plus the
 * second, so swapping the two usually changes it.
 */
package app.core

class ObjectPair(val first: Bound, val second: Bound) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || other !is ObjectPair) return false
		if (first != other.first) return false
		if (second != other.second) return false
		return true
	}

	override fun hashCode(): Int {
		val result = first.hashCode() * 31
		return result + second.hashCode()
	}
}
