/*
 * Holds three bounds with value equality and hashing over all three in order; the second is taken
 * as a BoundVariant and stored as a Bound.
 */
package app.core

class TriBounds(
  val first: Bound,
  second: BoundVariant,
  val third: Bound
) {
  val second: Bound = second

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is TriBounds) {
      return false
    }
    return first == other.first && second == other.second && third == other.third
  }

  override fun hashCode(): Int = (first.hashCode() * 31 + second.hashCode()) * 31 + third.hashCode()
}
